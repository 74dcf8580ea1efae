package org.calmemex.eventlocation;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.calmemex.javaseis.plot.CursorPick;
import org.calmemex.javaseis.sigproc.AlphaReducer1D;
import org.calmemex.javaseis.sigproc.PhaseProxy;
import org.calmemex.javaseis.sort.PermutationSort;

/**
 * Surface-wave event location program.
 */
public class SurfaceWaveKmig {

  public enum MapType {STACK_POWER, 
                       WIN_RATIO_RMS, 
                       RMS_SEMBLANCE, 
                       AGC_STACK, 
                       ALPHA_TRIM, 
                       DIFF_SEMBLANCE, 
                       CORRELATION, 
                       WIN_RATIO_ABS, 
                       WIN_RATIO_CNT};
  
  /** Search result class */
  public class SearchResult {
    int   ix;
    int   iy;
    float val;
    public SearchResult(int ix, int iy, float val) {
      this.ix = ix;
      this.iy = iy;
      this.val = val;
    }
  }
  
  /** Number of grid nodes in the x direction */
  int nx;

  /** Number of grid nodes in the y direction */
  int ny;

  /** Number of time samples */
  int nt;
  
  /** Number of receivers */
  int nr;
  
  /** Beginning time sample */
  int it0;
  
  /** Ending  time sample */
  int it1;
  
  /** Time window in samples */
  int ntw;
  
  /** Corr window in samples */
  int ntw2;
  
  /** Starting value of x domain */
  float x0;
  
  /** Grid spacing in x direction */
  float dx;
  
  /** Starting value of y domain */
  float y0;
  
  /** Grid spacing in y direction */
  float dy;
  
  /** Sample rate */
  float dt;
  
  /** First time sample */
  float t0;
  
  /** Velocity */
  float vel;
  
  /** Time window */
  float twin;
  
  /** Output image */
  float[][] img;
  
  /** Elevation at every grid node */
  float[][] elev;
  
  /** Data traces */
  float[][] data;
  
  /** Windowed traces */
  float[][] wtrc;
  
  /** Minimum radius, m */
  double     rmin;
  
  /** Maximum radius, m */
  double     rmax;
  
  /** Alpha taper param */
  double alphar;
  
  /** Alpha taper param */
  double alphat;
  
  /** Inverse RMS of data */
  double rnorm;
  
  /** Time window normalization */
  double dnorm;
  
  /** Receiver locations */
  double[][] rxyz;
  
  /** Receiver angles */
  double[] rang;
  
  /** Stack trace */
  float[] sa;
  
  /** Data vector */
  float[] da;
  
  /** Data vector */
  float[] db;
  
  /** Travel times at receivers */
  float[] dtg;
  
  /** Windowed data */
  float[] tw;
  
  /** Radial weights */
  float[] rw;
  
  /** Weight vector */
  float[] wk;
  
  /** Phase proxy values */
  float[] phs;
  
  /** Permutation index */
  int[]   jr;
  
  /** Permutation sort */
  PermutationSort ps;
  
  /** Reference radius */
  static float RREF = 100.0f;
  
  /** phase proxy warping */
  PhaseProxy pp;
  
  /** Alpha trimmer */
  AlphaReducer1D atr;
  
  /** Map type (algorithm) */
  public org.calmemex.eventlocation.SurfaceWaveKmig.MapType mapType = MapType.STACK_POWER;
  
  TwoPointTravelTime tptt = null; 

  /** First reference location */
  static double xi0 = 465515.60;
  static double yi0 = 5607941.0;

  /** Second reference location */
  static double xi1 = 466825.5;
  static double yi1 = 5608647.0;

  /** Soil velocity */
  static double va = 500.0;

  /** Rock velocity */
  static double vb = 1500.0;
  
  /** Origin of local coordinates */
  static double wx0 = 465635.0;
  static double wy0 = 5607750.0;

  static double THRESH = 100;
  
  public SurfaceWaveKmig(FileAndGridParms parms) {
    // Grid origin is fixed at (0, 0), and every node gets the constant elevation 1950.
    // loadElevation returns null for any string StringUtils.isNumeric rejects, such as one with a
    // sign or decimal point, and migrate() then reads elev at every node.
    this(parms.nx, 0, parms.dx, parms.ny, 0, parms.dy, loadElevation(parms.nx, parms.ny, "1950"));
  }

  private static float[][] loadElevation(int nx, int ny, String elevationFile) {
    if (StringUtils.isNumeric(elevationFile)) {
      float datum = Float.parseFloat(elevationFile);
      float[][] elev = new float[ny][nx];
      ArrayMath.fill(datum, elev);
      return elev;
    }
    return null;
  }
  
  /**
   * Constructor
   * @param nx number of nodes in the horizontal direction <I>x</I>
   * @param x0 minimum x-node coordinate
   * @param dx sample interval in <I>x</I>
   * @param ny number of nodes in the horizontal direction <I>y</I>
   * @param y0 minimum y-node coordinate
   * @param dy sample interval in <I>y</I>
   * @param elev 2-D array of elevations [re datum] for each node
   */
  public SurfaceWaveKmig(int nx, 
                         float x0, 
                         float dx, 
                         int ny, 
                         float y0, 
                         float dy, 
                         float[][] elev) {
    this.nx = nx;
    this.ny = ny;
    this.x0 = x0;
    this.dx = dx;
    this.y0 = y0;
    this.dy = dy;
    this.elev = elev;
    
    // Create an empty image
    img = new float[ny][nx]; 
  }
  
  /**
   * Migrate all channels
   * @param nt number of time samples
   * @param dt sample interval
   * @param nr number of receivers
   */
  public void migrate(
     int nt, 
     float dt, 
     int nr,
     float[][] rg,
     double[][] rxyz, 
     float rmin,
     float rmax,
     float t0,
     float twin,
     float vel) {
    this.nt = nt;
    this.dt = dt;
    this.nr = nr; 
    this.data = rg;
    this.rxyz = rxyz;
    this.rmin = rmin;
    this.rmax = rmax;
    // exp(alphar*(rmax-rmin)^2) = 0.5; e.g. rmax-rmin = 100 m gives alphar ≈ -6.93e-5.
    this.alphar = Math.log(0.5)/((rmax-rmin)*(rmax-rmin));
    // exp(alphat*(twin/2)^2) = 0.5; e.g. twin = 0.2 s gives alphat ≈ -69.3.
    this.alphat = Math.log(0.5)/((0.5*twin)*(0.5*twin));
    this.t0 = t0;
    this.twin = twin;
    // e.g. twin = 0.25 s and dt = 0.002 s give 125 samples.
    this.ntw = Math.round(twin/dt);
    this.wtrc = new float[ntw][nr];
    this.vel = vel; 
    dtg = new float[nr];
    rw = new float[nr];
    jr = new int[nr];
    da = new float[nt];
    db = new float[nt];
    tw = new float[nt];
    sa = new float[nt];
    ps = new PermutationSort(nr);
    rang = GenerateSyntheticData.setRcvrAngle(rxyz);
    atr = new AlphaReducer1D(80.0f, nr);
    
    
    // Get rms power in original data
    rnorm = 0;
    for(int j = 0; j < nr; ++j) {
      for(int i = 0; i < nt; ++i) {
        rnorm += rg[j][i]*rg[j][i];
      }
    }
    // Inverse RMS over all samples: data of constant amplitude 2 gives rnorm = 0.5. All-zero data
    // makes it infinite.
    rnorm = Math.sqrt(nt*nr/rnorm);
    
    migrate();
  }
  
  public void setTraces(int nsamp, float dtSec, int ntrc, double[][] rxyz, float[][] trcs) {
    this.nt = nsamp;
    this.dt = dtSec;
    this.nr = ntrc;
    this.rxyz = rxyz;
    this.data = trcs;
    // The map types that call getCosineAmp read rang.
    rang = GenerateSyntheticData.setRcvrAngle(rxyz);
    this.dtg = new float[nr];
    this.jr = new int[nr];
    this.rw = new float[nr];
    this.sa = new float[nt];
    this.da = new float[nt];
    this.db = new float[nt];
    this.tw = new float[nt];
    this.ps = new PermutationSort(nr);
    
    // Get rms power in original data
    rnorm = 0;
    for(int j = 0; j < nr; ++j) {
      for(int i = 0; i < nt; ++i) {
        rnorm += data[j][i]*data[j][i];
      }
    }
    rnorm = Math.sqrt(nt*nr/rnorm);
    dnorm = 1.0/(ntw*nr);
    
    // Set window length
    wtrc = new float[ntw][nr];
    
    // Trim to most coherent signal in the 80% range
    atr = new AlphaReducer1D(80.0f, nr);
    
  }
  /**
   * Calculate output map
   * @param t0 start time of target window
   * @param twin time window length
   * @param vel the presumed velocity of incoming waves, m/s
   */
  public void migrate(float t0, 
                      float twin, 
                      float vel,
                      MapType type)
  {
    this.t0 = t0;
    this.vel = vel;
    this.twin = twin;
    int ntwIn = Math.round(twin/dt);
    // Reallocates only when the window length in samples changes.
    if(ntwIn != ntw) {
      ntw = ntwIn;
      wtrc = new float[ntw][nr];
    }
    this.mapType = type;
    migrate();
  }
  
  public void migrate() {

    // Look at all nodes in the grid
    for(int iys = 0; iys < ny; ++iys) {
      double ys = y0 + dy*iys;
      for(int ixs = 0; ixs < nx; ++ixs) {
        double xs = x0 + dx*ixs;
        double zs = elev[iys][ixs];
        // mapType must not be null, because a switch on a null enum throws NullPointerException.
        switch (mapType) {
        case STACK_POWER:
          img[iys][ixs] = stkSemblance(xs, ys, zs);
          break;
        case WIN_RATIO_RMS:
          img[iys][ixs] = winRatioRMS(xs, ys, zs);
          break;
        case RMS_SEMBLANCE:
          img[iys][ixs] = rmsSemblance(xs, ys, zs);
          break;
        case AGC_STACK:
          img[iys][ixs] = agcStack(xs, ys, zs);
          break;
        case ALPHA_TRIM:
          img[iys][ixs] = alphaTrimStk(xs, ys, zs);
          break;
        case DIFF_SEMBLANCE:
          img[iys][ixs] = diffSemblance(xs, ys, zs);
          break;
        case CORRELATION:
          img[iys][ixs] = corrSemblance(xs, ys, zs);
          break;
        case WIN_RATIO_ABS:
          img[iys][ixs] = winRatioABS(xs, ys, zs);
          break;
        case WIN_RATIO_CNT:
          img[iys][ixs] = winRatioCount(xs, ys, zs);
          break;
        default:
          img[iys][ixs] = stkSemblance(xs, ys, zs);
          break;
        }
      }
    }
  }

  public float stkSemblance(double xs, double ys, double zs) {
    if(tptt == null) {
      // Built once on first use and shared by every map type that calls travelTime. Reference
      // points are moved into local coordinates by subtracting (wx0, wy0), e.g. xi0-wx0 = -119.4
      // and yi0-wy0 = 191.0.
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    double[] sxyz = new double[] {xs, ys, zs};
    double rnorm = 0.0;
    for(int j = 0; j < nr; ++j) {
      // Both ends are passed with z = 0, so elevation zs never changes the travel time; sxyz feeds
      // only the amplitude term.
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
      rw[j] = GenerateSyntheticData.getCosineAmp(sxyz, rxyz[j], rang[j]);
      rnorm += rw[j];
    }
    
    Arrays.fill(sa, 0.0f);
    for(int j = 0; j < nr; ++j) {
      // Only the sign of the amplitude weight is used: negative weights flip the trace, and a zero
      // weight drops it from the stack.
      float fact = Math.signum(rw[j]);
      // Rounds to the nearest sample, e.g. dtg = 0.1234 s with dt = 0.002 s gives 61.7, so 62.
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt;
      int is1 = idt + ntw;
      // The window includes both ends, so ntw+1 samples. Samples outside [0, nt) are skipped and
      // leave that slot of sa at zero. sa has nt slots, so this needs ntw < nt.
      for(int i = is0, m = 0; i <= is1; ++i, ++m) {
        if(i >= 0 && i < nt) {
          sa[m] += fact*data[j][i];
        }
      }
    }
    
    double stk = 0.0;
    // Sums all nt slots, but only the first ntw+1 can be nonzero after the fill above.
    for(int i = 0; i < nt; ++i) {
      stk += sa[i]*sa[i];
    }

    // return rms power in window
    return (float) Math.sqrt(stk/(nr*ntw));
  }
  
  public float alphaTrimStk(double xs, double ys, double zs) {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    double[] sxyz = new double[] {xs, ys, zs};
    double rnorm = 0.0;
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
      rw[j] = GenerateSyntheticData.getCosineAmp(sxyz, rxyz[j], rang[j]);
      rnorm += rw[j];
    }
    
    ArrayMath.fill(0.0f, wtrc);
    for(int j = 0; j < nr; ++j) {
      float fact = Math.signum(rw[j]);
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt;
      // Exactly ntw samples here, one per row of wtrc.
      int is1 = idt + ntw - 1;
      for(int i = is0, m = 0; i <= is1; ++i, ++m) {
        if(i >= 0 && i < nt) {
          wtrc[m][j] = fact*data[j][i];
        }
      }
    }
    
    // Trim to most coherent signal in the 80% range
    double sum = 0;
    for(int i = 0; i < ntw; ++i ) {
      // Each time sample is reduced across all nr receivers.
      double val = atr.evaluate(wtrc[i], 0, nr-1);
      sum += val*val;
    }
    
    return (float) Math.sqrt(sum/ntw);
  }
  
  public float agcStack(double xs, double ys, double zs) {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    double[] sxyz = new double[] {xs, ys, zs};
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
      rw[j] = GenerateSyntheticData.getCosineAmp(sxyz, rxyz[j], rang[j]);
      rnorm += rw[j];
    }
    
    
    ArrayMath.fill(0.0f, wtrc);
    for(int j = 0; j < nr; ++j) {
      float fact = Math.signum(rw[j]);
      // Calculate RMS 
      // Pre-gain stack
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt;
      int is1 = idt + ntw - 1;
      double rms = 0;
      for(int i = is0, m = 0; i <= is1; ++i, ++m) {
        if(i >= 0 && i < nt) {
          wtrc[m][j] = fact*data[j][i];
          rms += wtrc[m][j]*wtrc[m][j];
        }
      }
      
      // A window with no energy, or entirely outside the trace, stays zero instead of dividing by
      // zero.
      if(rms > 0) {
        // Make a gain function
        // Normalize by rms 
        rms = 1.0/Math.sqrt(rms/ntw);
        for(int i = 0; i < ntw; ++i) {
          wtrc[i][j] *= rms;
        }
      }
    }
    
    // Stack 
    Arrays.fill(sa, 0.0f);
    for(int i = 0; i < ntw; ++i) {
      for(int j = 0; j < nr; ++j) {
        sa[i] += wtrc[i][j];
      }
    }
    
    double stk = 0.0;
    for(int i = 0; i < ntw; ++i) {
      stk += sa[i]*sa[i];
    }
    
    // return rms power in window
    return (float) Math.sqrt(stk/ntw);
  }
  
  public float rmsSemblance(double xs, double ys, double zs) {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    double[] sxyz = new double[] {xs, ys, zs};
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
      rw[j] = GenerateSyntheticData.getCosineAmp(sxyz, rxyz[j], rang[j]);
    }
    
    double stk = 0.0;
    for(int j = 0; j < nr; ++j) {
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt;
      int is1 = idt + ntw;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          stk += data[j][i]*data[j][i];
        }
      }
    }

    // return rms power in window
    return (float) Math.sqrt(stk/(nr*ntw));
  }
  
  public float diffSemblance(double xs, double ys, double zs) {
    for(int j = 0; j < nr; ++j) {
      double r = rdist(xs, rxyz[j][0], ys, rxyz[j][1], zs, rxyz[j][2]);
      dtg[j] = t0 + (float)(r/vel);
      rw[j] = 1.0f;
    }
    
    // Order traces by arrival time, then difference each trace
    // with the previous one
    ps.sortFloat(dtg, jr);
    
    // Fill first trace
    Arrays.fill(da, 0.0f);
    int is0 = Math.round(dtg[0]/dt);
    int is1 = is0 + ntw;
    for(int i = is0, m = 0, k = jr[0]; i <= is1; ++i, ++m) {
      if(i >= 0 && i < nt) {
        da[m] = rw[k]*data[k][i];
      }
    }
    
    // Remaining traces (2:ntr)
    double diff = 0.0;
    double rms  = 0.0;
    for(int j = 1; j < nr; ++j) {
      int idt = Math.round(dtg[j]/dt);
      is0 = idt;
      is1 = idt + ntw;
      for(int i = is0, m = 0, k = jr[j]; i <= is1; ++i, ++m) {
        if(i >= 0 && i < nt) {
          float val = rw[k]*data[k][i];
          rms += val*val;
          // Squared change between traces adjacent in arrival order; identical neighbours add 0.
          diff += (val - da[m])*(val - da[m]);
          da[m] = val;
        }
      }
    }
    // If no sample falls inside the trace, or nr is 1, both sums are 0 and the ratio is NaN.
    return (float) (diff/rms);
  }
  
  public float corrSemblance(double xs, double ys, double zs) {    
    if(pp == null || ntw2 != 2*ntw+1) {
      System.out.println("corrSemblance: init");
      // Sized from ntw; pp and phs are rebuilt whenever ntw changes.
      ntw2 = 2*ntw+1;
      pp = new PhaseProxy(ntw2);
      phs = new float[ntw2];
    }
    for(int j = 0; j < nr; ++j) {
      double r = rdist(xs, rxyz[j][0], ys, rxyz[j][1], zs, rxyz[j][2]);
      dtg[j] = t0 + (float)(r/vel);
      rw[j] = getRWeight(j);
    }
    
    // Order traces by arrival time, then compare the phase proxy
    // of each trace with the previous one
    ps.sortFloat(dtg, jr);
    
    // Fill first trace
    Arrays.fill(sa, 0.0f);
    int is0 = Math.round(dtg[0]/dt);
    int is1 = is0 + ntw;
    int k = jr[0];
    int m = 0;
    for(int i = is0; i <= is1; ++i, ++m) {
      if(i >= 0 && i < nt) {
        sa[m] = data[k][i];
      }
    }
    
    // Compute PhaseProxy
    Arrays.fill(sa, m, ntw2, 0f);
    pp.getPhaseProxy(sa, da);
    
    // Remaining traces (2:ntr)
    double sum  = 0.0;
    for(int j = 1; j < nr; ++j) {
      k = jr[j];
      int idt = Math.round(dtg[j]/dt);
      is0 = idt;
      is1 = idt + ntw;
      Arrays.fill(sa, 0, ntw2, 0f);
      m = 0;
      for(int i = is0; i <= is1; ++i, ++m) {
        if(i >= 0 && i < nt) {
          sa[m] = data[k][i];
        }
      }
      
      pp.getPhaseProxy(sa, db);
      for(int i = 0; i < ntw2; ++i) {
        sum += Math.abs(da[i] - db[i]);
      }
      // The current trace's proxy becomes the reference for the next trace.
      System.arraycopy(db, 0, da, 0, ntw2);
    }
    return (float) sum;
  }

  public float getWeight(int j) {
    int is0 = Math.round(dtg[j]/dt);
    int is1 = is0 + ntw - 1;
    double rms = 0;
    int m = 0;
    // m counts every window position, including those outside [0, nt).
    for(int i = is0; i <= is1; ++i, ++m) {
      if(i >= 0 && i < nt) {
        rms += data[j][i]*data[j][i];
      }
    }
    // No energy gives weight 0 rather than a division by zero.
    if(m==0||rms<Float.MIN_VALUE) return 0.0f;
    // Inverse RMS, e.g. 4 samples of amplitude 0.5 give rms = 1 and weight sqrt(4/1) = 2.
    return (float) Math.sqrt(m/rms);
  }
  /**
   * Find receiver coherency at a particular source location (xs, ys, zs).
   * 
   * <h1>NOTE: The implications of using an arrival rather than a stacking 
   * function is not fully understood! </h1>
   * 
   * @param xs the requested source x-position
   * @param ys the requested source y-position
   * @param zs the requested source z-position
   * @param rng the receiver range and stride
   * @return the rms semblance 
   */
  public float rmsRelSemblance(double xs, double ys, double zs, int[] rng)
  {
    // Number of live traces
    int nr = 1 + (rng[1]-rng[0])/rng[2];
    
    // Calculate average travel time to the traces in the set
    double dtbar = 0.0;
    for(int j = rng[0], k = 0; j <= rng[1]; j+=rng[2], ++k) {
      double r = rdist(xs, rxyz[j][0], ys, rxyz[j][1], zs, rxyz[j][2]);
      dtg[k] = (float)(r/vel);
      dtbar += dtg[k];
      rw[k] = getRWeight(r);
    }
    
    // Use the average travel time as zero point 
    // Shift trace to same t0 as this trace
    ArrayMath.sub((float)(dtbar/nr), dtg, dtg);
    Arrays.fill(sa, 0.0f);
    for(int j = rng[0], k = 0; j <= rng[1]; j+=rng[2], ++k) {
      if(dtg[k] < 0) {
        // A negative delay advances the trace; is1 = nt - idt keeps i+idt below nt.
        int idt = Math.round(-dtg[k]/dt);
        int is0 = 0;
        int is1 = nt - idt;
        for(int i = is0; i < is1; ++i) {
          sa[i] += rw[k]*data[j][i+idt];
        }
      }
      else {
        // A positive delay shifts the trace later; the first idt samples of sa get nothing from
        // it.
        int idt = Math.round(dtg[k]/dt);
        int is0 = idt;
        int is1 = nt;
        for(int i = is0; i < is1; ++i) {
          sa[i] += rw[k]*data[j][i-idt];
        }
      }
    }
    
    dtbar = 0.0;
    for(int i = 0; i < nt; ++i) {
      dtbar += sa[i]*sa[i];
    }

    // return rms power in window
    return (float) Math.sqrt(dtbar/nt);
  }
  
  /**
   * Get horizontal distance between supplied source location 
   * and trace receiver location. Be sure to subtract out
   * any (x0,y0) translation.
   * @param x0 source x
   * @param x1 receiver x
   * @param y0 source y
   * @param y1 receiver y
   * @param z0 source z (unused)
   * @param z1 receiver z (unused)
   * @return the horizontal distance
   */
  public static double rdist(double x0, double x1, 
                             double y0, double y1, 
                             double z0, double z1)
  {
    // Horizontal distance only; z0 and z1 do not enter.
    return Math.sqrt((x1-x0)*(x1-x0) + (y1-y0)*(y1-y0));
  }
  
  /**
   * Get radial weight, inversely proportional to distance beyond 1.
   * 
   * <h1>The exact scheme for weighting in (x,y,t) space is not fully 
   * understood.</h1>
   * 
   * @param r distance
   * @return the weight
   */
  public float getRWeight(double r) 
  {
    // Distances up to 1 m are clamped so the weight never exceeds RREF. For example, r = 200 gives
    // 0.5.
    if(r <= 1.0f) return (float) (RREF);
    return (float) (RREF/r);
  }
  
  public float getTWeight(float t) 
  {
    // Gaussian in time: equals 1 at t0 and 0.5 at t0 ± twin/2.
    return (float) Math.exp(alphat*(t-t0)*(t-t0));
  }
  
  public float winRatioRMS(double xs, double ys, double zs)
  {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
    }
    
    // Calculate RMS in both windows
    double rmsa = 0.0;
    double rmsb = 0.0;
    for(int j = 0; j < nr; ++j) {
      int idt = Math.round(dtg[j]/dt);
      // The pre-arrival window [idt-ntw, idt] and the post-arrival window [idt, idt+ntw] share
      // sample idt.
      int is0 = idt - ntw;
      int is1 = idt;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsb += data[j][i]*data[j][i];
        }
      }
      is0 = idt;
      is1 = idt + ntw;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsa += data[j][i]*data[j][i];
        }
      }
    }
    
    // The 0.0001 keeps a silent pre-arrival window from dividing by zero. The result is the square
    // root of after/before energy.
    return (float) Math.sqrt(rmsa/(0.0001+rmsb));
  }
  
  public float winRatioABS(double xs, double ys, double zs)
  {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
    }
    
    // Calculate absolute sums in both windows
    double rmsa = 0.0;
    double rmsb = 0.0;
    for(int j = 0; j < nr; ++j) {
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt - ntw;
      int is1 = idt;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsb += Math.abs(data[j][i]);
        }
      }
      is0 = idt;
      is1 = idt + ntw;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsa += Math.abs(data[j][i]);
        }
      }
    }
    
    // Same windows as winRatioRMS but with absolute sums, then the square root of their ratio.
    return (float) Math.sqrt(rmsa/(0.0001+rmsb));
  }
  
  public float winRatioCount(double xs, double ys, double zs)
  {
    if(tptt == null) {
      tptt = new TwoPointTravelTime(
              xi0-wx0, yi0-wy0, 
              xi1-wx0, yi1-wy0, 
              va, vb);
    }
    for(int j = 0; j < nr; ++j) {
      dtg[j] = (float)(t0 + tptt.travelTime(xs, ys, 0.0, rxyz[j][0], rxyz[j][1], 0.0));
    }
    
    // Calculate RMS in both windows
    int count = 0;
    for(int j = 0; j < nr; ++j) {
      int idt = Math.round(dtg[j]/dt);
      int is0 = idt - ntw;
      int is1 = idt;
      double rmsa = 0.0;
      double rmsb = 0.0;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsb += data[j][i]*data[j][i];
        }
      }
      is0 = idt;
      is1 = idt + ntw;
      for(int i = is0; i <= is1; ++i) {
        if(i >= 0 && i < nt) {
          rmsa += data[j][i]*data[j][i];
        }
      }
      // THRESH = 100 on the square-root ratio means the post-arrival energy exceeds the
      // pre-arrival energy by more than 10^4.
      if(Math.sqrt(rmsa/(0.0001+rmsb)) > THRESH) ++count;
    }
    
    // The result is a receiver count from 0 to nr, returned as a float.
    return count;
  }
  
  public SearchResult search(CursorPick pick, int rng) {
    int ix = pick.ix;
    int iy = pick.iy;
    SearchResult sr = new SearchResult(ix, iy, img[iy][ix]);
    // The search box is clipped to the grid and holds up to (2*rng+1)^2 nodes.
    for(int j = Math.max(0, iy-rng); j <= Math.min(ny-1, iy+rng); ++j) {
      for(int i = Math.max(0, ix-rng); i <= Math.min(nx-1, ix+rng); ++i) {
        // The comparison is strict, so on ties the picked node, or the first node scanned, is
        // kept.
        if(img[j][i] > sr.val) {
          sr.val = img[j][i];
          sr.ix = i;
          sr.iy = j;
        }
      }
    }
    return sr;
  }
}
