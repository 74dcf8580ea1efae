package org.calmemex.javaseis.gwt;

import java.util.Arrays;

/**
 * Forward and inverse weights for a window of nsnw+nov samples that
 * overlaps its neighbours by nov samples at each end.
 * <p>
 * The product of forward and inverse weights rises from 0 over the first
 * nov samples and falls over the last nov samples, so that overlapping
 * windows spaced nsnw apart sum to 1. Scale INVERSE puts the whole taper
 * on the inverse weights (forward weights are 1); SYMMETRIC puts its
 * square root on both.
 */
public class WindowWeights {

	public enum Window { COSINE }

	public enum Scale { INVERSE, SYMMETRIC }

	int nsnw, nov, nsw;
	float[] wf, wa;

	/**
	 * Cosine weights with symmetric scaling for a window of n samples, tapered over ntaper
	 * samples at each end.
	 * @param n samples per window, overlap included
	 * @param ntaper window overlap
	 */
	public WindowWeights(int n, int ntaper) {
		this(n - ntaper, ntaper, Window.COSINE, Scale.SYMMETRIC);
	}

	/**
	 * @param nsnw samples per window (non-overlapping part)
	 * @param nov window overlap
	 * @param window taper type
	 * @param scale forward and/or inverse scaling
	 */
	public WindowWeights(int nsnw, int nov, Window window, Scale scale) {
		this.nsnw = nsnw;
		this.nov = nov;
		nsw = nsnw + nov;
		float[] t = new float[nsw];
		Arrays.fill(t, 1f);
		for (int i=0; i<nov; i++) {
			float s = (float)Math.sin(0.5*Math.PI*i/nov);
			t[i] = s*s;
			t[nsnw+i] = 1f - s*s;
		}
		if (scale == Scale.SYMMETRIC) {
			wf = new float[nsw];
			for (int i=0; i<nsw; i++) wf[i] = (float)Math.sqrt(t[i]);
			wa = wf.clone();
		} else {
			wf = new float[nsw];
			Arrays.fill(wf, 1f);
			wa = t;
		}
	}

	/** @return forward weights, nsnw+nov long */
	public float[] getFullForwardWeights() {
		return wf.clone();
	}

	/** @return inverse weights, nsnw+nov long */
	public float[] getFullInverseWeights() {
		return wa.clone();
	}
}
