package org.calmemex.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlaidNoiseAnalysisTest {

	@Test
	public void killsNoisyTracesAndCommonNoiseThenReprocessesWithNewLength() throws Exception {
		float[][][] f = PlaidNoiseAnalysis.analyse(200, 60);
		// trace 7 is noisy (RMS 300): killed, so only minus the common noise estimate is left; the
		// common noise at sample 150, away from the event, is trimmed
		for (int i = 0; i < 200; i++) assertEquals(0, f[1][7][i], 100);
		assertTrue(Math.abs(f[0][30][150]) > 5 * Math.abs(f[1][30][150]) + 1);
		// oplen 41 instead of 21 gives another result
		boolean changed = false;
		for (int j = 0; j < 60; j++)
			for (int i = 0; i < 200; i++)
				changed |= f[1][j][i] != f[2][j][i];
		assertTrue(changed);
	}
}
