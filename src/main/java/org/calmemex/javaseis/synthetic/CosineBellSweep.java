package org.calmemex.javaseis.synthetic;

/**
 * Band-limited wavelets with a cosine-bell amplitude spectrum: zero below f1,
 * rising as a half cosine from f1 to f2, flat from f2 to f3, falling as a half
 * cosine from f3 to f4 and zero above f4.
 */
public class CosineBellSweep {

	/**
	 * Amplitude of the cosine-bell spectrum at frequency f.
	 */
	static double amplitude(double f, double f1, double f2, double f3, double f4) {
		if (f < f1) return 0;
		if (f < f2) return 0.5 * (1 - Math.cos(Math.PI * (f - f1) / (f2 - f1)));
		if (f <= f3) return 1;
		if (f < f4) return 0.5 * (1 + Math.cos(Math.PI * (f - f3) / (f4 - f3)));
		return 0;
	}

	/**
	 * Create the zero-phase wavelet of the cosine-bell spectrum, centred at t0:
	 * the inverse discrete Fourier transform (scaled by 1/n) of the spectrum sampled
	 * at the n-point frequencies k/(n*dt), delayed by t0.
	 * @param n Number of samples
	 * @param dt Sample interval in seconds
	 * @param t0 Time of the wavelet peak in seconds
	 * @param f1 Low cut frequency in Hz
	 * @param f2 Low pass frequency in Hz
	 * @param f3 High pass frequency in Hz
	 * @param f4 High cut frequency in Hz
	 * @return The wavelet, n samples.
	 */
	public static float[] createTimeDomainWavelet(int n, float dt, float t0,
			float f1, float f2, float f3, float f4) {
		float[] w = new float[n];
		double df = 1.0 / (n * dt);
		for (int k = 0; 2 * k <= n; k++) {
			double a = amplitude(k * df, f1, f2, f3, f4);
			if (a == 0) continue;
			// Positive and negative frequencies, except 0 and Nyquist, which occur once.
			if (k > 0 && 2 * k < n) a *= 2;
			for (int i = 0; i < n; i++)
				w[i] += (float) (a * Math.cos(2 * Math.PI * k * df * (i * dt - t0)) / n);
		}
		return w;
	}
}
