/*
 * Checks that FastEnvelopeSoftThreshold with threshold 1 limits the peak of a strong arrival to
 * about 1 while leaving a weak arrival unchanged. It also checks that both identical traces of the
 * frame come out alike.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class FastEnvelopeSoftThresholdTest {

	@Test
	public void subtractLimitsStrongArrivalKeepsWeak() {
		// A weak (0.1) and a strong (10) Gaussian-windowed 0.1 cycle/sample arrival
		int nt = 400;
		float[][] frame = new float[2][nt];
		for (int j=0; j<2; j++) {
			for (int i=0; i<nt; i++) {
				double w0 = Math.exp(-0.005*(i-100)*(i-100));
				double w1 = Math.exp(-0.005*(i-300)*(i-300));
				frame[j][i] = (float)((0.1*w0 + 10*w1)*Math.cos(2*Math.PI*0.1*(i-100)));
			}
		}
		float[] in = frame[0].clone();
		// The same frame is passed as both input and output, and the input trace is kept in in for
		// comparison.
		new FastEnvelopeSoftThreshold(nt, 1f).subtract(frame, frame);
		float smax = 0;
		for (int i=250; i<350; i++) smax = Math.max(smax, Math.abs(frame[0][i]));
		assertTrue(smax < 1.05f && smax > 0.9f);
		// The 0.1 arrival around sample 100 stays below the threshold and is unchanged to within
		// 1e-6.
		for (int i=50; i<150; i++) assertEquals(in[i], frame[0][i], 1e-6f);
		assertArrayEquals(frame[0], frame[1], 0f);
	}
}
