package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

import org.calmemex.javaseis.fft.IFFT;

import org.calmemex.javaseis.sigproc.HilbertTransform.HilbertTransformFIR;

/**
 * Soft threshold of a trace by its envelope sqrt(x^2 + H(x)^2), with H the
 * short FIR Hilbert transform. The soft threshold shrinks the envelope by
 * thresh, x*max(0, 1-thresh/env); subtract keeps what it removes, which
 * limits the envelope to thresh and leaves weaker samples unchanged.
 * Thresholds are one for all traces or one per trace.
 */
public class FastEnvelopeSoftThreshold {
    private int nsamp;
    private float[] thresh;
    private float[] sa;
    private HilbertTransformFIR htf;

    public FastEnvelopeSoftThreshold(int nsamp) {
        this.nsamp = nsamp;
        thresh = new float[1];
        sa = new float[nsamp];
        htf = new HilbertTransformFIR();
    }

    public FastEnvelopeSoftThreshold(int nt, float thresh) {
        this(nt, 0.0, thresh);
    }

    /** The alpha argument is not used. */
    public FastEnvelopeSoftThreshold(int nt, double alpha, float thresh) {
        this(nt);
        this.thresh[0] = thresh;
    }

    public FastEnvelopeSoftThreshold(int nt, double alpha, float[] threshes) {
        this(nt);
        thresh = threshes;
    }

	/** Soft threshold a trace in place; env receives its envelope. */
	public void apply(float[] trace, float[] env)
	{
		htf.apply(nsamp, trace, sa);
		apply(nsamp, trace, sa, env, sa);
		applyReal(thresh[0], nsamp, trace, env, sa);
	}
		
	public void apply(float[][] array, float[][] env)
	{
		for (int j=0; j<array.length; j++) {
			float t = (thresh.length > 1) ? thresh[j] : thresh[0];
			htf.apply(nsamp, array[j], sa);
			apply(nsamp, array[j], sa, env[j], sa);
			applyReal(t, nsamp, array[j], env[j], sa);
		}
	}

	/**
	 * Subtract the soft thresholded part of each trace in place, so the
	 * envelope is limited to the threshold; env receives the envelopes and
	 * may be array.
	 */
	public void subtract(float[][] array, float[][] env) {
		for (int j=0; j<array.length; j++) {
			float t = (thresh.length > 1) ? thresh[j] : thresh[0];
			htf.apply(nsamp, array[j], sa);
			for (int i=0; i<nsamp; i++) {
				float x = array[j][i];
				float e = (float)Math.sqrt(x*x + sa[i]*sa[i]);
				env[j][i] = e;
				array[j][i] = (e > t) ? x*t/e : x;
			}
		}
	}

	/** Soft threshold from envelope env and phase work (see apply(n,re,im,env,work)). */
	public static void applyReal(float thresh, int n, float[] array, float[] env, float[] work)
	{
		for (int i=0; i<n; i++) {
			array[i] = Math.max(0f, env[i]-thresh)*work[i];
		}
	}

	/** Soft threshold with the threshold times scale; out may be in. */
	public void apply(float scale, float[] in, float[] out)
	{
		htf.apply(nsamp, in, sa);
		apply(nsamp, in, sa, out, sa);
		applyReal(scale*thresh[0], nsamp, out, out, sa);
	}

	/**
	 * Soft threshold in place with the analytic signal from a complex fft;
	 * work holds 2*fft.getLength() floats.
	 */
	public void applyFreqDomain(float scale, IFFT fft, float[] in, float[] work) {
		int n = fft.getLength();
		Arrays.fill(work, 0, 2*n, 0f);
		for (int i=0; i<nsamp; i++) work[2*i] = in[i];
		fft.forward(work);
		// Analytic signal: positive frequencies doubled, negative ones zeroed.
		for (int k=2; k<n; k++) work[k] *= 2f;
		Arrays.fill(work, n+2, 2*n, 0f);
		fft.inverse(work);
		applyComplex(scale*thresh[0], nsamp, work, work);
		for (int i=0; i<nsamp; i++) in[i] = work[2*i];
	}

	public void applyComplex(int n, float[] in, float[] out)
	{
		applyComplex(thresh[0], n, in, out);
	}

	/**
	 * Soft threshold of interleaved complex samples; out may be in.
	 * @return number of samples above the threshold
	 */
	public static int applyComplex(float thresh, int n, float[] in, float[] out)
	{
		int count = 0;
		for (int i=0; i<n; i++) {
			float e = (float)Math.sqrt(in[2*i]*in[2*i] + in[2*i+1]*in[2*i+1]);
			float g = 0f;
			if (e > thresh) {
				g = (e-thresh)/e;
				count++;
			}
			out[2*i] = g*in[2*i];
			out[2*i+1] = g*in[2*i+1];
		}
		return count;
	}

    public void setThresholds(float[] thresholds) {
        thresh = thresholds;
    }
    public void setThreshold(float thresh) {
        Arrays.fill(this.thresh, thresh);
    }

	/**
	 * Envelope env of the analytic signal re + i*im, and its phase
	 * cosine re/env in work. work may be im.
	 */
	public static void apply(int n, float[] re, float[] im, float[] env, float[] work)
	{
		for (int i=0; i<n; i++) {
			float x = re[i];
			float e = (float)Math.sqrt(x*x + im[i]*im[i]);
			env[i] = e;
			work[i] = (e > 0f) ? x/e : 0f;
		}
	}
}
