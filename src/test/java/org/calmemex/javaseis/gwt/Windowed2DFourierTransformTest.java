/*
 * Checks Windowed2DFourierTransform. Forward then inverse rebuilds a dipping event on lengths the
 * windows do not divide, including through the flattened form and the form built from a frequency
 * band. The F-K energy of a dip of 0.001 s per unit x also peaks in that dip's slowness bin. dip
 * builds the one-event synthetic that both tests and SpaceWavenumberTransformTest use.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.synthetic.SyntheticTrace;
import org.junit.Test;

public class Windowed2DFourierTransformTest {

	/**
	 * Builds one event at 0.3 s with slope p across nx traces spaced dx.
	 */
	static float[][] dip(int nt, float dt, int nx, float dx, float p) {
		return new SyntheticTrace(nt, dt, 0, 5f, 40f).dippingEvents(nx, 0f, dx, new float[] {1},
				new float[] {0.3f}, new float[] {p});
	}

	@Test
	public void inverseRebuildsInput() {
		// The windows of ModulationTransform2D.main, on lengths the windows do not divide
		float[][] x = dip(250, 0.004f, 70, 10f, 0.001f);
		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(250, 31, 15, Window1D.Type.REAL, 70, 8, 4);
		float[][] w = w2d.allocate2D();
		w2d.forward(x, w);
		float[][] y = new float[70][250];
		w2d.inverse(w, y);
		for (int j = 0; j < 70; j++)
			assertArrayEquals(x[j], y[j], 1e-5f);
		// the flat and complex forms
		float[] f = new float[250*70];
		w2d.inverse(w2d.flatten(w[0].length, w.length, w), f);
		// The flat output is trace-major, so sample 249 of trace 69 is at 69*250 + 249.
		assertEquals(x[69][249], f[69*250+249], 1e-5f);
		Windowed2DFourierTransform wc = new Windowed2DFourierTransform(250, 70, 40f, 16f, 50f, 0f, true);
		assertArrayEquals(x[33], wc.inverse(wc.forward(x))[33], 1e-5f);
	}

	@Test
	public void slownessOfPeakIsTheDip() {
		// An event at t = 0.3 + 0.001*x has its F-K energy at k = 0.001*f, the binning of GWTClassify
		float dt = 0.004f, dx = 10f;
		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(256, 32, 16, Window1D.Type.REAL, 64, 16, 8);
		float[][] w = w2d.forward(dip(256, dt, 64, dx, 0.001f));
		// Trace 16 is at x = 160, where the event is at 0.3 + 0.16 = 0.46 s, which is sample 115.
		// This picks the window pair that contains the event.
		int[] iw = w2d.getWindowIndex(new int[] {115, 16});
		int nwf = w2d.getFrequencyCounts()[0], nwk = w2d.getFrequencyCounts()[1];
		float dfw = 1/(dt*w2d.getWindowFftLengths()[0]), dkw = 1/(dx*w2d.getWindowFftLengths()[1]);
		float[] h = new float[9];
		for (int j = 0; j < nwk; j++) {
			// Indices above nwk/2 are the negative wavenumbers of the FFT order.
			float kx = dkw*((j > nwk/2) ? j-nwk : j);
			// i = 0 is skipped so that kx is never divided by a zero frequency.
			for (int i = 1; i < nwf-1; i++) {
				// The slowness kx/f is offset by 0.002 and binned every 0.0005, so bins 0 to 8
				// span -0.002 to 0.002. For example, (0.001 + 0.002)/0.0005 = 6 is the bin of the
				// event.
				int b = Math.round((kx/(dfw*i) + 0.002f)/0.0005f);
				if (b >= 0 && b < 9) h[b] += ComplexArrays.cabs(w[nwk*iw[1]+j], iw[0]*nwf+i);
			}
		}
		for (int b = 0; b < 9; b++)
			if (b != 6) assertTrue(h[6] > h[b]);
	}
}
