/*
 * Plots the amplitude spectrum of a cosine-bell sweep. It checks that the amplitude is near zero
 * outside the outer corners and near one inside the flat band; the tapers in between are not
 * checked.
 */
package org.calmemex.apps;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.calmemex.javaseis.synthetic.CosineBellSweep;
import org.junit.Test;

public class ViewSpectralAnalysisTest {

	@Test
	public void sweepSpectrumPassesItsBand() throws Exception {
		// The sweep of main0: flat from 20 to 60 Hz, zero below 10 and above 80 Hz
		float dt = 0.002f;
		float[][] sweep = {CosineBellSweep.createTimeDomainWavelet(1000, dt, 1f, 10f, 20f, 60f, 80f)};
		float[] amp = SpectralAnalysis.plot(new SpectralParms("Sweep", dt), sweep);
		SwingUtilities.invokeAndWait(Swing.window(PlotFrame.class)::dispose);
		// The spectrum is one-sided with amp.length bins, from n = 2*(amp.length-1) samples, so df
		// = 1/(n*dt).
		float df = 1f/(2*(amp.length-1)*dt);
		for (int k=0; k<amp.length; k++) {
			float f = k*df;
			// Frequencies from 10 to 20 Hz and from 60 to 80 Hz fall in the tapers and are
			// skipped.
			if (f < 10f || f > 80f)
				assertEquals(0f, amp[k], 0.01f);
			else if (f > 20f && f < 60f)
				assertEquals(1f, amp[k], 0.01f);
		}
	}
}
