package org.calmemex.javaseis.gwt;

/** Windowing parameters for a single signal trace.
 * <p>
 * It is used in conjunction with <code>WindowWeights</code> 
 * which provides the weighting for forward and adjoint 
 * operations. </p>
 */
public class WindowReflect {
	
	private int ns;                             // number of input/output samples
	private int nsp;                            // samples covered by the windows
	private int nwin, nsnw, nsw, nsw2, nov, nwm; // windowing parameters
	private float[] weightForward;              // forward weights given nsw
	private float[] weightInverse;              // adjoint weights given nsw
	           
	
	/**
	 * Constructor.
	 * @param nsamp sample in input signal
	 * @param nwindows number of windows
	 * @param windowOverlap window overlap
	 */
	public WindowReflect(int nsamp, int nwindows, int windowOverlap) {

		ns   = nsamp;
		nwin = nwindows;
		nov  = windowOverlap;
		// Example: ns=100, nwin=4 and nov=5 give (100-15)/4=21; nwin of 0 throws
		// ArithmeticException.
		nwm  = (ns-nov*(nwin-1))/nwin;        // base window length

		if (nwm < 0) {
			throw new IllegalArgumentException(
					String.format("Window overlap %d exceeds base window length", nov));
		}
		nsp = nwm*nwin + nov*(nwin-1);

		// In the example nsp=99 < 100, so nwm becomes 22, giving nsnw 27, nsw 32 and nsw2 16.
		if (nsp < ns) {                       // if remainder, use longer windows
			nwm++;
		}
		nsnw = nov+nwm;                       // non-overlapping window length
		nsw  = nsnw+nov;                      // window length with overlap
		nsw2 = nsw/2;                         // half window length
	}

	/**
	 * Initialize weights.
	 */
	private void initializeWeights() {

		WindowWeights wt = new WindowWeights(nsnw, nov, 
				WindowWeights.Window.COSINE, 
				WindowWeights.Scale.SYMMETRIC);

		weightForward = wt.getFullForwardWeights();
		weightInverse = wt.getFullInverseWeights();
	}

}
