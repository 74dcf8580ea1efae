package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PixelsView;

import java.io.Serializable;

/**
 * Stores a collection parameters used by the  {@link IMovieSource}.
 *
 */
public class MovieParameters implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * The range status for reloading the drawing frame
	 */
	public static enum MovieState {FIRST, RW, BACK, PAUSE, NEXT, FF, LAST, UPDATE};
	
	/**
	 * Scaling of pixel values
	 * VALUE scaling will use clipMin and clipMax
	 * PERCENT scaling uses pctMin and pctMax. 
	 */
	public enum Scaling{VALUE, PERCENT}
	
	/**
	 * Decides which pair of limits is used: clipMin and clipMax for VALUE, pctMin and pctMax for
	 * PERCENT.
	 */
	public Scaling scaling;

	/**
	 * low and high clip values for VALUE scaling
	 */
	public float clipMin, clipMax;
	
	/**
	 * percent low and high clip values for scaling.  
	 * Ex. scale from 1st to 99th percentile 
	 */
	public float pctMin, pctMax;
	
	/**
	 * enum for initializing JSImagePanel  color scale
	 */
	public PlotColorModel.ColorScale colorScale;

	/**
	 * enum for initializing JSImagePanel interpolation
	 */
	public PixelsView.Interpolation interp;
	
	/**
	 * enum for initializing JSImagePanel orientation
	 */
	public PixelsView.Orientation orientation;

	/**
	 * Timer speed for movie
	 */
	public int interval; 
	
	public String status;
	
	public boolean loop;
	
	public MovieState state;
	
	/**
	 * ndim is the length of start, end and inc, taken from getDimensions().
	 */
	public int ndim;
	public int [] shape;
	public int [] start;
	public int [] end;
	public int [] inc;
	
	/**
	 * Axes of the frame: first value and step of the samples (fastest frame axis) and of the
	 * traces.
	 */
	public float firstSample, deltaSample, firstTrace, deltaTrace;
	
	/**
	 * Deep-copies the arrays, so editing the copy's range cannot change the original. A null array
	 * or a null status throws NullPointerException.
	 */
	public MovieParameters(MovieParameters parms) {
		this.state = parms.state;
		this.scaling = parms.scaling;
		this.clipMin = parms.clipMin;
		this.clipMax = parms.clipMax;
		this.pctMin = parms.pctMin;
		this.pctMax = parms.pctMax;
		this.colorScale = parms.colorScale;
		this.interp = parms.interp;
		this.interval = parms.interval;
		this.orientation = parms.orientation;
		this.loop = parms.loop;
		this.firstSample = parms.firstSample;
		this.deltaSample = parms.deltaSample;
		this.firstTrace = parms.firstTrace;
		this.deltaTrace = parms.deltaTrace;
		
		this.ndim = parms.ndim;
		
		this.shape = parms.shape.clone();
		this.start = parms.start.clone();
		this.end = parms.end.clone();
		this.inc = parms.inc.clone();
		
		this.status = new String(parms.status);		
	}
	
	/**
	 * Creates a parameter container for movie range and appearance
	 * initialized from the given source.
	 * 
	 * @param src
	 */
	public MovieParameters(IMovieSource src)
	{
		this.state = MovieState.FIRST;
		// Default is PERCENT from 0 to 100, which spans the full value range and leaves the clip
		// values unused.
		this.scaling = MovieParameters.Scaling.PERCENT;
		this.pctMin = 0;
		this.clipMax = 0;
		this.clipMin = 0;
		this.pctMax = 100;
		this.colorScale = PlotColorModel.ColorScale.GRAY;
		this.interp = PixelsView.Interpolation.NEAREST;
		this.orientation = PixelsView.Orientation.X1RIGHT_X2UP;
		// 100 ms between frames gives 10 frames per second.
		this.interval = 100; 
		this.status = src.getStatus();
		this.loop = true; 
		this.firstSample = 0;
		this.deltaSample = 1;
		this.firstTrace = 0;
		this.deltaTrace = 1;
		this.ndim = src.getDimensions();
		
		// Stored as returned by getShape, without the clone the copy constructor applies.
		this.shape = src.getShape();
		// Sized to ndim before getRange fills them, so getRange must write at most ndim entries.
		this.start = new int[this.ndim];
		this.end = new int[this.ndim];
		this.inc = new int[this.ndim];
		
		src.getRange(this.start, this.end, this.inc);
		
	}
	
	public static boolean checkParameters(MovieParameters parameters, IMovieSource source)
	{
		int ndim = source.getDimensions();
		int[] shape = source.getShape();
		return LogicalPosition.checkPosition(ndim, shape, parameters.start)
				&& LogicalPosition.checkPosition(ndim, shape, parameters.end)
				&& LogicalPosition.checkIncrement(ndim, parameters.inc);
	}
	
	
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append( MovieParameters.class.getCanonicalName() + "\n");
		buf.append("Frame Interval: " + this.interval + "\n");
		buf.append("Color Scale: " + this.colorScale + "\n");
		buf.append("Interpolation: " + this.interp + "\n");
		buf.append("Scaling: " + this.scaling + "\n");
		// Prints only the limit pair that the current scaling uses. Unlike the other lines, this
		// last one has no trailing newline.
		if(this.scaling == MovieParameters.Scaling.VALUE){
			buf.append("Min,Max: " + this.clipMin  + "," + this.clipMax);
		}else{
			buf.append("Min,Max: " + this.pctMin  + "," + this.pctMax);
		}
		return buf.toString();		
	}
}
