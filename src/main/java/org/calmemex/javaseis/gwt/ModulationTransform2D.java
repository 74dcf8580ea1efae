/*
 * Builds a separable two-dimensional modulation transform from two one-dimensional ones: mt0 runs
 * along the samples of each trace and mt1 across traces. The forward pass transforms every trace
 * with mt0 and stores the results as columns of a matrix. It then transforms each row of that
 * matrix with mt1 and reshapes the result into a 4D or transposed 2D output. The inverse undoes
 * the steps in reverse order, mt1 on rows first and then mt0 per trace, so the two axes must be
 * set up with the same windows on both passes. The main methods build synthetic or file data and
 * run a windowed 2D Fourier transform with plots and an rms check.
 */
package org.calmemex.javaseis.gwt;

import edu.mines.jtk.util.ArrayMath;

import org.javaseis.util.SeisException;
import org.calmemex.eventlocation.FileAndGridParms;
import org.calmemex.eventlocation.SeismicDataHandler;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.plot.PlotVector;
import org.calmemex.javaseis.synthetic.SyntheticTrace;

public class ModulationTransform2D {
	
	/**
	 * Each transform uses its own window of the same index, so the 0 pair defines axis 0 (within a
	 * trace) and the 1 pair defines axis 1 (trace index).
	 */
	ModulationTransform mt0,mt1;
	ModulationWindow mw0,mw1;

	/**
	 * Defaults both axes to base-band output.
	 */
	public ModulationTransform2D(int nt, int nx) {
		this(nt, nx, true);
	}

	public ModulationTransform2D(int nt, int nx, boolean baseband) {
			mw0 = new ModulationWindow(nt);
			mw1 = new ModulationWindow(nx);
			mt0 = new ModulationTransform(mw0, baseband);
			mt1 = new ModulationTransform(mw1, baseband);
	}

	/**
	 * Constructs a Modulation Transform with given parameters.
	 * Use ModulationWindow directly for more detailed control. 
	 * @param nt number of time samples
	 * @param dt time sampling in sec
	 * @param padt padding in time
	 * @param fmin minimum frequency in Hz
	 * @param fmax maximum frequency in Hz
	 * @param nwin requested number of overlapping windows
	 * @param ovpct minimum percent overlap of each pair of windows
	 * @param bwpct requested bandwidth of each window as percent of default
	 */
	public ModulationTransform2D(
			int nt, float dt, float padt, float fmin, float fmax, int nwin, float ovpct, float bwpct, 
			int nx, float dx, float padx, float kmin, float kmax, int nwx, float ovxpct, float bwxpct,
			WindowWeights.Window windowType, WindowWeights.Scale scaleType,
			boolean baseBand) {
		// Axis 0 uses time sampling and frequency limits; axis 1 uses trace spacing and wavenumber
		// limits with the same window and scale types.
		mw0 = new ModulationWindow(nt, dt, padt, fmin, fmax, nwin, ovpct, bwpct, windowType, scaleType);
		mw1 = new ModulationWindow(nx, dx, padx, kmin, kmax, nwx, ovxpct, bwxpct, windowType, scaleType);
		mt0 = new ModulationTransform(mw0, baseBand);
		mt1 = new ModulationTransform(mw1, baseBand);
	}

	/**
	 * Lets each axis choose base-band or pass-band samples independently.
	 */
	public ModulationTransform2D(ModulationWindow modWin0, ModulationWindow modWin1, boolean baseBand0, boolean baseBand1) {
		mw0 = modWin0;
		mw1 = modWin1;
		mt0 = new ModulationTransform(mw0, baseBand0);
		mt1 = new ModulationTransform(mw1, baseBand1);
	}
  
	public void forward(float[][] tx, float[][][][] tfxk) {

		// fix input array dimensions for speed over x-loop
		int n0  = mw0.getNsw();
		// The n0 and n2 values are the strides that ModulationTransform advances per window (k0 +=
		// nsw), so n0*n1 flat samples describe axis 0.
		int n1  = mw0.getNwin();
		int n2  = mw1.getNsw();
		int n3  = mw1.getNwin();

		// allocate intermediate arrays for y-loop
		float[] tmp0 = new float[mw0.getNfftw()*n1];
		float[][] tmp01 = new float[n0*n1][mw1.getNfftw()*n3];

		// mw1.nt is the trace count, so tx must hold at least that many traces, each long enough
		// for mt0.
		for (int j = 0; j< mw1.nt; j++) {
			mt0.forward(tx[j],tmp0);
			for (int i=0; i<n0*n1; i++) {
				// Trace j becomes column j, so each row i holds one axis-0 sample across all
				// traces, ready for the axis-1 transform.
				tmp01[i][j] = tmp0[i];
			}
		}
		for (int i =0; i<n0*n1; i++) {
			// Input and output are the same row; ModulationTransform.forward copies its input into
			// its buffer before writing any output, so the row is read in full first.
			mt1.forward(tmp01[i], tmp01[i]);
		}
		
		twodTo4d(n0, n1, n2, n3, tmp01, tfxk);
	}

	public void forward(float[][] tx, float[][] tfxk) {
		
		// fix input array dimensions for speed over x-loop
		int n0  = mw0.getNsw();
		int n1  = mw0.getNwin();
		int n2  = mw1.getNsw();
		int n3  = mw1.getNwin();
		// n01 and n23 are the flattened sizes of the two transformed axes.
		int n01 = n0*n1;
		int n23 = n2*n3;

		// allocate intermediate arrays for y-loop
		float[] tmp0 = new float[mw0.getNfftw()*n1];
		float[][] tmp01 = new float[mw0.getNfftw()*n1][mw1.getNfftw()*n3];

		for (int j = 0; j<mw1.nt; j++) {
			mt0.forward(tx[j],tmp0);
			for (int i=0; i<n01; i++) {
				tmp01[i][j] = tmp0[i];
			}
		}
		for (int i =0; i<n01; i++) {
			mt1.forward(tmp01[i], tmp01[i]);
		}
		
		for (int i=0; i<n01; i++) {
			for (int j=0; j<n23; j++) {
				// Transposed store: the first index of tfxk runs over axis-1 samples, matching the
				// shape returned by allocate2D.
				tfxk[j][i] = tmp01[i][j];
			}
		}
	}	

	public void twodTo4d(int n0, int n1, int n2, int n3, float[][] tmp01, float[][][][] tfxk) {
		int i,j;
		for (int i3=0; i3<n3; i3++) {
			for (int i2=0; i2<n2; i2++) {
				// Row and column indices unflatten as i = n0*i1+i0 and j = n2*i3+i2; with n0=4 and
				// n2=3, i=9 gives i1=2, i0=1, and j=5 gives i3=1, i2=2.
				j = n2*i3+i2;
				for (int i1=0; i1<n1; i1++) {
					for (int i0=0; i0<n0; i0++) {
						i = n0*i1+i0;
	       			tfxk[i3][i2][i1][i0] = tmp01[i][j];
	          }
	        }
	      }
	    }
	}

	public void inverse(float[][] tx, float[][][][] tfxk) {
		
		// fix input array dimensions for speed over x-loop
		int n0  = mw0.getNsw();
		int n1  = mw0.getNwin();
		int n2  = mw1.getNsw();
		int n3  = mw1.getNwin();
		
		// allocate intermediate arrays for the z-loop
		float[] tmp0 = new float[mw0.getNfftw()*n1];
		float[][] tmp01 = new float[n0*n1][mw1.getNfftw()*n3];

		// convert 4-d to 2-d array
		fourdTo2D(n0, n1, n2, n3, tfxk, tmp01);

		// invert second dimension
		for (int i =0; i<n0*n1; i++) {
			// Same in-place pattern as forward: inverse fills its buffer from the whole row before
			// copying the result back over it.
			mt1.inverse(tmp01[i], tmp01[i]);
		}

		// invert first dimension
		for (int j = 0; j<mw1.nt; j++) {
			for (int i=0; i<n0*n1; i++) {
				// Gathers column j back into the flat axis-0 layout that mt0.inverse expects.
				tmp0[i] = tmp01[i][j];
			}
			mt0.inverse(tx[j],tmp0);
		}
	}

	/**
	 * Exact inverse of twodTo4d's index mapping, so the two must change together.
	 */
	public void fourdTo2D(int n0, int n1, int n2, int n3, float[][][][] tfxk, float[][] tmp01) {
		int i,j;
		for (int i3=0; i3<n3; i3++) {
			for (int i2=0; i2<n2; i2++) {
				j = n2*i3+i2;
				for (int i1=0; i1<n1; i1++) {
					for (int i0=0; i0<n0; i0++) {
						i = n0*i1+i0;
						tmp01[i][j] = tfxk[i3][i2][i1][i0];
					}
				}
			}
		}
	}

	public int[] getForwardArrayLengths() {
  	  return new int[] {mw0.getNsw(), mw0.getNwin(), mw1.getNsw(), mw1.getNwin()};
    }
	
	/**
	 * Rows index axis 1 and columns index axis 0, the layout written by the 2D forward.
	 */
	public float[][] allocate2D(){return new float[mw1.getNsw()*mw1.getNwin()][mw0.getNsw()*mw0.getNwin()];}
	
	public static void main(String[] args){
		float[][] x = getSynth();
		int nt = x[0].length;
		int nx = x.length;
		
		// Displays the input section before any transform, with a fixed plus/minus clip range of
		// 0.1.
		PlotArray2D pa = new PlotArray2D("Input", "Time", "Space", -0.1f, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, x);
		pa.display();
		
		// Windows are one eighth of each axis with half-window overlap, e.g. 128 samples
		// overlapping by 64 for nt=1024.
		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(nt, nt/8, nt/16, Window1D.Type.REAL, nx, nx/8, nx/16);
		
		float[][] w = w2d.allocate2D();
		w2d.forward(x, w);
		
		pa = new PlotArray2D("WFT2D", "Time", "Space", -0.1f, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, w);
		pa.display();
		
		float[][] y = new float[nx][nt];
		w2d.inverse(w, y);
		
		double rmse = 0;
		for(int j=0; j<nx; j++) {
			for(int i=0; i<nt; i++) {
				float r = x[j][i]-y[j][i];
				rmse += r*r;
			}
		}
		// The rms misfit is averaged over every sample, so a value near zero means forward then
		// inverse reproduced the input.
		rmse = Math.sqrt(rmse/(nt*nx));
		
		pa = new PlotArray2D("Inverse rmse="+rmse, "Time", "Space", -0.1F, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, y);
		pa.display();
	}
	
  public static void main0(String[] args) {
		float[][] x = getSynth();
		int nt = x[0].length;
		int nx = x.length;
		
    	PlotArray2D pa = new PlotArray2D("Input", "Time", "Space", -0.1f, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, x);
    	pa.display();

		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(nt, nt/4, nt/8, Window1D.Type.REAL, nx, nx/4, nx/8);
		float[][] w = w2d.allocate2D();
		w2d.forward(x, w);
		pa = new PlotArray2D("WFT2D", "Time", "Space", -0.1f, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, w);
		pa.displayAndWait();
		
		// Rows hold interleaved real and imaginary pairs, so half the row length is the complex
		// count and ir, ic advance by two.
		int ntwc = w[0].length/2;
		int ntrc = w.length;
		float[] sa = new float[ntrc*ntwc];
		float[] sb = new float[ntrc*ntwc];
		int k = 0;
		for(int j=0; j<ntrc; j++) {
			int ir = 0;
			int ic = 1;
			for(int i=0; i<ntwc; i++) {
				sa[k] = sb[k] = (float)Math.hypot(w[j][ir],w[j][ic]);
				k++;
				ir = ic+1;
				ic = ir+1;
			}
		}
		
		ArrayMath.quickSort(sb);
		// Keeps about the strongest one percent; e.g. 1000 coefficients give nlive=10 and
		// thresh=sb[989], so the 11 largest magnitudes (and any ties) survive after the ascending
		// sort.
		int nlive = (int)(0.01*ntrc*ntwc);
		float thresh = sb[ntrc*ntwc-nlive-1];
		System.out.println("Threshold: "+thresh);
		k = 0;
		for(int j=0; j<ntrc; j++) {
			int ir = 0;
			int ic = 1;
			for(int i=0; i<ntwc; i++) {
				if(sa[k] < thresh) {
					// Both parts are zeroed so a muted coefficient has zero magnitude.
					w[j][ir] = w[j][ic] = 0;
				}
				k++;
				ir = ic+1;
				ic = ir+1;
			}
		}
		new PlotVector("Sorted", sb).display();
		
		pa = new PlotArray2D("WFT2D Thresh "+thresh, "Time", "Space", -0.1f, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, w);
		pa.display();
		
		float[][] y = new float[nx][nt];
		w2d.inverse(w, y);
		
		double rmse = 0;
		for(int j=0; j<nx; j++) {
			for(int i=0; i<nt; i++) {
				float r = x[j][i]-y[j][i];
				rmse += r*r;
			}
		}
		rmse = Math.sqrt(rmse/(nt*nx));
		pa = new PlotArray2D("Inverse rmse="+rmse, "Time", "Space", -0.1F, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, y);
		pa.display();
		
		// Plots what thresholding removed from the input.
		pa = new PlotArray2D("Diff nlive="+nlive, "Time", "Space", -0.1F, 0.1f, PlotColorModel.ColorScale.PLUS_MINUS, 0, 1, 0, 1, ArrayMath.sub(x, y));
		pa.display();
	}
  
  public static float[][] getTraces(){
	    FileAndGridParms parms = new FileAndGridParms();
	    
	    parms.awsProfile = "default";         // aws profile name (for credentials)
	    parms.jsFileName = "/Users/analyst/Projects/SampleDAS/AWS_Filter_Despike.js"; // JavaSeis Dataset
	    parms.eventFile = "/Users/analyst/Projects/SampleDAS/Events/picks/ridge/Events_Day_11_SC_200.csv"; // Event Location Table
	    parms.chanFile  = null; // Path to the channel file (optional)
	    
	    SeismicDataHandler sdh = null;
	      try {
	        sdh = new SeismicDataHandler(parms, 256);
	    } catch (SeisException e1) {
	        e1.printStackTrace();
	        System.err.println("failed: " + e1.getMessage());
	        // Any read failure ends the process with status -1 rather than returning null.
	        System.exit(-1);
	    }
	      
	      try {
	      // Only frame 7 is read; the handler's frame array is then returned as is.
	      sdh.read(7); // Read a single event frame
	      } catch (SeisException e) {
	          e.printStackTrace();
	          System.err.println("failed: " + e.getMessage());
	          System.exit(-1);
	      }

	      return sdh.getFrameArray();
  }

  public static float[][] getSynth(){
	  int nt=1024;
	  float dt = 0.001f;
	  // With dt=0.001 the band runs from 1 Hz to 450 Hz, just under the 500 Hz Nyquist.
	  float fmin = 0.001f/dt;
	  float fmax = 0.45f/dt;
	  SyntheticTrace st = new SyntheticTrace(nt,dt,0,fmin,fmax);
	  float[] amp = {1,1,1};
	  float[] t0 = {0.5f,0.5f,0.5f};
	  float[] p = {-0.0001f,0,0.0001f};
	  int nx = 256;
	  float dx = 10f;
	  // x0 = -0.5*10*256 = -1280 centres the 256 traces on zero, so the three events dip
	  // symmetrically about a flat one at 0.5 s.
	  float x0 = -0.5f*dx*nx;
	  return st.dippingEvents(nx, x0, dx, amp, t0, p);
  }
}
