/*
 * Checks the 1D Lanczos interpolator and the 2D Lanczos and sinc interpolators against known
 * functions, and checks their adjoints with dot-product tests.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class InterpolatorsTest {

	@Test
	public void lanczos1DInterpolatesSweepAndIsAdjoint() {
		float w = (float)(2*Math.PI*5);
		LanczosInterpolator1D.CheckSweep cs = new LanczosInterpolator1D.CheckSweep(201, w, 8*w, w, 0.004f, 0.1f);
		float[] d = new float[201];
		cs.getSweep(d);
		LanczosInterpolator1D li = new LanczosInterpolator1D(201, 4, 64);
		li.setUniformData(4, d);
		// Points start at 0.3 and step by 7.1, so they fall between samples and each value is
		// interpolated rather than read.
		for (float x=0.3f; x<200; x+=7.1f)
			assertEquals(cs.getValue(x), li.interpolate(x), 0.01);
		// <Lx,y> = <x,L'y> for x = d and y = 1 at two points, one off the edge
		float[] xs = {-1.6f, 57.4f};
		float[] lx = new float[2];
		// lx holds L x at the two points, so lx[0] + lx[1] is <Lx, y> for y = 1 at both.
		li.interpolate(2, xs, lx);
		// An accumulant of the 201 data samples is set up, into which accumulate spreads the two
		// ones to form L'y.
		li.initAccumulant(201);
		li.accumulate(2, xs, new float[] {1f, 1f});
		float[] lty = new float[201];
		li.getAccumulant(lty);
		float dm = 0f;
		for (int i=0; i<201; i++)
			dm += d[i]*lty[i];
		// <x, L'y> must equal <Lx, y>, including for the point at -1.6, which lies off the edge.
		assertEquals(lx[0]+lx[1], dm, 1e-5);
	}

	@Test
	public void interpolators2DFollowPlaneWaveAndAreAdjoint() {
		float[][] v = new float[40][50];
		LanczosInterpolator2D.createTestFunction(50, 40, 1.0, 0.5, 0.8, v);
		float[] vx1 = {-1.5f, 12.25f, 30.7f, 48.9f};
		float[] vx2 = {3.5f, 20.4f, 7.75f, 39.5f};
		Interpolate2D[] ips = {new LanczosInterpolator2D(50, 40, 4, 4, 4, 4),
				new SincInterpolator2D(8, 8, 10, 0.3f, 10, 0.3f)};
		for (Interpolate2D ip : ips) {
			ip.setUniformData(50, 40, v);
			// Only the two inner points are compared with the plane wave, since -1.5 and 39.5 lie
			// past the grid edges.
			for (int i=1; i<3; i++)
				assertEquals(LanczosInterpolator2D.evalTestFunction(vx1[i], vx2[i], 1.0, 0.5, 0.8),
						ip.interpolate(vx1[i], vx2[i]), 0.01);
		}
		((LanczosInterpolator2D)ips[0]).setDataSampling(4, vx1, vx2);
		((SincInterpolator2D)ips[1]).setDataSampling(4, vx1, vx2);
		// Each dot-product test uses the four points set by setDataSampling.
		assertTrue(((LanczosInterpolator2D)ips[0]).dotProductTest());
		assertTrue(((SincInterpolator2D)ips[1]).dotProductTest());
	}
}
