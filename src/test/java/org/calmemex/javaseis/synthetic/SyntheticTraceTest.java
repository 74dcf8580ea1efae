/*
 * Checks two synthetic generators by their numbers: the sample where each dipping event peaks on
 * every trace, and the RMS level of added noise.
 */
package org.calmemex.javaseis.synthetic;

import static org.junit.Assert.*;

import org.junit.Test;

import edu.mines.jtk.util.ArrayMath;

public class SyntheticTraceTest {

	@Test
	public void dippingEventsPeakOnTheirLines() {
		// A flat event at 0.3 s and one at 0.5 s dipping one sample per trace
		int nt = 500;
		float dt = 0.002f;
		SyntheticTrace st = new SyntheticTrace(nt, dt, 0, 5f, 60f);
		float[][] t = st.dippingEvents(3, -10f, 10f, new float[] {1f, 0.5f},
				new float[] {0.3f, 0.5f}, new float[] {0f, 0.0002f});
		for (int ix=0; ix<3; ix++) {
			// Sample 150 at dt 0.002 is 0.3 s, where the flat event of amplitude 1 lies on all
			// three traces.
			assertEquals(1f, t[ix][150], 1e-3);
			int[] imax = new int[1];
			ArrayMath.max(ArrayMath.copy(100, 200, t[ix]), imax);
			// The 0.5 s event is at sample 250; the peak is searched in the 100 samples from 200
			// on and, offset back by 200, must step 249, 250, 251 across the traces.
			assertEquals(249 + ix, 200 + imax[0]);
		}
	}

	@Test
	public void noiseHasTheRequestedRms() {
		int nt = 1000;
		float[] trc = new float[nt];
		// A fixed seed makes the noise, and so the 1e-4 tolerance, repeatable.
		new AddNoiseToTrace(nt, 0.004f, 0, new float[] {5, 10, 30, 40}, 0.5f, 666L).addNoise(trc);
		assertEquals(0.5, Math.sqrt(ArrayMath.sum(ArrayMath.mul(trc, trc))/nt), 1e-4);
	}
}
