/*
 * Runs PlotScatterPoints.main and checks that its tile holds three views whose horizontal axis
 * spans the 512 x samples.
 */
package org.calmemex.javaseis.plot;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.Tile;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PlotScatterPointsTest {

	@Test
	public void mainPlotsThreeSinesOverOnePeriod() throws Exception {
		PlotScatterPoints.main(new String[0]);
		PlotFrame frame = Swing.window(PlotFrame.class);
		try {
			Tile tile = frame.getPlotPanel().getTile(0, 0);
			assertEquals(3, tile.countTiledViews());
			// x runs from 0 in steps of 2*pi/512 over 512 samples.
			assertEquals(0.0, tile.getHorizontalProjector().v0(), 1e-6);
			// The last of 512 samples spaced 2*pi/512 from 0 is 511*2*pi/512, just short of 2*pi.
			assertEquals(511 * 2 * Math.PI / 512, tile.getHorizontalProjector().v1(), 1e-4);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
