/*
 * Applies GWT2DFilter to a synthetic dipping event from Windowed2DFourierTransformTest.dip and
 * compares the output energy with the input energy. The pass filter must keep it within 20%,
 * reject must leave under 10%, and type NONE with thresholds set must not produce NaN. The same y
 * is reused by all three calls.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import org.junit.Test;

public class GWT2DFilterTest {

	/**
	 * Sum of squares over every sample.
	 */
	static double energy(float[][] a) {
		double e = 0;
		for (float[] r : a) for (float v : r) e += v*v;
		return e;
	}

	@Test
	public void passKeepsAndRejectRemovesTheEventVelocity() {
		// One event at 1000 m/s; the pass and reject fans are 700 to 1400 m/s
		float[][] x = Windowed2DFourierTransformTest.dip(256, 0.004f, 64, 10f, 0.001f);
		double e = energy(x);
		float[] f = {0f, 0f, 60f, 80f}, v = {500f, 700f, 1400f, 2000f};
		// The first four arguments match the 256 samples at 0.004, 64 traces and 10 passed to dip,
		// and y is laid out as 64 traces of 256 samples.
		GWT2DFilter g = new GWT2DFilter(256, 0.004f, 64, 10f, 32, 16, 16, 8);
		float[][] y = new float[64][256];
		g.applyFilter(f, v, x, y);
		assertEquals(1.0, energy(y)/e, 0.2);
		g.setFilterType(GWT2DFilter.FilterType.REJECT);
		g.applyFilter(f, v, x, y);
		assertTrue(energy(y)/e < 0.1);
		g.setFilterType(GWT2DFilter.FilterType.NONE);
		g.setThreshold(50f, 50f);
		g.applyFilter(f, v, x, y);
		assertFalse(Double.isNaN(energy(y)));
	}
}
