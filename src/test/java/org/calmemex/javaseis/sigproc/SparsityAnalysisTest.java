/*
 * Checks SparsityAnalysis at both ends of its scale: a lone spike in four samples scores gini 0.75
 * and pqMean 0.5, and an all-ones complex 2-by-2 array scores 0 on both.
 */
package org.calmemex.javaseis.sigproc;

import static org.junit.Assert.*;

import org.junit.Test;

public class SparsityAnalysisTest {

	@Test
	public void spikeIsSparsestAndConstantIsNot() {
		SparsityAnalysis sa = new SparsityAnalysis();
		float[] spike = {0, 0, 0, 2};
		SparsityStats s = sa.sparsity1D(4, spike);
		assertEquals(0.75, s.gini, 1e-9);
		assertEquals(0.5, s.pqMean, 1e-9);
		// normalize rescales the stats object in place, so the spike's 0.75 and 0.5 are read back
		// from s as 1.
		sa.normalize(s);
		assertEquals(1.0, s.gini, 1e-6);
		assertEquals(1.0, s.pqMean, 1e-6);
		SparsityStats c = sa.complexSparsity2D(2, 2, new float[][] {{1, 1, 1, 1}, {1, 1, 1, 1}});
		assertEquals(0.0, c.gini, 1e-9);
		assertEquals(0.0, c.pqMean, 1e-9);
	}
}
