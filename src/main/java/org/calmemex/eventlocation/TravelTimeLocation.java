package org.calmemex.eventlocation;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;

import org.calmemex.javaseis.plot.PlotVector;
import org.calmemex.javaseis.sigproc.XcorUtil;

/**
 * Test driver for travel time source location.
 * 1) Read the receiver locations from a channel table using
 * GenerateSyntheticData functionality
 * 2) Create synthetic seismic data for a source offset from the array centroid
 * 3) Cross-correlate windows of two traces aligned on their synthetic
 * arrival times and plot the traces and the cross-correlation
 *
 */
public class TravelTimeLocation {
	public static void main(String [] args) {
		
		int nt;
		float[][] xcor;
		float[][] trcs;
		float dt;
		String chanTable = 
		"/Users/analyst/Dropbox/Projects/MeagerGlacierDAS/CableTrack/ChannelTable15-350.txt";
		
		//Read in the trace locations from the channel table
		int ntrc0 = 0;
		double[][] xyz = null;
		int[] chan = null;
		double[] r0c = new double[3];
		float[] yc;
		
		// Resides in GenerateSyntheticData
		try {
			// One line of the channel table is not counted as a receiver.
			ntrc0 = GenerateSyntheticData.countLinesInFile(chanTable)-1;
			xyz = new double[ntrc0][3];
			chan = new int[ntrc0];
			GenerateSyntheticData.loadChanTable(chanTable,xyz,chan);
		} catch (Exception e) {
			
			e.printStackTrace();
			return;
		}
		yc = new float[ntrc0];
		
		for(int j=0; j<ntrc0;j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			// Receivers are flattened onto z=0, so the centroid z stays 0.
			xyz[j][2] = 0.0;
			r0c[2] += 0.0;
			yc[j] = (float)chan[j];
		}
	
		// Turns the coordinate sums into the array centroid.
		ArrayMath.mul(1.0f/ntrc0,r0c,r0c);
		System.out.println("Array centroid: " + Arrays.toString(r0c));
		
		//Make synthetic data that has the energy types and structure we want
		//to emulate.
		nt = 250;  // number of data samples in test trace
		dt = 0.008f; // in sec units
		trcs = new float[ntrc0][nt]; // input traces

		GenerateSyntheticData gsd = 
				new GenerateSyntheticData(nt,dt,ntrc0,xyz,trcs);
		
		
		
		//Make the synthetic event 300 m north of the array centroid
		double[] sxyz = new double[3];
		sxyz[0] = r0c[0];
		sxyz[1] = r0c[1] + 300;
		sxyz[2] = 0;
		//Test plot for source and receiver locations
		GenerateSyntheticData.plotSrcRcvr(ntrc0, r0c, sxyz, xyz);
		
		float pn = 0.000f;
		gsd.calculateSynthetic(sxyz,pn);
		// Noise free copy of the synthetic traces
		float[][] inTrcs = ArrayMath.copy(gsd.trcs);
		pn = 0.001f;
		gsd.calculateSynthetic(sxyz,pn);
		
		// dimensions of a xcorrelogram associated with one cross-correlation
		// across a trace center sample (nl)
		int nl = 32;   // max lag time (+- nl) of xcorrelogram
		// With nl=32 this is 63 lag samples.
		int nxc = 2*nl-1;
		int nc = nt;
		
		XcorUtil xcs = new XcorUtil(nt,nl,nc);
		//This is the whole xcor set for an assumed target time for each trace
		xcor = new float[ntrc0][nxc];
		
		// Window each trace starting nl samples before its synthetic arrival
		int src_trc = 215;
		float tm= gsd.times[src_trc];
		// Starts the window nl samples before the arrival; tm=0.8 s, dt=0.008 gives k0=100-32=68
		// and copies nt-k0=182 samples, leaving the tail of x zero.
		int k0 = Math.round(tm/dt) - nl;
		float[] x = new float[nt];
		System.arraycopy(inTrcs[src_trc], k0, x, 0, nt-k0);
		
		int l1 = 10;
	    int k1 = Math.round(gsd.times[l1]/dt) - nl;
		float[] y = new float[nt];
		System.arraycopy(inTrcs[l1], k1, y, 0, nt-k1);
		xcs.xcorFreqNorm(x, y, xcor[src_trc]);
		
		PlotVector v1 = new PlotVector("Trace 1", x);
		v1.display();
		PlotVector v2 = new PlotVector("Trace 2",y);
		v2.display();
		//Plot cross correlation function
		PlotVector xppr = new PlotVector("Xcor", xcor[src_trc]);
		xppr.display();
	}
	
	public static float findMaxPPR(int nt, float[]trc, float tt, float dt) {
		return(0.0f);
	}

}
