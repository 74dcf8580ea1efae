/*
 * Checks that a low-pass BandpassFilter keeps a 10 Hz sine and removes a 200 Hz sine.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class BandpassFilterTest {

	@Test
	public void lowPassKeepsLowAndRemovesHigh() {
		// The form TimeZeroScan uses: corners 0, 0, 40, 50 Hz at 1 ms
		int nt = 1000;
		float[][] x = new float[1][nt];
		for (int i=0; i<nt; i++) {
			x[0][i] = (float)(Math.sin(2*Math.PI*10*i*0.001) + Math.sin(2*Math.PI*200*i*0.001));
		}
		new BandpassFilter(nt, 0.001f, 50f, 0f, 0f, 40f, 50f).apply(x, x);
		// Only samples 200 to 799 are compared, which leaves 200 samples at each end unchecked.
		for (int i=200; i<800; i++) {
			assertEquals(Math.sin(2*Math.PI*10*i*0.001), x[0][i], 0.02);
		}
	}
}
