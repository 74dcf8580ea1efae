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
}
