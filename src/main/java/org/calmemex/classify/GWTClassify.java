/*
 * Cuts a trace panel into overlapping time and space windows and takes a 2D Fourier transform of
 * each. It then bins the F-K amplitudes of one window by slowness, where slowness p = k/f. The
 * constructor fixes the window sizes, the frequency and wavenumber steps, the frequency index
 * limits and the slowness range. forward, then getWinFK, then getHistogram must use that same
 * geometry. main and getTraces share the static sdh, which getTraces fills before main reads its
 * sample count.
 */
package org.calmemex.classify;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;

import org.javaseis.util.SeisException;
import org.calmemex.eventlocation.FileAndGridParms;
import org.calmemex.eventlocation.GenerateSyntheticData;
import org.calmemex.eventlocation.SeismicDataHandler;
import org.calmemex.eventlocation.SeismicEventParms;
import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.gwt.Window1D;
import org.calmemex.javaseis.gwt.Windowed2DFourierTransform;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.sigproc.BinFloats;
import org.calmemex.javaseis.synthetic.SyntheticTrace;

/*************************************************************************
 * Windowed 2D Fourier transform of trace panels, with per-window
 * slowness (dip) histograms of F-K amplitudes.
 *************************************************************************/
public class GWTClassify {
  
  int nt, nx, ntwin, nxwin, ntws, nxws, ntwovl, nxwovl,  
      ntfft, nxfft;            // fft scratch sizes
  int nwf,               // number of frequencies
      nwk;               // nuber of wavenumbers 
  int ndip;
  float dt, dx;               // time step and space step
  float dfw, dkw;                 // F, K window increments (cycles/sec, cycles/m)
  int ifmin, ifmax;           // F limits (ind)
  float pmin, pmax;         // slowness limits (inv vel)
  Windowed2DFourierTransform w2d;

  public static SeismicDataHandler sdh;

  public 
  GWTClassify(
      int timeSamples,
      float dtSec,
      int timeWindows,
      int numTraces,
      float traceSpacing,
      int spaceWindows,
      float overlapPct,
      float fmin,
      float fmax,
      float vmin,
      int ndip
      ) {
    nt = timeSamples;
    dt = dtSec;
    ntwin = timeWindows;
    nx = numTraces;
    dx = traceSpacing;
    nxwin = spaceWindows;
    // For example, 1024 samples in 8 windows gives ntws = 128, and a 50 percent overlap gives
    // ntwovl = 64. Any remainder of the integer division is not part of a window size.
    ntws = nt/timeWindows;
    nxws = nx/spaceWindows;
    
    ntwovl = (int)(0.01f*overlapPct * ntws);
    nxwovl = (int)(0.01f*overlapPct * nxws);

    w2d = new Windowed2DFourierTransform(nt, ntws, ntwovl, Window1D.Type.REAL, nx, nxws, nxwovl);
    
    int ptmp[] = w2d.getWindowFftLengths();
    ntfft = ptmp[0];
    nxfft = ptmp[1];
    
    // The bin step is 1/(dt*nfft); for example, dt = 0.001 s with ntfft = 256 gives dfw = 3.90625
    // Hz.
    dfw = 1.0f/(dt * ntfft);
    dkw = 1.0f/(dx * nxfft);
    
    ptmp = w2d.getFrequencyCounts();
    nwf = ptmp[0];
    nwk = ptmp[1];

    // Set frequency limits
    if (fmin == 0.0f && fmax == 0.0f) {
      ifmin = 1;
      ifmax = nwf-1;
    }  else {
      ifmin = Math.max(1, Math.round(fmin/dfw));
      ifmax = Math.min(nwf-1, Math.round(fmax/dfw));
    }
    
    this.ndip = ndip;
    // The slowness range is symmetric; vmin = 500 gives limits of ±0.002 s/m.
    pmax = 1.0f/vmin;
    pmin = -pmax;
  }
  
  /**
   * Forward windowed 2D Fourier transform.
   * 
   * @param tx   traces, float[nx][nt]
   * @return   windowed transform
   */
  public float[][] forward(float[][] tx) {    
    return w2d.forward(tx);    
  }

  /**
   * In wft, each space window owns nwk consecutive rows, and each time window owns 2*nwf floats
   * (nwf complex values) along a row. For example, with nwk = 32 and nwf = 65, window (2,7) copies
   * rows 224 to 255 starting at column 260. fk must have at least nwk rows of 2*nwf floats.
   */
  public void getWinFK(int itwin, int jxwin, float[][] wft, float[][] fk) {
    int len = 2*nwf;
    int jx = nwk*jxwin;
    int ix = len*itwin;
    for (int j = 0; j < nwk; ++j) {
      System.arraycopy(wft[jx], ix, fk[j], 0, len);
      ++jx;
    }    
  }

  public float[][] getWinFK(int itwin, int jxwin, float[][] wft) {
    float[][] fk = new float[nwk][2*nwf];
    getWinFK(itwin, jxwin, wft, fk);
    return fk;
  }

  public BinFloats getHistogram(float[][] fk) {
    BinFloats bf = new BinFloats(ndip, pmin, pmax);
    float kx, f, p;
    int i, j, nwk2 = nwk/2;
    for (j = 0; j < nwk; ++j) {
      // wavenumbers above Nyquist wrap to negative values
      if (j > nwk2) {
        kx = dkw*(j-nwk);
      } else {
        kx = dkw*j;
      }
      for (i = ifmin; i <= ifmax; ++i) {
        f = dfw*i;
        // Each complex amplitude at frequency index i is weighted into the bin of its slowness
        // kx/f; negative kx gives negative slowness.
        p = kx/f;
        bf.bin(p, ComplexArrays.cabs(fk[j], i));
      }      
    }
    return bf;
   
  }
  
  public static void main(String[] args) {
    
    float[][] x = getTraces(true);
    
    int nt = x[0].length;
    int nx = x.length;
    
    PlotArray2D pa2d = new PlotArray2D("Input", "Time", "Space", -50f, 50f, 
        PlotColorModel.ColorScale.PLUS_MINUS, 0f, 1f, 0f, 1f, x);
    pa2d.display();
    
    // sdh is assigned only inside getTraces, so this must follow it. The arguments give 8 windows
    // in time and space, trace spacing 8.2, 50 percent overlap, the full frequency band, a minimum
    // velocity of 500 and 9 slowness bins.
    GWTClassify gwtc = new GWTClassify(sdh.nt, sdh.dt, 8, nx, 8.2f, 8, 50.0f,  
        0.0f, 0.0f, 500.0f, 9);
    
    float[][] w = gwtc.forward(x);
    
    PlotArray2D wfft = new PlotArray2D("WFT2D", "Time", "Space", -50f, 50f, 
        PlotColorModel.ColorScale.PLUS_MINUS, 0f, 1f, 0f, 1f, w);
    wfft.display();
    
    float[][] fk = gwtc.getWinFK(2, 7, w);  // <<< Example windows 2,7 FK
    PlotArray2D f2k2 = new PlotArray2D("F2K2", "F", "K", -50f, 50f, 
        PlotColorModel.ColorScale.PLUS_MINUS, 0f, 1f, 0f, 1f, fk);
    f2k2.display();
    
    BinFloats bf = gwtc.getHistogram(fk);
    System.out.println(Arrays.toString(bf.getBins()));
    System.out.println(Arrays.toString(bf.getCounts()));
        
  }
  
  /**
   * End points and velocities of the two-velocity model, given in the same absolute coordinates as
   * wx0 and wy0, which getTraces subtracts.
   */
  static double xi0 = 465515.6;
  static double yi0 = 5607941.;
  static double xi1 = 466825.5;
  static double yi1 = 5608647.;
  static double va = 500.;
  static double vb = 1500.;
  
  public static float[][] getTraces(boolean synthData) {
    FileAndGridParms parms = new FileAndGridParms();
    parms.awsProfile = "default";
    parms.jsFileName = "/Users/analyst/Projects/MeagerDAS/AWS_Filter_Despike.js";
    parms.eventFile = "/Users/analyst/Projects/MeagerDAS/Events/picks/ridge/Events_Day_11_SC_200.csv";
    parms.chanFile = "/Users/analyst/Dropbox/Lab/Projects/MeagerGlacierDAS/CableTrack/ChannelTableV2.txt";
    parms.wx0 = 465635.0;
    parms.wy0 = 5607750.0;

    // Open DataStore and TraceStore
    try {
      sdh = new SeismicDataHandler(parms, 256);
      sdh.setTraceRange(12, 331);  // cluster over icefield
      
    } catch (SeisException e) {
      e.printStackTrace();
      System.err.println("failed: " + e.getMessage());
      System.exit(-1);
    }

    try {
      sdh.read(7);
    } catch (SeisException e) {
      e.printStackTrace();
      System.err.println("failed: " + e.getMessage());
      System.exit(-1);
    }
    
    // The handler's traces are overwritten in place with a synthetic for its event location, then
    // scaled by 50; main's plots clip at ±50.
    if (synthData) {
      GenerateSyntheticData gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
      gsd.setVelocityModel(xi0 - parms.wx0, yi0 - parms.wy0, xi1 - parms.wx0, yi1 - parms.wy0, va, vb);
      SeismicEventParms eventParms = sdh.getEvent();
      gsd.calculateSynthetic(new double[] {eventParms.x, eventParms.y, eventParms.z}, 0.0f);
      ArrayMath.mul(50.0f, sdh.trcs, sdh.trcs);
    }

    return sdh.trcs;
  }

  /**
   * This builds 1024 samples at 1 ms with a 1 to 450 Hz band, and three equal events at 0.5 s with
   * slownesses -0.0001, 0 and 0.0001 s/m. They are laid over 320 traces 10 apart, starting at x0 =
   * -1600 so the array is centred on zero.
   */
  public static float[][] getSynth() {
    // Initialize event parameters
    int nt = 1024;
    float dt = 0.001f;
    float fmin = 0.001f/dt;
    float fmax = 0.45f/dt;
    SyntheticTrace
    st = new SyntheticTrace(nt,dt,0,fmin,fmax);

    float[] amp = {1f,1f,1f};
    float[] t0  = {0.5f,0.5f,0.5f};
    float[] p = {-0.0001f, 0f, 0.0001f};

    int nx = 320;
    float dx = 10.0f;

    float x0 = -0.5f*dx*nx;

    return st.dippingEvents(nx,x0,dx,amp,t0,p);   
  }

}
