/*
 * Interpolates a 2D uniform grid at scattered points, and also spreads scattered values back onto
 * the grid by the exact transpose of that interpolation. The grid is copied with reflected edges
 * into the padded array p. Each point's value is a weighted sum over an l1 by l2 patch of p, with
 * weights read from the table w that EllipseWeights2D fills for 65 by 65 fractional shifts.
 * Interpolation reads p, while initAccumulant, accumulate and then getUniformData write into p and
 * fold it back onto the unpadded grid. forward and adjoint chain these steps over the points
 * stored by setDataSampling, and the static methods run plane-wave accuracy tests and a
 * dot-product check.
 */
package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.array.MultiArray;

import org.calmemex.javaseis.sigproc.Padding1D.CenterType;
import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;
import org.calmemex.javaseis.sigproc.Padding2D;

/**
 * 2D Lanczos sinc interpolation.
 */
public class LanczosInterpolator2D implements Interpolate2D {

  /**
   * Size of the current unpadded grid, set by setUniformData.
   */
  int n1,n2;
  int a1,a2;
  /**
   * Number of taps on each axis, twice the half-widths a1 and a2.
   */
  int l1,l2;
  int npad1,npad2;
  int nfs1,nfs2;
  float dfs1,dfs2;
  /**
   * Scale from a fractional shift in [0,1] to a row of w: 0.5 gives 32.
   */
  float fsa1,fsa2;
  Padding2D pad2d;
  /**
   * Indexed [shift on axis 1][shift on axis 2][j2*l1+j1], so axis 1 runs fastest within a patch.
   */
  double[][][] w;
  /**
   * Padded grid; it holds the data for interpolate, or the running sums for accumulate.
   */
  float[][] p;

  EdgeType etype1;
  EdgeType etype2;

  /**
   * setDataSampling stores references to the caller's arrays, not copies, so later edits to them
   * change what forward and adjoint use.
   */
  public int nv;
  public float[] vx1,vx2;

  public LanczosInterpolator2D(int n1,int n2,
                               int a1,int a2,
                               int npad1,int npad2) {
    // Weights are tabled at 65 fractional shifts from 0 to 1 sample on each axis.
    this.a1 = a1;
    this.a2 = a2;
    l1 = 2*a1;
    l2 = 2*a2;
    this.npad1 = npad1;
    this.npad2 = npad2;
    // There are 65 rows rather than 64 because a fraction just below 1 rounds to index 64 in
    // interpolate.
    nfs1 = nfs2 = 65;
    dfs1 = dfs2 = 1f/64;
    fsa1 = fsa2 = 64;
    etype1 = etype2 = EdgeType.REFLECT;
    initializeWeights();
    // Zero data here sets n1 and n2 and allocates p, so forward, adjoint and dotProductTest can
    // run after setDataSampling alone, as runDotProduct does.
    setUniformData(n1,n2,new float[n2][n1]);
  }

  void initializeWeights() {
    EllipseWeights2D ew = new EllipseWeights2D(a1,a2);
    w = new double[nfs1][nfs2][l1*l2];
    for (int i1=0; i1<nfs1; i1++)
      for (int i2=0; i2<nfs2; i2++)
        ew.getWeights(i1*dfs1,i2*dfs2,w[i1][i2]);
  }

  public void setUniformData(int n1, int n2, float[][] data) {
    // A new Padding2D and a new p are made only on the first call or when the size changes; calls
    // of the same size reuse p.
    if (pad2d == null || n1 != this.n1 || n2 != this.n2) {
      this.n1 = n1;
      this.n2 = n2;
      pad2d = new Padding2D(n1,n2,npad1,npad2,etype1,etype2,CenterType.SAMPLE,CenterType.SAMPLE);
      p = pad2d.allocate();
    }
    pad2d.pad(data,p);
  }

  /**
   * Data is row-major with n1 samples per row, row i2 starting at i2*n1.
   */
  public void setUniformData(int n1, int n2, float[] data) {
    float[][] u = new float[n2][n1];
    for (int i2=0; i2<n2; i2++)
      System.arraycopy(data,i2*n1,u[i2],0,n1);
    setUniformData(n1,n2,u);
  }

  /**
   * Only the first iv points are used, so the arrays may be longer.
   */
  public void interpolate(int iv, float[] vx1, float[] vx2, float[] fint) {
    for (int i=0; i<iv; i++)
      fint[i] = (float)interpolate(vx1[i],vx2[i]);
  }

  public double interpolate(double vx1, double vx2) {
    // Coordinates are in unpadded grid samples; adding npad gives the index into p. Example:
    // vx1=2.3 with npad1=4 gives x1=6.3, i1=6, and table row (int)(0.3*64+0.5)=19.
    double x1 = vx1+npad1;
    double x2 = vx2+npad2;
    int i1 = (int)Math.floor(x1);
    int i2 = (int)Math.floor(x2);
    double[] wf = w[(int)((x1-i1)*fsa1+0.5)][(int)((x2-i2)*fsa2+0.5)];
    double sum = 0.0;
    // The patch runs from i1-a1+1 to i1+a1, so a1 samples at or below the point and a1 above it.
    // With i1=6 and a1=4 it covers k1=3..10.
    for (int j2=0, k2=i2-a2+1; j2<l2; j2++, k2++) {
      // Patch samples outside p add nothing, so near the outer edge of the padding the sum has
      // fewer terms.
      if (k2 < 0 || k2 >= p.length) continue;
      for (int j1=0, k1=i1-a1+1; j1<l1; j1++, k1++) {
        if (k1 >= 0 && k1 < p[k2].length)
          sum += wf[j2*l1+j1]*p[k2][k1];
      }
    }
    return sum;
  }

  /**
   * The adjoint of the padding folds the padded samples back onto the n2 by n1 output, so sums
   * that accumulate left in the padding still reach the grid.
   */
  public void getUniformData(float[][] dummy) {
    pad2d.adjoint(p,dummy);
  }

  public void getUniformData(float[] dummy) {
    float[][] u = new float[n2][n1];
    pad2d.adjoint(p,u);
    for (int i2=0; i2<n2; i2++)
      System.arraycopy(u[i2],0,dummy,i2*n1,n1);
  }

  /**
   * accumulate adds into p, so p must be cleared first or the earlier data or sums remain.
   */
  public void initAccumulant() {
    for (float[] row : p)
      Arrays.fill(row,0f);
  }

  /**
   * This is the transpose of interpolate. It must keep the same indices and weights, or the
   * dot-product test fails.
   */
  public void accumulate(double vx1, double vx2, double val) {
    double x1 = vx1+npad1;
    double x2 = vx2+npad2;
    int i1 = (int)Math.floor(x1);
    int i2 = (int)Math.floor(x2);
    double[] wf = w[(int)((x1-i1)*fsa1+0.5)][(int)((x2-i2)*fsa2+0.5)];
    for (int j2=0, k2=i2-a2+1; j2<l2; j2++, k2++) {
      if (k2 < 0 || k2 >= p.length) continue;
      for (int j1=0, k1=i1-a1+1; j1<l1; j1++, k1++) {
        if (k1 >= 0 && k1 < p[k2].length)
          p[k2][k1] += wf[j2*l1+j1]*val;
      }
    }
  }

  public void accumulate(int iv, float[] vx1, float[] vx2, float[] val) {
    for (int i=0; i<iv; i++)
      accumulate(vx1[i],vx2[i],val[i]);
  }

  public void setDataSampling(int nv, float[] vx1, float[] vx2) {
    this.nv = nv;
    this.vx1 = vx1;
    this.vx2 = vx2;
  }

  /**
   * setDataSampling must be called first, because nv, vx1 and vx2 come from it.
   */
  public void forward(MultiArray a, MultiArray d) {
    // a holds the grid [n2][n1], d the nv values at the points of setDataSampling.
    float[][] u = new float[n2][n1];
    a.getFrame(u,new int[] {0,0});
    setUniformData(n1,n2,u);
    float[] f = new float[nv];
    interpolate(nv,vx1,vx2,f);
    d.putTrace(f,new int[] {0});
  }

  public void adjoint(MultiArray d, MultiArray a) {
    float[] f = new float[nv];
    d.getTrace(f,new int[] {0});
    initAccumulant();
    accumulate(nv,vx1,vx2,f);
    float[][] u = new float[n2][n1];
    getUniformData(u);
    a.putFrame(u,new int[] {0,0});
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
    // The relative tolerance of 1e-4 allows for float rounding. The two products match only if
    // accumulate and the padding adjoint are the transposes of interpolate and pad.
    return Math.abs(dd-dm) <= 1e-4*Math.max(Math.abs(dd),Math.abs(dm));
  }

  public static void printvec(String name,float[] x) {
    System.out.println(name+" "+Arrays.toString(x));
  }

  public static void printmat(String name,float[][] x) {
    System.out.println(name);
    for (float[] row : x)
      System.out.println(Arrays.toString(row));
  }

  public static void main0(String[] args) {
    // A plane wave on a 101 by 81 grid, interpolated at 2000 random points at least
    // 5 samples inside its edges.
    int n1 = 101;
    int n2 = 81;
    float[][] v = new float[n2][n1];
    createTestFunction(n1,n2,1.0,0.5,0.8,v);
    int nv = 2000;
    float[] vx1 = new float[nv];
    float[] vx2 = new float[nv];
    float[] ve = new float[nv];
    Random r = new Random(3);
    for (int i=0; i<nv; i++) {
      // Points lie in [5, n-6): for n1=101 that is [5,95), so each 8-tap patch stays inside the
      // grid.
      vx1[i] = 5+r.nextFloat()*(n1-11);
      vx2[i] = 5+r.nextFloat()*(n2-11);
      ve[i] = (float)evalTestFunction(vx1[i],vx2[i],1.0,0.5,0.8);
    }
    Interpolate2D lin = new LinearInterpolator2D();
    Interpolate2D lz = new LanczosInterpolator2D(n1,n2,4,4,4,4);
    float[] flin = new float[nv];
    float[] flz = new float[nv];
    lin.setUniformData(n1,n2,v);
    lin.interpolate(nv,vx1,vx2,flin);
    lz.setUniformData(n1,n2,v);
    lz.interpolate(nv,vx1,vx2,flz);
    // RMS of the exact values, used to turn both errors into relative errors.
    float erms = ArrayMath.sqrt(ArrayMath.sum(ArrayMath.mul(ve,ve))/nv);
    printvec("Relative rms error of Lanczos and linear interpolation:",new float[] {
      ArrayMath.sqrt(ArrayMath.sum(ArrayMath.pow(ArrayMath.sub(flz,ve),2f))/nv)/erms,
      ArrayMath.sqrt(ArrayMath.sum(ArrayMath.pow(ArrayMath.sub(flin,ve),2f))/nv)/erms});
  }

  public static void main1(String[] args) {
    // A 6 by 5 corner of a plane wave, sampled twice as finely on each axis.
    int n1 = 20;
    int n2 = 16;
    float[][] v = new float[n2][n1];
    createTestFunction(n1,n2,1.0,0.3,0.6,v);
    Interpolate2D lin = new LinearInterpolator2D();
    Interpolate2D lz = new LanczosInterpolator2D(n1,n2,3,3,3,3);
    lin.setUniformData(n1,n2,v);
    lz.setUniformData(n1,n2,v);
    float[][] fe = new float[5][6];
    float[][] flz = new float[5][6];
    float[][] flin = new float[5][6];
    // The points run from 0 to 2.5 on axis 1 and from 0 to 2 on axis 2, so the 6-tap patches reach
    // into the reflected padding.
    for (int i2=0; i2<5; i2++) {
      for (int i1=0; i1<6; i1++) {
        fe[i2][i1] = (float)evalTestFunction(0.5*i1,0.5*i2,1.0,0.3,0.6);
        flz[i2][i1] = (float)lz.interpolate(0.5*i1,0.5*i2);
        flin[i2][i1] = (float)lin.interpolate(0.5*i1,0.5*i2);
      }
    }
    printmat("Exact",fe);
    printmat("Lanczos",flz);
    printmat("Linear",flin);
  }

  /**
   * Samples are taken at integer indices, with x=i1 and y=i2.
   */
  public static void createTestFunction(int n1, int n2, double a, double p, double k, float[][] v) {
    for (int i2=0; i2<n2; i2++)
      for (int i1=0; i1<n1; i1++)
        v[i2][i1] = (float)evalTestFunction(i1,i2,a,p,k);
  }

  public static double evalTestFunction(double x, double y, double a, double p, double k) {
    // Plane wave of amplitude a and wavenumber k (radians per sample) at angle p
    // (radians) from axis 1.
    return a*Math.cos(k*(x*Math.cos(p)+y*Math.sin(p)));
  }

  public static void runDotProduct() {
    int n1 = 31;
    int n2 = 23;
    int nv = 300;
    float[] vx1 = new float[nv];
    float[] vx2 = new float[nv];
    Random r = new Random(5);
    for (int i=0; i<nv; i++) {
      // Points fall in [-2, n+1): for n1=31 that is [-2,32), up to two samples past the grid and
      // inside the padding of 3.
      vx1[i] = -2f+(n1+3)*r.nextFloat();
      vx2[i] = -2f+(n2+3)*r.nextFloat();
    }
    LanczosInterpolator2D li = new LanczosInterpolator2D(n1,n2,3,3,3,3);
    li.setDataSampling(nv,vx1,vx2);
    System.out.println("Dot product test "+(li.dotProductTest() ? "passed" : "failed"));
  }

  public static void main(String[] args) {
    main0(args);
    runDotProduct();
  }

}
