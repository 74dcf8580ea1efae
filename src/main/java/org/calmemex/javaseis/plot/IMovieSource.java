package org.calmemex.javaseis.plot;

import java.util.Iterator;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.processing.framework.IModuleParameters;
import org.javaseis.util.SeisException;

/**
 * This interface defines the requirements for 
 * Movie sources to be used inside JavaSeis plotting 
 * software.
 * <p><b>
 * MUST ITERATE INDEXES WITH SMALLEST DIMENSION TO THE OUTSIDE OF 
 * LARGEST. IE. ITERATING A 5D MOVIE SHOULD CYCLE MINOR CHUNK 
 * INDEX FASTEST, MAJOR CHUNK INDEX SECOND, MINOR CELL INDEX 
 * THIRD, MAJOR CELL INDEX FOURTH, and TIME LAST.
 * </b>
 * <p>
 *  
 */
public interface IMovieSource extends Iterator<float[][]>, Iterable<float[][]>{
	
	/**
	 * Initializes the position of the source data for iteration
	 * and retrieval. The method may cause the next or previous 
	 * methods to retrieve data from before or after the desired 
	 * initial position while the implementing files may optimize
	 * disk access, depending on what access methods are implemented.
	 * @param position
	 * Logical coordinates of position to be loaded. Index 0 is the
	 * fastest varying dimension. Index 1 is the next following slowest 
	 * varying dimension. The total coordinate index set context is based 
	 * on an initialized shape which may be different from the shape of the
	 * physical frame data.
	 */
	void setPosition(int[] position) throws SeisException;
	
	/**
	 * Get the position of the source, in logical coordinates
	 * @return
	 * position
	 */
	int[] getPosition();
	
	/**
	 * The shape of the source.
	 * @return
	 */
	int[] getShape();
	
	/**
	 * Get the number of dimensions
	 * @return
	 * dimensions
	 */
	int getDimensions();

	/**
	 * Return the array of data for the frame
	 * @return
	 */
	float[][] getFrameArray();
	

	/**
	 * This must return false until the position is set, or unpredictable behavior could occur
	 * @return
	 */
	boolean hasPrevious();

	/**
	 * Calling hasNext should never be necessary, but still may be used. No hasNext calls should
	 * be made before the position has been set.
	 * @return
	 */
	boolean hasNext();
	
	/**
	 * This should be safely callable in any order
	 * @return
	 */
	float[][] next();
	
	/**
	 * The step JavaSeisMovie takes to the next frame: next(), unless a source steps its own way.
	 */
	default float[][] next_2() {
		return next();
	}
	
	/**
	 * Get the first frame of the source, regardless of current position or position ranges.
	 */
	float[][] first();
	
	/**
	 * Get the last frame of the source, regardless of current position or position ranges.
	 */
	float[][] last();
	
	/**
	 * Restart the movie
	 */
	void reset();
	
	/**
	 * This should be safely callable in any order
	 * @return
	 */
	float[][] previous();
	
	/**
	 * Return a short string describing the status of the source, ie. Trace Sequential File 
	 * @return
	 */
	public String getStatus();
	
	/**
	 * Get a String describing this source.
	 */
	public String toString();
	
	/**
	 * Return a reference to a Java Iterator 
	 * to use in an enhanced 'for' loop.
	 */
	public Iterator<float[][]> iterator(); 
	
	/**
	 * Sets the logical shape that setPosition coordinates are read against. It may differ from the
	 * physical frame shape.
	 */
	public void setShape(int [] shape);
	
	/**
	 * Output parameters. The caller allocates the arrays and they are filled in place.
	 * MovieParameters passes arrays of length getDimensions().
	 */
	public default void getRange(int [] start, int[] end, int[] inc) {
		getIndexRanges(start, end, inc);
	}
	
	/**
	 * Input counterpart of getRange. Here the increment array is named step.
	 */
	public default void setRange(int[] start, int[] end, int[] step) {
		setIndexRanges(start, end, step);
	}
	
	/**
	 * The range as index ranges, for sources that keep it under this name. A source without them
	 * has none to give or take.
	 */
	default void getIndexRanges(int[] start, int[] end, int[] incr) {
	}
	
	default void setIndexRanges(int[] start, int[] end, int[] incr) {
	}
	
	/**
	 * The range in logical (file) coordinates, for sources that keep one.
	 */
	default void getLogicalRanges(long[] start, long[] end, long[] incr) {
	}
	
	default void setLogicalRanges(long[] start, long[] end, long[] incr) {
	}
	
	/**
	 * Moves to the frame with the given index, for sources that count their frames one by one.
	 */
	default void setPosition(int index) {
		throw new UnsupportedOperationException("setPosition(int) is not supported by " + getClass().getName());
	}
	
	/**
	 * Processes each frame with the modules the parameters name, for sources that process their frames.
	 */
	default void setProcessing(IModuleParameters[] parameters) throws SeisException {
		throw new UnsupportedOperationException("setProcessing is not supported by " + getClass().getName());
	}
	
	/**
	 * The JavaSeis context of the source, for sources that keep one; a source without one
	 * ignores it and has none to give.
	 */
	default void setJavaSeisContext(IJavaSeisContext context) {
	}
	
	default IJavaSeisContext getJavaSeisContext() {
		return null;
	}
	
	/**
	 * Used for storing default frame drawing parameters and for 
	 * fast initialization of the default movie range
	 * @return
	 */
	public MovieParameters getMovieParameters();
	
	/**
	 * Set movie parameters. Any subclass which wants to set a cached default 
	 * must define the default as being stored when the movie parameters are
	 * set.
	 * @param parms
	 */
	public void setMovieParameters(MovieParameters parms);
	
	/**
	 * Callers have to handle SeisException unless they hold a narrower implementing type.
	 */
	void close() throws SeisException;

}
