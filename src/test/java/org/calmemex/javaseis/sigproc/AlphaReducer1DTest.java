package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class AlphaReducer1DTest {

	@Test
	public void evenLengthTrimsBothEndsAlike() {
		// Length 10 reads 11 samples; 20 percent trims one sample from each end
		float[] v = {10, 3, 0, 7, 5, 1, 9, 2, 8, 4, 6};
		AlphaReducer1D ar = new AlphaReducer1D(20f, 10);
		assertEquals(5f, ar.evaluate(v), 1e-6f);
		assertEquals(5.0, ar.evaluate(new double[] {10, 3, 0, 7, 5, 1, 9, 2, 8, 4, 6}), 1e-6);
	}

	@Test
	public void windowsTrimOnlyTheirOwnSamples() {
		// 20 percent of the 9 samples 5..6 trims -50 and 100; of the 6 strided ones, -50 and 9
		float[] v = {5, 1, 9, 3, 7, 100, -50, 4, 6, 2, 8, 0};
		double[] w = new double[v.length];
		for (int i = 0; i < v.length; i++)
			w[i] = v[i];
		AlphaReducer1D ar = new AlphaReducer1D(20f, 11);
		assertEquals(5f, ar.evaluate(v, 0, 9), 1e-6f);
		assertEquals(6.5f, ar.evaluate(v, 0, 11, 2), 1e-6f);
		assertEquals(5.0, ar.evaluate(w, 0, 9), 1e-6);
		assertEquals(6.5, ar.evaluate(w, 0, 11, 2), 1e-6);
		// 100 percent keeps the middle two of four
		assertEquals(2.5f, new AlphaReducer1D(100f, 11).evaluate(new float[] {4, 1, 3, 2}, 0, 4), 1e-6f);
	}
}
