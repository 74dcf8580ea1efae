package org.calmemex.javaseis.plot;

import java.util.Iterator;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.javaseis.util.SeisException;

/**
 * Base of movie sources over a JavaSeis dataset: it keeps the source's JavaSeis context and gives
 * the IMovieSource members that such sources share. A subclass steps its frames by next() or by
 * next_2(), and reads the trace properties of its current frame.
 */
public abstract class AbstractMovieSource implements IMovieSource {

	IJavaSeisContext javaSeisContext;

	@Override
	public void setJavaSeisContext(IJavaSeisContext context) {
		javaSeisContext = context;
	}

	@Override
	public IJavaSeisContext getJavaSeisContext() {
		return javaSeisContext;
	}

	/**
	 * Trace properties of the current frame.
	 */
	public abstract IJscFrameProperties readProperties() throws SeisException;

	/**
	 * For sources that step by next_2(); the others override next().
	 */
	@Override
	public float[][] next() {
		return next_2();
	}

	@Override
	public Iterator<float[][]> iterator() {
		return this;
	}

	@Override
	public void setShape(int[] shape) {
		throw new UnsupportedOperationException("setShape() method is not supported in this implementation");
	}

	/**
	 * The whole shape, 0 to shape-1 with step 1: the sources step through their own lists.
	 */
	@Override
	public void getRange(int[] start, int[] end, int[] inc) {
		int[] shape = getShape();
		for (int i = 0; i < start.length; i++) {
			start[i] = 0;
			end[i] = shape[i] - 1;
			inc[i] = 1;
		}
	}
}
