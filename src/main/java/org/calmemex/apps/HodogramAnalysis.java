package org.calmemex.apps;

import edu.mines.jtk.dsp.Eigen;

/**
 * Polarisation of three component traces: the principal axis of their covariance.
 */
public class HodogramAnalysis {

	/**
	 * Direction of the largest particle motion of demeaned components x, y and z (z up).
	 * @param ns number of samples
	 * @return in degrees: azimuth from x towards y, azimuth from y towards x (0 to 180),
	 *         and dip from the horizontal towards z
	 */
	public static float[] polarisation(int ns, float[] x, float[] y, float[] z) {
		float[][] c = {x, y, z};
		double[][] a = new double[3][3];
		for (int i=0; i<3; i++)
			for (int j=0; j<3; j++)
				for (int k=0; k<ns; k++)
					a[i][j] += c[i][k]*c[j][k];
		double[][] v = new double[3][3];
		double[] d = new double[3];
		Eigen.solveSymmetric33(a, v, d);
		double[] p = v[0];
		double s = (p[0] < 0 || (p[0] == 0 && p[1] < 0)) ? -1 : 1;
		double px = s*p[0], py = s*p[1], pz = s*p[2];
		return new float[] {(float) Math.toDegrees(Math.atan2(py, px)),
				(float) Math.toDegrees(Math.atan2(px, py)),
				(float) Math.toDegrees(Math.atan2(pz, Math.hypot(px, py)))};
	}
}
