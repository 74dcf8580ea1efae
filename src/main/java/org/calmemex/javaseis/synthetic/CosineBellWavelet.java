package org.calmemex.javaseis.synthetic;

/**
 * Zero phase wavelet with a cosine bell amplitude spectrum: 0 below f1,
 * rising as sin^2 from f1 to f2, 1 from f2 to f3, falling as cos^2 from f3
 * to f4 and 0 above f4.
 */
public class CosineBellWavelet {

	/**
	 * @param nf number of frequencies
	 * @param f0 first frequency (Hz)
	 * @param df frequency interval (Hz)
	 * @param f1 low cut frequency
	 * @param f2 low pass frequency
	 * @param f3 high pass frequency
	 * @param f4 high cut frequency
	 * @return interleaved complex spectrum, 2*nf floats
	 */
	public static float[] createComplexWavelet(int nf, float f0, float df,
			float f1, float f2, float f3, float f4) {
		float[] cw = new float[2*nf];
		for (int i=0; i<nf; i++) {
			float f = f0 + i*df;
			double a;
			if (f < f1 || f > f4) {
				a = 0;
			} else if (f < f2) {
				a = Math.sin(0.5*Math.PI*(f-f1)/(f2-f1));
				a = a*a;
			} else if (f <= f3) {
				a = 1;
			} else {
				a = Math.cos(0.5*Math.PI*(f-f3)/(f4-f3));
				a = a*a;
			}
			cw[2*i] = (float)a;
		}
		return cw;
	}
}
