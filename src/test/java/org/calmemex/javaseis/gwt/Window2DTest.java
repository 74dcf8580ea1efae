/*
 * Checks Window2D and Window1D. The default 25 by 38 grid tiles into windows that forward copies
 * and adjoint puts back exactly. In a second case, 100 samples in overlapping windows of 16 come
 * back through windowForward and then windowInverse.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import org.junit.Test;

public class Window2DTest {

	@Test
	public void defaultWindowsTileAndAdjointRebuilds() {
		// The window of HOGDescriptor.main: sqrt-sized tiles without overlap
		float[][] f = new float[38][25];
		for (int j = 0; j < 38; j++)
			for (int i = 0; i < 25; i++)
				f[j][i] = 100*j + i;
		Window2D w2d = new Window2D(25, 38);
		// Axis 0 of length 25 gets windows of 5 and axis 1 of length 38 gets windows of 6. Five
		// windows of 5 make a windowed length of 25 with no padding.
		assertEquals(5, w2d.getWindowLength(0));
		assertEquals(6, w2d.getWindow1D(1).getWindowLength());
		float[][] w = w2d.allocate();
		w2d.forward(f, w);
		assertEquals(f[6][5], w[6][5], 0f);
		assertEquals(5, w2d.getWindowCount(0));
		assertEquals(25, w2d.getWindowedLength(0));
		// Sample i = 5, j = 6 starts window 1 on both axes (at 5 and at 6), so it sits at offset 0
		// in window 1 whichever index order holds.
		assertEquals(f[6][5], w2d.twoDtoFourD(w)[1][0][1][0], 0f);
		float[][] g = new float[38][25];
		w2d.adjoint(w, g);
		for (int j = 0; j < 38; j++)
			assertArrayEquals(f[j], g[j], 0f);
	}

	@Test
	public void overlappingWindowsRebuildUnevenEnds() {
		// 100 samples in windows of 16 overlapping by 6: the last window runs past the end
		Window1D w = new Window1D(100, 16, 6);
		// The windows step by 16 - 6 = 10, so they start at 0, 10, ..., 90. The last one spans 90
		// to 105, past the end.
		assertEquals(10, w.getWindowCount());
		float[] x = new float[100], y = new float[100], wx = new float[w.getWindowedLength()];
		for (int i = 0; i < 100; i++) x[i] = (float)Math.sin(0.3*i);
		w.windowForward(x, wx);
		w.windowInverse(wx, y);
		assertArrayEquals(x, y, 1e-6f);
	}
}
