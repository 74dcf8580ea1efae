/*
 * Interpolates a 2D uniform grid at scattered points with separable windowed-sinc filters from the
 * Mines JTK SincInterpolator, and spreads scattered values back onto the grid by the transpose.
 * The grid is copied with reflected edges into p. interpolate runs the axis-1 sinc along each
 * needed row of p into the column sa, then the axis-2 sinc along sa, while accumulate runs the two
 * steps in reverse order. getUniformData folds p back onto the grid through the padding's adjoint.
 * The constructor does not set the grid size, so setUniformData must come before any other call.
 * The arrays sa and u0 are reused by every call, so calls on one instance must not overlap.
 */
package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.dsp.SincInterpolator;
import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.array.MultiArray;

import org.calmemex.javaseis.sigproc.Padding1D.CenterType;
import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;
import org.calmemex.javaseis.sigproc.Padding2D;

/**
 * 2D Sinc interpolation.
 */
public class SincInterpolator2D implements Interpolate2D {

  int n1,n2;
  /**
   * si1 filters along axis 1 within each row, and si2 filters along axis 2 across the rows.
   */
  SincInterpolator si1,si2;
  int l1,l2;
  /**
   * Half the maximum sinc length on each axis.
   */
  int a1,a2;
  int npad1,npad2;
  /**
   * Unit interval with the first sample at -npad, so padded index k sits at grid coordinate k-npad
   * and points are given in unpadded grid coordinates.
   */
  Sampling s1,s2;
  Padding2D pad2d;
  float[][] p;
  int lp1,lp2;
  /**
   * One value for each padded row, filled by interpolate and accumulate.
   */
  float[] sa;
  EdgeType etype1;
  EdgeType etype2;

  /**
   * Grid-sized array used by forward, adjoint and getUniformData.
   */
  float[][] u0;

  public int nv;
  public float[] vx1,vx2;

  /**
   * The grid size comes with setUniformData.
   * @param npad1 padding on axis 1
   * @param npad2 padding on axis 2
   * @param nsinc sinc length on axis 1 (even, 8 or more)
   * @param alpha highest frequency on axis 1 (cycles per sample, below 0.5)
   * @param lwin1 sinc length on axis 2
   * @param lwin2 highest frequency on axis 2
   */
  public SincInterpolator2D(int npad1,int npad2,int nsinc,
                            float alpha,int lwin1,float lwin2) {
    this.npad1 = npad1;
    this.npad2 = npad2;
    // The JTK factory takes the highest frequency and then the length. Axis 2 therefore gets lwin2
    // as its frequency and lwin1 as its length.
    si1 = SincInterpolator.fromFrequencyAndLength(alpha,nsinc);
    si2 = SincInterpolator.fromFrequencyAndLength(lwin2,lwin1);
    l1 = si1.getMaximumLength();
    l2 = si2.getMaximumLength();
    a1 = l1/2;
    a2 = l2/2;
    etype1 = etype2 = EdgeType.REFLECT;
  }

  public void setUniformData(int n1, int n2, float[][] d) {
    if (pad2d == null || n1 != this.n1 || n2 != this.n2) {
      this.n1 = n1;
      this.n2 = n2;
      pad2d = new Padding2D(n1,n2,npad1,npad2,etype1,etype2,CenterType.SAMPLE,CenterType.SAMPLE);
      p = pad2d.allocate();
      lp1 = n1+2*npad1;
      lp2 = n2+2*npad2;
      // Example: n1=101 with npad1=8 gives lp1=117 samples, with coordinates -8 to 108.
      s1 = new Sampling(lp1,1.0,-npad1);
      s2 = new Sampling(lp2,1.0,-npad2);
      sa = new float[lp2];
      u0 = new float[n2][n1];
    }
    pad2d.pad(d,p);
  }

  public void setUniformData(int n1, int n2, float[] d) {
    float[][] u = new float[n2][n1];
    for (int i2=0; i2<n2; i2++)
      System.arraycopy(d,i2*n1,u[i2],0,n1);
    setUniformData(n1,n2,u);
  }

  public void interpolate(int iv, float[] vx1, float[] vx2, float[] fint) {
    for (int i=0; i<iv; i++)
      fint[i] = (float)interpolate(vx1[i],vx2[i]);
  }

  public double interpolate(double vx1, double vx2) {
    // Along axis 1 in the rows the sinc on axis 2 reaches, then along axis 2.
    for (int k=0; k<lp2; k++)
      sa[k] = (Math.abs(s2.getValue(k)-vx2) <= a2+1) ? si1.interpolate(s1,p[k],vx1) : 0f;
    return si2.interpolate(s2,sa,vx2);
  }

  public void getUniformData(float[][] dummy) {
    pad2d.adjoint(p,dummy);
  }

  /**
   * The result passes through u0, which exists only after setUniformData.
   */
  public void getUniformData(float[] dummy) {
    pad2d.adjoint(p,u0);
    for (int i2=0; i2<n2; i2++)
      System.arraycopy(u0[i2],0,dummy,i2*n1,n1);
  }

  /**
   * accumulate adds into p, so p must be cleared before a new accumulation.
   */
  public void initAccumulant() {
    for (float[] row : p)
      Arrays.fill(row,0f);
  }

  /**
   * This is the transpose of interpolate: it spreads val along axis 2 first, then along axis 1 in
   * each row.
   */
  public void accumulate(double vx1, double vx2, double val) {
    Arrays.fill(sa,0f);
    // sa is cleared first because si2.accumulate adds into it.
    si2.accumulate(vx2,(float)val,lp2,1.0,-npad2,sa);
    for (int k=0; k<lp2; k++) {
      // Rows that the axis-2 sinc leaves at zero would add nothing, so they are skipped.
      if (sa[k] != 0f)
        si1.accumulate(vx1,sa[k],lp1,1.0,-npad1,p[k]);
    }
  }

  public void accumulate(int iv, float[] vx1, float[] vx2, float[] val) {
    for (int i=0; i<iv; i++)
      accumulate(vx1[i],vx2[i],val[i]);
  }

  /**
   * The caller's arrays are stored by reference and are not copied.
   */
  public void setDataSampling(int nv, float[] vx1, float[] vx2) {
    this.nv = nv;
    this.vx1 = vx1;
    this.vx2 = vx2;
  }

  /**
   * setDataSampling and setUniformData must both come first: nv and the points come from the
   * first, and n1, n2 and u0 come from the second.
   */
  public void forward(MultiArray a, MultiArray d) {
    // a holds the grid [n2][n1], d the nv values at the points of setDataSampling.
    a.getFrame(u0,new int[] {0,0});
    setUniformData(n1,n2,u0);
    float[] f = new float[nv];
    interpolate(nv,vx1,vx2,f);
    d.putTrace(f,new int[] {0});
  } 

  public void adjoint(MultiArray d, MultiArray a) {
    float[] f = new float[nv];
    d.getTrace(f,new int[] {0});
    initAccumulant();
    accumulate(nv,vx1,vx2,f);
    // u0 is filled through the padding's adjoint and then written out as the frame.
    getUniformData(u0);
    a.putFrame(u0,new int[] {0,0});
  } 

  /**
   * Tests for the adjoint relationship between interpolation and accumulation
   * using an inner product test.
   */
  public boolean dotProductTest() {
    // A fixed seed makes the test repeatable.
    Random r = new Random(7);
    float[] u = new float[n1*n2];
    float[] v = new float[nv];
    for (int i=0; i<u.length; i++)
      u[i] = r.nextFloat()-0.5f;
    for (int i=0; i<nv; i++)
      v[i] = r.nextFloat()-0.5f;
    float[] lu = new float[nv];
    float[] ltv = new float[n1*n2];
    forward((MultiArray)MultiArray.wrap(2,1,new int[] {n2,n1},u),
            (MultiArray)MultiArray.wrap(1,1,new int[] {nv},lu));
    adjoint((MultiArray)MultiArray.wrap(1,1,new int[] {nv},v),
            (MultiArray)MultiArray.wrap(2,1,new int[] {n2,n1},ltv));
    double dd = ArrayMath.sum(ArrayMath.mul(lu,v));
    double dm = ArrayMath.sum(ArrayMath.mul(u,ltv));
    System.out.println("Dot products <Lu,v> = "+dd+" <u,L'v> = "+dm);
    // The relative tolerance of 1e-4 allows for float rounding. The products match only if
    // accumulate is the transpose of interpolate.
    return Math.abs(dd-dm) <= 1e-4*Math.max(Math.abs(dd),Math.abs(dm));
  }

  public static void printvec(String name,float[] x) {
    LanczosInterpolator2D.printvec(name,x);
  }

  public static void printmat(String name,float[][] x) {
    LanczosInterpolator2D.printmat(name,x);
  }

  public static void main0(String[] args) { 
    // The plane wave of LanczosInterpolator2D.main0, interpolated at 2000 random points
    // at least 5 samples inside its edges.
    int n1 = 101;
    int n2 = 81;
    float[][] v = new float[n2][n1];
    LanczosInterpolator2D.createTestFunction(n1,n2,1.0,0.5,0.8,v);
    int nv = 2000;
    float[] vx1 = new float[nv];
    float[] vx2 = new float[nv];
    float[] ve = new float[nv];
    Random r = new Random(3);
    for (int i=0; i<nv; i++) {
      vx1[i] = 5+r.nextFloat()*(n1-11);
      vx2[i] = 5+r.nextFloat()*(n2-11);
      ve[i] = (float)LanczosInterpolator2D.evalTestFunction(vx1[i],vx2[i],1.0,0.5,0.8);
    }
    Interpolate2D lin = new LinearInterpolator2D();
    // Padding of 8 and a length-10 sinc with highest frequency 0.3 on both axes. The plane wave
    // has about 0.112 cycles per sample on axis 1 and about 0.061 on axis 2, both below 0.3.
    Interpolate2D si = new SincInterpolator2D(8,8,10,0.3f,10,0.3f);
    float[] flin = new float[nv];
    float[] fsi = new float[nv];
    lin.setUniformData(n1,n2,v);
    lin.interpolate(nv,vx1,vx2,flin);
    si.setUniformData(n1,n2,v);
    si.interpolate(nv,vx1,vx2,fsi);
    // RMS of the exact values, used to turn both errors into relative errors.
    float erms = ArrayMath.sqrt(ArrayMath.sum(ArrayMath.mul(ve,ve))/nv);
    printvec("Relative rms error of sinc and linear interpolation:",new float[] {
      ArrayMath.sqrt(ArrayMath.sum(ArrayMath.pow(ArrayMath.sub(fsi,ve),2f))/nv)/erms,
      ArrayMath.sqrt(ArrayMath.sum(ArrayMath.pow(ArrayMath.sub(flin,ve),2f))/nv)/erms});
  }

  public static void main1(String[] args) {
    // A 6 by 5 corner of a plane wave, sampled twice as finely on each axis.
    int n1 = 20;
    int n2 = 16;
    float[][] v = new float[n2][n1];
    LanczosInterpolator2D.createTestFunction(n1,n2,1.0,0.3,0.6,v);
    Interpolate2D lin = new LinearInterpolator2D();
    // Sinc length 8 with padding 8, so the points near the corner draw on reflected samples.
    SincInterpolator2D si = new SincInterpolator2D(8,8,8,0.3f,8,0.3f);
    lin.setUniformData(n1,n2,v);
    si.setUniformData(n1,n2,v);
    float[][] fe = new float[5][6];
    float[][] fsi = new float[5][6];
    float[][] flin = new float[5][6];
    for (int i2=0; i2<5; i2++) {
      for (int i1=0; i1<6; i1++) {
        fe[i2][i1] = (float)LanczosInterpolator2D.evalTestFunction(0.5*i1,0.5*i2,1.0,0.3,0.6);
        fsi[i2][i1] = (float)si.interpolate(0.5*i1,0.5*i2);
        flin[i2][i1] = (float)lin.interpolate(0.5*i1,0.5*i2);
      }
    }
    printmat("Exact",fe);
    printmat("Sinc",fsi);
    printmat("Linear",flin);
  }

  public static void mainDot(String[] args) {
    int n1 = 31;
    int n2 = 23;
    int nv = 300;
    float[] vx1 = new float[nv];
    float[] vx2 = new float[nv];
    Random r = new Random(5);
    for (int i=0; i<nv; i++) {
      // Points fall in [-2, n+1), up to two samples past the grid and inside the padding of 8.
      vx1[i] = -2f+(n1+3)*r.nextFloat();
      vx2[i] = -2f+(n2+3)*r.nextFloat();
    }
    SincInterpolator2D si = new SincInterpolator2D(8,8,8,0.3f,8,0.3f);
    // Zero data sets the grid size, which this constructor does not set. Without it, forward and
    // adjoint would have no n1, n2 or u0.
    si.setUniformData(n1,n2,new float[n2][n1]);
    si.setDataSampling(nv,vx1,vx2);
    System.out.println("Dot product test "+(si.dotProductTest() ? "passed" : "failed"));
  }

  public static void main(String[] args) {
    main0(args);
    mainDot(args);
  }

}
