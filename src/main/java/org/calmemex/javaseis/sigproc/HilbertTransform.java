package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

import edu.mines.jtk.dsp.HilbertTransformFilter;

import org.calmemex.javaseis.fft.SeisFft;

/**
 * Hilbert transform by FFT over n samples (n should be an FFT length, as
 * from FftPad), and the FIR form in HilbertTransformFIR.
 */
public class HilbertTransform {

	int n;
	SeisFft fft;
	float[] work;

	public HilbertTransform(int n) {
		this.n = n;
		fft = new SeisFft(n);
		work = new float[fft.getLength()+2];
	}

	/**
	 * Envelope of the analytic signal, sqrt(x^2 + H(x)^2).
	 * @param x input, n samples
	 * @param env output, n samples; may be x
	 */
	public void envelope(float[] x, float[] env) {
		System.arraycopy(x, 0, work, 0, n);
		Arrays.fill(work, n, work.length, 0f);
		fft.realToComplex(work);
		// H multiplies positive frequencies by -i; DC and Nyquist are zeroed.
		work[0] = work[1] = 0f;
		for (int k=2; k<work.length-2; k+=2) {
			float re = work[k];
			work[k] = work[k+1];
			work[k+1] = -re;
		}
		work[work.length-2] = work[work.length-1] = 0f;
		fft.complexToReal(work);
		for (int i=0; i<n; i++) {
			env[i] = (float)Math.sqrt(x[i]*x[i] + work[i]*work[i]);
		}
	}

	/**
	 * Hilbert transform by a short FIR filter (Mines JTK HilbertTransformFilter).
	 */
	public static class HilbertTransformFIR {

		HilbertTransformFilter htf;

		public HilbertTransformFIR() {
			htf = new HilbertTransformFilter();
		}

		/**
		 * @param n number of samples
		 * @param x input
		 * @param y output Hilbert transform; must not be x
		 */
		public void apply(int n, float[] x, float[] y) {
			htf.apply(n, x, y);
		}
	}
}
