/*
 * Measures sparsity as a Gini index of real or interleaved complex samples, in one or two
 * dimensions. Each method sums the absolute differences over every ordered pair of samples and
 * divides by 2 × sample count × sum of magnitudes. The interface overrides forward to static
 * methods that keep no state, so calls are independent. Cost grows with the square of the sample
 * count.
 */
package org.calmemex.javaseis.sigproc;

public class SparsityGiniIndex implements ISparsityMeasure {
	public SparsityGiniIndex() {} 
	
	@Override
	public double getReal1D(int n, float[] c) {
		return real1d(n, c);
	}
	
	/** Gini Index to measure sparsity. 
	 * @see {@link SparsityAnalysis#giniIndex1D}
	 * 
	 * @param n number of samples
	 * @param c trace
	 * @return Gini index
	 */
	public static double real1d(int n, float[] c) {
		double gini = 0.0;
        double asum = 0.0;
        for (int i=0; i<n; ++i) {
            asum += Math.abs(c[i]);
            for (int j=0; j<n; ++j) {
                gini += Math.abs(c[i] - c[j]);
            }
        }
        // Example: c = {0,0,2} gives a pairwise sum of 8 and asum 2, so 8/(2·3·2) = 0.667, which
        // equals (n-1)/n, the value a single spike gives.
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n * asum);
	}
	
	/**
	 * Same computation as real1d, but both sums accumulate in float, so long traces keep less
	 * precision than the double version.
	 */
	public static float float1d(int n, float[] c) {
		float gini = 0.0f;
        float asum = 0.0f;
        for (int i=0; i<n; ++i) {
            asum += Math.abs(c[i]);
            for (int j=0; j<n; ++j) {
                gini += Math.abs(c[i] - c[j]);
            }
        }
        if (asum == 0.0f) { return 0.0f; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n * asum);
	}
	
	@Override
	public double getReal2D(int n1, int n2, float[][] r2d) {
		return real2d(n1, n2, r2d);
	}
	
	public static double real2d(int n1, int n2, float[][] r2d) {
		double gini = 0.0;
        double asum = 0.0;
        for (int l=0; l<n2; ++l) {
            for (int k=0; k<n1; ++k) {
                asum += Math.abs(r2d[l][k]);
                for (int j=0; j<n2; ++j) {
                    for (int i=0; i<n1; ++i) {
                        gini += Math.abs(r2d[l][k] - r2d[j][i]);
                    }
                }
            }
        }
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n1 * n2 * asum);
	}

	@Override
	public double getComplex1D(int n, float[] c) {
		return complex1d(n, c);
	}
	
	public static double complex1d(int n, float[] c) {
		double gini = 0.0;
        double asum = 0.0;
        for (int j=0; j<n; ++j) {
            // Complex sample j sits at c[2j] (real) and c[2j+1] (imaginary), so c must hold at
            // least 2n floats; magnitudes and differences use hypot.
            asum += Math.hypot(c[2*j], c[2*j+1]);
            for (int i=0; i<n; ++i) {
                double dr = c[2*j] - c[2*i];
                double di = c[2*j+1] - c[2*i+1];
                gini += Math.hypot(dr, di);
            }
        }
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n * asum);
	}

	@Override
	public double getComplex2D(int n1, int n2, float[][] c) {
		return complex2d(n1, n2, c);
	}
	public static double complex2d(int n1, int n2, float[][] c) {
		double gini = 0.0;
        double asum = 0.0;
        for (int l=0; l<n2; ++l) {
            for (int k=0; k<n1; ++k) {
                // Each row l holds n1 interleaved complex samples, so every row needs at least
                // 2·n1 floats; each sample is compared with every sample in all rows.
                asum += Math.hypot(c[l][2*k], c[l][2*k+1]);
                for (int j=0; j<n2; ++j) {
                    for (int i=0; i<n1; ++i) {
                        double dr = c[l][2*k] - c[j][2*i];
                        double di = c[l][2*k+1] - c[j][2*i+1];
                        gini += Math.hypot(dr, di);
                    }
                }
            }
        }
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n1 * n2 * asum);
	}

}
