package org.calmemex.classify;

import static org.junit.Assert.*;

import org.calmemex.javaseis.synthetic.SyntheticTrace;
import org.junit.Test;

public class GWTClassifyTest {

	@Test
	public void dipHistogramPeaksAtTheDip() {
		// An event at t = 0.3 + 0.001*x over 64 traces 10 apart; the steps of main after getTraces
		float[][] x = new SyntheticTrace(256, 0.004f, 0, 5f, 40f).dippingEvents(64, 0f, 10f,
				new float[] {1}, new float[] {0.3f}, new float[] {0.001f});
		GWTClassify gwtc = new GWTClassify(256, 0.004f, 8, 64, 10f, 8, 50f, 0f, 0f, 500f, 9);
		float[][] w = gwtc.forward(x);
		// trace 24 has the event at sample 135: time window 7, space window 5
		float[] h = gwtc.getHistogram(gwtc.getWinFK(7, 5, w)).getBins();
		// bins from -0.002 to 0.002 s/m: bin 6 is 0.001
		for (int b = 0; b < 9; b++)
			if (b != 6) assertTrue(h[6] > h[b]);
	}
}
