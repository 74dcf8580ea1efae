package org.calmemex.javaseis.gwt;

import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.sigproc.BandpassFilter;

import org.calmemex.javaseis.gwt.SpaceWavenumberWindow;

/**
 * Windowed space-wavenumber transform of 2D time-space arrays.
 * <p>
 * Converts tx arrays to and from windowed (x,k,f) and (t,x,k) arrays.
 */

public class SpaceWavenumberTransform {

	SpaceWavenumberWindow sw;
	float[][] xf;

	float[]  sa, sb, sc;
	IFFT fftrc;
	IFFT fftc;          // complex time FFT for (t,x,k)
	int     if0, ifn;   // frequency band indices

	int     nt;         // input samples
	int     nfft;       // fft length 
	int     nyqt;       // samples positive frequencies
	int     nx;         // input traces
	int     nffx;       // x fft length
	int     nyqx;       // samples positive wavenumber
	int     nxwin;      // number of windows in x

	int     nffxw;      // windowed x fft length

	int     nxsw;       // samples per x window

	static String fftImpl;

	/**
	 * @param nt number of input samples
	 * @param dt input sample interval
	 * @param padt frequency trace length pad factor (percent of number in signal)
	 * @param nx number of input traces
	 * @param dx trace interval
	 * @param minKx minimum wavenumber
	 * @param maxKx maximum wavenumber
	 * @param minKt minimum time wavenumber
	 * @param maxKt maximum time wavenumber
	 * @param windowType interior window type
	 */
	public SpaceWavenumberTransform(int nt, float dt, float padt, 
			int nx, float dx,
			float minKx, float maxKx,
			float minKt, float maxKt,
			WindowWeights.Window windowType) 
	{

		this.nt = nt;
		this.nx = nx;
		fftrc = new SeisFft(nt, padt, IFFT.Type.REAL, -1, IFFT.Scale.INVERSE);
		nfft = fftrc.getLength();
		nyqt = nfft/2 + 1;
		fftc = new SeisFft(nfft, 0f, IFFT.Type.COMPLEX, -1, IFFT.Scale.INVERSE);
		// Frequencies outside minKt..maxKt are zero when maxKt > minKt
		float df = 1/(dt*nfft);
		if0 = 0;
		ifn = nyqt - 1;
		if (maxKt > minKt) {
			if0 = Math.max(0, (int)Math.ceil(minKt/df));
			ifn = Math.min(nyqt - 1, (int)Math.floor(maxKt/df));
		}
		// About sqrt(nx) windows in x that overlap by half
		nxwin = Math.max(1, (int)Math.sqrt(nx));
		nxsw = (2*nx + nxwin)/(nxwin + 1);
		sw = new SpaceWavenumberWindow(nx, dx, nxsw, nxsw/2, minKx, maxKx, windowType);
		nxwin = sw.getWindowCount();
		nxsw = sw.getWindowLength();
		nffxw = sw.getFftLength();
		nffx = nxwin*nffxw;
		nyqx = nffxw/2 + 1;
		xf = new float[nx][2*nyqt];
		sa = new float[nfft+2];
		sb = new float[2*nx];
		sc = new float[2*nfft];
	}

	public static void main(String[] argv) {
		test1();
		test2();
	}

	public static void test1() {
		// Band limited random traces through (x,k,f) and (t,x,k) and back
		int nt = 500;
		int nx = 100;
		float dt = 0.004f;
		java.util.Random r = new java.util.Random(3);
		float[][] tx = new float[nx][nt];
		for (int j=0; j<nx; j++) {
			for (int i=0; i<nt; i++) tx[j][i] = (float)r.nextGaussian();
		}
		new BandpassFilter(nt, dt, 50f, 5f, 10f, 60f, 80f).apply(tx, tx);
		SpaceWavenumberTransform swt = new SpaceWavenumberTransform(nt, dt, 0f, nx, 10f,
				0f, 0f, 0f, 0f, WindowWeights.Window.COSINE);
		float[][][] xkf = new float[swt.nxwin][swt.nffxw][2*swt.nyqt];
		float[][] ty = new float[nx][nt];
		swt.txToXkf(tx, xkf);
		swt.xkfToTx(xkf, ty);
		System.out.println("(x,k,f) windows: "+swt.nxwin+" traces per window: "+swt.nxsw
				+" rms error / rms: "+relativeError(tx, ty));
		float[][][] txk = new float[swt.nxwin][swt.nffxw][2*swt.nfft];
		swt.txToTxk(tx, txk);
		swt.txkToTx(txk, ty);
		System.out.println("(t,x,k) rms error / rms: "+relativeError(tx, ty));
	}

	public static void test2() {
		// One complex frequency slice through the space wavenumber window and back
		int nx = 200;
		java.util.Random r = new java.util.Random(4);
		float[] x = new float[2*nx];
		for (int i=0; i<2*nx; i++) x[i] = (float)r.nextGaussian();
		SpaceWavenumberWindow sw = new SpaceWavenumberWindow(nx, 10f, 28, 14, 0f, 0f,
				WindowWeights.Window.COSINE);
		float[][] xw = new float[sw.getWindowCount()][2*sw.getFftLength()];
		float[] y = new float[2*nx];
		sw.forward(x, xw);
		sw.inverse(xw, y);
		System.out.println("Space wavenumber window rms error / rms: "
				+relativeError(new float[][] {x}, new float[][] {y}));
	}

	/**
	 * Convert a tx array to windowed (x,k,f) form.
	 * <p>
	 * @param tx time-space input
	 * @param xkf windowed (x,k,f) output
	 */
	public void txToXkf(float[][] tx, float[][][] xkf) 
	{
		for (int ix=0; ix<nx; ix++) {
			java.util.Arrays.fill(sa, 0f);
			System.arraycopy(tx[ix], 0, sa, 0, nt);
			fftrc.forward(sa);
			java.util.Arrays.fill(xf[ix], 0f);
			System.arraycopy(sa, 2*if0, xf[ix], 2*if0, 2*(ifn-if0+1));
		}
		float[][] xw = new float[nxwin][2*nffxw];
		for (int i=0; i<nyqt; i++) {
			for (int ix=0; ix<nx; ix++) {
				sb[2*ix] = xf[ix][2*i];
				sb[2*ix+1] = xf[ix][2*i+1];
			}
			forward(sb, xw);
			for (int iw=0; iw<nxwin; iw++) {
				for (int k=0; k<nffxw; k++) {
					xkf[iw][k][2*i] = xw[iw][2*k];
					xkf[iw][k][2*i+1] = xw[iw][2*k+1];
				}
			}
		}
	}

	/**
	 * Convert a windowed (x,k,f) array back to tx form.
	 * <p>
	 * @param xkf windowed (x,k,f) input
	 * @param tx time-space output
	 */
	public void xkfToTx(float[][][] xkf, float[][] tx) 
	{
		float[][] xw = new float[nxwin][2*nffxw];
		for (int i=0; i<nyqt; i++) {
			for (int iw=0; iw<nxwin; iw++) {
				for (int k=0; k<nffxw; k++) {
					xw[iw][2*k] = xkf[iw][k][2*i];
					xw[iw][2*k+1] = xkf[iw][k][2*i+1];
				}
			}
			inverse(xw, sb);
			for (int ix=0; ix<nx; ix++) {
				xf[ix][2*i] = sb[2*ix];
				xf[ix][2*i+1] = sb[2*ix+1];
			}
		}
		for (int ix=0; ix<nx; ix++) {
			System.arraycopy(xf[ix], 0, sa, 0, 2*nyqt);
			fftrc.inverse(sa);
			System.arraycopy(sa, 0, tx[ix], 0, nt);
		}
	}

	/**
	 * Convert a tx array to windowed (t,x,k) form.
	 * <p>
	 * @param tx time-space input
	 * @param txk windowed (t,x,k) output
	 */
	public void txToTxk(float[][] tx, float[][][] txk) 
	{
		// Each (x window, wavenumber) keeps its positive frequencies as a complex time series
		float[][][] xkf = new float[nxwin][nffxw][2*nyqt];
		txToXkf(tx, xkf);
		for (int iw=0; iw<nxwin; iw++) {
			for (int k=0; k<nffxw; k++) {
				java.util.Arrays.fill(sc, 0f);
				System.arraycopy(xkf[iw][k], 0, sc, 0, 2*nyqt);
				fftc.inverse(sc);
				System.arraycopy(sc, 0, txk[iw][k], 0, 2*nfft);
			}
		}
	}

	/**
	 * Convert a windowed (t,x,k) array back to tx form.
	 * <p>
	 * @param txk windowed (t,x,k) input
	 * @param tx time-space output
	 */
	public void txkToTx(float[][][] txk, float[][] tx) 
	{
		float[][][] xkf = new float[nxwin][nffxw][2*nyqt];
		for (int iw=0; iw<nxwin; iw++) {
			for (int k=0; k<nffxw; k++) {
				System.arraycopy(txk[iw][k], 0, sc, 0, 2*nfft);
				fftc.forward(sc);
				System.arraycopy(sc, 0, xkf[iw][k], 0, 2*nyqt);
			}
		}
		xkfToTx(xkf, tx);
	}

	/** Full forward */
	public void forward(float[] tx, float[][] xw) 
	{
		sw.forward(tx, xw);
	}

	/** Full inverse */
	public void inverse(float[][] xw, float[] tx) 
	{
		sw.inverse(xw, tx);
	}

	/** rms of the difference over rms of a */
	static double relativeError(float[][] a, float[][] b) {
		double e = 0, s = 0;
		for (int j=0; j<a.length; j++) {
			for (int i=0; i<a[j].length; i++) {
				e += (a[j][i]-b[j][i])*(a[j][i]-b[j][i]);
				s += a[j][i]*a[j][i];
			}
		}
		return Math.sqrt(e/s);
	}
}
