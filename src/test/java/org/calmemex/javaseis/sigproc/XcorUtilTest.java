package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class XcorUtilTest {

	@Test
	public void correlationsPeakAtKnownLag() {
		// The traces of XcorUtil.main: y is x delayed by one sample, so lag 1 is xc[9]
		int nt = 9;
		float[] x = new float[nt];
		float[] y = new float[nt];
		x[2] = -0.5f; x[4] = 1f; x[6] = -0.5f;
		y[3] = -0.5f; y[5] = 1f; y[7] = -0.5f;
		XcorUtil xcs = new XcorUtil(nt, nt, nt);
		float[] xu = new float[2*nt-1];
		float[] xf = new float[2*nt-1];
		float[] xn = new float[2*nt-1];
		xcs.xcorUNorm(0, x, 0, y, xu);
		xcs.xcorFreq(0, x, 0, y, xf);
		xcs.xcorFreqNorm(x, y, xn);
		assertEquals(1.5f, xu[9], 1e-6);
		assertArrayEquals(xu, xf, 1e-5f);
		assertEquals(9, xcs.getMaxXcor(0, x, 0, y).index);
		assertEquals(1f, xn[9], 1e-5);   // unit energy traces
	}

	@Test
	public void zeroMeanCorrelationAveragesOnlyTheOverlap() {
		// At lag -1 the three overlapping pairs of 1,2,1,2 with itself are opposite in sign
		XcorUtil xcs = new XcorUtil(4, 4, 4);
		float[] x = {1, 2, 1, 2};
		float[] xc = new float[7];
		xcs.xcorZNorm(0, x, 0, x, xc);
		assertEquals(-1f, xc[2], 0.02f);
	}
}
