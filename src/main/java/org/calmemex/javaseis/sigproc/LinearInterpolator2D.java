/*
 * Bilinear interpolation on a copied grid, treating samples off the grid as zero, together with
 * its adjoint. The accumulate methods spread point values back onto the grid with the same
 * four-point weights. initAccumulant zeroes a grid of the size given by the last setUniformData
 * call, and getUniformData reads that grid out.
 */
package org.calmemex.javaseis.sigproc;

/**
 * Bilinear interpolation on a grid [n2][n1]; samples off the grid are zero.
 */
public class LinearInterpolator2D implements Interpolate2D {

	int n1, n2;
	float[][] u;

	public LinearInterpolator2D() {
	}

	@Override
	public void setUniformData(int n1, int n2, float[][] data) {
		this.n1 = n1;
		this.n2 = n2;
		u = new float[n2][];
		for (int i2=0; i2<n2; i2++)
			u[i2] = data[i2].clone();
	}

	@Override
	public void setUniformData(int n1, int n2, float[] data) {
		this.n1 = n1;
		this.n2 = n2;
		u = new float[n2][n1];
		for (int i2=0; i2<n2; i2++)
			System.arraycopy(data, i2*n1, u[i2], 0, n1);
	}

	@Override
	public void interpolate(int n, float[] x1, float[] x2, float[] fint) {
		for (int i=0; i<n; i++)
			fint[i] = (float)interpolate(x1[i], x2[i]);
	}

	@Override
	public double interpolate(double x1, double x2) {
		// Math.floor, not an int cast, keeps negative coordinates right: x1 = -0.25 gives i1 = -1
		// and f1 = 0.75, so the result is 0.75 times sample 0, since sample -1 reads as zero.
		int i1 = (int)Math.floor(x1);
		int i2 = (int)Math.floor(x2);
		double f1 = x1 - i1;
		double f2 = x2 - i2;
		return (1-f2)*((1-f1)*get(i1, i2) + f1*get(i1+1, i2))
				+ f2*((1-f1)*get(i1, i2+1) + f1*get(i1+1, i2+1));
	}

	@Override
	public void getUniformData(float[][] data) {
		for (int i2=0; i2<n2; i2++)
			System.arraycopy(u[i2], 0, data[i2], 0, n1);
	}

	@Override
	public void getUniformData(float[] data) {
		for (int i2=0; i2<n2; i2++)
			System.arraycopy(u[i2], 0, data, i2*n1, n1);
	}

	@Override
	public void initAccumulant() {
		// n1 and n2 come from setUniformData, so that call must come first.
		u = new float[n2][n1];
	}

	@Override
	public void accumulate(double x1, double x2, double val) {
		// The weights match interpolate's, which makes this its adjoint. They sum to 1, and the
		// parts that fall off the grid are dropped.
		int i1 = (int)Math.floor(x1);
		int i2 = (int)Math.floor(x2);
		double f1 = x1 - i1;
		double f2 = x2 - i2;
		add(i1, i2, (1-f1)*(1-f2)*val);
		add(i1+1, i2, f1*(1-f2)*val);
		add(i1, i2+1, (1-f1)*f2*val);
		add(i1+1, i2+1, f1*f2*val);
	}

	@Override
	public void accumulate(int n, float[] x1, float[] x2, float[] val) {
		for (int i=0; i<n; i++)
			accumulate(x1[i], x2[i], val[i]);
	}

	float get(int i1, int i2) {
		return (i1 < 0 || i1 >= n1 || i2 < 0 || i2 >= n2) ? 0f : u[i2][i1];
	}

	void add(int i1, int i2, double v) {
		if (i1 >= 0 && i1 < n1 && i2 >= 0 && i2 < n2)
			u[i2][i1] += v;
	}
}
