package org.calmemex.javaseis.fft;

import edu.mines.jtk.dsp.FftComplex;
import edu.mines.jtk.dsp.FftReal;

/**
 * FFT on the Mines JTK FftReal and FftComplex.
 * <p>
 * The forward transform uses the given sign (default -1), the inverse the
 * opposite sign. Scale INVERSE (default) multiplies the inverse by 1/n,
 * SYMMETRIC multiplies both directions by 1/sqrt(n).
 */
public class SeisFft implements IFFT {

	int nfft;
	int sign;
	IFFT.Type type;
	FftReal fftr;
	FftComplex fftc;
	float sf, si;    // forward and inverse scale factors
	float[] work;

	public SeisFft(int n) {
		this(n, 0.0f);
	}

	public SeisFft(int n, float padPct) {
		this(n, padPct, IFFT.Type.REAL);
	}

	public SeisFft(int n, float padPct, IFFT.Type type) {
		this(n, padPct, type, -1, IFFT.Scale.INVERSE);
	}

	/**
	 * @param n number of samples
	 * @param padPct pad percent
	 * @param type real or complex
	 * @param sign sign of the forward exponent
	 * @param scale scaling option
	 */
	public SeisFft(int n, float padPct, IFFT.Type type, int sign, IFFT.Scale scale) {
		nfft = SeisFftLength.padLength(n, padPct);
		this.type = type;
		this.sign = sign;
		if (type == IFFT.Type.REAL) {
			fftr = new FftReal(nfft);
		} else {
			fftc = new FftComplex(nfft);
		}
		if (scale == IFFT.Scale.SYMMETRIC) {
			sf = si = (float)(1.0/Math.sqrt(nfft));
		} else {
			sf = 1f;
			si = 1f/nfft;
		}
	}

	@Override
	public int getLength() {
		return nfft;
	}

	@Override
	public void realToComplex(float[] x) {
		fftr.realToComplex(sign, x, x);
		scale(nfft+2, sf, x);
	}

	@Override
	public void complexToReal(float[] x) {
		fftr.complexToReal(-sign, x, x);
		scale(nfft, si, x);
	}

	@Override
	public void complexToReal(float[] in, float[] out) {
		if (work == null) work = new float[nfft+2];
		System.arraycopy(in, 0, work, 0, nfft+2);
		complexToReal(work);
		System.arraycopy(work, 0, out, 0, Math.min(out.length, nfft));
	}

	@Override
	public void forward(float[] x) {
		if (type == IFFT.Type.REAL) {
			realToComplex(x);
		} else {
			fftc.complexToComplex(sign, x, x);
			scale(2*nfft, sf, x);
		}
	}

	@Override
	public void inverse(float[] x) {
		if (type == IFFT.Type.REAL) {
			complexToReal(x);
		} else {
			fftc.complexToComplex(-sign, x, x);
			scale(2*nfft, si, x);
		}
	}

	static void scale(int n, float s, float[] x) {
		if (s == 1f) return;
		for (int i=0; i<n; i++) x[i] *= s;
	}
}
