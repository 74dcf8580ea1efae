package org.calmemex.javaseis.sigproc;

/**
 * Sparsity measures of a set of n samples: the Gini index and the
 * (p=1, q=2) mean ratio of SparsityPQMean.
 */
public class SparsityStats {

	public int n;
	public double gini;
	public double pqMean;

	public SparsityStats(int n) {
		this.n = n;
	}
}
