package org.calmemex.javaseis.sigproc;

/**
 * Lanczos weights in 2D: sinc(d1)*sinc(d2) tapered by sinc(r), where
 * r = sqrt((d1/a1)^2 + (d2/a2)^2), over the ellipse r &lt; 1.
 */
public class EllipseWeights2D {

	int a1, a2;

	public EllipseWeights2D(int a1, int a2) {
		this.a1 = a1;
		this.a2 = a2;
	}

	/**
	 * Weights, normalized to sum 1, of the 2*a1 by 2*a2 samples around a point
	 * f1, f2 (0 to 1) beyond the sample it follows; w[j2*2*a1+j1] is the weight of
	 * the sample j1-a1+1, j2-a2+1 from that one.
	 */
	public void getWeights(double f1, double f2, double[] w) {
		int l1 = 2*a1;
		int l2 = 2*a2;
		double sum = 0.0;
		for (int j2=0; j2<l2; j2++) {
			double d2 = f2 - (j2-a2+1);
			for (int j1=0; j1<l1; j1++) {
				double d1 = f1 - (j1-a1+1);
				double r = Math.sqrt(d1*d1/(a1*a1) + d2*d2/(a2*a2));
				double wt = (r < 1.0) ? sinc(d1)*sinc(d2)*sinc(r) : 0.0;
				w[j2*l1+j1] = wt;
				sum += wt;
			}
		}
		for (int j=0; j<l1*l2; j++)
			w[j] /= sum;
	}

	static double sinc(double x) {
		if (x == 0.0)
			return 1.0;
		double px = Math.PI*x;
		return Math.sin(px)/px;
	}
}
