package org.calmemex.processing.framework;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.javaseis.util.SeisException;

/**
 * A processing module: set up once from the context and its parameters, then given frames one at a
 * time, which it changes in place.
 */
public interface IProcessModule {

	/**
	 * @param context the data context: axis 0 physical delta is the sample interval (s), axis 1 the
	 *        trace spacing (m)
	 * @param parms this module's parameters
	 * @param nsamp the sample count of the frames process will be given
	 */
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException;

	/**
	 * @param position position of the frame, index 2 is the frame
	 * @param frame traces [trace][sample], changed in place
	 */
	public void process(int[] position, float[][] frame) throws SeisException;

	public void finish() throws SeisException;
}
