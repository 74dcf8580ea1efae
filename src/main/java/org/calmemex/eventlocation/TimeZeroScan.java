package org.calmemex.eventlocation;

import org.calmemex.javaseis.sigproc.BandpassFilter;

import edu.mines.jtk.dsp.LocalSmoothingFilter;
import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Color;

import org.calmemex.javaseis.plot.IMovieOverlay;
import org.calmemex.javaseis.plot.IMovieProcess;
import org.javaseis.util.SeisException;
import org.calmemex.javaseis.sigproc.FastEnvelopeSoftThreshold;
import org.calmemex.sigproc.PostPreRatio;

/**
 * An attempt at calculating a scan time function for seismic/acoustic data
 * to be used to estimate the start time of events.   The scan function is used
 * to pick a seismic/acoustic event in a trace that represents a peak in the 
 * energy of a trace relative to the energy of the trace immediately
 * preceding.  The event time should be the operative onset time of the event
 * where a significant difference between the preceding background noise and
 * the beginning of the signal is noticed.  This time is often the first arrival
 * time of an event but in some cases can represent the "begin" of a reflected
 * ray path.
 * 
 * @see org.calmemex.sigproc.PostPreRatio
 *
 */
public class TimeZeroScan implements IMovieOverlay,IMovieProcess {

	public PostPreRatio ppr;
	float[] scan;
	float[][] ratio;
	Sampling s1;
	int nt;
	int ntw;
	int ntrc;
	int ndtect;
	float cntThresh;
	float envThresh;
	float bpfThresh;
	FastEnvelopeSoftThreshold fest;
	BandpassFilter bpf;
	public PointsView pv;
	LocalSmoothingFilter lsf;
	/**
	 * Create an object where multi-trace scan functions can be generated.
	 * @param nt # samples in input trace
	 * @param dt  time in seconds between samples
	 * @param ntrc  # traces to accumulate using stacking from ratio function
	 * @param windowLength  the length of the windows used to break input
	 * traces into pre- and post- segments
	 * 
	 * 
	 * The following parameters are used only if they are greater than zero.
	 * @param envThreshold threshold for envelope subtraction
	 * @param bpfThreshold scale for the bandpass filter corner frequencies
	 * @param countThreshold threshold for the count scan; otherwise the
	 * ratio scan is used
	 */
	public TimeZeroScan(int nt, float dt, int ntrc, int windowLength,
			float envThreshold,float bpfThreshold, float countThreshold) {
		this.nt = nt;
		this.ntrc = ntrc;
		ppr = new PostPreRatio(windowLength,nt);
		scan = new float[nt];
		s1 = new Sampling(nt, dt, 0);
		// Sized once for ntrc traces and reused by every process call.
		ratio = new float[ntrc][nt];
		ndtect = 10;
		
		setEnvThreshold(envThreshold);
		bpfThresh = bpfThreshold;
		if(bpfThresh > 0.0f) {
			// Upper corners are 4x and 5x bpfThreshold, e.g. 40 and 50 for bpfThreshold=10.
			bpf = new BandpassFilter(nt,0.001f, 50.0f, 0.0f, 0.0f, 
									4.0f*bpfThresh, 5.0f*bpfThresh);
		}
		cntThresh = countThreshold;
	}
	public void setCountThreshold(float thresh){
		cntThresh = thresh;
	}
	public void setEnvThreshold(float thresh){
		envThresh = thresh;
		if(envThresh > 0.0f) {
			fest = new FastEnvelopeSoftThreshold(nt,envThresh);
		}
	}
	public void addOverlay(PlotPanel panel) {
		
		float max = 0.20f;
		// Scales the scan so a value of max fills 90% of the trace axis; with ntrc=100, fact=450
		// and scan 0.20 plots at 90. Larger scan values are clipped to that height.
		float fact = (0.9f*ntrc)/max;
		float[] y = new float[nt];
		for(int i=0; i<nt; i++) {
			if(scan[i]<max) {
				y[i] = fact*scan[i];
			} else {
				y[i] = fact*max;
			}
		}
		// Drops the curve from the previous frame so the panel only ever shows one scan overlay.
		if(pv != null) panel.remove(pv);
		
		pv = panel.addPoints(s1,y);
		pv.setLineColor(Color.red);
	}
	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		System.out.println("In process");
		//Subtract envelope
		if(envThresh > 0.0f) {
			fest.subtract(frame, frame);
		}
		//Per trace bandpass filter
		if(bpfThresh > 0.0f) {
			bpf.apply(frame, frame);
		}
		// A positive count threshold selects the count scan; otherwise the ratio scan is computed
		// and reduced into scan.
		if(cntThresh > 0.0f) {
			ppr.computeCount(frame, cntThresh, scan);
		} else {
			ppr.computeRatio(frame, ratio);
			ppr.reduceWinThresh(ratio, 16, 10.0f, scan);
		}
		System.out.println("Max scan: " + ArrayMath.max(scan));
	}
	@Override
	public void init() throws SeisException {
		lsf = new LocalSmoothingFilter();
		
	}
	@Override
	public void finish() throws SeisException {
		
	}
}
