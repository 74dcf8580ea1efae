package org.calmemex.imageproc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class AngleHistogramTest {

	@Test
	public void binsWrapAroundPi() {
		float[] h = new float[6];
		AngleHistogram ahist = new AngleHistogram(6);
		// 87 degrees is 0.9 of the way from the bin at 60 to the one at 90, which is bin 0 again
		ahist.bin(1, 87 * AngleHistogram.DEGR, h);
		assertArrayEquals(new float[] { 0.9f, 0, 0, 0, 0, 0.1f }, h, 1e-5f);
		ahist.bin(2, -45 * AngleHistogram.DEGR, h);
		assertArrayEquals(new float[] { 0.9f, 1, 1, 0, 0, 0.1f }, h, 1e-5f);
	}
}
