/*
 * Runs PlotMcTrace.main and checks that its first tile holds three views with a vertical projector
 * starting at 0.4. It then checks that the wavelet main plots peaks at sample 32 and starts near
 * zero.
 */
package org.calmemex.javaseis.plot;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.util.ArrayMath;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.synthetic.CosineBellSweep;
import org.junit.Test;

public class PlotMcTraceTest {

	@Test
	public void mainPlotsThreeTraces() throws Exception {
		PlotMcTrace.main(new String[0]);
		PlotFrame frame = Swing.window(PlotFrame.class);
		try {
			assertEquals(3, frame.getPlotPanel().getTile(0, 0).countTiledViews());
			assertEquals(0.4, frame.getPlotPanel().getTile(0, 0).getVerticalProjector().v0(), 1e-6);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
		// The wavelet main plots peaks at t0 = 0.128 s, sample 32, and dies out at the ends.
		float[] w = CosineBellSweep.createTimeDomainWavelet(64, 0.004f, 0.128f, 1f, 30.5f, 30.5f, 60f);
		int[] imax = new int[1];
		float max = ArrayMath.max(w, imax);
		assertEquals(32, imax[0]);
		assertTrue(max > 0.1f && max < 0.4f);
		// The first sample must be within 1 percent of the peak.
		assertEquals(0f, w[0], 0.01f * max);
	}
}
