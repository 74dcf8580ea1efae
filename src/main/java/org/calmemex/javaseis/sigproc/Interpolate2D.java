package org.calmemex.javaseis.sigproc;

/**
 * Interpolation from a uniform grid [n2][n1] to points (x1, x2) given in
 * samples, and its adjoint, accumulation from points onto the grid.
 */
public interface Interpolate2D {

	public void setUniformData(int n1, int n2, float[][] data);

	/** Data of the grid with axis 1 fastest, n1*n2 samples. */
	public void setUniformData(int n1, int n2, float[] data);

	/** Values at points 0 to n-1 of (x1, x2) into fint. */
	public void interpolate(int n, float[] x1, float[] x2, float[] fint);

	public double interpolate(double x1, double x2);

	/** Accumulated grid into data. */
	public void getUniformData(float[][] data);

	public void getUniformData(float[] data);

	/** Zeroes the accumulated grid; setUniformData gives its size. */
	public void initAccumulant();

	public void accumulate(double x1, double x2, double val);

	public void accumulate(int n, float[] x1, float[] x2, float[] val);
}
