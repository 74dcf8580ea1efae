package org.calmemex.javaseis.gwt;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.sigproc.BandpassFilter;

/**
 * Splits a trace's spectrum into nwin overlapping frequency windows described by a
 * ModulationWindow, and rebuilds the trace from them. Every call reuses sa and sb as scratch, so
 * one instance must not serve concurrent callers.
 */
public class ModulationTransform {
	
	ModulationWindow fw;
	float[] sa,sb;
  boolean baseBand;
	
	/**
	 * Constructs a Modulation Transform with given parameters.
	 * @param nt number of time samples
	 * @param dt time sampling in sec
	 * @param padt (optional) size in secs to pad data tprior to transform (0 for none)
	 * @param fmin minimum frequency in Hz
	 * @param fmax maximum frequency in Hz
	 * @param nwin requested number of overlapping windows
	 * @param owpct minimum percent overlap of each pair of windows
	 * @param bwpct requested bandwidth of each window as percent of default
	 * @param windowType window type
	 * @param scaleType scaling option
	 * @param baseBandIn generate base-band samples rather than pass-band?
	 */
	public ModulationTransform(int nt, float dt, float padt, float fmin, float fmax, int nwin, float owpct, float bwpct, WindowWeights.Window windowType, WindowWeights.Scale scaleType, boolean baseBandIn) {
		this(new ModulationWindow(nt, dt, padt, fmin, fmax, nwin, owpct, bwpct, windowType, scaleType), baseBandIn);
	}
	/**
	 * Constructs a Modulation Transform from a constructed Modulation Window.
	 * @param mw
	 * @param baseBandIn
	 */
	public ModulationTransform(ModulationWindow mw, boolean baseBandIn) {
		fw = mw;
		baseBand = baseBandIn;
		// nfft+2 floats, so the in-place real-to-complex transform of an nfft-sample trace has
		// room for its output.
		sa = new float[fw.nfft+2];
		// Shared by the windowed path (nfftw+2 floats) and the filtered path (nfft+2 floats), so
		// it must hold the larger of the two.
		sb = new float[2*fw.nfft];
	}
	
	/**
	 * Constructs a base-band Modulation Transform.
	 * Use public version for more control. 
	 * @param nt number of time samples
	 * @param dt time sampling
	 * @param bwpct percent bandwidth of window
	 * @param rspct percent resolution of window
	 * @param owpct percent overlap of windows
	 */
	public ModulationTransform(int nt, float dt, float bwpct, float rspct, float owpct) {
		this(new ModulationWindow(nt, dt, bwpct, rspct, owpct), true);
	}

	
	/**
	 * Transform a single trace, output to a new array. (one bwp window)
	 * @param t (n1 time)
	 * @param tf (n2 = nwin, n3 = nfftw) 
	 */
	public void forward(float[] t, float[][] tf) {
		System.arraycopy(t, 0, sa, 0, fw.nt);
		// The tail is zeroed on every call because sa still holds the previous spectrum. Requires
		// fw.nt <= fw.nfft.
		Arrays.fill(sa,fw.nt,fw.nfft+2,0);
		fw.fftr.realToComplex(sa);
		for (int j=0; j<fw.nwin; j++) {
			if(baseBand) {
				getSamples(j, tf[j], 0);
			} else {
				getFilteredSamples(j, tf[j], 0);
			}
		}
	}
	
	/**
	 * Transform a single trace, output to a new array. (multiple bwp windows)
	 * @param t (n1 time)
	 * @param tf (n2 = nwin, n3 = nfftw) 
	 */
	public void forward(float[] t, float[] tf) {
		// t is copied whole into sa before tf is written, so t and tf may be the same array.
		System.arraycopy(t, 0, sa, 0, fw.nt);
		Arrays.fill(sa,fw.nt,fw.nfft+2,0);
		fw.fftr.realToComplex(sa);
		int k0 = 0;
		for (int j=0; j<fw.nwin; j++) {
			if(baseBand) {
				getSamples(j, tf, k0);
			} else {
				getFilteredSamples(j, tf, k0);
			}
			// Window j starts at j*nsw. tf must reach (nwin-1)*nsw plus the nfftw floats of the
			// last window, or plus nfft in filtered mode.
			k0 += fw.nsw;
		}
	}
	
	/**
	 * Inverse transform to a single trace, output to a new array. (one bwp window)
	 * @param t (n1 = nt) 
	 * @param tf (n2 = nwin, n3 = nfftw)
	 */
	public void inverse(float[] t, float[][] tf) {
		// Cleared once, not per window: every window is put into the same spectrum before one
		// complexToReal.
		Arrays.fill(sa , 0);
		for (int j=0; j<fw.nwin; j++) {
			if(baseBand) {
				putSamples(j, tf[j], 0);
			} else {
				putFilteredSamples(j, tf[j], 0);
			}
		}
		fw.fftr.complexToReal(sa);
		// Only the first nt samples are returned. The padded tail is dropped.
		System.arraycopy(sa, 0, t, 0, fw.nt);
	}

	/**
	 * Inverse transform to a single trace, output to a new array. (multiple bwp windows)
	 * @param t (n1 = nt) 
	 * @param tf (n2 = nwin, n3 = nfftw)
	 */
	public void inverse(float[] t, float[] tf) {
		Arrays.fill(sa , 0);
		int k0 = 0;
		for (int j=0; j<fw.nwin; j++) {
			if(baseBand) {
				putSamples(j, tf, k0);
			} else {
				putFilteredSamples(j, tf, k0);
			}
			k0 += fw.nsw;
		}
		// All of tf is consumed before t is written, so t and tf may be the same array.
		fw.fftr.complexToReal(sa);
		System.arraycopy(sa, 0, t, 0, fw.nt);
	}

	/**
	 * Modulates windowed data, output to a new time-domain array. 
	 * @param iwin 
	 * @param xw (n1 = nfftw) 
	 * @param x (n1 = nfft) 
	 */
	public void modulate(int iwin, float[] xw, float[] x) {
		System.arraycopy(xw, 0, sb, 0, fw.nfftw);
		Arrays.fill(sb, fw.nfftw, fw.nfftw+2, 0);
		fw.fftrw.realToComplex(sb);
		fw.modulate(iwin, sa, sb);
		fw.fftr.complexToReal(sa);
		System.arraycopy(sa, 0, x, 0, fw.nfft);
	}

	/**
	 * Demodulates time-domain data, output to a new array. 
	 * @param iwin 
	 * @param x (n1 = nfft) 
	 * @param xw (n1 = nfftw) 
	 */
	public void demodulate(int iwin, float[] x, float[] xw) {
		System.arraycopy(x, 0, sa, 0, fw.nfft);
		Arrays.fill(sa, fw.nfft, fw.nfft+2, 0);
		fw.fftr.realToComplex(sa);
		fw.demodulate(iwin, sa, sb);
		fw.fftrw.complexToReal(sb);
		System.arraycopy(sb, 0, xw, 0, fw.nfftw);
	}
	
	/**
	 * Linear operator form: applies the inverse transform.
	 * @param m +/- BW domain signal
	 * @param d TD trace
	 */
	public void operate(float[] d, float[][] m) {
		// The inverse serves as the operator and the forward as its adjoint. adjoint takes the
		// output m first and the input d second.
		inverse(d,m);
	}
	
	/**
	 * Linear operator adjoint: applies the forward transform.
	 * @param m +/- BW domain signal
	 * @param d TD trace
	 */
	public void adjoint(float[][] m, float[] d) {
		forward(d,m);
	}

	/**
	 * Returns samples in moving bandwidth (MBW) space with base modulated to base-band.
	 * @param iwin
	 * @param tf (n1 = nfftw)
	 */
	void getSamples(int iwin, float[] tf, int k0) {
		// Clears all of sb so nothing from an earlier window or call survives outside what
		// getComplexSamples writes.
		Arrays.fill(sb, 0);
		fw.getComplexSamples(iwin, sa, sb);
		fw.fftrw.complexToReal(sb);
		System.arraycopy(sb, 0, tf, k0, fw.nfftw);
	}

	/**
	 * Sets samples in moving bandwidth (MBW) space with base modulated from base-band.
	 * @param iwin
	 * @param tf (n1 = nfftw)
	 */
	void putSamples(int iwin, float[] tf, int k0) {
		System.arraycopy(tf, k0, sb, 0, fw.nfftw);
		Arrays.fill(sb, fw.nfftw, fw.nfftw+2, 0);
		fw.fftrw.realToComplex(sb);
		fw.putComplexSamples(iwin, sa, sb);
	}
	
	/**
	 * Returns samples in moving bandwidth (MBW) space with bandpass filtering (no base modulation).
	 * @param iwin
	 * @param tf (n1 = nfft)
	 */
	void getFilteredSamples(int iwin, float[] tf, int k0) {
		Arrays.fill(sb, 0);
		fw.getFilteredSamples(iwin, sa, sb);
		// Filtered samples stay at full length: they go back through fftr and are copied as nfft
		// floats, not nfftw.
		fw.fftr.complexToReal(sb);
		System.arraycopy(sb, 0, tf, k0, fw.nfft);
	}

	/**
	 * Sets samples in moving bandwidth (MBW) space with bandpass filtering (no base modulation).
	 * @param iwin
	 * @param tf (n1 = nfft)
	 */
	void putFilteredSamples(int iwin, float[] tf, int k0) {
		System.arraycopy(tf, k0, sb, 0, fw.nfft);
		Arrays.fill(sb, fw.nfft, fw.nfft+2, 0);
		fw.fftr.realToComplex(sb);
		fw.putFilteredSamples(iwin, sa, sb);
	}
	
	public double dotProductTest() {
		// <forward(d), m> against <d, inverse(m)> for a band limited random trace
		// d and random windowed samples m. Returns the difference relative to
		// |forward(d)|*|m|, which is small when the weights are symmetric.
		Random r = new Random(1);
		float[] d = new float[fw.nt];
		for (int i=0; i<fw.nt; i++) d[i] = (float)r.nextGaussian();
		float fny = 0.5f/fw.dt;
		BandpassFilter bpf = new BandpassFilter(fw.nt, fw.dt, 50f, 0.05f*fny, 0.1f*fny, 0.6f*fny, 0.8f*fny);
		bpf.apply(d, d);
		int n = baseBand ? fw.nfftw : fw.nfft;
		float[][] m = new float[fw.nwin][n];
		for (int j=0; j<fw.nwin; j++) {
			for (int i=0; i<n; i++) m[j][i] = (float)r.nextGaussian();
		}
		float[][] fd = new float[fw.nwin][n];
		forward(d, fd);
		float[] am = new float[fw.nt];
		inverse(am, m);
		double d1 = 0, d2 = 0, e1 = 0, e2 = 0;
		for (int j=0; j<fw.nwin; j++) {
			for (int i=0; i<n; i++) {
				d1 += fd[j][i]*m[j][i];
				e1 += fd[j][i]*fd[j][i];
				e2 += m[j][i]*m[j][i];
			}
		}
		for (int i=0; i<fw.nt; i++) d2 += d[i]*am[i];
		System.out.println("Dot product test: "+d1+" "+d2);
		return Math.abs(d1-d2)/Math.sqrt(e1*e2);
	}
		
	public float getFreqWinOrigin() {
		// Centre of the first window, with integer halving of nsw. df 1 Hz, jf0 10 and nsw 9 give
		// 14 Hz.
		return fw.df*(fw.jf0+fw.nsw/2);
	}

	public float getFreqWinCenter(int iwin) {
		// Centres step by df*nsnw. With an origin of 14 Hz and nsnw 8, window 2 is centred at 30
		// Hz.
		return getFreqWinOrigin()+iwin*getFreqWinDelta();
	}
	
	public float getFreqWinDelta() {
		return fw.df*fw.nsnw;
	}
	
	public int getFreqWindowCount() {
		return fw.nwin;
	}
	
	public int getWindowedSampleCount() {
		return fw.nfftw;
	}
	
	public float getWindowedSampleDelta() {
		// Sample interval after going from nfft to nfftw samples. dt 0.002 s, nfft 1024 and nfftw
		// 64 give 0.032 s.
		return fw.dt*fw.nfft/fw.nfftw;
	}
	
	public int getFftLength() {
		return fw.nfft;
	}

	public static void main(String[] args) {
		// Forward and inverse transform of a band limited random trace in 8
		// windows over the full band, then the dot product test.
		int nt = 500;
		float dt = 0.004f;
		Random r = new Random(2);
		float[] x = new float[nt];
		for (int i=0; i<nt; i++) x[i] = (float)r.nextGaussian();
		new BandpassFilter(nt, dt, 50f, 5f, 10f, 60f, 80f).apply(x, x);
		ModulationTransform mt = new ModulationTransform(nt, dt, 0f, 0f, 0f, 8, 50f, 50f,
				WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC, true);
		float[][] tf = new float[mt.getFreqWindowCount()][mt.getWindowedSampleCount()];
		mt.forward(x, tf);
		float[] y = new float[nt];
		mt.inverse(y, tf);
		double e = 0, a = 0;
		for (int i=0; i<nt; i++) {
			e += (y[i]-x[i])*(y[i]-x[i]);
			a += x[i]*x[i];
		}
		System.out.println("Windows: "+mt.getFreqWindowCount()+" samples per window: "+mt.getWindowedSampleCount()
				+" sample interval: "+mt.getWindowedSampleDelta());
		System.out.println("Reconstruction rms error / rms: "+Math.sqrt(e/a));
		System.out.println("Dot product test relative error: "+mt.dotProductTest());
	}
}
