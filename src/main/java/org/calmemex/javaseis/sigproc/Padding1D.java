package org.calmemex.javaseis.sigproc;

/**
 * Pads a series of n samples to n+2*npad samples. The edge type says what the padding holds, the
 * center type where the series sits: in the middle, npad samples at each end (CENTER), or at the
 * start with all padding after it (START).
 */
public class Padding1D {

	public enum EdgeType { ZERO, EXTEND, REFLECT }

	public enum CenterType { CENTER, START }

	int n, npad;
	EdgeType edgeType;
	CenterType centerType;

	public Padding1D(int n, int npad, EdgeType edgeType, CenterType centerType) {
		this.n = n;
		this.npad = npad;
		this.edgeType = edgeType;
		this.centerType = centerType;
	}

	public int getPaddedLength() {
		return n + 2*npad;
	}

	/**
	 * @param in n samples
	 * @param out n+2*npad samples
	 */
	public void pad(float[] in, float[] out) {
		int i0 = (centerType == CenterType.CENTER) ? npad : 0;
		for (int i = 0; i < out.length; i++) {
			int j = i - i0;
			if (j >= 0 && j < n) {
				out[i] = in[j];
			} else if (edgeType == EdgeType.ZERO) {
				out[i] = 0f;
			} else if (edgeType == EdgeType.EXTEND) {
				out[i] = in[j < 0 ? 0 : n-1];
			} else {
				out[i] = in[reflect(j)];
			}
		}
	}

	/**
	 * Mirror index about the end samples, which are not repeated: -1 reads 1, n reads n-2.
	 */
	int reflect(int j) {
		if (n == 1) return 0;
		while (j < 0 || j >= n) {
			if (j < 0) j = -j;
			if (j >= n) j = 2*(n-1) - j;
		}
		return j;
	}
}
