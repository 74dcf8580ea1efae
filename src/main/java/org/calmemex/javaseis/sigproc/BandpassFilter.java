package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.synthetic.CosineBellWavelet;

/**
 * Zero phase bandpass filter applied in the frequency domain with cosine
 * bell weights: 0 below f1, rising to 1 at f2, 1 up to f3, falling to 0 at f4.
 */
public class BandpassFilter {

	int nt, nf;
	float[] w, sa;
	SeisFft fft;

	/**
	 * @param nt number of samples
	 * @param dt sample interval (s)
	 * @param padPct FFT pad percent
	 * @param f1 low cut frequency (Hz)
	 * @param f2 low pass frequency (Hz)
	 * @param f3 high pass frequency (Hz)
	 * @param f4 high cut frequency (Hz)
	 */
	public BandpassFilter(int nt, float dt, float padPct, float f1, float f2, float f3, float f4) {
		this.nt = nt;
		fft = new SeisFft(nt, padPct);
		int nfft = fft.getLength();
		nf = nfft/2 + 1;
		w = CosineBellWavelet.createComplexWavelet(nf, 0, 1/(dt*nfft), f1, f2, f3, f4);
		sa = new float[nfft+2];
	}

	/**
	 * @param in input trace, nt samples
	 * @param out output trace; may be in
	 */
	public void apply(float[] in, float[] out) {
		System.arraycopy(in, 0, sa, 0, nt);
		Arrays.fill(sa, nt, sa.length, 0f);
		fft.realToComplex(sa);
		for (int i=0; i<nf; i++) ComplexArrays.mul(sa, i, sa, i, w[2*i]);
		fft.complexToReal(sa);
		System.arraycopy(sa, 0, out, 0, nt);
	}

	/**
	 * @param in input traces
	 * @param out output traces; may be in
	 */
	public void apply(float[][] in, float[][] out) {
		for (int j=0; j<in.length; j++) apply(in[j], out[j]);
	}
}
