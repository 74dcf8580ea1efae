package org.calmemex.javaseis.gwt;

import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;

/**
 * Windowed Fourier transform along one axis: the signal is cut into
 * overlapping windows (<code>Window1D</code>) and each window is Fourier
 * transformed.
 * <p>
 * The transform holds, window after window, the frequencies of each window
 * as interleaved complex samples: nfft/2+1 of them for a REAL signal,
 * nfft for a COMPLEX one. The inverse returns the signal.
 */
public class WindowedFourierTransform {

	Window1D win;
	Window1D.Type type;
	IFFT fft;
	int n, nw, nws, nfft, nf;
	float[] wbuf, fbuf;

	/**
	 * @param n number of input samples
	 * @param winLen window length
	 * @param ovl window overlap
	 * @param type REAL (real to complex) or COMPLEX signal
	 * @param nfftMin shortest FFT length (the window length if smaller)
	 * @param sign sign of the forward exponent
	 */
	public WindowedFourierTransform(int n, int winLen, int ovl, Window1D.Type type, int nfftMin, int sign) {
		this(n, winLen, ovl, type, WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC, nfftMin, sign);
	}

	public WindowedFourierTransform(int n, int winLen, int ovl, Window1D.Type type,
			WindowWeights.Window window, WindowWeights.Scale scale, int nfftMin, int sign) {
		this.n = n;
		this.type = type;
		win = new Window1D(n, winLen, ovl, type, window, scale);
		nw = win.getWindowCount();
		nws = win.getWindowLength();
		fft = new SeisFft(Math.max(nws, nfftMin), 0f,
				(type == Window1D.Type.REAL) ? IFFT.Type.REAL : IFFT.Type.COMPLEX, sign, IFFT.Scale.INVERSE);
		nfft = fft.getLength();
		nf = (type == Window1D.Type.REAL) ? nfft/2+1 : nfft;
		int nc = (type == Window1D.Type.REAL) ? 1 : 2;
		wbuf = new float[nc*nw*nws];
		fbuf = new float[2*nf];
	}

	public Window1D getWindow1D() {
		return win;
	}

	public int getWindowCount() {
		return nw;
	}

	public int getFftLength() {
		return nfft;
	}

	/** @return complex frequencies per window */
	public int getFrequencyCount() {
		return nf;
	}

	/** @return floats of the transform, window count times 2 times frequency count */
	public int getForwardLength() {
		return 2*nw*nf;
	}

	/** @return frequency of index i of a window, in cycles per sample (negative above Nyquist) */
	public float getFrequency(int i) {
		return (float)((i > nfft/2) ? i-nfft : i)/nfft;
	}

	/** Transform in (n samples) into out (getForwardLength floats). */
	public void forward(float[] in, float[] out) {
		win.windowForward(in, wbuf);
		int nc = (type == Window1D.Type.REAL) ? 1 : 2;
		for (int k=0; k<nw; k++) {
			java.util.Arrays.fill(fbuf, 0f);
			System.arraycopy(wbuf, nc*k*nws, fbuf, 0, nc*nws);
			fft.forward(fbuf);
			System.arraycopy(fbuf, 0, out, 2*k*nf, 2*nf);
		}
	}

	/** Transform in (getForwardLength floats) back into out (n samples). */
	public void inverse(float[] in, float[] out) {
		int nc = (type == Window1D.Type.REAL) ? 1 : 2;
		for (int k=0; k<nw; k++) {
			System.arraycopy(in, 2*k*nf, fbuf, 0, 2*nf);
			fft.inverse(fbuf);
			System.arraycopy(fbuf, 0, wbuf, nc*k*nws, nc*nws);
		}
		win.windowInverse(wbuf, out);
	}
}
