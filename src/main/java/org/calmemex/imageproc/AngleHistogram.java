/*
 * Splits a weight between two adjacent angle bins by linear interpolation over -PI/2 to PI/2,
 * wrapping the top bin to bin 0.
 */
package org.calmemex.imageproc;

import java.util.Arrays;

public class AngleHistogram {
  int nbin;
  float da;
  float da2;
  float PIOV2 = (float) (Math.PI / 2);
  public static float DEGR = (float) (Math.PI / 180);

  public AngleHistogram(int numberOfBins) {
	nbin =numberOfBins;
	da = (float) (Math.PI / nbin);
	da2 = 0.5f * da;
  }

  public void bin(float gm, float ga, float[] h) {
	// Center bins at: -PI/2 ... PI/2
	// Normalize angles from 0 to PI 
	float xa = (ga + PIOV2) / da;
	int ia = (int) xa;
	float di = (xa - ia);
	if (ia < 0)
	  ia = 0;
	ia = ia % nbin;
	// With 6 bins and 87 degrees, xa = 177/30 = 5.9, so bin 5 gets 0.1 and, after the wrap, bin 0
	// gets 0.9.
	h[ia] += gm * (1.0 - di);
	ia = (ia + 1) % nbin;
	h[ia] += gm * di;

  }

  public static void main(String[] args) {
	float[] h = new float[6];
	AngleHistogram ahist = new AngleHistogram(6);
	float a = 87;
	ahist.bin(1, a * DEGR, h);
	System.out.println(a + " -> " + Arrays.toString(h));
  }
}
