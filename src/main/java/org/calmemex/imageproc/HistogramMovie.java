/*
 * Shows a HOGDescriptor's per-bin histogram images as a movie and refreshes it for new frames.
 * Gradient scratch arrays are allocated once and reused by each call. display must run first,
 * because it creates h132, the source and the movie that update later refills.
 */
package org.calmemex.imageproc;

import edu.mines.jtk.util.ArrayMath;

import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.plot.MovieParameters;

import org.calmemex.javaseis.plot.ArrayMovieSource;

public class HistogramMovie {
  HOGDescriptor hog;
  ArrayMovieSource src;
  MovieParameters parms;
  JavaSeisMovie movie;
  float gm[][];
  float ga[][];
  float[][][] h;
  float[][][] h132;

  public HistogramMovie(HOGDescriptor hog) {
	this.hog = hog;
	// Sized [n1][n0] from the descriptor, as getHistogram requires.
	gm = new float[hog.n1][hog.n0];
	ga = new float[hog.n1][hog.n0];
  }

  public HistogramMovie(int n0, int n1, int nbin) {
	this(new HOGDescriptor(n0, n1, nbin));
  }

  /**
   * Shows the gradient histograms of frame as a movie, one frame per bin, as
   * HOGDescriptor.histoMovie does.
   */
  public void display(float[][] frame) {
	h = hog.getHistogram(frame, gm, ga);
	h132 = hog.histoTran(h);
	src = new ArrayMovieSource(h132);
	parms = src.getMovieParameters();
	parms.scaling = MovieParameters.Scaling.VALUE;
	parms.clipMin = 0;
	parms.clipMax = ArrayMath.max(h132);
	parms.colorScale = PlotColorModel.ColorScale.SPECTRAL;
	parms.interval = 500;
	src.setMovieParameters(parms);
	movie = new JavaSeisMovie(src);
	movie.display();
  }

  public HistogramMovie(int n0, int nws0, int n1, int nws1, int nbin) {
	this(new HOGDescriptor(n0, nws0, n1, nws1, nbin));
  }

  /**
   * Replaces the histograms shown by those of a new frame and redraws the movie.
   */
  public void update(float[][] frame) {
	h = hog.getHistogram(frame, gm, ga);
	float[][][] hb = hog.histoTran(h);
	// Copies into h132 row by row instead of replacing it, since the movie source holds that
	// array; the clip range stays the one display set.
	for (int k = 0; k < hb.length; k++) {
	  for (int j = 0; j < hb[k].length; j++) {
		System.arraycopy(hb[k][j], 0, h132[k][j], 0, hb[k][j].length);
	  }
	}
	movie.update();
  }
}
