/*
 * Builds histograms of oriented gradients for a 2-D frame stored as [n1][n0]. Gradients are
 * centred differences along both axes. Each is turned into a magnitude and an atan angle in
 * [-PI/2, PI/2], so opposite directions share one orientation. The frame is cut into tiles whose
 * sizes come from a Window2D. Each tile gets nbin orientation bins, filled either by interpolated
 * magnitude (SUM) or by plain counts (COUNT). The gradient arrays must be filled before histogram
 * reads them: getHistogram does both steps in order, and histoTran reorders the result per bin for
 * display.
 */
package org.calmemex.imageproc;

import org.calmemex.javaseis.plot.PlotColorModel;

import edu.mines.jtk.util.ArrayMath;

import org.calmemex.javaseis.plot.ArrayMovieSource;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.javaseis.gwt.Window2D;
import org.calmemex.javaseis.plot.PlotArray2D;

public class HOGDescriptor {
  int n0;
  int n1;
  Window2D w2d;
  /**
   * Window counts (nw), window lengths (nws) and windowed lengths (nwl) per axis, read back from
   * w2d; nws0 and nws1 are the tile strides histogram uses.
   */
  int nw0;
  int nw1;
  int nws0;
  int nws1;
  int nwl0;
  int nwl1;
  int nbin;
  /**
   * Bin width in radians, PI/nbin; with 36 bins this is 5 degrees.
   */
  float db;
  static float FPI2 = (float) (Math.PI / 2);
  /**
   * Upper angle bound of each bin for histoCount: bins[i] = -PI/2 + (i+1)*db, so the last bound is
   * PI/2.
   */
  float[] bins;

  public enum HistoType {
	SUM, COUNT
  }

  /**
   * Selects the fill rule used by histogram; it stays SUM unless setHistogramType changes it.
   */
  HistoType htype = HistoType.SUM;

  /**
   * Takes the requested window lengths but keeps the lengths Window2D reports, and histogram tiles
   * by those.
   */
  public HOGDescriptor(int n0, int nws0, int n1, int nws1, int nbin) {
	this.n0 = n0;
	this.n1 = n1;
	this.w2d = new Window2D(n0, nws0, n1, nws1);
	nw0 = w2d.getWindow1D(0).getWindowCount();
	this.nws0 = w2d.getWindow1D(0).getWindowLength();
	this.nwl0 = w2d.getWindow1D(0).getWindowedLength();
	nw1 = w2d.getWindow1D(1).getWindowCount();
	this.nws1 = w2d.getWindow1D(1).getWindowLength();
	this.nwl1 = w2d.getWindow1D(1).getWindowedLength();
	this.nbin = nbin;
	db = (float) (Math.PI / nbin);
	bins = new float[nbin];
	ArrayMath.ramp(-FPI2 + db, db, bins);
  }

  public HOGDescriptor(int n0, int n1, int nbin) {
	this.n0 = n0;
	this.n1 = n1;
	// Picks windows of about the square root of each size: 250 gives round(15.81) = 16 and 380
	// gives 19. The lengths are then reread from w2d.
	nws0 = (int) Math.round(Math.sqrt(n0));
	nws1 = (int) Math.round(Math.sqrt(n1));
	this.w2d = new Window2D(n0, nws0, n1, nws1);
	nw0 = w2d.getWindow1D(0).getWindowCount();
	nws0 = w2d.getWindow1D(0).getWindowLength();
	nwl0 = w2d.getWindow1D(0).getWindowedLength();
	nw1 = w2d.getWindow1D(1).getWindowCount();
	nws1 = w2d.getWindow1D(1).getWindowLength();
	nwl1 = w2d.getWindow1D(1).getWindowedLength();
	this.nbin = nbin;
	db = (float) (Math.PI / nbin);
	bins = new float[nbin];
	ArrayMath.ramp(-FPI2 + db, db, bins);
  }

  public void getWindowedFrame(float[][] frame, float[][] winFrame) {
	w2d.forward(frame, winFrame);
  }

  /**
   * All arrays must be sized [n1][n0]; g0 and g1 keep the raw differences along i and j for the
   * caller.
   */
  public void getGradients(final float[][] frame, final float[][] g0,
	  final float[][] g1, final float[][] gm, final float[][] ga) {
	for (int j = 0; j < n1; j++) {
	  for (int i = 1; i < n0 - 1; i++) {
		g0[j][i] = frame[j][i + 1] - frame[j][i - 1];
	  }
	  // End samples have no neighbour on one side, so they copy the next inner difference.
	  g0[j][0] = g0[j][1];
	  g0[j][n0 - 1] = g0[j][n0 - 2];
	}
	for (int i = 0; i < n0; i++) {
	  for (int j = 1; j < n1 - 1; j++) {
		g1[j][i] = frame[j + 1][i] - frame[j - 1][i];
	  }
	  g1[0][i] = g1[1][i];
	  g1[n1 - 1][i] = g1[n1 - 2][i];
	}
	for (int j = 0; j < n1; j++) {
	  for (int i = 0; i < n0; i++) {
		gm[j][i] = (float) Math.hypot(g1[j][i], g0[j][i]);
		// Where g0 is 0 the ratio is infinite and atan gives plus or minus PI/2; where both are 0
		// the ratio is NaN.
		ga[j][i] = (float) Math.atan(g1[j][i] / g0[j][i]);
	  }
	}
  }

  /**
   * Gives the same result as the five-array form without keeping g0 and g1. gm and ga first hold
   * the differences along i and j as scratch.
   */
  public void getGradients(final float[][] frame, final float[][] gm,
	  final float[][] ga) {
	for (int j = 0; j < n1; j++) {
	  for (int i = 1; i < n0 - 1; i++) {
		gm[j][i] = frame[j][i + 1] - frame[j][i - 1];
	  }
	  gm[j][0] = gm[j][1];
	  gm[j][n0 - 1] = gm[j][n0 - 2];
	}
	for (int i = 0; i < n0; i++) {
	  for (int j = 1; j < n1 - 1; j++) {
		ga[j][i] = frame[j + 1][i] - frame[j - 1][i];
	  }
	  ga[0][i] = ga[1][i];
	  ga[n1 - 1][i] = ga[n1 - 2][i];
	}
	for (int j = 0; j < n1; j++) {
	  for (int i = 0; i < n0; i++) {
		// Both differences are read before either slot is overwritten, since the magnitude and
		// angle replace them in place.
		float g0 = gm[j][i];
		float g1 = ga[j][i];

		gm[j][i] = (float) Math.hypot(g1, g0);
		ga[j][i] = (float) Math.atan(g1 / g0);
	  }
	}
  }

  /**
   * Works on a windowed frame of nwl1 by nwl0 samples made of nw1 by nw0 windows of nws1 by nws0
   * samples. The first and last sample of each window use one-sided differences, so no difference
   * reaches into the next window.
   */
  public void getWindowedGradients(final float[][] winFrame,
	  final float[][] g0, final float[][] g1, final float[][] gm,
	  final float[][] ga) {
	for (int j = 0; j < nwl1; j++) {
	  // do edges first
	  int i0 = 0;
	  for (int k = 0; k < nw0; k++) {
		// like: g0[j][i0] = f[j][i0+1] - f[j][i0]
		g0[j][i0] = winFrame[j][i0 + 1] - winFrame[j][i0];
		i0++;
		for (int i = 1; i < nws0 - 1; i++) {
		  // like: g0[j][i] = f[j][i+1] - f[j][i-1]
		  g0[j][i0] = winFrame[j][i0 + 1] - winFrame[j][i0 - 1];
		  i0++;
		}
		// like: g0[j][i0] = f[j][i0] - f[j][i0-1]
		g0[j][i0] = winFrame[j][i0] - winFrame[j][i0 - 1];
	  }
	}
	for (int i = 0; i < nwl0; i++) {
	  // do edges first
	  int j0 = 0;
	  for (int k = 0; k < nw1; k++) {
		// like: g1[j0][i] = f[j0+1][i] - f[j0][i]
		g1[j0][i] = winFrame[j0 + 1][i] - winFrame[j0][i];
		j0++;
		for (int j = 1; j < nws1 - 1; j++) {
		  // like: g1[j][i] = f[j+1][i] - f[j-1][i]
		  g1[j0][i] = winFrame[j0 + 1][i] - winFrame[j0 - 1][i];
		  j0++;
		}
		// like: g1[j0][i] = f[j0][i] - f[j0-1][i]
		g1[j0][i] = winFrame[j0][i] - winFrame[j0 - 1][i];
	  }
	}
	for (int j = 0; j < nwl1; j++) {
	  for (int i = 0; i < nwl0; i++) {
		gm[j][i] = (float) Math.hypot(g1[j][i], g0[j][i]);
		ga[j][i] = (float) Math.atan(g1[j][i] / g0[j][i]);
	  }
	}
  }

  public void setHistogramType(HistoType type) {
	htype = type;
  }

  /**
   * Returns h[jw][iw][bin]. Tile (jw, iw) starts at row jw*nws1 and column iw*nws0. Samples past
   * n1 or n0 in the last tiles are skipped.
   */
  public float[][][] histogram(final float[][] gm, final float[][] ga) {
	// Array equal to num windows
	float[][][] h = new float[nw1][nw0][nbin];
	for (int jw = 0; jw < nw1; jw++) {
	  for (int iw = 0; iw < nw0; iw++) {
		for (int js = 0; js < nws1; js++) {
		  int j = jw * nws1 + js;
		  if (j >= n1)
			continue;
		  for (int is = 0; is < nws0; is++) {
			int i = iw * nws0 + is;
			if (i >= n0)
			  continue;
			switch (htype) {
			case SUM:
			  histoBin(gm[j][i], ga[j][i], nbin, -FPI2, db, h[jw][iw]);
			  break;
			case COUNT:
			  histoCount(gm[j][i], ga[j][i], h[jw][iw]);
			  break;
			}
		  }
		}
	  }
	}
	return h;
  }

  /**
   * Bin k is centred at h0 + (k+0.5)*dh, and each sample splits gm between the two bins whose
   * centres surround it.
   */
  public static void histoBin(float gm, float ga, int nbin, float h0, float dh,
	  float[] h) {
	// This routine is for bins with centers, use histoCount for
	// bins with boundaries.
	float xa = (ga - h0) / dh;
	// Wraps ga = PI/2 (xa = nbin) to -PI/2, inside the array.
	if (xa >= nbin) {
	  xa -= nbin;
	}
	int i0 = (int) xa;
	float di = (xa - i0);
	// Example with 36 bins, dh of 5 degrees and h0 of -90 degrees: ga 0 gives xa 18 and di 0, so
	// bins 18 and 17 get half each. ga 2.5 degrees gives xa 18.5 and di 0.5, so bin 18 takes all
	// of gm.
	if (di < 0.5f) {
	  float di2 = 0.5f + di;
	  h[i0] += di2 * gm;
	  int i1 = i0 - 1;
	  // Below the first centre the other share wraps to the last bin, since angles are
	  // orientations modulo PI.
	  if (i1 < 0)
		i1 = nbin - 1;
	  h[i1] += (1 - di2) * gm;
	} else {
	  float di2 = 1.5f - di;
	  h[i0] += di2 * gm;
	  int i1 = (i0 + 1) % nbin;
	  h[i1] += (1 - di2) * gm;
	}

  }

  /**
   * Adds 1 per sample regardless of gm, into the first bin whose upper bound exceeds ga; with 36
   * bins, -87 degrees lands in bin 0 (bound -85).
   */
  public void histoCount(float gm, float ga, float[] h) {
	for (int i = 0; i < nbin; i++) {
	  if (ga < bins[i]) {
		h[i] += 1;
		return;
	  }
	}
	// Angles at or above the last bound, PI/2, and NaN angles fall through to the last bin.
	h[nbin - 1] += 1;
  }

  /**
   * Reorders [nw1][nw0][nbin] into [nbin][nw1][nw0], so each bin becomes a 2-D image of tile
   * values, one movie frame per bin.
   */
  public float[][][] histoTran(float[][][] h) {
	float[][][] hb = new float[nbin][nw1][nw0];
	for (int k = 0; k < nbin; k++) {
	  for (int j = 0; j < nw1; j++) {
		for (int i = 0; i < nw0; i++) {
		  hb[k][j][i] = h[j][i][k];
		}
	  }
	}
	return hb;
  }

  /**
   * Fills gm and ga from frame, then bins them, so both must be sized [n1][n0]; the gradients stay
   * in gm and ga afterwards.
   */
  public float[][][] getHistogram(final float[][] frame, final float[][] gm,
	  final float[][] ga) {
	getGradients(frame, gm, ga);
	return histogram(gm, ga);
  }

  /**
   * Computes gradients for samples is0..is1 of the first ntrc rows, written from column 0: with
   * is0 10 and is1 19, ns is 10 and columns 0..9 are filled.
   */
  public void getGradients(int is0, int is1, int ntrc, final float[][] frame,
	  final float[][] gm, final float[][] ga) {
	int ns = is1 - is0 + 1;
	int k;
	for (int j = 0; j < ntrc; j++) {
	  // The range ends and the first and last rows use one-sided differences rather than copies,
	  // reading only inside the range along i.
	  gm[j][0] = frame[j][is0 + 1] - frame[j][is0];
	  k = 1;
	  for (int i = is0 + 1; i < is1; i++) {
		gm[j][k] = frame[j][i + 1] - frame[j][i - 1];
		k++;
	  }
	  gm[j][ns - 1] = frame[j][is1] - frame[j][is1 - 1];
	}
	for (int i = is0, ii = 0; i <= is1; i++, ii++) {
	  ga[0][ii] = frame[1][i] - frame[0][i];
	  for (int j = 1; j < ntrc - 1; j++) {
		ga[j][ii] = frame[j + 1][i] - frame[j - 1][i];
	  }
	  ga[ntrc - 1][ii] = frame[ntrc - 1][i] - frame[ntrc - 2][i];
	}
	for (int j = 0; j < ntrc; j++) {
	  for (int i = 0; i < ns; i++) {
		float g0 = gm[j][i];
		float g1 = ga[j][i];

		gm[j][i] = (float) Math.hypot(g1, g0);
		ga[j][i] = (float) Math.atan(g1 / g0);
	  }
	}
  }

  /**
   * Computes the histograms of frame and shows them bin by bin, with colour clipped from 0 to the
   * largest bin value.
   */
  public void histoMovie(float[][] frame) {
	float[][] gm = new float[n1][n0];
	float[][] ga = new float[n1][n0];
	float[][][] h132 = histoTran(getHistogram(frame, gm, ga));
	ArrayMovieSource src = new ArrayMovieSource(h132);
	MovieParameters parms = src.getMovieParameters();
	parms.scaling = MovieParameters.Scaling.VALUE;
	parms.clipMin = 0;
	parms.clipMax = ArrayMath.max(h132);
	parms.colorScale = PlotColorModel.ColorScale.SPECTRAL;
	parms.interval = 500;
	src.setMovieParameters(parms);
	JavaSeisMovie.displayAndWait(src);
  }

  /**
   * Test image of distance from the centre plus noise below 0.1, so gradients point radially and
   * every orientation appears; scale keeps the peak for display.
   */
  public static void main(String[] args) {
	int n0 = 250;
	int n1 = 380;
	int i, j;
	float frame[][] = new float[n1][n0];
	// Make a circular pattern
	int i0 = n0 / 2;
	int j0 = n1 / 2;
	double scale = 0;
	for (j = 0; j < n1; j++) {
	  double dy = (j - j0);
	  for (i = 0; i < n0; i++) {
		double dx = (i - i0);
		frame[j][i] = (float) Math.sqrt(dx * dx + dy * dy);
		frame[j][i] += (float) (0.1 * Math.random());
		if (frame[j][i] > scale)
		  scale = frame[j][i];
	  }
	}
	new PlotArray2D("In", 0, scale, frame).display();

	// 36 bins of 5 degrees each over the orientation range.
	HOGDescriptor hog = new HOGDescriptor(n0, n1, 36);
	float[][] g0 = new float[n1][n0];
	float[][] g1 = new float[n1][n0];
	float[][] gm = new float[n1][n0];
	float[][] ga = new float[n1][n0];
	hog.getGradients(frame, g0, g1, gm, ga);
	new PlotArray2D("G0", -2, 2, g0).display();
	new PlotArray2D("G1", -2, 2, g1).display();
	new PlotArray2D("GM", 0, 2, gm).display();
	new PlotArray2D("GA", -Math.PI, Math.PI, ga).display();

	Window2D w2d = new Window2D(n0, n1);
	float[][] winFrame = w2d.allocate();
	w2d.forward(ga, winFrame);
	new PlotArray2D("Windowed", -Math.PI, Math.PI, winFrame).displayAndWait();
	hog.histoMovie(frame);
	new PlotArray2D("In", 0, scale, frame).displayAndWait();

	System.exit(0);
  }
}
