package org.calmemex.javaseis.gwt;

import org.calmemex.javaseis.fft.ComplexArrays;

/**
 * Filters a regularly sampled space-time panel: a windowed 2D Fourier transform, an optional soft
 * mute of weak coefficients, band and phase-velocity filtering, then the inverse transform.
 */
public class GWT2DFilter {
  public enum FilterType { PASS, REJECT, NONE };
  private FilterType _filterType = FilterType.PASS;
  private boolean _threshold = false;
  private float _thmin, _thmax, _thfact, _minPct, _maxPct;

  int _nt;
  int _nx;
  private Windowed2DFourierTransform _wfft2d;
  private int[] _forwardLens;
  private float _dt;
  private float _dx;
  float[][] _fpass;
  float[][] _ppass;
  /*
   * Construct a windowed space-time filter from explicit window lengths and overlaps.
   * 
   * It is assumed that the space-time cube will be regularly sampled both
   * temporally and spatially.
   * 
   * @param nt    The number of time samples in an input trace
   * @param dt    The time sampling interval
   * @param nx    The number of traces in the space-time cube
   * @param dx    The spatial separation of traces
   * @param wl0   The length of the time window
   * @param wo0   The overlap of the time windows
   * @param wl1   The length of the spatial window
   * @param wo1   The overlap of the spatial windows
   */
  public GWT2DFilter(int nt, float dt, int nx, float dx, int wl0, int wo0, int wl1, int wo1) {
    _threshold = false;
    
    _nt = nt;
    _dt = dt;
    _nx = nx;
    _dx = dx;

    _wfft2d = new Windowed2DFourierTransform(nt, wl0, wo0, Window1D.Type.REAL, nx, wl1, wo1);
    _wfft2d.setTapePerc(0.10f);
    _forwardLens = _wfft2d.getForwardLengths();
  }
  
  
  
  /*
   * Construct a windowed space-time filter from window parameters.
   * 
   * It is assumed that the space-time cube will be regularly sampled both
   * temporally and spatially.
   * 
   * @param nt    The number of time samples in an input trace
   * @param dt    The time sampling interval
   * @param nx    The number of traces in the space-time cube
   * @param dx    The interval between traces
   * @param tfxk  Window parameters; the first four entries are passed to the
   *              Windowed 2D Fourier Transform
   */
  public GWT2DFilter(int nt, float dt, int nx, float dx, float[] tfxk) {
    _threshold = false;
    
    _nt = nt;
    _dt = dt;
    _nx = nx;
    _dx = dx;

    _wfft2d = new Windowed2DFourierTransform(_nt, _nx, tfxk[0], tfxk[1], tfxk[2], tfxk[3],false);
    _wfft2d.setTapePerc(0.10f);
    _forwardLens = _wfft2d.getForwardLengths();
  }

  
  /**
   * Set the filter parameters for the next execution of apply(...)
   * @param fpass    Float array filter frequency corners (Hz) {f1,f2,f3,f4}
   * @param ppass    Float array filter phase velocity corners (meters/sec) {p1,p2,p3,p4}
   */
  public void setFilter(float[] fpass, float[] ppass) {
    // Stores references to the caller's arrays, not copies, so later changes to them change the
    // next apply(). Until this is called, apply() with a filter type other than NONE fails on the
    // null corners.
    _fpass = new float[][] {fpass};
    _ppass = new float[][] {ppass};
  }


  /**
   * Apply the filter set by setFilter(...) to an input set of traces in place.
   * @param trcs  The space-time array to be filtered; receives the filtered output.
   */
  public void apply(float[][] trcs) {
    // Interleaved complex rows: _forwardLens[0] complex samples take twice as many floats, with
    // one row for each of _forwardLens[1].
    float[][] tmp = new float[_forwardLens[1]][_forwardLens[0]*2];
    _wfft2d.forward(trcs, tmp);
    
    // Apply the threshold.
    if(_threshold) {
      applyThreshold(tmp);
    }

    
    // Apply the filter
    if(_filterType != FilterType.NONE) {
      _wfft2d.bandFilter(tmp, _fpass[0], _dt);
      if(_filterType == FilterType.REJECT) _wfft2d.xtpFilter(tmp, _dt, _dx, _ppass);
      else _wfft2d.tpFilter(tmp, _dt, _dx, _ppass);
    }

    // inverse FFT to output
    _wfft2d.inverse(tmp, trcs);
  }

  /**
   * Apply the filter to an input set of trace
   * @param fPass   Float array filter frequency corners {f1,f2,f3,f4}
   * @param pPass   Float array filter phase velocity corners {p1,p2,p3,p4}
   * @param inTrcs  The space-time array to be filtered.
   * @param outTrcs The output (filtered) space-time cube.
   */
  public void applyFilter(float[] fPass, float[] pPass, float[][] inTrcs, float[][] outTrcs) {
    // Uses the corners passed here. The ones from setFilter are neither read nor replaced.
    float[][] tmp = new float[_forwardLens[1]][_forwardLens[0]*2];

    // Forward Fourier transform
    _wfft2d.forward(inTrcs, tmp);

    // Apply the threshold.
    if(_threshold) {
      applyThreshold(tmp);
    }
    
    // Apply the filter
    if(_filterType != FilterType.NONE) {
      _wfft2d.bandFilter(tmp,fPass, _dt);
      if(_filterType == FilterType.REJECT) _wfft2d.xtpFilter(tmp,_dt, _dx, new float[][] {pPass});
      else _wfft2d.tpFilter(tmp,_dt, _dx, new float[][] {pPass});
    }

    // inverse FFT to output
    _wfft2d.inverse(tmp, outTrcs);
  }

  /**
   * Set the filter type: PASS keeps, REJECT removes the phase velocities within the corners, NONE
   * applies no filter.
   */
  public void setFilterType(FilterType filterType) {
    _filterType = filterType;
  }

  /**
   * Set the threshold 
   * 
   * @param minPct The percent of RMS amplitude below which to mute.
   * @param maxPct The percent of RMS amplitude above which no muting occurs.
   */
  public void setThreshold(float minPct, float maxPct) {
    // Percentages of the RMS: minPct 20 and maxPct 80 with an RMS of 5 give a mute ramp from 1 to
    // 4.
    _threshold = true;
    _minPct = minPct;
    _maxPct = maxPct;
  }

  private void applyThreshold(float[][] ctrcs) {

    int n0 = _forwardLens[0];
    int n1 = _forwardLens[1];
    
    // Find the RMS (virtual mute before threshold)
    int nlive = 0;
    // Samples at or below Float.MIN_NORMAL count as dead and are left out of both the sum and the
    // count, so zero padding does not lower the level.
    double rms = 0.0;
    for(int j=0; j<n1; j++) {     // Trcs
      for(int i=0; i<n0; i++) {   // Frequencies
        float val = ComplexArrays.cmag(ctrcs[j],i);
        if(val > Float.MIN_NORMAL) {
          nlive += 1;
          rms += val;
        }
      }
    }

    // If every sample is dead, return without touching the data or the stored thresholds.
    if(nlive < 1) { return; }
    
    rms = Math.sqrt(rms/nlive);

    _thmin = (float) (0.01f * _minPct * rms);
    _thmax = (float) (0.01f * _maxPct * rms);
    
    // Inverse ramp width used by softMute. A ramp from 1 to 4 gives 1/3.
    _thfact = _thmax - _thmin;
    if(Math.abs(_thfact) < Float.MIN_NORMAL) {
      _thfact = 1;
    } else {
      _thfact = 1/_thfact;
    }
    
    // Apply the soft mute
    for(int j=0; j<n1; j++) {     // Trcs
      for(int i=0; i<n0; i++) {   // Frequencies
        float val = ComplexArrays.cabs(ctrcs[j],i);
        if(val > Float.MIN_NORMAL) {
          // Scales each live complex sample in place by the gain softMute returns.
          ComplexArrays.mul(ctrcs[j],i,ctrcs[j],i, softMute(val));
        }
      }
    }
    
  }
  
  /**
   * Returns a gain: 0 below _thmin, 1 from _thmax up, and between them the linear ramp
   * _thfact*(val-_thmin). With the 1-to-4 ramp, val 2.5 gives 0.5. val must be positive, because
   * the result is divided by it.
   */
  public float softMute(float val) {
    float fact;
    if(val < _thmin) {
      fact = 0;
    } else if(val < _thmax) {
      fact = val * _thfact * (val - _thmin);
    } else {
      fact = val;
    }
    
    return fact / val;  /* Return multiplier for original value */
  }
}
