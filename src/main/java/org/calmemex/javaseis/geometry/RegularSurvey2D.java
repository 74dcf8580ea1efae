/*
 * Assembles a SeismicSurvey for a regular 2D shot-by-receiver survey. The sample count and
 * interval go to SurveyAttributes, the coordinates to RegularGeometry2D, and the traces to
 * SeismicDataArray2D, indexed [shot][receiver][sample], all on a UniprocessorContext1D. nshot and
 * nrcvr are kept so that a new trace array can be attached later.
 */
package org.calmemex.javaseis.geometry;

import org.javaseis.parallel2d.UniprocessorContext1D;

public class RegularSurvey2D extends SeismicSurvey {
    public int nshot;
    public int nrcvr;
    /**
     * No constructor here assigns data; the traces are reached through the data source.
     */
    float[][][] data;

    /**
     * Create an object representing a regular grid of seismic traces arranged
     * as shots by receivers.
     */
    public RegularSurvey2D() {
        super();
    }

    public RegularSurvey2D(int nshot, double[][] sxyz, int nrcvr,
            double[][] rxyz, int nt, float dt, float[][][] data) {
        super(new SurveyAttributes(nt, dt), new RegularGeometry2D(nshot, sxyz,
                nrcvr, rxyz), new SeismicDataArray2D(nshot, nrcvr,
                data), new UniprocessorContext1D());
        this.nshot = nshot;
        this.nrcvr = nrcvr;
    }

    /**
     * Only the lengths of sourceNumbers and receiverNumbers are passed on, so the geometry numbers
     * shots and receivers 0..n-1 whatever values they hold.
     */
    public RegularSurvey2D(int[] sourceNumbers, double[][] sxyz,
                           int[] receiverNumbers, double[][] rxyz, int nt,
                           float dt, float[][][] data) {
        super(new SurveyAttributes(nt, dt),
              new RegularGeometry2D(sourceNumbers.length, sxyz,
                                receiverNumbers.length, rxyz),
              new SeismicDataArray2D(sourceNumbers.length,
                                receiverNumbers.length,
                                data), new UniprocessorContext1D());
        this.nshot = sourceNumbers.length;
        this.nrcvr = receiverNumbers.length;
    }

    /**
     * The new data source takes the stored nshot and nrcvr, which stay 0 after the no-argument
     * constructor.
     */
    public void setTraceArray(float[][][] data) {
        super.setDataSource(new SeismicDataArray2D(nshot, nrcvr, data));
    }
}
