package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PlotPanel;

/**
 * This interface can be implemented to draw overlays on a movie frame.
 *
 */
public interface IMovieOverlay {
	
	/**
	 * Add overlays to the {@link PlotPanel} Plot.
	 * 
	 * @param plotPanel
	 * 		The image panel where a frame is currently displayed.
	 */
	public void addOverlay(PlotPanel plotPanel);

}
