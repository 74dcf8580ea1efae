/*
 * Checks that PhaseProxy turns a 10 Hz cosine, whose amplitude varies between 0.5 and 1.5, into
 * the cosine of its phase alone.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class PhaseProxyTest {

	@Test
	public void phaseProxyIsCosineOfPhase() {
		// The signal of PhaseProxy.main without noise: the amplitude is divided out
		int ns = 200;
		float dt = 0.004f;
		float[] u = new float[ns];
		float[] phs = new float[ns];
		for (int i=0; i<ns; i++) {
			double t = i*dt;
			u[i] = (float)((1 + 0.5*Math.sin(2*Math.PI*t))*Math.cos(2*Math.PI*10*t));
		}
		new PhaseProxy(ns).getPhaseProxy(u, phs);
		// Samples 20 to 179 are compared, which leaves 20 samples at each end unchecked.
		for (int i=20; i<180; i++) {
			assertEquals(Math.cos(2*Math.PI*10*i*dt), phs[i], 0.03);
		}
	}
}
