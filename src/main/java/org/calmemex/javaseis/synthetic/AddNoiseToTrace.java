package org.calmemex.javaseis.synthetic;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.SeisFft;

/**
 * Adds band limited random noise of a given rms level to traces. The noise
 * is Gaussian white noise shaped by a cosine bell spectrum.
 */
public class AddNoiseToTrace {

	int nt, nf;
	float rms;
	float[] cw, sa;
	SeisFft fft;
	Random random;

	/**
	 * @param nt number of samples
	 * @param dt sample interval (s)
	 * @param t0 time of the first sample (s)
	 * @param fshape cosine bell corner frequencies f1, f2, f3, f4 (Hz)
	 * @param rms noise rms level
	 * @param seed random seed
	 */
	public AddNoiseToTrace(int nt, float dt, float t0, float[] fshape, float rms, long seed) {
		this.nt = nt;
		this.rms = rms;
		fft = new SeisFft(nt);
		int nfft = fft.getLength();
		nf = nfft/2 + 1;
		cw = CosineBellWavelet.createComplexWavelet(nf, 0, 1/(dt*nfft),
				fshape[0], fshape[1], fshape[2], fshape[3]);
		sa = new float[nfft+2];
		random = new Random(seed);
	}

	/** Add noise to the first nt samples of a trace */
	public void addNoise(float[] trc) {
		Arrays.fill(sa, 0f);
		for (int i=0; i<nt; i++) sa[i] = (float)random.nextGaussian();
		fft.realToComplex(sa);
		for (int i=0; i<nf; i++) ComplexArrays.mul(sa, i, sa, i, cw[2*i]);
		fft.complexToReal(sa);
		double sum = 0;
		for (int i=0; i<nt; i++) sum += sa[i]*sa[i];
		if (sum == 0) return;
		float s = (float)(rms/Math.sqrt(sum/nt));
		for (int i=0; i<nt; i++) trc[i] += s*sa[i];
	}
}
