package org.calmemex.javaseis.fft;

import edu.mines.jtk.dsp.FftComplex;
import edu.mines.jtk.dsp.FftReal;

/**
 * Padded FFT lengths.
 */
public class SeisFftLength {

	/**
	 * Smallest even length, at least n padded by padPct percent, that suits
	 * both real and complex transforms.
	 * @param n number of samples
	 * @param padPct pad percent
	 * @return FFT length
	 */
	public static int padLength(int n, float padPct) {
		int nfft = FftReal.nfftSmall((int)Math.ceil(n*(1.0+0.01*padPct)));
		while (FftComplex.nfftSmall(nfft) != nfft) nfft = FftReal.nfftSmall(nfft+1);
		return nfft;
	}
}
