package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import java.util.Random;

import org.calmemex.javaseis.sigproc.BandpassFilter;
import org.junit.Test;

public class ModulationTransformTest {

	@Test
	public void inverseRebuildsTraceAndPassesDotProductTest() {
		// The steps of ModulationTransform.main, base-band, then pass-band: filtered windows of
		// nfft samples, the last of which reaches the Nyquist end
		int nt = 500;
		float dt = 0.004f;
		Random r = new Random(2);
		float[] x = new float[nt];
		for (int i=0; i<nt; i++) x[i] = (float)r.nextGaussian();
		new BandpassFilter(nt, dt, 50f, 5f, 10f, 60f, 80f).apply(x, x);
		for (boolean baseBand : new boolean[] {true, false}) {
			ModulationTransform mt = new ModulationTransform(nt, dt, 0f, 0f, 0f, 8, 50f, 50f,
					WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC, baseBand);
			float[][] tf = new float[mt.getFreqWindowCount()][baseBand ? mt.getWindowedSampleCount() : mt.fw.nfft];
			mt.forward(x, tf);
			float[] y = new float[nt];
			mt.inverse(y, tf);
			for (int i=0; i<nt; i++) assertEquals(x[i], y[i], 1e-3);
			assertTrue(mt.dotProductTest() < 1e-4);
		}
	}

	@Test
	public void inverseScalingIsNotTheAdjoint() {
		// Weights only on the inverse rebuild the trace but are not an adjoint pair
		ModulationTransform mt = new ModulationTransform(500, 0.004f, 0f, 0f, 0f, 8, 50f, 50f,
				WindowWeights.Window.COSINE, WindowWeights.Scale.INVERSE, true);
		assertTrue(mt.dotProductTest() > 1e-4);
	}
}
