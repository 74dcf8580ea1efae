/*
 * Checks PlotArray2D with two grids. displayAndWait2 shows them in two mosaic columns and blocks
 * its thread until the frame is disposed, and getValueAt2 reads a sample from each grid. main2
 * opens a plot with one column.
 */
package org.calmemex.javaseis.plot;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PlotArray2DTest {

	@Test
	public void twoTilePlotWaitsUntilClosed() throws Exception {
		// The set-up of main on a small grid.
		int n0 = 8;
		int n1 = 4;
		float[][] grid0 = new float[n1][n0];
		float[][] grid1 = new float[n1][n0];
		for (int j = 0; j < n1; j++) {
			for (int i = 0; i < n0; i++) {
				grid0[j][i] = i + 10 * j;
				grid1[j][i] = 40 - grid0[j][i];
			}
		}
		PlotArray2DParms parms = new PlotArray2DParms(n0, 0f, 1f, n1, 0f, 1f);
		parms.setClipRange(0f, 40f);
		PlotArray2D plot = new PlotArray2D(parms, grid0, grid1);
		// displayAndWait2 runs on its own thread because it does not return while the frame is
		// open.
		Thread t = new Thread(plot::displayAndWait2);
		t.start();
		PlotFrame frame = Swing.window(PlotFrame.class);
		assertEquals(2, frame.getPlotPanel().getMosaic().countColumns());
		// Sample 5 of trace 2 under the cursor on each tile.
		assertEquals(25f, plot.getValueAt2(0, 5.2, 1.8), 0f);
		assertEquals(15f, plot.getValueAt2(1, 5.2, 1.8), 0f);
		assertTrue(t.isAlive());
		SwingUtilities.invokeAndWait(frame::dispose);
		// Waits up to 5 s for the blocked thread to end after the dispose.
		t.join(5000);
		assertFalse(t.isAlive());
		// main2 shows its random grid in one tile.
		PlotArray2D.main2(new String[0]);
		frame = Swing.window(PlotFrame.class);
		assertEquals(1, frame.getPlotPanel().getMosaic().countColumns());
		SwingUtilities.invokeAndWait(frame::dispose);
	}
}
