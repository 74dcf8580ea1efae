package org.calmemex.javaseis.gwt;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.fft.SeisFftLength;
import org.calmemex.javaseis.sigproc.BandpassFilter;

/**
 * 
 * This class partitions the spectrum of a time domain signal into a set of
 * overlapping frequency windows.
 * <p>
 * Each window of complex frequency samples is weighted and shifted to start
 * at index kf0 of a shorter, windowed spectrum, and can be weighted and added
 * back into the full spectrum.
 * 
 */

public class ModulationWindow {

	int nt;           // input samples
	float dt;         // sample interval (s)
	float df;         // frequency interval (Hz)

	float dtl;        // windowed sample interval (s)
	float dfl;        // windowed frequency interval (Hz)

	IFFT fftr;       // FFT for full length padded signal
	IFFT fftrw;      // FFT for windowed, modulated signal
	IFFT fftcw;      // FFT for windowed, demodulated signal

	int nfft;        // full padded FFT length
	int nfftw;       // windowed padded FFT length
	int nyq;         // full FFT Nyquist index
	int nyqw;        // windowed FFT Nyquist index

	int jf0;         // low frequency index, inclusive 
	int jfn;         // high frequency index, inclusive
	int jnf;         // number of frequencies

	int kf0;         // low windowed frequency index, inclusive 
	int kfn;         // high windowed frequency index, inclusive
	int knf;         // number of windowed frequencies

	int nwin;        // number of FFT windows
	int nsnw;        // samples per window (non-overlapping part)
	int nsw;         // samples per window (total)
	int nov;         // window overlap

	float[] wf;      // filter weights
	float[] wf0;     // filter weights for window0
	float[] wfn;     // filter weights for windown
	float[] wa;      // inverse filter weights
	float[] wa0;     // inverse filter weights for window0
	float[] wan;     // inverse filter weights for windown

	static String fftImpl = "beta.javaseis.fft.SeisFftJTransform";

	/**
	 * Default window count is the truncated square root of ns, e.g. 16 for 256 or 14 for 200.
	 */
	public ModulationWindow(int ns) {
		this(ns, 1, 0, 0, 0, (int)Math.sqrt(ns), 50.f, 0.0f, WindowWeights.Window.COSINE, 
				WindowWeights.Scale.INVERSE);
	}

	public ModulationWindow(int ns, int nwindow) {
		this(ns, 1, 0, 0, 0, nwindow, 50.f, 0.0f, WindowWeights.Window.COSINE, 
				WindowWeights.Scale.INVERSE);
	}

	/**
	 * Construct a modulation window over the full frequency band.
	 * <p>
	 * 
	 * @param ns samples in the time domain signal
	 * @param ds sample interval
	 * @param nwindow number of windows
	 */
	public ModulationWindow(int ns, float ds, int nwindow) {
		this(ns, ds, 0, 0, 0, nwindow, 50.f, 0.0f, WindowWeights.Window.COSINE, 
				WindowWeights.Scale.INVERSE);
	}

	/**
	 * Construct a modulation window over the full frequency band.
	 * <p>
	 * 
	 * @param ns samples in the time domain signal
	 * @param ds sample interval
	 * @param pad percent of signal length padding for FFT
	 * @param nwindow number of windows
	 * @param ovlPct window overlap percent
	 */
	public ModulationWindow(int ns, float ds, float pad, int nwindow, float ovlPct) {
		this(ns, ds, pad, 0, 0, nwindow, ovlPct, 0.0f, 
				WindowWeights.Window.COSINE, WindowWeights.Scale.INVERSE);
	}

	/**
	 * This constructor uses percentages to define the window size and fft length.
	 * <p>
	 * The window count and upper frequency passed to the full constructor are
	 * computed as follows. 
	 * <ul>
	 * <li> nw = ns^(1-resPct/100)
	 * <li> fmax = bwPct/(200*ds) Hz
	 * </ul>
	 * 
	 * @param ns number of input samples
	 * @param ds input sample interval
	 * @param bwPct band width percent of Nyquist, also the windowed FFT pad percent
	 * @param resPct resolution percent (100 is n, 75 is n^3/4, 50 is n^1/2, etc.) 
	 * @param ovlPct window overlap percent
	 */
	public ModulationWindow(int ns, float ds, float bwPct, float resPct, float ovlPct) {
		// Example: ns=256 and resPct=50 give 16 windows; ds=0.004 s and bwPct=50 give fmax=62.5
		// Hz, half the 125 Hz Nyquist, with fmin fixed at 0.
		int nw = windowCount(ns, resPct);
		float fmax = 0.005f*bwPct/ds;
		init(ns, ds, 0, 0, fmax, nw, ovlPct, bwPct, WindowWeights.Window.COSINE, 
				WindowWeights.Scale.INVERSE);
	}

	/** Window count n^(1-resPct/100), limited to the range 1..n. */
	public static int windowCount(int n, float resPct) {

		// Example: n=256 gives round(256^0.25)=4 for resPct=75, 1 for resPct=100 and n for
		// resPct=0.
		int nw = (int) Math.round(Math.pow(n,1.-0.01*resPct));
		if (nw < 1) nw = 1;
		if (nw > n) nw = n;

		return nw;
	}
	/** Windowed modulation constructor. 
	 * @param ntIn number of input samples
	 * @param dtIn input sample interval
	 * @param padt fft length pad factor (percent of number in signal)
	 * @param fmin lower frequency band (Hz)
	 * @param fmax upper frequency band (Hz)
	 * @param windowCount approximate number of windows 
	 * @param windowOverlapPct percent overlap
	 * @param bandWidthPct windowed fft length pad factor (percent)
	 * @param windowType interior window type
	 * @param scaleType forward and/or inverse scaling
	 */
	public ModulationWindow(int ntIn, float dtIn, float padt, 
			float fmin, float fmax, 
			int windowCount, float windowOverlapPct, 
			float bandWidthPct, WindowWeights.Window windowType, WindowWeights.Scale scaleType) 
	{
		init(ntIn, dtIn, padt, fmin, fmax, 
				windowCount, windowOverlapPct, 
				bandWidthPct, windowType, scaleType);
	}

	public void init(int ntIn, float dtIn, float padt, 
			float fmin, float fmax, 
			int windowCount, float windowOverlapPct, 
			float bandWidthPct, WindowWeights.Window windowType, WindowWeights.Scale scaleType) 
	{
		nt   = ntIn;
		dt   = dtIn;
		nfft = SeisFftLength.padLength(nt,padt);    // full FFT length
		fftr = new SeisFft(nfft,0.0f,IFFT.Type.REAL,-1, IFFT.Scale.SYMMETRIC);  // full FFT
		nyq  = nfft/2;
		// df follows the padded length, not nt: dt=0.004 s and nfft=500 give 0.5 Hz.
		df   = 1/(dt*nfft);
		jf0  = Math.round(fmin/df);
		jfn  = Math.round(fmax/df);
		// An fmax at or past Nyquist, or not above fmin (the default 0 included), selects the band
		// up to nyq-1.
		if (jfn >= nyq || jfn <= jf0) jfn = nyq-1;
		jnf  = jfn-jf0+1;
		nwin = windowCount;                         // window count
		// nwin must be at least 1, or this divides by zero.
		nsnw = jnf/nwin;                            // samples per window (non-overlapping part)
		nov  = (int)Math.ceil(0.01*windowOverlapPct*nsnw);     // overlap, need nsnw > nov
		// Integer division can leave the windows short of the band, so nsnw grows until
		// nwin*nsnw+nov covers jnf. Example: jnf=10, nwin=4 and 0% overlap give nsnw=2, covering
		// 8, then nsnw=3, covering 12.
		int mf = nwin*nsnw + nov;
		while(mf < jnf) { nsnw++; nov = (int)Math.ceil(0.01*windowOverlapPct*nsnw); mf = nwin*nsnw + nov; };
		nsw = nsnw + nov;                           // samples per window (total length)
		// The low index is divided by the window count to match the windowed frequency step dfl =
		// nwin*df.
		kf0 = jf0/nwin;
		// 2*(nsw+kf0) is 2*(kfn+1), so the real windowed FFT has a Nyquist above kfn before any
		// padding.
		nfftw = SeisFftLength.padLength(2*(nsw+kf0), bandWidthPct);        // windowed FFT length
		fftrw = new SeisFft(nfftw,0.0f,IFFT.Type.REAL,   -1, IFFT.Scale.SYMMETRIC); // FFT for windowed, modulated data
		fftcw = new SeisFft(nfftw,0.0f,IFFT.Type.COMPLEX,-1, IFFT.Scale.SYMMETRIC); // FFT for windowed, demodulated data
		nyqw = nfftw/2;
		kfn  = kf0 + nsw - 1;
		knf  = nsw;
		// Thrown if the windowed band still reaches the windowed Nyquist.
		if (kfn >= nyqw) throw new IllegalStateException("This doesn't make sense");
		// Each window spans about 1/nwin of the band, so its time sampling is nwin times coarser.
		dtl  = nwin*dt;
		dfl  = nwin*df;
		WindowWeights wt = new WindowWeights(nsnw, nov, windowType, scaleType);
		wf = wt.getFullForwardWeights();
		// The first window keeps full weight over its lower half, leaving the low end of the band
		// untapered; the last window uses the interior weights.
		wf0 = wf.clone(); Arrays.fill(wf0,0,1+nsw/2,1f);
		wfn = wf.clone();
		wa = wt.getFullInverseWeights();
		// Same rule for the inverse weights over the first nsw/2 samples.
		wa0 = wa.clone(); Arrays.fill(wa0,0,nsw/2,1f);
		wan = wa.clone();
	}

	/** Get windowed modulated complex samples */
	public void getComplexSamples(int iwin, float[] cx, float[] cwx) {
		// Window iwin starts nsnw samples after the previous one and is written from kf0 in cwx;
		// the loop stops early once j passes the last complex sample of cx.
		int j = jf0 + nsnw*iwin;
		int k = kf0;
		float[] w;

		if (iwin == 0) { w = wf0; }
		else if (iwin == nwin-1) { w = wfn; }
		else { w = wf; }

		for(int i=0;i<nsw && j<cx.length/2; i++, j++, k++) {
			ComplexArrays.mul(cwx,k,cx,j,w[i]);
		}
	}

	/** Put/add windowed modulated complex samples */
	public void putComplexSamples(int iwin, float[] cx, float[] cwx) {
		int j = jf0 + nsnw*iwin;
		int k = kf0;
		float[] w;

		// Adds into cx, so cx must be cleared before the first window; overlapping parts of
		// neighbouring windows sum.
		if (iwin == 0) { w = wa0; }
		else if (iwin == nwin-1) { w = wan; }
		else { w = wa; }

		for(int i=0;i<nsw && j<cx.length/2; i++, j++, k++) {
			ComplexArrays.addmul(cx,j,w[i],cwx,k);
		}
	}
	/** Demodulate windowed complex samples */
	public void demodulate(int iwin, float[] cx, float[] cwx) {
		int j = jf0 + nsnw*iwin;
		int k = kf0;

		// Clears nfftw+2 floats, nyqw+1 complex samples, so cwx needs at least that length;
		// samples are copied without weights.
		Arrays.fill(cwx,0,nfftw+2,0);
		for(int i=0;i<nsw && j<cx.length/2; i++, j++, k++) {
			ComplexArrays.eq(cwx,k,cx,j);
		}
	}
	/** Modulate windowed complex samples */
	public void modulate(int iwin, float[] cx, float[] cwx) {
		int j = jf0 + nsnw*iwin;
		int k = kf0;

		// Clears nfft+2 floats of cx, so cx needs at least that length; only this window's samples
		// are then set.
		Arrays.fill(cx,0,nfft+2,0);
		for(int i=0;i<nsw && j<cx.length/2; i++, j++, k++) {
			ComplexArrays.eq(cx,j,cwx,k);
		}
	}
	/** Get filtered freqency samples */
	public void getFilteredSamples(int iwin, float[] cx, float[] cfx) {
		int j = jf0 + nsnw*iwin;
		float[] w;

		if (iwin == 0) { w = wf0; }
		else if (iwin == nwin-1) { w = wfn; }
		else { w = wf; }

		// All of cfx is cleared, then the weighted window is stored at its own index j, with no
		// shift to kf0.
		Arrays.fill(cfx,0);
		for(int i=0;i<nsw && j<cx.length/2; i++, j++) {
			ComplexArrays.mul(cfx,j,cx,j,w[i]);
		}
	}

	/** Add filtered inverse freqency samples */
	public void putFilteredSamples(int iwin, float[] cx, float[] cfx) {
		int j = jf0 + nsnw*iwin;
		float[] w;

		if (iwin == 0) { w = wa0; }
		else if (iwin == nwin-1) { w = wan; }
		else { w = wa; }

		// Accumulates into cfx's own indices of cx; cx must be cleared before the first window.
		for(int i=0;i<nsw && j<cx.length/2; i++, j++) {
			ComplexArrays.addmul(cx,j,w[i],cfx,j);
		}
	}

	/** Get the frequency sample shift of a window. */
	public float getFreqShift(int iwin) {
		float r = jf0 + nsnw*iwin;
		float s = (float)(nfft*kf0)/nfftw;
		// Shift is counted from jf0: nsnw=33 and iwin=2 give 66.
		return nsnw*iwin;
	}

	/** Full forward */
	public void forward(float[] cx, float[][] cw) {
		// cw needs nwin rows, each long enough for index kfn.
		for(int j=0; j<nwin; j++) {
			getComplexSamples(j, cx, cw[j]);
		}
	}

	/** Full inverse */
	public void inverse(float[] cx, float[][] cw) {
		// Accumulates into cx; clear it first for a plain reconstruction.
		for(int j=0; j<nwin; j++) {
			putComplexSamples(j, cx, cw[j]);
		}
	}

	public static void main(String[] argv) {
		// A band limited random trace is split into 8 windows and put back
		// together; symmetric weights make the inverse the adjoint.
		int nt = 500;
		float dt = 0.004f;
		Random r = new Random(12);
		float[] x = new float[nt];
		for (int i=0; i<nt; i++) x[i] = (float)r.nextGaussian();
		new BandpassFilter(nt, dt, 50f, 5f, 10f, 60f, 80f).apply(x, x);
		ModulationWindow mw = new ModulationWindow(nt, dt, 50f, 0f, 0f, 8, 50f, 50f,
				WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC);
		System.out.println("nfft="+mw.nfft+" nfftw="+mw.nfftw+" nwin="+mw.nwin+" nsw="+mw.nsw+" nov="+mw.nov);
		float[] cx = new float[mw.nfft+2];
		System.arraycopy(x, 0, cx, 0, nt);
		mw.fftr.realToComplex(cx);
		float[][] cw = new float[mw.nwin][mw.nfftw+2];
		mw.forward(cx, cw);
		float[] cy = new float[mw.nfft+2];
		mw.inverse(cy, cw);
		mw.fftr.complexToReal(cy);
		double e = 0, a = 0;
		for (int i=0; i<nt; i++) {
			e += (cy[i]-x[i])*(cy[i]-x[i]);
			a += x[i]*x[i];
		}
		System.out.println("Reconstruction rms error / rms: "+Math.sqrt(e/a));

		// Dot product test with random spectra: <F cx, cw> = <cx, F' cw>
		for (int i=0; i<cx.length; i++) cx[i] = (float)r.nextGaussian();
		float[][] cr = new float[mw.nwin][mw.nfftw+2];
		for (int j=0; j<mw.nwin; j++) {
			for (int i=0; i<cr[j].length; i++) cr[j][i] = (float)r.nextGaussian();
		}
		mw.forward(cx, cw);
		Arrays.fill(cy, 0f);
		mw.inverse(cy, cr);
		double d1 = 0, d2 = 0;
		for (int j=0; j<mw.nwin; j++) {
			for (int i=0; i<cw[j].length; i++) d1 += cw[j][i]*cr[j][i];
		}
		for (int i=0; i<cx.length; i++) d2 += cx[i]*cy[i];
		System.out.println("Dot product test: "+d1+" "+d2+" relative error "+Math.abs(d1-d2)/Math.abs(d1));
	}

	public int getNt() { 
		return nt; }
	public float getDt() { 
		return dt; }
	public float getDf() { 
		return df; }
	public int getNfft() { 
		return nfft; }
	public int getNfftw() { 
		return nfftw; }
	public int getNyq() { 
		return nyq; }
	public int getNyqw() { 
		return nyqw; }
	public int getNwin() { 
		return nwin; }
	public int getNsw() { 
		return nsw; }
	public int getNov() { 
		return nov; }
}
