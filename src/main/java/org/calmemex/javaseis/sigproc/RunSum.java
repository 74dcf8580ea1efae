package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;

/**
 * Recursive running sums of variable length.
 */
public class RunSum {

  public int nsamp;
  public int nsw;
  public int nsl;
  public double sum;

  /**
   * Rounds an even window length up to the next odd one, so a centered window has nsw/2 samples on
   * each side. For example, nsw=8 becomes 9. The sum methods assume nsamp >= nsw and that y and z
   * hold at least nsamp samples.
   */
  public RunSum(int nsamp, int nsw) {
    this.nsamp = nsamp;
    this.nsw = nsw;
    if (this.nsw%2==0) this.nsw++;
    // Number of one-sample slides after the first full window. nsw and nsl are public and are not
    // recomputed if either field is reassigned.
    this.nsl = nsamp-this.nsw;
  }

  /**
   * Running sum of trace y over a causal boxcar window,
   * z[i] = sum_{j=0:nsw-1} y[i-j]
   */
  public void sumBehind(float[] y, float[] z) {
    // The running total is kept in the instance field, so each call overwrites it and leaves the
    // last window's sum there.
    sum = 0.0;
    for (int i=0; i<nsw; i++) {
      sum += y[i];
      z[i] = 0.0f;
    }
    int k0 = 0;
    int k1 = nsw-1;
    // The value is stored before the window slides, and the last window is written after the loop
    // so y[nsamp] is never read. With nsamp=17, nsw=9 and all ones, z[0..7]=0 and z[8..16]=9.
    for (int i=0; i<nsl; i++) {
      z[k1] = (float)sum;
      sum -= y[k0++];
      sum += y[++k1];
    }
    z[k1] = (float)sum;
  }

  /**
   * Running sum of trace y over an acausal boxcar window,
   * z[i] = sum_{j=0:nsw-1} y[i+j]
   */
  public void sumAhead(float[] y, float[] z) {
    sum = 0.0;
    for (int i=0; i<nsw; i++) {
      sum += y[i];
    }
    int k0 = 0;
    int k1 = nsw;
    for (int i=0; i<nsl; i++) {
      z[i] = (float)sum;
      sum -= y[k0++];
      sum += y[k1++];
    }
    // The last complete window starts at nsl. Later starts would run past the end and are zeroed.
    // With nsamp=17, nsw=9 and all ones, z[0..8]=9 and z[9..16]=0.
    z[nsl] = (float)sum;
    Arrays.fill(z,nsl+1,nsamp,0.0f);
  }

  /**
   * Running sum of trace y over a centered boxcar window,
   * z[i] = sum_{j=-nsw/2:nsw/2} y[i+j]
   */
  public void sumCenter(float[] y, float[] z) {
    sum = 0.0;
    for (int i=0; i<nsw; i++) {
      sum += y[i];
    }
    // Written outputs span [nsw2, nsamp-nsw2-1], which meets the two zeroed edges only because nsw
    // is odd. With nsamp=17 and nsw=9, z[0..3]=0, z[4..12]=9 and z[13..16]=0.
    int nsw2 = nsw/2;
    int k0 = 0;
    int k1 = nsw;
    int k = nsw2;
    for (int i=0; i<nsl; i++) {
      z[k++] = (float)sum;
      sum -= y[k0++];
      sum += y[k1++];
    }
    z[k] = (float)sum;
    Arrays.fill(z,0,nsw2,0.0f);
    Arrays.fill(z,nsamp-nsw2,nsamp,0.0f);
  }

  /**
   * Ratio of energy in the nsw/2 samples after each center to energy in the nsw/2 samples before
   * it, with the center sample left out. It uses its own nsamp and nsw arguments rather than the
   * fields, and nsw is not rounded to odd here. y2 caches squares and needs nsamp entries.
   */
  public void sumAfterBefore(int nsamp, int nsw, float[] y, double[] y2, float[] z) {
    double suma = 0.0;
    double sumb = 1.0e-10; // add eps to avoid div by zero
    int nsw2 = nsw/2;
    for (int i=0; i<nsw2; i++) {
      y2[i] = y[i]*y[i];
      sumb += y2[i];
    }
    // The center sample is squared even though neither sum uses it yet. On the first slide it
    // becomes the newest sample of the before-window.
    y2[nsw2] = y[nsw2]*y[nsw2]; // to be skipped
    for (int i=nsw2+1; i<nsw; i++) {
      y2[i] = y[i]*y[i];
      suma += y2[i];
    }
    int kb0 = 0;
    int kb1 = nsw2;
    int ka0 = nsw2+1;
    int ka1 = nsw;
    for (int i=nsw; i<nsamp; i++) {
      z[kb1] = (float)(suma/sumb); // might need a sqrt (ie RMS)
      // This square has to be cached before the after-window adds y2[ka1], which at this point is
      // index i.
      y2[i] = y[i]*y[i];
      suma -= y2[ka0++];
      suma += y2[ka1++];
      sumb -= y2[kb0++];
      sumb += y2[kb1++];
    }
    // With y = 1..17 and nsw=9, the first output z[4] is (36+49+64+81)/(1+4+9+16) ≈ 7.67.
    z[kb1] = (float)(suma/sumb);
    Arrays.fill(z,0,nsw2,0.0f);
    Arrays.fill(z,nsamp-nsw2,nsamp,0.0f);
  }

  public static void main(String[] args) {
  int nsamp=17;
    int nsw = 9;
    RunSum rs = new RunSum(nsamp,nsw);
    float[] y = new float[nsamp];
    Arrays.fill(y,1.0f);
    float[] z = new float[nsamp];
    rs.sumAhead(y,z);
    System.out.println(Arrays.toString(z));
    rs.sumBehind(y,z);
    System.out.println(Arrays.toString(z));
    rs.sumCenter(y,z);
    System.out.println(Arrays.toString(z));
    double[] tmp = new double[nsamp];
    ArrayMath.ramp(1.0f,1.0f,y);
    rs.sumAfterBefore(nsamp,nsw,y,tmp,z);
    System.out.println(Arrays.toString(z));
  }

}
