/*
 * Computes a two-dimensional windowed Fourier transform of a panel of traces by chaining two
 * one-dimensional WindowedFourierTransform objects, one along each trace (axis 0, samples) and one
 * down each complex column across the traces (axis 1). The constructors derive window lengths,
 * overlaps and FFT lengths in different ways, and each ends by calling initializeParameters, which
 * builds both transforms and caches the window counts and forward sizes that every other method
 * reads. The forward domain is _nwinynky rows of _nwinxnkx complex values, stored as interleaved
 * real and imaginary floats, and the inverse undoes the two passes in reverse order. Flat arrays
 * are row-major copies of these 2D layouts. The filters scale forward-domain coefficients using
 * the frequency of each entry's position within its window.
 */
package org.calmemex.javaseis.gwt;

import java.io.Serializable;

import org.calmemex.javaseis.distributed.DistributedArray;

import org.calmemex.javaseis.gwt.WindowedFourierTransform;

public class Windowed2DFourierTransform implements Serializable {
    
  
  private static final long serialVersionUID = 1L;
  private WindowedFourierTransform _wftx, _wfty;
  private boolean _complex;
  
  private int _nwinxnkx, _nwinynky, _nsample, _ntrace;
  private int _winlenx, _winleny, _nwx, _nwy, _nfx, _nfy;
  private float _taperPerc;
  private int _ovlx, _ovly;
  private WindowWeights.Window _wtypex, _wtypey;
  private WindowWeights.Scale _wscalex, _wscaley;

  /**
   * Window lengths of 8 on both axes with no taper give zero overlaps and an axis-0 FFT length of
   * 8, while _nfy stays 0 and is passed as such to the trace-axis transform.
   */
  public Windowed2DFourierTransform(int nsample, int ntrace) {
    this(nsample, ntrace, 8, 8, 0, 0);
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, float winLenX,
      float winLenY, float taperPerc, float freqX) {
    this(nsample, ntrace, winLenX, winLenY, taperPerc, freqX, false);
  }
  
  public Windowed2DFourierTransform(int nsample, int ntrace, float winLenX,
      float winLenY, float taperPerc, float freqX, boolean complex) {
    _nsample = nsample;
    _ntrace = ntrace;
    _winlenx = Math.round(winLenX);
    _winleny = Math.round(winLenY);
    _taperPerc = taperPerc;
    // Overlap is taperPerc percent of the window, so a 20-sample window with taperPerc 50 overlaps
    // by round(10.0) = 10 samples.
    _ovlx = Math.round(0.01f*taperPerc*_winlenx);
    _ovly = Math.round(0.01f*taperPerc*_winleny);
    // freqX pads the FFT along axis 0, in percent of the window length
    _nfx = Math.round(_winlenx*(1 + 0.01f*freqX));
    // _nfy is not set here, so it stays 0.
    _complex = complex;
    initializeParameters();
  }

  public Windowed2DFourierTransform(int nsample, float winLenX, float winLenY,
      float taperPerc, float freqX, float freqY, int nwx, int nwy, int nfx) {
    this(nsample, winLenX, winLenY, taperPerc, freqX, freqY, nwx, nwy, nfx, nfx);
  }

  public Windowed2DFourierTransform(int nsample, float winLenX, float winLenY,
      float taperPerc, float freqX, float freqY, int nwx, int nwy, int nfx,
      int nfy) {
    _nsample = nsample;
    _winlenx = Math.round(winLenX);
    _winleny = Math.round(winLenY);
    _taperPerc = taperPerc;
    _ovlx = Math.round(0.01f*taperPerc*_winlenx);
    // With winLenY 10 and taperPerc 50 the overlap is 5, so nwy = 4 windows give _ntrace = 4*5 + 5
    // = 25 traces.
    _ovly = Math.round(0.01f*taperPerc*_winleny);
    // The trace count is what nwy windows cover
    _ntrace = nwy*(_winleny - _ovly) + _ovly;
    // Math.max keeps the larger FFT length: a 16-sample window padded 25 percent needs 20, so nfx
    // 32 gives 32 and nfx 8 gives 20.
    _nfx = Math.max(nfx, Math.round(_winlenx*(1 + 0.01f*freqX)));
    _nfy = Math.max(nfy, Math.round(_winleny*(1 + 0.01f*freqY)));
    initializeParameters();
  }
  
  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx, int nwy, int nfx, int nfy) {
    this(nsample, ntrace, nwx, nwy, nfx, nfy, 0);
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx, int nwy,
      int nfx, int nfy, int complexFlag) {
    // nwx and nwy windows that overlap by half, FFT lengths at least nfx and nfy
    _nsample = nsample;
    _ntrace = ntrace;
    // Integer form of ceil(2n/(nwx+1)): nsample 100 and nwx 3 give 203/4 = 50, a step of 25 after
    // halving, and three windows reach 2*25 + 50 = 100.
    _winlenx = (2*nsample + nwx)/(nwx + 1);
    _winleny = (2*ntrace + nwy)/(nwy + 1);
    _ovlx = _winlenx/2;
    _ovly = _winleny/2;
    _nfx = nfx;
    _nfy = nfy;
    _complex = (complexFlag != 0);
    initializeParameters();
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window weightsType, Window1D.Type scope, int nfx, int nfy, int winLen,
      WindowWeights.Window weightsType2) {
    this(nsample, ntrace, nwx, weightsType, scope, nfx, nfy, winLen, winLen, weightsType2);
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window weightsType, Window1D.Type scope, int nfx, int nfy, int winLenX,
      int winLenY, WindowWeights.Window weightType) {
    this(nsample, ntrace, nwx, weightsType, WindowWeights.Scale.SYMMETRIC, scope, nfx, nfy,
        winLenX, winLenY, weightType, WindowWeights.Scale.SYMMETRIC);
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window wTypex, WindowWeights.Scale wScalex, Window1D.Type scope, int nfx,
      int nfy, int winLenX, int winLenY, WindowWeights.Window wTypey, WindowWeights.Scale wScaley) {
    // nwx is the window overlap on both axes; nfx and nfy the shortest FFT lengths
    _nsample = nsample;
    _ntrace = ntrace;
    _winlenx = winLenX;
    _winleny = winLenY;
    // One overlap value serves both axes, unlike the taper-based constructors that scale it by
    // each window length.
    _ovlx = _ovly = nwx;
    // Any scope other than COMPLEX makes axis 0 a real-input transform.
    _complex = (scope == Window1D.Type.COMPLEX);
    _nfx = nfx;
    _nfy = nfy;
    _wtypex = wTypex;
    _wscalex = wScalex;
    _wtypey = wTypey;
    _wscaley = wScaley;
    initializeParameters();
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      Window1D.Type window, int nfx, int nfy, int winLen) {
    // All callers pass (n0, window length, overlap, type, n1, window length, overlap)
    _nsample = nsample;
    _winlenx = ntrace;
    _ovlx = nwx;
    _complex = (window == Window1D.Type.COMPLEX);
    // _nfx and _nfy are not set here, so both stay 0.
    _ntrace = nfx;
    _winleny = nfy;
    _ovly = winLen;
    initializeParameters();
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      Window1D.Type window, int nfx, int nfy, int winLenX, int winLenY) {
    // Both axes get cosine weights with symmetric scaling.
    this(nsample, ntrace, nwx, WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC, window, nfx, nfy,
        winLenX, winLenY, WindowWeights.Window.COSINE, WindowWeights.Scale.SYMMETRIC);
  }

  /**
   * Must run after the fields are set, because the transforms below are built from them, and it
   * supplies cosine, symmetric defaults for constructors that leave the weight types null.
   */
  private void initializeParameters() {
    if (_wtypex == null) _wtypex = WindowWeights.Window.COSINE;
    if (_wtypey == null) _wtypey = WindowWeights.Window.COSINE;
    if (_wscalex == null) _wscalex = WindowWeights.Scale.SYMMETRIC;
    if (_wscaley == null) _wscaley = WindowWeights.Scale.SYMMETRIC;
    // Axis 0 (samples) has the forward sign -1 and axis 1 (traces) +1, so an event at
    // t = t0 + p*x has its energy at wavenumber k = p*f.
    _wftx = new WindowedFourierTransform(_nsample, _winlenx, _ovlx,
        _complex ? Window1D.Type.COMPLEX : Window1D.Type.REAL, _wtypex, _wscalex, _nfx, -1);
    // The trace axis is always complex because its input is the complex columns produced by the
    // axis-0 pass.
    _wfty = new WindowedFourierTransform(_ntrace, _winleny, _ovly, Window1D.Type.COMPLEX,
        _wtypey, _wscaley, _nfy, 1);
    _nwx = _wftx.getWindowCount();
    _nwy = _wfty.getWindowCount();
    // A transformed trace holds each window's frequencies one after another, so 3 windows of 33
    // frequencies give 99 complex values, or 198 floats.
    _nwinxnkx = _nwx*_wftx.getFrequencyCount();
    _nwinynky = _nwy*_wfty.getFrequencyCount();
  }
  
  /**
   * The returned array is new, but its two elements are the same transform objects this instance
   * uses.
   */
  public WindowedFourierTransform[] getWfts() {
    return new WindowedFourierTransform[] {_wftx, _wfty};
  }

  public int[] getWindowFftLengths() {
    return new int[] {_wftx.getFftLength(), _wfty.getFftLength()};
  }

  public float getTaperPerc() {
    return _taperPerc;
  }

  /**
   * Only the stored percent changes; the overlaps and transforms built at construction keep using
   * the earlier value.
   */
  public void setTapePerc(float taperPerc) {
    _taperPerc = taperPerc;
  }

  public int[] getWindowCounts() {
    return new int[] {_nwx, _nwy};
  }

  public int[] getFrequencyCounts() {
    return new int[] {_wftx.getFrequencyCount(), _wfty.getFrequencyCount()};
  }

  public int[] getInverseLengths() {
    return new int[] {_nsample, _ntrace};
  }

  /**
   * These lengths count complex values; getForwardArrayLengths doubles axis 0 for the interleaved
   * floats.
   */
  public int[] getForwardLengths() {
    return new int[] {_nwinxnkx, _nwinynky};
  }

  public int[] getInverseArrayLengths() {
    return new int[] {_nsample, _ntrace};
  }

  public int[] getForwardArrayLengths() {
    return new int[] {2*_nwinxnkx, _nwinynky};
  }

  /**
   * Sized for the forward layout: one row per trace-axis coefficient, with real and imaginary
   * parts side by side.
   */
  public float[][] allocate2D(){
    return new float[_nwinynky][2*_nwinxnkx];
  }
  
  public void forward(float[] in, float[] out) {
    // in is _ntrace rows of _nsample samples end to end; out receives _nwinynky rows of
    // 2*_nwinxnkx floats.
    flatten(2*_nwinxnkx, _nwinynky, forward(unflatten(_nsample, _ntrace, in)), out);
  }

  /**
   * Copies the first nx floats of each of ny rows to out at outOffset + j*nx, so every row needs
   * at least nx entries and out at least outOffset + nx*ny.
   */
  public void copyForward(float[][] in, int nx, int ny, float[] out, int outOffset) {
    for (int j = 0; j < ny; j++) {
      System.arraycopy(in[j], 0, out, outOffset + j*nx, nx);
    }
  }
  
  public void inverse(float[] in, float[] out) {
    flatten(_nsample, _ntrace, inverse(unflatten(2*_nwinxnkx, _nwinynky, in)), out);
  }

  public void copyInverse(float[][] in, int nx, int ny, float[] out, int outOffset) {
    copyForward(in, nx, ny, out, outOffset);
  }
  
  
  public float[][] forward(float[][] in) {
    float[][] out = allocate2D();
    forward(in, out);
    return out;
  }

  public void forward(float[][] in, float[][] out) {
    // Rows of in are traces. Each trace is transformed window by window, then each complex
    // column across the traces; out has _nwinynky rows of _nwinxnkx complex samples.
    float[][] tmp = new float[_ntrace][2*_nwinxnkx];
    // rin is reused for every trace, and its odd (imaginary) slots are never written, so they stay
    // 0.
    float[] rin = new float[2*_nsample];
    for (int j = 0; j < _ntrace; j++) {
      if (_complex) {
        for (int i = 0; i < _nsample; i++) {
          rin[2*i] = in[j][i];
        }
        _wftx.forward(rin, tmp[j]);
      } else {
        // The real path hands the trace row straight to the axis-0 transform.
        _wftx.forward(in[j], tmp[j]);
      }
    }
    // col gathers complex coefficient i from every trace so the trace-axis transform runs across
    // traces at that fixed position.
    float[] col = new float[2*_ntrace];
    float[] wcol = new float[_wfty.getForwardLength()];
    for (int i = 0; i < _nwinxnkx; i++) {
      for (int j = 0; j < _ntrace; j++) {
        col[2*j] = tmp[j][2*i];
        col[2*j+1] = tmp[j][2*i+1];
      }
      _wfty.forward(col, wcol);
      // Only the first _nwinynky complex values of wcol are copied into column i of out.
      for (int k = 0; k < _nwinynky; k++) {
        out[k][2*i] = wcol[2*k];
        out[k][2*i+1] = wcol[2*k+1];
      }
    }
  }

  public float[] flatten(int nx, int ny, float[][] in){
    float[] out = new float[nx*ny];
    flatten(nx, ny, in, out);
    return out;
  }
  
  public void flatten(int nx, int ny, float[][] in, float[] out){
    copyForward(in, nx, ny, out, 0);
  }
  
  /**
   * in must hold at least nx*ny floats laid out row by row.
   */
  public float[][] unflatten(int nx, int ny, float[] in){
    float[][] out = new float[ny][nx];
    unflatten(nx, ny, in, out);
    return out;
  }
  
  public void unflatten(int nx, int ny, float[] in, float[][] out){
    for (int j = 0; j < ny; j++) {
      System.arraycopy(in, j*nx, out[j], 0, nx);
    }
  }
  
  private void oldForward(float[][] in, float[][] out) {
    forward(in, out);
  }

  public void forward(DistributedArray array) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Returns traces as rows, the same shape forward takes as input.
   */
  public float[][] inverse(float[][] in) {
    float[][] out = new float[_ntrace][_nsample];
    inverse(in, out);
    return out;
  }

  /**
   * Runs the forward passes in reverse order: first each complex column through the trace-axis
   * inverse, then each trace through the axis-0 inverse.
   */
  public void inverse(float[][] in, float[][] out) {
    float[][] tmp = new float[_ntrace][2*_nwinxnkx];
    float[] col = new float[2*_ntrace];
    float[] wcol = new float[_wfty.getForwardLength()];
    for (int i = 0; i < _nwinxnkx; i++) {
      for (int k = 0; k < _nwinynky; k++) {
        wcol[2*k] = in[k][2*i];
        wcol[2*k+1] = in[k][2*i+1];
      }
      _wfty.inverse(wcol, col);
      for (int j = 0; j < _ntrace; j++) {
        tmp[j][2*i] = col[2*j];
        tmp[j][2*i+1] = col[2*j+1];
      }
    }
    // In the complex case only the real parts at even indices are kept as samples; the imaginary
    // parts are dropped.
    float[] rout = new float[2*_nsample];
    for (int j = 0; j < _ntrace; j++) {
      if (_complex) {
        _wftx.inverse(tmp[j], rout);
        for (int i = 0; i < _nsample; i++) {
          out[j][i] = rout[2*i];
        }
      } else {
        _wftx.inverse(tmp[j], out[j]);
      }
    }
  }
  
  private void oldInverse(float[][] in, float[][] out) {
    inverse(in, out);
  }

  public void inverse(DistributedArray array) {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Math.min sends indices beyond the last window start to the last window: with step 25 and 3
   * windows, sample 90 gives 90/25 = 3, clamped to 2.
   */
  public int[] getWindowIndex(int[] indices) {
    // Sample and trace index to the window that starts last before them
    return new int[] {
        Math.min(indices[0]/_wftx.getWindow1D().getWindowStep(), _nwx - 1),
        Math.min(indices[1]/_wfty.getWindow1D().getWindowStep(), _nwy - 1)};
  }

  /**
   * Window 1 with step 25 and length 50 is centred at 25 + 25 = 50.
   */
  public int[] getWindowCenter(int[] indices) {
    // Window indices to the sample and trace at the window centre
    return new int[] {
        indices[0]*_wftx.getWindow1D().getWindowStep() + _wftx.getWindow1D().getWindowLength()/2,
        indices[1]*_wfty.getWindow1D().getWindowStep() + _wfty.getWindow1D().getWindowLength()/2};
  }

  /**
   * Sample 90 in window 2 with step 25 lies at 90 - 50 = 40 within that window.
   */
  public int[] globalToWindow(int[] indices) {
    // Sample and trace index to the index within their window
    int[] iw = getWindowIndex(indices);
    return new int[] {
        indices[0] - iw[0]*_wftx.getWindow1D().getWindowStep(),
        indices[1] - iw[1]*_wfty.getWindow1D().getWindowStep()};
  }

  public void bandFilter(float[][] in, float[] weights, float fmax) {
    // As GWT2DFilter calls it: weights holds the frequency corners f1..f4 (Hz) and fmax the
    // sample interval along axis 0
    int nf = _wftx.getFrequencyCount();
    for (int i = 0; i < _nwinxnkx; i++) {
      // The weight depends only on column i, and i%nf finds its frequency within its window; abs
      // gives negative frequencies the same weight as positive ones, so with corners {5,10,40,50}
      // a frequency of 45 is scaled by 0.5.
      float w = trapezoid(Math.abs(_wftx.getFrequency(i%nf))/fmax, weights);
      for (int k = 0; k < _nwinynky; k++) {
        in[k][2*i] *= w;
        in[k][2*i+1] *= w;
      }
    }
  }

  /**
   * Uses the one interval for both axes.
   */
  private void pFilter(float[][] in, float[] out, float[] weights, float fmax) {
    pFilter(in, fmax, fmax, out, weights);
  }
  /**
   * Unit intervals leave frequencies and wavenumbers in the transforms' own units.
   */
  public void pFilter(float[][] in, float[] out, float[] weights) {
    pFilter(in, 1f, 1f, out, weights);
  }

  public void pFilter(float[][] in, float fmaxx, float[] out, float[] weights) {
    pFilter(in, fmaxx, 1f, out, weights);
  }

  public void pFilter(float[][] in, float fmaxx, float fmaxy, float[] out,
      float[] weights) {
    // Weights the transform by the slowness corners p1..p4 (k/f, with fmaxx and fmaxy the sample
    // intervals of axes 0 and 1) into a copy, returned flattened in out
    float[][] tmp = new float[_nwinynky][];
    for (int k = 0; k < _nwinynky; k++) {
      // Rows are cloned so in keeps its values and only the copy is weighted.
      tmp[k] = in[k].clone();
    }
    weightFK(tmp, fmaxx, fmaxy, weights, true, false);
    flatten(2*_nwinxnkx, _nwinynky, tmp, out);
  }

  private void tpFilter(float[][] in, float[][] out, float fmax) {
    tpFilter(in, fmax, fmax, out);
  }

  /**
   * Unit intervals on both axes, as in the matching pFilter.
   */
  public void tpFilter(float[][] in, float[][] out) {
    tpFilter(in, 1f, 1f, out);
  }

  public void tpFilter(float[][] in, float fmaxx, float[][] out) {
    tpFilter(in, fmaxx, 1f, out);
  }

  public void tpFilter(float[][] in, float fmaxx, float fmaxy, float[][] out) {
    // As GWT2DFilter calls it: passes, in place, the phase velocities f/k within the corners
    // out[0] = {v1..v4}, with fmaxx and fmaxy the sample intervals of axes 0 and 1
    weightFK(in, fmaxx, fmaxy, out[0], false, false);
  }
  
  private void xtpFilter(float[][] in, float[][] out, float fmax) {
    xtpFilter(in, fmax, fmax, out);
  }

  public void xtpFilter(float[][] in, float[][] out) {
    xtpFilter(in, 1f, 1f, out);
  }

  public void xtpFilter(float[][] in, float fmaxx, float[][] out) {
    xtpFilter(in, fmaxx, 1f, out);
  }

  /**
   * With reject set, each weight becomes 1 minus the pass weight, so velocities inside the corners
   * are removed instead.
   */
  public void xtpFilter(float[][] in, float fmaxx, float fmaxy, float[][] out) {
    // The reject form of tpFilter
    weightFK(in, fmaxx, fmaxy, out[0], false, true);
  }

  /**
   * Multiplies each coefficient by the trapezoid of the corners at its phase velocity |f/k| or,
   * for slowness, at its slowness k/f (by 1 minus that to reject); d0 and d1 are the sample
   * intervals of axes 0 and 1.
   */
  private void weightFK(float[][] in, float d0, float d1, float[] corners, boolean slowness,
      boolean reject) {
    int nf = _wftx.getFrequencyCount();
    int nk = _wfty.getFrequencyCount();
    for (int k = 0; k < _nwinynky; k++) {
      // The wavenumber depends only on row k, so it is found once per row, with k%nk giving its
      // place within the window.
      float wk = _wfty.getFrequency(k%nk)/d1;
      for (int i = 0; i < _nwinxnkx; i++) {
        float f = _wftx.getFrequency(i%nf)/d0;
        float v;
        if (slowness) {
          // Slowness keeps its sign, so negative slownesses pass only between negative corners; at
          // zero frequency Float.MAX_VALUE lies above any corner smaller than it, giving weight 0,
          // or 1 when rejecting.
          v = (f != 0) ? wk/f : Float.MAX_VALUE;
        } else {
          // A frequency of 30 at a wavenumber of 0.02 gives a velocity of 1500; zero wavenumber is
          // treated as infinite velocity.
          v = (wk != 0) ? Math.abs(f/wk) : Float.MAX_VALUE;
        }
        float w = trapezoid(v, corners);
        if (reject) {
          w = 1 - w;
        }
        in[k][2*i] *= w;
        in[k][2*i+1] *= w;
      }
    }
  }

  /** 0 below c[0] and above c[3], 1 from c[1] to c[2], linear between */
  private static float trapezoid(float v, float[] c) {
    // The corners must be in ascending order; with {1000,1500,3000,4000}, v = 1200 gives 200/500 =
    // 0.4.
    if (v < c[0] || v > c[3]) return 0f;
    // If c[0] equals c[1] this branch cannot be reached, because v is already at least c[0], so it
    // never divides by zero.
    if (v < c[1]) return (v - c[0])/(c[1] - c[0]);
    // The same holds when c[2] equals c[3], because v is already at most c[3].
    if (v > c[2]) return (c[3] - v)/(c[3] - c[2]);
    return 1f;
  }
}
