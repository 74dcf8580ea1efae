package org.calmemex.javaseis.gwt;

import edu.mines.jtk.util.ArrayMath;

import org.calmemex.javaseis.plot.PlotArray2D;

/**
 * 
 * This class partitions a real 2D frame into a set
 * of overlapping tiles.
 *  
 */

public class Window2D {

	/**
	 * Rows of a frame run along axis 1 and columns along axis 0, so frame[j][i] has j on axis 1.
	 */
	Window1D win0, win1;
	int      n0;          // input samples
	int      n1;          // input samples
	int      nwl0;        // windowed length
	int      nwl1;        // windowed length
	int      nws0;        // window length
	int      nws1;        // window length
	int      nw0;         // number of windows

	int      nw1;         // number of windows

	public Window2D(int n0, int n1) {
		// Windows of about sqrt(n) samples that do not overlap, as HOGDescriptor(n0, n1, nbin) uses
		this(n0, (int)Math.round(Math.sqrt(n0)), n1, (int)Math.round(Math.sqrt(n1)));
	}
	/** Construct from sample counts and window lengths for each axis. 
	 * @param n0 number of input samples on axis 0
	 * @param nws0 window length on axis 0
	 * @param n1 number of input samples on axis 1
	 * @param nws1 window length on axis 1
	 */
	public Window2D(int n0, int nws0, int n1, int nws1) {
		this(new Window1D(n0,nws0,0),
				new Window1D(n1,nws1,0));
	}

	/** Construct from a 1D window for each axis. 
	 * @param win0 window for axis 0
	 * @param win1 window for axis 1
	 */
	public Window2D(Window1D win0, Window1D win1) 
	{
		this.win0 = win0;
		n0 = win0.getInputSamples();
		nw0   = win0.getWindowCount();

		nws0  = win0.getWindowLength();
		nwl0  = win0.getWindowedLength();

		this.win1 = win1;
		n1 = win1.getInputSamples();
		nw1   = win1.getWindowCount();

		nws1  = win1.getWindowLength();
		nwl1  = win1.getWindowedLength();
	}

	/** Get the <code>Window1D</code> object representing the specified 
	 * dimensions.
	 * @param axis
	 * @return the window
	 */
	public Window1D getWindow1D(int axis) {
		if (axis == 0) return win0;
		return win1;
	}

	/** Get base number of windows in a give dimension frame */
	public int getWindowCount(int axis) {
		if (axis == 0) return nw0;
		return nw1;
	}

	/** Get base number of samples in each window */
	public int getWindowLength(int axis) {
		if (axis == 0) return nws0;
		return nws1;
	}

	/** Get windowed data length */
	public int getWindowedLength(int axis) {
		if (axis == 0) return nwl0;
		return nwl1;
	}


	/** Full forward from 2D to windowed 2D */
	public void forward(float[][] frame, float[][] winFrame) {
		// Axis 0 is windowed first, row by row, then axis 1 column by column in place, so winFrame
		// needs at least n1 rows and nwl0 columns.
		for(int j=0;j<n1;j++) {
			win0.windowForward(frame[j], winFrame[j]);
		}
		// Columns are not contiguous, so each is gathered into tmp and written back as nwl1
		// values.
		float[] tmp  = new float[n1];
		float[] wtmp = new float[win1.getWindowedLength()];
		for(int i=0;i<nwl0;i++) {
			for(int j=0;j<n1;j++) {
				tmp[j] = winFrame[j][i];
			}
			win1.windowForward(tmp,wtmp);
			for(int j=0;j<nwl1;j++) {
				winFrame[j][i] = wtmp[j];
			}
		}
	}



	/** copy a windowed 2D frame into a [nw1][nws1][nw0][nws0] array */
	public float[][][][] twoDtoFourD(float[][] winFrame)
	{
		// Row i1 counts l then k along axis 1 and column i0 counts j then i along axis 0; winFrame
		// is only read.
		float[][][][] fourD = new float[nw1][nws1][nw0][nws0];

		int i1=0;
		for(int l=0; l<win1.getWindowCount(); l++) {

			for(int k=0; k<win1.getWindowLength(); k++, i1++) {
				int i0=0;
				for(int j=0; j<win0.getWindowCount(); j++) {

					for(int i=0; i<win0.getWindowLength(); i++, i0++) {
						fourD[l][k][j][i] = winFrame[i1][i0];
					}
				}
			}
		}
		return fourD;
	}

	/** Full adjoint from windowed 2D back to 2D; overwrites winFrame */
	public void adjoint(float[][] winFrame, float[][] frame) {
		// The steps of forward run in reverse: axis 1 per column first, leaving n1 rows in
		// winFrame, then axis 0 per row.
		float[] tmp  = new float[n1];
		float[] wtmp = new float[win1.getWindowedLength()];
		for(int i=0;i<nwl0;i++) {
			for(int j=0;j<nwl1;j++) {
				wtmp[j] = winFrame[j][i];
			}
			win1.windowInverse(wtmp,tmp);
			for(int j=0;j<n1;j++) {
				winFrame[j][i] = tmp[j];
			}
		}
		for(int j=0;j<n1;j++) {
			win0.windowInverse(winFrame[j], frame[j]);
		}
	}

	/** Taper the edges of an input frame */
	public void inTaper(float[][] frame) {

		int nov0 = win0.getWindowOverlap();
		int nov1 = win1.getWindowOverlap();
		float[] w0 = win0.getWindowWeights();
		float[] w1 = win1.getWindowWeights();

		// Both ends of each axis are scaled by the overlap weights, mirrored so samples 0 and n-1
		// get w[0]; corner samples get both weights, and the frame is changed in place.
		for(int j=0;j<n1;j++) {
			for(int i=0,k=n0-1;i<nov0;i++,k--) {
				frame[j][i] *= w0[i];
				frame[j][k] *= w0[i];
			}
		}
		for(int i=0;i<n0;i++) {
			for(int j=0,k=n1-1;j<nov1;j++,k--) {
				frame[j][i] *= w1[j];
				frame[k][i] *= w1[j];
			}
		}
	}

	/** Windowed direct taper, intended to be applied to a forward transformed signal */
	public void winTaper(float[][] winFrame) {

		int nov0 = win0.getWindowOverlap();
		int nov1 = win1.getWindowOverlap();
		float[] w0 = win0.getWindowWeights();
		float[] w1 = win1.getWindowWeights();

		// Same mirrored taper over the windowed extents nwl0 and nwl1 instead of n0 and n1.
		for(int j=0;j<nwl1;j++) {
			for(int i=0,k=nwl0-1;i<nov0;i++,k--) {
				winFrame[j][i] *= w0[i];
				winFrame[j][k] *= w0[i];
			}
		}
		for(int i=0;i<nwl0;i++) {
			for(int j=0,k=nwl1-1;j<nov1;j++,k--) {
				winFrame[j][i] *= w1[j];
				winFrame[k][i] *= w1[j];
			}
		}
	}

	public float[][] allocate() {
		// Row count is the axis 1 length, matching what forward writes.
		return new float[nwl1][nwl0];
	}

	public static void main(String[] argv) {

		int n0 = 256;
		int n1 = 256;
		float[][] frame = new float[n1][n0];

		for(int j=0; j<n1; j++) {
			for(int i=0;i<n0;i++) {
				frame[j][i] = (float)Math.random();
			}
		}
		// 16-sample windows on both axes of a 256 by 256 random frame; the plotted difference
		// compares frame with the adjoint of the tapered forward result.
		Window2D w2d = new Window2D(n0, 16, n1, 16);
		float[][] winFrame = w2d.allocate();

		w2d.forward(frame, winFrame);
		w2d.winTaper(winFrame);
		new PlotArray2D(winFrame).display();
		float[][] adj = new float[n1][n0];
		w2d.adjoint(winFrame, adj);
		new PlotArray2D("Diff", 0.,1., 
				ArrayMath.sub(frame,adj)).displayAndWait();
		// System.exit ends the JVM even while non-daemon threads, such as display threads, still
		// run.
		System.exit(0);
	}


}
