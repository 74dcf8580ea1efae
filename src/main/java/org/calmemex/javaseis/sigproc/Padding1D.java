package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

/**
 * Pads n samples with npad samples at each end. The padded array holds
 * sample i of the input at index npad+i.
 */
public class Padding1D {

	/** What the padded samples hold: zeros, or the input reflected at its ends. */
	public enum EdgeType { ZERO, REFLECT }

	/** Where a reflection is centred: on the end sample, or half a sample beyond it. */
	public enum CenterType { SAMPLE, MIDPOINT }

	int n, npad;
	EdgeType etype;
	CenterType ctype;

	public Padding1D(int n, int npad, EdgeType etype, CenterType ctype) {
		this.n = n;
		this.npad = npad;
		this.etype = etype;
		this.ctype = ctype;
	}

	public int getPaddedLength() {
		return n + 2*npad;
	}

	/**
	 * Input index that padded index k holds, or -1 where it holds zero.
	 */
	public int index(int k) {
		int i = k - npad;
		if (etype == EdgeType.ZERO)
			return (i < 0 || i >= n) ? -1 : i;
		if (n == 1)
			return 0;
		int c = (ctype == CenterType.SAMPLE) ? 0 : 1;
		while (i < 0 || i >= n) {
			if (i < 0)
				i = -i - c;
			else
				i = 2*(n-1) + c - i;
		}
		return i;
	}

	/**
	 * @param in n samples
	 * @param out n+2*npad samples
	 */
	public void pad(float[] in, float[] out) {
		for (int k=0; k<out.length; k++) {
			int i = index(k);
			out[k] = (i < 0) ? 0f : in[i];
		}
	}

	/**
	 * Adjoint of pad: each padded sample is added to the input sample it holds.
	 * @param in n+2*npad samples
	 * @param out n samples
	 */
	public void adjoint(float[] in, float[] out) {
		Arrays.fill(out, 0, n, 0f);
		for (int k=0; k<in.length; k++) {
			int i = index(k);
			if (i >= 0)
				out[i] += in[k];
		}
	}
}
