/*
 * Checks that ModulationWindow splits the spectrum of a bandpassed random trace into frequency
 * windows that rebuild that spectrum, and that its inverse is the adjoint of its forward. The
 * trace goes to the frequency domain with fftr, then through forward and inverse, and back to
 * time. A dot-product test then compares <F x, r> with <x, F' r>.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import java.util.Random;

import org.calmemex.javaseis.sigproc.BandpassFilter;
import org.junit.Test;

public class ModulationWindowTest {

	@Test
	public void windowsRebuildSpectrumAndInverseIsAdjoint() {
		// The steps of ModulationWindow.main
		int nt = 500;
		float dt = 0.004f;
		Random r = new Random(12);
		float[] x = new float[nt];
		for (int i=0; i<nt; i++) x[i] = (float)r.nextGaussian();
		new BandpassFilter(nt, dt, 50f, 5f, 10f, 60f, 80f).apply(x, x);
		ModulationWindow mw = new ModulationWindow(nt, dt, 50f, 0f, 0f, 8, 50f, 50f,
				WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC);
		// nfft+2 floats hold the real-to-complex spectrum in place, so the nt samples are
		// zero-padded out to nfft before the transform.
		float[] cx = new float[mw.nfft+2];
		System.arraycopy(x, 0, cx, 0, nt);
		mw.fftr.realToComplex(cx);
		float[][] cw = new float[mw.nwin][mw.nfftw+2];
		mw.forward(cx, cw);
		float[] cy = new float[mw.nfft+2];
		mw.inverse(cy, cw);
		mw.fftr.complexToReal(cy);
		for (int i=0; i<nt; i++) assertEquals(x[i], cy[i], 1e-4);

		float[][] cr = new float[mw.nwin][mw.nfftw+2];
		for (float[] c : cr) for (int i=0; i<c.length; i++) c[i] = (float)r.nextGaussian();
		// cy still holds the rebuilt spectrum, so it is cleared first and then holds only F' r.
		java.util.Arrays.fill(cy, 0f);
		mw.inverse(cy, cr);
		double d1 = 0, d2 = 0;
		for (int j=0; j<mw.nwin; j++) for (int i=0; i<cr[j].length; i++) d1 += cw[j][i]*cr[j][i];
		for (int i=0; i<cx.length; i++) d2 += cx[i]*cy[i];
		// The tolerance scales with d1, so the check does not depend on the size of the trace.
		assertEquals(d1, d2, 1e-5*Math.abs(d1));
	}
}
