package org.calmemex.sigproc;

import java.util.Arrays;

/**
 * Post/pre energy ratio of traces of nt samples: at sample i, the energy of the nwin samples from
 * i on over the energy of the nwin samples before i. The ratio rises where an event starts over
 * the background noise. Samples whose windows do not both fit in the trace, and samples with no
 * energy before them, have a ratio of 0.
 */
public class PostPreRatio {
	int nwin;
	int nt;
	int imax;
	double[] sum;
	double[] post;
	double[] pre;
	int[] hits;
	static double EPS = 1.0e-20;

	/**
	 * @param nwin window length in samples
	 * @param nt number of samples per trace
	 */
	public PostPreRatio(int nwin, int nt) {
		this.nwin = nwin;
		this.nt = nt;
		sum = new double[nt + 1];
		post = new double[nt];
		pre = new double[nt];
		hits = new int[nt + 1];
		imax = -1;
	}

	/**
	 * Running energy of a trace: sum[i] holds the squares of samples 0..i-1.
	 */
	void energy(float[] trc) {
		for (int i = 0; i < nt; i++) {
			sum[i + 1] = sum[i] + trc[i] * trc[i];
		}
	}

	static double ratio(double post, double pre) {
		if (pre > EPS) {
			return post / pre;
		} else {
			return 0.0;
		}
	}

	/**
	 * Largest ratio of the energies of traces 0..ntrc-1 summed, at samples is0 to is1 (both
	 * included; limited to where the windows fit in the trace).
	 * @return the ratio; indexOfMax gives its sample
	 */
	public double compute(int is0, int is1, int ntrc, float[][] frame) {
		return compute(is0, is1, new int[] { 0, ntrc - 1, 1 }, frame);
	}

	/**
	 * As compute(is0, is1, ntrc, frame), over the traces rng[0] to rng[1] in steps of rng[2],
	 * both ends included.
	 */
	public double compute(int is0, int is1, int[] rng, float[][] frame) {
		int i0 = Math.max(is0, nwin);
		int i1 = Math.min(is1, nt - nwin);
		Arrays.fill(post, 0.0);
		Arrays.fill(pre, 0.0);
		int ntrc = 1 + (rng[1] - rng[0]) / rng[2];
		for (int k = 0; k < ntrc; k++) {
			energy(frame[rng[0] + k * rng[2]]);
			for (int i = i0; i <= i1; i++) {
				post[i] += sum[i + nwin] - sum[i];
				pre[i] += sum[i] - sum[i - nwin];
			}
		}
		double rmax = 0.0;
		imax = i0;
		for (int i = i0; i <= i1; i++) {
			double r = ratio(post[i], pre[i]);
			if (r > rmax) {
				rmax = r;
				imax = i;
			}
		}
		return rmax;
	}

	/**
	 * @return the sample of the largest ratio found by the last compute call
	 */
	public int indexOfMax() {
		return imax;
	}

	/**
	 * Ratio of every sample of every trace.
	 * @param frame input traces [trace][sample]
	 * @param ratio output ratios, same shape
	 */
	public void computeRatio(float[][] frame, float[][] ratio) {
		for (int j = 0; j < frame.length; j++) {
			energy(frame[j]);
			Arrays.fill(ratio[j], 0f);
			for (int i = nwin; i <= nt - nwin; i++) {
				ratio[j][i] = (float) ratio(sum[i + nwin] - sum[i], sum[i] - sum[i - nwin]);
			}
		}
	}

	/**
	 * Fraction of the traces whose ratio is above thresh, at every sample.
	 */
	public void computeCount(float[][] frame, float thresh, float[] scan) {
		Arrays.fill(scan, 0f);
		float w = 1.0f / frame.length;
		for (int j = 0; j < frame.length; j++) {
			energy(frame[j]);
			for (int i = nwin; i <= nt - nwin; i++) {
				if (ratio(sum[i + nwin] - sum[i], sum[i] - sum[i - nwin]) > thresh) {
					scan[i] += w;
				}
			}
		}
	}

	/**
	 * Fraction of the traces whose ratio is above thresh somewhere within nw samples of a sample,
	 * at every sample.
	 * @param ratio ratios from computeRatio
	 * @param nw half width of the window in samples
	 */
	public void reduceWinThresh(float[][] ratio, int nw, float thresh, float[] scan) {
		Arrays.fill(scan, 0f);
		float w = 1.0f / ratio.length;
		for (int j = 0; j < ratio.length; j++) {
			// hits[i] counts the samples before i with a ratio above thresh
			for (int i = 0; i < nt; i++) {
				hits[i + 1] = hits[i] + ((ratio[j][i] > thresh) ? 1 : 0);
			}
			for (int i = 0; i < nt; i++) {
				if (hits[Math.min(nt, i + nw + 1)] > hits[Math.max(0, i - nw)]) {
					scan[i] += w;
				}
			}
		}
	}
}
