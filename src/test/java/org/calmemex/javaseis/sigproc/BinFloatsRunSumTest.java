/*
 * Checks BinFloats with nearest and split binning, and checks RunSum's ahead, behind, centered and
 * after-before sums on short arrays.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BinFloatsRunSumTest {

	@Test
	public void binning() {
		BinFloats bf = new BinFloats(9, -4f, 4f, BinFloats.BinType.NEAREST);
		// Values from -4.5 to 4.5 by 0.25 with weight 1 go to bins at unit spacing from -4 to 4.
		// Values past the ends also count, since every bin ends up at 4.
		for (float v = -4.5f; v <= 4.5f; v += 0.25f)
			bf.bin(v, 1f);
		float[] four = { 4, 4, 4, 4, 4, 4, 4, 4, 4 };
		assertArrayEquals(four, bf.getCounts(), 0f);
		BinFloats bp = new BinFloats(9, -4f, 4f);
		// -2.3 lies between bin 1 at -3 and bin 2 at -2, so 0.3 of the count goes to bin 1 and 0.7
		// to bin 2. The bins take 0.6 and 1.4 of the weight 2, and the call returns 2.
		assertEquals(2, bp.bin(-2.3f, 2f));
		assertArrayEquals(new float[] { 0, 0.3f, 0.7f, 0, 0, 0, 0, 0, 0 }, bp.getCounts(), 1e-5f);
		assertArrayEquals(new float[] { 0, 0.6f, 1.4f, 0, 0, 0, 0, 0, 0 }, bp.getBins(), 1e-5f);
	}

	@Test
	public void runningSums() {
		RunSum rs = new RunSum(7, 2);
		float[] y = { 1, 2, 3, 4, 5, 6, 7 };
		float[] z = new float[7];
		rs.sumAhead(y, z);
		// Each sum covers 3 samples, for example z[0] = 1 + 2 + 3 = 6. Slots without a full span
		// stay 0.
		assertArrayEquals(new float[] { 6, 9, 12, 15, 18, 0, 0 }, z, 0f);
		rs.sumBehind(y, z);
		assertArrayEquals(new float[] { 0, 0, 6, 9, 12, 15, 18 }, z, 0f);
		rs.sumCenter(y, z);
		assertArrayEquals(new float[] { 0, 6, 9, 12, 15, 18, 0 }, z, 0f);
		rs.sumAfterBefore(7, 3, y, new double[7], z);
		assertArrayEquals(new float[] { 0, 9, 16f / 4, 25f / 9, 36f / 16, 49f / 25, 0 }, z, 1e-5f);
	}
}
