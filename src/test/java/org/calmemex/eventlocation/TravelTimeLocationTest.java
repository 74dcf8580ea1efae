/*
 * Builds synthetic traces for a source 300 m north of a reference point computed from fixed
 * coordinates, over receivers read from a generated channel table, and plots the source and
 * receivers. It then cuts traces 215 and 200 so that each copy begins nl samples before that
 * trace's own arrival time and cross-correlates the two copies. The open window list is saved
 * before plotting so that Swing.close can tell the plot apart from earlier windows, and the test
 * expects it to return 1.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import edu.mines.jtk.util.ArrayMath;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import org.calmemex.javaseis.plot.Swing;
import org.calmemex.javaseis.sigproc.XcorUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TravelTimeLocationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mapAndAlignedCorrelation() throws Exception {
		// the steps of main on a table of its own
		String table = GenerateSyntheticDataTest.chanTable(tmp.getRoot());
		// ntrc is one less than the table's line count, and xc holds 2*nl - 1 = 63 correlation
		// values.
		int ntrc = GenerateSyntheticData.countLinesInFile(table) - 1, nt = 250, nl = 32;
		double[][] xyz = new double[ntrc][3];
		GenerateSyntheticData.loadChanTable(table, xyz, new int[ntrc]);
		// The reference point works out to (466273.75, 5608137.9, 0), and the source is placed 300
		// m further along y.
		double[] r0c = { 465800 + 2.5 * 379 / 2, 5608100 + 0.2 * 379 / 2, 0 };
		double[] sxyz = { r0c[0], r0c[1] + 300, 0 };
		GenerateSyntheticData gsd = new GenerateSyntheticData(nt, 0.008f, ntrc, xyz, new float[ntrc][nt]);
		List<Window> before = Arrays.asList(Window.getWindows());
		GenerateSyntheticData.plotSrcRcvr(ntrc, r0c, sxyz, xyz);
		gsd.calculateSynthetic(sxyz, 0);
		float[] x = new float[nt], y = new float[nt], xc = new float[2 * nl - 1];
		// Each window starts nl samples before the arrival: an arrival at 1.0 s is round(125) - 32
		// = 93. Copying nt - k0 samples from there fills the front of x and leaves its tail at
		// zero. The arrival must be at least nl samples in, or the start index is negative.
		int k0 = Math.round(gsd.times[215] / 0.008f) - nl, k1 = Math.round(gsd.times[200] / 0.008f) - nl;
		System.arraycopy(gsd.trcs[215], k0, x, 0, nt - k0);
		System.arraycopy(gsd.trcs[200], k1, y, 0, nt - k1);
		new XcorUtil(nt, nl, nt).xcorFreqNorm(x, y, xc);
		// windows start nl samples before each arrival: the peak is at lag 0
		int[] max = new int[1];
		ArrayMath.max(xc, max);
		// Index nl - 1 is the middle of the 2*nl - 1 values, which is where the assertion expects
		// zero lag.
		assertEquals(nl - 1, max[0]);
		assertEquals(1, Swing.close(before, 1));
	}
}
