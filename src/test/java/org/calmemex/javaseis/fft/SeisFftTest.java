/*
 * Checks SeisFft round trips and scaling conventions, complexToReal output into a shorter array,
 * and SeisFftLength pad lengths. Real transforms work in place on n + 2 floats that hold n/2 + 1
 * interleaved complex values. Complex transforms use 2n floats.
 */
package org.calmemex.javaseis.fft;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

import edu.mines.jtk.dsp.FftComplex;
import edu.mines.jtk.dsp.FftReal;

public class SeisFftTest {

	@Test
	public void roundTripAndScaling() {
		Random r = new Random(1);
		SeisFft fft = new SeisFft(100);
		// The loops use the padded length from getLength, not the 100 that was requested.
		int n = fft.getLength();
		float[] x = new float[n+2];
		for (int i=0; i<n; i++) x[i] = (float)r.nextGaussian();
		float[] y = x.clone();
		fft.forward(y);
		double sum = 0;
		for (int i=0; i<n; i++) sum += x[i];
		// Bin 0 of an unscaled forward transform is the plain sum of the samples; the inverse then
		// has to apply the whole 1/n for the round trip to return x.
		assertEquals(sum, y[0], 1e-3);   // forward is not scaled
		fft.inverse(y);
		for (int i=0; i<n; i++) assertEquals(x[i], y[i], 1e-5);

		// Symmetric scaling keeps the energy (Parseval)
		SeisFft sym = new SeisFft(n, 0f, IFFT.Type.REAL, -1, IFFT.Scale.SYMMETRIC);
		y = x.clone();
		sym.realToComplex(y);
		double ex = 0, ey = 0;
		for (int i=0; i<n; i++) ex += x[i]*x[i];
		// Bins 0 and n/2 count once and every other bin twice, because each interior bin also
		// stands for its conjugate mirror in the full spectrum.
		for (int k=0; k<=n/2; k++) ey += ((k == 0 || k == n/2) ? 1 : 2)*ComplexArrays.cmag(y, k);
		assertEquals(ex, ey, 1e-3*ex);

		SeisFft cfft = new SeisFft(n, 0f, IFFT.Type.COMPLEX, -1, IFFT.Scale.SYMMETRIC);
		float[] c = new float[2*n];
		for (int i=0; i<2*n; i++) c[i] = (float)r.nextGaussian();
		float[] d = c.clone();
		cfft.forward(d);
		cfft.inverse(d);
		for (int i=0; i<2*n; i++) assertEquals(c[i], d[i], 1e-5);
	}

	@Test
	public void complexToRealShortOutput() {
		// A delay of 10 samples, e^{-iwt0}, comes back as a spike at sample 10
		SeisFft fft = new SeisFft(50, 100f, IFFT.Type.REAL);
		int n = fft.getLength();
		float[] c = new float[n+2];
		for (int k=0; k<=n/2; k++) {
			c[2*k] = (float)Math.cos(2*Math.PI*k*10/n);
			c[2*k+1] = (float)-Math.sin(2*Math.PI*k*10/n);
		}
		float[] c0 = c.clone();
		float[] t = new float[50];
		fft.complexToReal(c, t);
		// complexToReal leaves its input unchanged and writes the first 50 output samples into t.
		assertArrayEquals(c0, c, 0f);
		assertEquals(1f, t[10], 1e-5);
		assertEquals(0f, t[9], 1e-5);
	}

	@Test
	public void padLengthSuitsRealAndComplex() {
		// A length of 9 is padded to 18.
		assertEquals(18, SeisFftLength.padLength(9, 100f));
		for (int n : new int[] {250, 500, 1024, 1333}) {
			int nfft = SeisFftLength.padLength(n, 50f);
			// Each padded length is at least 1.5 times the input and is left unchanged by both
			// nfftSmall calls, so it suits both real and complex transforms.
			assertTrue(nfft >= 1.5*n);
			assertEquals(nfft, FftReal.nfftSmall(nfft));
			assertEquals(nfft, FftComplex.nfftSmall(nfft));
		}
	}
}
