package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SurfaceWaveKmigTest {

	@Test
	public void stackPowerPeaksAtTheSource() {
		// 120 receivers on an L in local coordinates, source at node (12, 7) of a 21 x 21 grid
		int nr = 120, nt = 500;
		float dt = 0.008f;
		double[][] rxyz = new double[nr][];
		for (int j = 0; j < nr; j++)
			rxyz[j] = (j < 60) ? new double[] { 10 * j, 0, 0 } : new double[] { 0, 10 * (j - 59), 0 };
		float[][] trcs = new float[nr][nt];
		double ox = SurfaceWaveKmig.wx0, oy = SurfaceWaveKmig.wy0;
		GenerateSyntheticData gsd = new GenerateSyntheticData(nt, dt, nr, rxyz, trcs);
		gsd.setVelocityModel(SurfaceWaveKmig.xi0 - ox, SurfaceWaveKmig.yi0 - oy, SurfaceWaveKmig.xi1 - ox,
				SurfaceWaveKmig.yi1 - oy, SurfaceWaveKmig.va, SurfaceWaveKmig.vb);
		double[] sxyz = { 340, 240, 0 };
		float[] tt = new float[nr];
		gsd.tptt.travelTime(nr, sxyz, rxyz, tt);
		float tmin = edu.mines.jtk.util.ArrayMath.min(tt);
		gsd.calculateSynthetic(sxyz, 0.01f);

		SurfaceWaveKmig kmig = new SurfaceWaveKmig(21, 100, 20, 21, 100, 20, new float[21][21]);
		kmig.setTraces(nt, dt, nr, rxyz, trcs);
		// the synthetic puts the first arrival at gsd.t0
		kmig.migrate(gsd.t0 - tmin, 0.2f, 1000, SurfaceWaveKmig.MapType.STACK_POWER);
		int[] max = new int[2];
		edu.mines.jtk.util.ArrayMath.max(kmig.img, max);
		assertEquals(12, max[0]);
		assertEquals(7, max[1]);
		for (SurfaceWaveKmig.MapType type : SurfaceWaveKmig.MapType.values()) {
			kmig.migrate(gsd.t0 - tmin, 0.2f, 1000, type);
			assertTrue(type.name(), Float.isFinite(kmig.img[7][12]));
		}
		// a window over twice as long as the one the correlation was first set up for
		kmig.migrate(gsd.t0 - tmin, 0.5f, 1000, SurfaceWaveKmig.MapType.CORRELATION);
		assertTrue(Float.isFinite(kmig.img[7][12]));
	}
}
