package org.calmemex.javaseis.plot;

import org.javaseis.util.SeisException;

/**
 * This interface should be implemented for processing movie data after 
 * a frame has been read but before the frame is displayed in a movie 
 * player.
 *
 */
public interface IMovieProcess {
	/**
	 * Called once when the process is added to a movie player.
	 */
	public void init() throws SeisException;

	/**
	 * Returns nothing, so any processing has to be written into frameData itself before the frame
	 * is shown. position is the source's position of the frame.
	 */
	public void process(int[] position, float[][] frameData) throws SeisException;	

	/**
	 * Called once when the movie player closes.
	 */
	public void finish() throws SeisException;

}
