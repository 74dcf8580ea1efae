/*
 * Holds the geometry of one source gather: the source's group, number and coordinates, plus its
 * receiver numbers with one coordinate row each. The geometry-based constructor builds this from
 * an ISurveyGeometry, selecting the source group there before it looks up the gather and
 * locations.
 */
package org.calmemex.javaseis.geometry;

/**
 * Container class to manage geometries of gathers and their associated
 * location data
 *
 *
 */
public class SourceGatherGeometry {
    // class members
    private int sourceGroup;
    private int sourceNumber;
    private int sourceIndex;
    /**
     * Always set to the receiver array's length by both filling constructors.
     */
    private int size;
    private int[] receivers;
    private double[] sxyz;
    private double[][] rxyz;

    public SourceGatherGeometry() {
    }

    public SourceGatherGeometry(int sgrp,
                                int snum,
                                int sind,
                                int[] rnums,
                                double[] sxyz,
                                double[][] rxyz) {
        
        sourceGroup = sgrp;
        sourceNumber = snum;
        sourceIndex = sind;
        receivers = rnums;
        size = receivers.length;
        this.sxyz = sxyz;
        this.rxyz = rxyz;
    }

    public SourceGatherGeometry(int sgrp,int snum, ISurveyGeometry geom) {
        sourceGroup = sgrp;
        sourceNumber = snum;
        
        // Must precede getSourceGather, which reads the geometry's current source group; it also
        // leaves that group selected in geom afterwards.
        geom.setSourceGroup(sgrp);
        sxyz = geom.getSourceLocation(snum);
        receivers = geom.getSourceGather(snum);
        size = receivers.length;
        // Rows follow receiver order, so rxyz[j] holds the coordinates of receivers[j].
        rxyz = new double[size][];
        for(int j = 0;j<size;j++) {
            rxyz[j] = geom.getReceiverLocation(receivers[j]);
        }
    }

    /**
     * Returns the stored array itself, so caller changes show up here.
     */
    public int[] getGatherNumbers() {
        return receivers;
    }

    public double[] getSourceCoords() {
        return sxyz;
    }

    public double[][] getGatherCoords() {
        return rxyz;
    }

    public int getSize() {
        return size;
    }

    public int getSourceGroup() {
        return sourceGroup;
    }
    
    public int getSourceNumber() {
        return sourceNumber;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }
}
