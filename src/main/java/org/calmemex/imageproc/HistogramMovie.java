package org.calmemex.imageproc;

import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;

import org.calmemex.javaseis.plot.ArrayMovieSource;

/**
 * Holds a HOGDescriptor, gradient arrays, histograms and the movie source, parameters and player
 * used to show them.
 */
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
  }

  public HistogramMovie(int n0, int n1, int nbin) {
  }

  public void display(float[][] frame) {

  }

  public HistogramMovie(int n0, int nws0, int n1, int nws1, int nbin) {
  }

  public void update(float[][] frame) {

  }
}
