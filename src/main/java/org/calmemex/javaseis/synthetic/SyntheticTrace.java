package org.calmemex.javaseis.synthetic;

import java.util.Arrays;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.SeisFft;

/**
 * Synthetic traces made of zero phase wavelets whose cosine bell spectrum
 * spans fmin to fmax. A wavelet of amplitude 1 has a peak of 1.
 */
public class SyntheticTrace {

	int nt, nf;
	float dt, t0, df;
	float[] cw, ct, ce;
	SeisFft fft;

	/**
	 * @param nt number of samples
	 * @param dt sample interval (s)
	 * @param t0 time of the first sample (s)
	 * @param fmin lowest frequency (Hz)
	 * @param fmax highest frequency (Hz)
	 */
	public SyntheticTrace(int nt, float dt, float t0, float fmin, float fmax) {
		this.nt = nt;
		this.dt = dt;
		this.t0 = t0;
		// Padding keeps the wavelet tails from wrapping around.
		fft = new SeisFft(nt, 100f);
		int nfft = fft.getLength();
		nf = nfft/2 + 1;
		df = 1/(dt*nfft);
		float fc = 0.5f*(fmin+fmax);
		cw = CosineBellWavelet.createComplexWavelet(nf, 0, df, fmin, fc, fc, fmax);
		ct = new float[nfft+2];
		ce = new float[2];
		fft.complexToReal(cw, ct);
		float s = 1/ct[0];
		for (int i=0; i<nf; i++) ComplexArrays.mul(cw, i, cw, i, s);
	}

	/**
	 * Traces at x = x0 + i*dx with events at times t0[j] + p[j]*x.
	 * @param nx number of traces
	 * @param x0 first trace position
	 * @param dx trace interval
	 * @param amp event amplitudes
	 * @param t0 event times at x = 0 (s)
	 * @param p event slownesses (s per unit of x)
	 * @return traces [nx][nt]
	 */
	public float[][] dippingEvents(int nx, float x0, float dx, float[] amp, float[] t0, float[] p) {
		float[][] trcs = new float[nx][nt];
		for (int ix=0; ix<nx; ix++) {
			float x = x0 + ix*dx;
			Arrays.fill(ct, 0f);
			for (int j=0; j<amp.length; j++) {
				double w = -2*Math.PI*df*(t0[j] + p[j]*x - this.t0);
				for (int i=0; i<nf; i++) {
					ce[0] = (float)(amp[j]*Math.cos(w*i));
					ce[1] = (float)(amp[j]*Math.sin(w*i));
					ComplexArrays.mul(ce, 0, cw, i, ce, 0);
					ct[2*i] += ce[0];
					ct[2*i+1] += ce[1];
				}
			}
			fft.complexToReal(ct, trcs[ix]);
		}
		return trcs;
	}
}
