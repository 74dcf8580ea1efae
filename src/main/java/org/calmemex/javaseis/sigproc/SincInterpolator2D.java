package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.dsp.SincInterpolator;

import org.calmemex.javaseis.array.MultiArray;

import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;
import org.calmemex.javaseis.sigproc.Padding2D;

/**
 * 2D Sinc interpolation.
 */
public class SincInterpolator2D {

  int n1,n2;
  SincInterpolator si1,si2;
  int l1,l2;
  int a1,a2;
  int npad1,npad2;
  Sampling s1,s2;
  Padding2D pad2d;
  float[][] p;
  int lp1,lp2;
  float[] sa;
  EdgeType etype1;
  EdgeType etype2;

  float[][] u0;

  public int nv;
  public float[] vx1,vx2;

  public SincInterpolator2D(int npad1,int npad2,int nsinc,
                            float alpha,int lwin1,float lwin2) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tInterpolate2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a variable\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a variable\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tCenterType cannot be resolved to a variable\n\tThe method setUniformData(int, int, float[][]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tCenterType cannot be resolved to a variable\n\tPadding2D cannot be resolved to a type\n\tThe method setUniformData(int, int, float[]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tCenterType cannot be resolved to a variable\n\tPadding2D cannot be resolved to a type\n\tThe method interpolate(int, float[], float[], float[]) of type SincInterpolator2D must override or implement a supertype method\n\tThe method interpolate(double, double) of type SincInterpolator2D must override or implement a supertype method\n\tThe method getUniformData(float[][]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tThe method getUniformData(float[]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tThe method initAccumulant() of type SincInterpolator2D must override or implement a supertype method\n\tThe method accumulate(double, double, double) of type SincInterpolator2D must override or implement a supertype method\n\tThe method accumulate(int, float[], float[], float[]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tInterpolate2D cannot be resolved to a type\n\tLinearInterpolator2D cannot be resolved to a type\n\tInterpolate2D cannot be resolved to a type\n\tInterpolate2D cannot be resolved to a type\n\tLinearInterpolator2D cannot be resolved to a type\n");
  }

  public void setUniformData(int n1, int n2, float[][] d) {
    throw new Error("Unresolved compilation problems: \n\tThe method setUniformData(int, int, float[][]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tCenterType cannot be resolved to a variable\n\tPadding2D cannot be resolved to a type\n");
  }

  public void setUniformData(int n1, int n2, float[] d) {
    throw new Error("Unresolved compilation problems: \n\tThe method setUniformData(int, int, float[]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n\tPadding2D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tCenterType cannot be resolved to a variable\n\tPadding2D cannot be resolved to a type\n");
  }

  public void interpolate(int iv, float[] vx1, float[] vx2, float[] fint) {
    throw new Error("Unresolved compilation problem: \n\tThe method interpolate(int, float[], float[], float[]) of type SincInterpolator2D must override or implement a supertype method\n");
  }

  public double interpolate(double vx1, double vx2) {
    throw new Error("Unresolved compilation problem: \n\tThe method interpolate(double, double) of type SincInterpolator2D must override or implement a supertype method\n");
  }

  public void getUniformData(float[][] dummy) {
    throw new Error("Unresolved compilation problems: \n\tThe method getUniformData(float[][]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n");
  }

  public void getUniformData(float[] dummy) {
    throw new Error("Unresolved compilation problems: \n\tThe method getUniformData(float[]) of type SincInterpolator2D must override or implement a supertype method\n\tPadding2D cannot be resolved to a type\n");
  }

  public void initAccumulant() {
    throw new Error("Unresolved compilation problem: \n\tThe method initAccumulant() of type SincInterpolator2D must override or implement a supertype method\n");
  }

  public void accumulate(double vx1, double vx2, double val) {
    throw new Error("Unresolved compilation problem: \n\tThe method accumulate(double, double, double) of type SincInterpolator2D must override or implement a supertype method\n");
  }

  public void accumulate(int iv, float[] vx1, float[] vx2, float[] val) {
    throw new Error("Unresolved compilation problem: \n\tThe method accumulate(int, float[], float[], float[]) of type SincInterpolator2D must override or implement a supertype method\n");
  }

  public void setDataSampling(int nv, float[] vx1, float[] vx2) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void forward(MultiArray a, MultiArray d) {
    throw new Error("Unresolved compilation problem: \n\tPadding2D cannot be resolved to a type\n");
  } 

  public void adjoint(MultiArray d, MultiArray a) {
    throw new Error("Unresolved compilation problem: \n\tPadding2D cannot be resolved to a type\n");
  } 

  /**
   * Tests for the adjoint relationship between interpolation and accumulation
   * using an inner product test.
   */
  public boolean dotProductTest() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public static void printvec(String name,float[] x) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public static void printmat(String name,float[][] x) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public static void main0(String[] args) { 
    throw new Error("Unresolved compilation problems: \n\tInterpolate2D cannot be resolved to a type\n\tLinearInterpolator2D cannot be resolved to a type\n\tInterpolate2D cannot be resolved to a type\n");
  }

  public static void main1(String[] args) {
    throw new Error("Unresolved compilation problems: \n\tInterpolate2D cannot be resolved to a type\n\tLinearInterpolator2D cannot be resolved to a type\n");
  }

  public static void mainDot(String[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public static void main(String[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }

}
