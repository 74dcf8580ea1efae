package org.calmemex.processing.interactive;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InteractiveProcessTest {

	static double rms(float[][] a, int i0, int i1) {
		double s = 0;
		for (float[] t : a)
			for (int i = i0; i < i1; i++)
				s += t[i]*t[i];
		return Math.sqrt(s/a.length/(i1 - i0));
	}

	@Test
	public void narrowVelocityBandRemovesSlowEvent() throws Exception {
		float[][][] f = InteractiveProcess.process(1000, 100);
		// the 2000 m/s event (samples 150-520) is kept by the default band and cut by the narrow one
		assertTrue(rms(f[2], 150, 520) < 0.3*rms(f[1], 150, 520));
		// the 80 Hz noise after the events is filtered out
		assertTrue(rms(f[1], 850, 950) < 0.05);
	}
}
