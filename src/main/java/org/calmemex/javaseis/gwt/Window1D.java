package org.calmemex.javaseis.gwt;

/**
 * Partitions a signal of n samples into windows of winLen samples that
 * overlap their neighbours by ovl samples, so window k starts at sample
 * k*(winLen-ovl).
 * <p>
 * The windowed signal holds the windows one after the other. The forward
 * and inverse weights come from <code>WindowWeights</code>, except at the
 * outer ends of the first and last windows, which are not tapered, so that
 * windowInverse(windowForward(x)) returns x.
 * Samples past the end of the signal are zero.
 * A COMPLEX window works on interleaved complex samples.
 */
public class Window1D {

	public enum Type { REAL, COMPLEX }

	int n;           // input samples
	int nws;         // window length
	int nov;         // window overlap
	int nsnw;        // window step (non-overlapping part)
	int nw;          // number of windows
	int nc;          // floats per sample
	float[] wf, wa;  // forward and inverse weights
	float[] wf0, wa0, wfn, wan;  // weights of the first and last windows

	public Window1D(int n, int winLen, int ovl) {
		this(n, winLen, ovl, Type.REAL, WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC);
	}

	/**
	 * @param n number of input samples
	 * @param winLen window length
	 * @param ovl overlap of neighbouring windows
	 * @param type real or complex samples
	 * @param window taper type
	 * @param scale forward and/or inverse scaling
	 */
	public Window1D(int n, int winLen, int ovl, Type type, WindowWeights.Window window, WindowWeights.Scale scale) {
		this.n = n;
		nws = Math.min(Math.max(winLen, 1), n);
		nov = Math.min(Math.max(ovl, 0), nws-1);
		nsnw = nws - nov;
		nw = Math.max(1, (n - nov + nsnw - 1)/nsnw);
		nc = (type == Type.COMPLEX) ? 2 : 1;
		WindowWeights ww = new WindowWeights(nsnw, nov, window, scale);
		wf = ww.getFullForwardWeights();
		wa = ww.getFullInverseWeights();
		wf0 = wf.clone();
		wa0 = wa.clone();
		wfn = (nw == 1) ? wf0 : wf.clone();
		wan = (nw == 1) ? wa0 : wa.clone();
		for (int i=0; i<nov; i++) {
			wf0[i] = wa0[i] = 1f;
			wfn[nsnw+i] = wan[nsnw+i] = 1f;
		}
	}

	public int getInputSamples() {
		return n;
	}

	public int getWindowCount() {
		return nw;
	}

	public int getWindowLength() {
		return nws;
	}

	/** @return samples in the windowed signal, window count times window length */
	public int getWindowedLength() {
		return nw*nws;
	}

	public int getWindowOverlap() {
		return nov;
	}

	/** @return first sample of each window after the first, window length minus overlap */
	public int getWindowStep() {
		return nsnw;
	}

	/** @return forward weights of an interior window, rising over the first overlap samples */
	public float[] getWindowWeights() {
		return wf.clone();
	}

	/** Window the signal in (n samples) into out (getWindowedLength samples). */
	public void windowForward(float[] in, float[] out) {
		for (int k=0; k<nw; k++) {
			float[] w = (k == 0) ? wf0 : (k == nw-1) ? wfn : wf;
			for (int i=0, j=k*nsnw; i<nws; i++, j++) {
				for (int c=0; c<nc; c++) {
					out[nc*(k*nws+i)+c] = (j < n) ? w[i]*in[nc*j+c] : 0f;
				}
			}
		}
	}

	/** Sum the weighted windows in (getWindowedLength samples) into out (n samples). */
	public void windowInverse(float[] in, float[] out) {
		java.util.Arrays.fill(out, 0, nc*n, 0f);
		for (int k=0; k<nw; k++) {
			float[] w = (k == 0) ? wa0 : (k == nw-1) ? wan : wa;
			for (int i=0, j=k*nsnw; i<nws && j<n; i++, j++) {
				for (int c=0; c<nc; c++) {
					out[nc*j+c] += w[i]*in[nc*(k*nws+i)+c];
				}
			}
		}
	}
}
