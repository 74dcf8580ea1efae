/*
 * Builds a SurveyGeometry for a full 2D spread in which every shot records every receiver, with
 * one source group and one receiver group, both numbered 0. Each constructor lays out the group
 * lists, per-group membership, shot gathers and receiver gathers, then passes them to
 * SurveyGeometry.initialize in one fixed argument order. The first constructor ramps uniform x
 * positions and defers to the second, which fills only the x component. The other two take full
 * coordinate arrays.
 */
package org.calmemex.javaseis.geometry;

import edu.mines.jtk.util.ArrayMath;

import org.calmemex.javaseis.array.ArrayUtil;

public class RegularGeometry2D extends SurveyGeometry {

    public int nshot;
    public int nrcvr;

    /** Constructs a regular 2D geometry with coordinates given
     *  as uniform sampling.
     */
    public RegularGeometry2D(int nshot, double xs0, double dxs, int nrcvr, double xr0, double dxr) {
        // rampdouble(x0,d,n) gives x0 + i*d; for example nshot=3, xs0=100 and dxs=25 yield shot
        // positions 100, 125 and 150.
        this(nshot,ArrayMath.rampdouble(xs0,dxs,nshot),nrcvr,ArrayMath.rampdouble(xr0,dxr,nrcvr));
    }

    public RegularGeometry2D(int nshot, double [] xshot, int nrcvr,double [] xrcvr) {
        this.nshot = nshot;
        this.nrcvr = nrcvr;
        Integer [] sourceGroups = {0};
        Integer [] receiverGroups = {0};
        // Numbers run 0..n-1, so nrcvr=4 gives receivers 0,1,2,3 and each number equals its index.
        int [] receiverNumbers = ArrayMath.rampint(0,1,nrcvr);
        int [] sourceNumbers = ArrayMath.rampint(0,1,nshot);
        int [][] sourcesInGroup = new int[1][];
        sourcesInGroup[0] = sourceNumbers;
        int [][] receiversInGroup = new int[1][];
        receiversInGroup[0] = receiverNumbers;
        // The rows allocated here are replaced in the loop below, where every shot row becomes the
        // same receiverNumbers array, so all rows share storage.
        int [][][] shotGathers = new int[1][nshot][nrcvr];
        // Coordinates are [shot][x,y,z]; only x is set, and y and z stay 0.
        double[][] sxyz = new double[nshot][3];
        for (int j=0; j < nshot; ++j) {
            shotGathers[0][j] = receiverNumbers;
            sxyz[j][0] = xshot[j];
        }
        int [][][] rcvrGathers = new int[1][nrcvr][nshot];
        double[][] rxyz = new double[nrcvr][3];
        for (int j=0; j < nrcvr; ++j) {
            rcvrGathers[0][j] = sourceNumbers;
            rxyz[j][0] = xrcvr[j];
        }
        // sourcesInGroup[0] and receiversInGroup[0] list all shots and receivers, so group 0
        // covers the whole survey; intToInteger supplies the boxed number arrays.
        super.initialize(sourceGroups,ArrayUtil.intToInteger(sourceNumbers),
                sourcesInGroup,shotGathers,sxyz,
                receiverGroups,ArrayUtil.intToInteger(receiverNumbers),
                receiversInGroup,rcvrGathers,rxyz);
    }

    /**
     * sxyz and rxyz are passed through unchanged; nshot and nrcvr are not checked against their
     * lengths.
     */
    public RegularGeometry2D(int nshot, double[][] sxyz, int nrcvr,double[][] rxyz) {
        this.nshot = nshot;
        this.nrcvr = nrcvr;
        Integer [] sourceGroups = {0};
        Integer [] receiverGroups = {0};
        int [] receiverNumbers = ArrayMath.rampint(0,1,nrcvr);
        int [] sourceNumbers = ArrayMath.rampint(0,1,nshot);
        int [][] sourcesInGroup = new int[1][];
        sourcesInGroup[0] = sourceNumbers;
        int [][] receiversInGroup = new int[1][];
        receiversInGroup[0] = receiverNumbers;
        int [][][] shotGathers = new int[1][nshot][nrcvr];
        for (int j=0; j < nshot; ++j ) {
            shotGathers[0][j] = receiverNumbers;
        }
        int [][][] rcvrGathers = new int[1][nrcvr][nshot];
        for (int j=0; j < nrcvr; ++j ) {
            rcvrGathers[0][j] = sourceNumbers;
        }
        super.initialize(sourceGroups,ArrayUtil.intToInteger(sourceNumbers),
                sourcesInGroup,shotGathers,sxyz,
                receiverGroups,ArrayUtil.intToInteger(receiverNumbers),
                receiversInGroup,rcvrGathers,rxyz);
    }

    /**
     * The numbers are taken as given rather than ramped, so the gathers list these numbers, and
     * the counts come from the array lengths.
     */
    public RegularGeometry2D(int[] sourceNumbers, double[][] sxyz,
            int [] receiverNumbers, double[][] rxyz) {
        this.nshot = sourceNumbers.length;
        this.nrcvr = receiverNumbers.length;
        Integer [] sourceGroups = {0};
        Integer [] receiverGroups = {0};
        int [][] sourcesInGroup = new int[1][];
        sourcesInGroup[0] = sourceNumbers;
        int [][] receiversInGroup = new int[1][];
        receiversInGroup[0] = receiverNumbers;
        int [][][] shotGathers = new int[1][nshot][nrcvr];
        for (int j=0; j < nshot; ++j ) {
            shotGathers[0][j] = receiverNumbers;
        }
        int [][][] rcvrGathers = new int[1][nrcvr][nshot];
        for (int j=0; j < nrcvr; ++j ) {
            rcvrGathers[0][j] = sourceNumbers;
        }
        super.initialize(sourceGroups,ArrayUtil.intToInteger(sourceNumbers),
                sourcesInGroup,shotGathers,sxyz,
                receiverGroups,ArrayUtil.intToInteger(receiverNumbers),
                receiversInGroup,rcvrGathers,rxyz);
    }

}
