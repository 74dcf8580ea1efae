package org.calmemex.javaseis.gwt;

/**
 * Windowed wavenumber transform of a complex signal along space (one
 * frequency of a set of traces): nxwin overlapping windows of nxsw traces,
 * each Fourier transformed to nffxw wavenumbers.
 * <p>
 * When kmax &gt; kmin, wavenumbers whose magnitude lies outside kmin..kmax
 * are set to zero.
 */
public class SpaceWavenumberWindow {

	WindowedFourierTransform wft;
	int nx;          // input traces
	int nxwin;       // number of windows
	int nxsw;        // traces per window
	int nffxw;       // windowed fft length
	float dk;        // wavenumber interval
	float kmin, kmax;
	float[] xw;      // windowed transform, window after window

	/**
	 * @param nx number of traces
	 * @param dx trace interval
	 * @param nxsw traces per window
	 * @param nov window overlap
	 * @param kmin minimum wavenumber
	 * @param kmax maximum wavenumber
	 * @param windowType window taper type
	 */
	public SpaceWavenumberWindow(int nx, float dx, int nxsw, int nov, float kmin, float kmax,
			WindowWeights.Window windowType) {
		this.nx = nx;
		this.kmin = kmin;
		this.kmax = kmax;
		wft = new WindowedFourierTransform(nx, nxsw, nov, Window1D.Type.COMPLEX, windowType,
				WindowWeights.Scale.SYMMETRIC, 0, 1);
		nxwin = wft.getWindowCount();
		this.nxsw = wft.getWindow1D().getWindowLength();
		nffxw = wft.getFftLength();
		dk = 1/(dx*nffxw);
		xw = new float[wft.getForwardLength()];
	}

	public int getWindowCount() {
		return nxwin;
	}

	public int getWindowLength() {
		return nxsw;
	}

	public int getFftLength() {
		return nffxw;
	}

	/**
	 * @param x complex signal, 2*nx floats
	 * @param xkw output [nxwin][2*nffxw]
	 */
	public void forward(float[] x, float[][] xkw) {
		wft.forward(x, xw);
		for (int iw=0; iw<nxwin; iw++) {
			System.arraycopy(xw, 2*iw*nffxw, xkw[iw], 0, 2*nffxw);
			if (kmax > kmin) {
				for (int k=0; k<nffxw; k++) {
					float ak = Math.abs(wft.getFrequency(k))*nffxw*dk;
					if (ak < kmin || ak > kmax) xkw[iw][2*k] = xkw[iw][2*k+1] = 0f;
				}
			}
		}
	}

	/**
	 * @param xkw windowed transform [nxwin][2*nffxw]
	 * @param x complex signal, 2*nx floats
	 */
	public void inverse(float[][] xkw, float[] x) {
		for (int iw=0; iw<nxwin; iw++) {
			System.arraycopy(xkw[iw], 0, xw, 2*iw*nffxw, 2*nffxw);
		}
		wft.inverse(xw, x);
	}
}
