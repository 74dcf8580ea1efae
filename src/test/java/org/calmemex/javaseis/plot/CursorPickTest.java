package org.calmemex.javaseis.plot;

import static org.junit.Assert.*;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.Tile;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class CursorPickTest {

	@Test
	public void clickGivesNearestSample() throws Exception {
		// 11 times along x (0..1 s by 0.1), 5 channels along y starting at channel 100.
		CursorPick pick = new CursorPick(11, 0.0, 0.1, 5, 100.0, 1.0);
		PlotPanel panel = new PlotPanel();
		panel.addPixels(new Sampling(11, 0.1, 0.0), new Sampling(5, 1.0, 100.0), new float[5][11]);
		panel.setHLimits(0, 1);
		panel.setVLimits(100, 104);
		PlotFrame frame = new PlotFrame(panel);
		SwingUtilities.invokeAndWait(() -> {
			frame.setSize(400, 300);
			frame.setVisible(true);
		});
		try {
			Tile tile = panel.getTile(0, 0);
			// Wait until the tile has been laid out at its final size.
			for (int i = 0, last = -1; i < 50 && (tile.getWidth() != last
					|| tile.getTranscaler().x(1.0) != last - 1); i++) {
				last = tile.getWidth();
				Thread.sleep(200);
			}
			int w = tile.getWidth() - 1;
			int h = tile.getHeight() - 1;
			// Top right corner: last time, last channel.
			assertTrue(pick.getPick(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED, 0, 0, w, 0, 1, false)));
			assertEquals(1.0, pick.xd, 0.01);
			assertEquals(104.0, pick.yd, 0.05);
			assertEquals(10, pick.ix);
			assertEquals(4, pick.iy);
			// 0.31 of the width and 0.26 of the height from the bottom: time 0.31, channel 101.04.
			assertTrue(pick.getPick(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED, 0, 0,
					(int) Math.round(0.31 * w), (int) Math.round(0.74 * h), 1, false)));
			assertEquals(3, pick.ix);
			assertEquals(1, pick.iy);
			// Not a tile: no pick.
			assertFalse(pick.getPick(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
			// Positions beyond the grid give the edge sample.
			pick.setPick(-5.0, 200.0);
			assertEquals(0, pick.ix);
			assertEquals(4, pick.iy);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
