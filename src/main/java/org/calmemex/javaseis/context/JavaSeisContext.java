package org.calmemex.javaseis.context;

import org.javaseis.grid.GridDefinition;

/**
 * A context built on a GridDefinition. The grid is public so a user can replace it, for example
 * with one axis resized.
 */
public class JavaSeisContext implements IJavaSeisContext {

	public GridDefinition gridDefinition;

	public JavaSeisContext(GridDefinition gridDefinition) {
		this.gridDefinition = gridDefinition;
	}

	/**
	 * Copy constructor. The grid is shared, since a GridDefinition is not changed once built.
	 */
	public JavaSeisContext(JavaSeisContext context) {
		this(context.gridDefinition);
	}

	/**
	 * A context with the given axis lengths, logical origins 0 and deltas 1, physical origins 0
	 * and deltas 1.
	 * @param ndim number of dimensions
	 * @param shape axis lengths, at least ndim of them
	 */
	public static JavaSeisContext simpleContext(int ndim, int[] shape) {
		long[] lengths = new long[ndim];
		String[] labels = new String[ndim];
		String[] units = new String[ndim];
		String[] domains = new String[ndim];
		long[] lorigins = new long[ndim];
		long[] ldeltas = new long[ndim];
		double[] porigins = new double[ndim];
		double[] pdeltas = new double[ndim];
		for (int i = 0; i < ndim; i++) {
			lengths[i] = shape[i];
			labels[i] = "AXIS" + (i + 1);
			units[i] = "UNKNOWN";
			domains[i] = "UNKNOWN";
			ldeltas[i] = 1;
			pdeltas[i] = 1;
		}
		return new JavaSeisContext(new GridDefinition(ndim, lengths, labels, units, domains,
				lorigins, ldeltas, porigins, pdeltas));
	}

	@Override
	public int[] getShape() {
		long[] lengths = gridDefinition.getAxisLengths();
		int[] shape = new int[lengths.length];
		for (int i = 0; i < shape.length; i++)
			shape[i] = (int) lengths[i];
		return shape;
	}

	@Override
	public GridDefinition getGridDefinition() {
		return gridDefinition;
	}
}
