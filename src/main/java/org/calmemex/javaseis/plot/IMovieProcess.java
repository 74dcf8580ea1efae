package org.calmemex.javaseis.plot;

/**
 * This interface should be implemented for processing movie data after 
 * a frame has been read but before the frame is displayed in a movie 
 * player.
 *
 */
public interface IMovieProcess {
	/**
	 * Returns nothing, so any processing has to be written into frameData itself before the frame
	 * is shown.
	 */
	public void process(float[][] frameData);	

}
