package org.calmemex.javaseis.geometry;

import org.javaseis.parallel2d.UniprocessorContext1D;

public class SeismicSurvey2D extends SeismicSurvey {

	public int nshot;
	public int nrcvr;
    float [][][] data;
    
    /** Create an object representing a regular grid of seismic traces
     *  arranged as shots by receivers.
     */
    public SeismicSurvey2D() { super(); }
    
    /** Create an object encapsulating both a geometry and trace
     *  array of a regular 2D grid of traces.
     */    
	public SeismicSurvey2D(int nshot, double xs0, double dxs, int nrcvr, double xr0,
			double dxr, int nt, float dt, float[][][] data) {
		// data is indexed as [shot][receiver][sample]; the geometry places sources at xs0 + j*dxs
		// and receivers at xr0 + j*dxr.
		super(new SurveyAttributes(nt,dt),new RegularGeometry2D(nshot, xs0, dxs, nrcvr, xr0, dxr),
				new SeismicDataArray2D(nshot, nrcvr, data),new UniprocessorContext1D());
		this.nshot = nshot;
		this.nrcvr = nrcvr;
	}
	
	/**
	 * Keeps the shot and receiver counts from construction.
	 */
	public void setTraceArray(float[][][] data) { super.setDataSource(new SeismicDataArray2D(nshot,nrcvr,data)); }
}
