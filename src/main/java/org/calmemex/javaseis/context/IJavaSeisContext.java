package org.calmemex.javaseis.context;

import org.javaseis.grid.GridDefinition;

/**
 * The description of a dataset or movie that sources and processes share: its shape and its grid.
 */
public interface IJavaSeisContext {

	/**
	 * @return the axis lengths, fastest axis first (samples, traces, frames, volumes)
	 */
	int[] getShape();

	GridDefinition getGridDefinition();
}
