package org.calmemex.javaseis.sigproc;

import org.calmemex.javaseis.sigproc.SparsityStats;

/**
 * Gini-index sparsity for real and complex data in 1D and 2D. The static methods use no instance
 * state, so they can be called without an instance. Every pair of samples is compared, so the cost
 * grows with the square of the sample count.
 */
public class SparsityAnalysis {
    public SparsityAnalysis() {
    }

    double eps = 1.0e-10; // epsilon
    public void setEpsilon(double epsilon) {eps = epsilon;}

    public SparsityStats sparsity2D(int n1, int n2, float[][] c) {
        SparsityStats stats = new SparsityStats(n1*n2);
        stats.gini = giniIndex2D(n1, n2, c);
        stats.pqMean = SparsityPQMean.real2d(1, 2, n1, n2, c);
        return stats;
    }

    public SparsityStats sparsity1D(int n, float[] c) {
        SparsityStats stats = new SparsityStats(n);
        stats.gini = giniIndex1D(n, c);
        stats.pqMean = SparsityPQMean.real1d(1, 2, n, c);
        return stats;
    }
 
    /**
     * <p><b >Calculate the Sparsity using Gini index</b></p>
     * 1D Representative time
     * @param n Number of samples in time
     * @param c time Trace
     * @return Gini index
     */
    public static double giniIndex1D(int n, float[] c) {
        double gini = 0.0;
        double asum = 0.0;
        // The numerator sums |c[i]-c[j]| over all ordered pairs, so each unordered pair is counted
        // twice. The 2 in the divisor cancels that double count.
        for (int i=0; i<n; ++i) {
            asum += Math.abs(c[i]);
            for (int j=0; j<n; ++j) {
                gini += Math.abs(c[i] - c[j]);
            }
        }
        // Example: c={0,0,0,1}, n=4 gives 6/(2*4*1)=0.75. A single spike scores (n-1)/n, and a
        // constant trace scores 0.
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n * asum);
    }
    
    /**
     * The 2D version treats all n1*n2 values as one set, indexed c[row][sample] with n2 rows of n1
     * samples each.
     */
    public static double giniIndex2D(int n1, int n2, float[][] c) {
        double gini = 0.0;
        double asum = 0.0;
        for (int l=0; l<n2; ++l) {
            for (int k=0; k<n1; ++k) {
                asum += Math.abs(c[l][k]);
                for (int j=0; j<n2; ++j) {
                    for (int i=0; i<n1; ++i) {
                        gini += Math.abs(c[l][k] - c[j][i]);
                    }
                }
            }
        }
        // An all-zero input returns 0, the same score as a constant input, instead of the 0/0
        // division.
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n1 * n2 * asum);
        
    }

    /**
     * The samples are interleaved complex: c[2*j] is the real part and c[2*j+1] the imaginary
     * part, so c needs at least 2*n1 floats. Distances and the magnitude sum use the complex
     * modulus.
     */
    public static double giniIndexComplex1D(int n1, float[] c) {
        double gini = 0.0;
        double asum = 0.0;
        for (int j=0; j<n1; ++j) {
            asum += Math.hypot(c[2*j], c[2*j+1]);
            for (int i=0; i<n1; ++i) {
                double dr = c[2*j] - c[2*i];
                double di = c[2*j+1] - c[2*i+1];
                gini += Math.hypot(dr, di);
            }
        }
        if (asum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return gini / (2 * n1 * asum);
    }
    
    /**
     * Each row c[l] holds n1 interleaved complex values, so it needs at least 2*n1 floats.
     */
    public static double giniIndexComplex2D(int n1, int n2, float[][] c) {
        double gini = 0.0;
        double asum = 0.0;
        for (int l=0; l<n2; ++l) {
            for (int k=0; k<n1; ++k) {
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
    
    public SparsityStats complexSparsity2D(int n1, int n2, float[][] c) {
        SparsityStats stats = new SparsityStats(n1*n2);
        stats.gini = giniIndexComplex2D(n1, n2, c);
        stats.pqMean = SparsityPQMean.complex2d(1, 2, n1, n2, c);
        return stats;
    }

    public SparsityStats complexSparsity1D(int n, float[] c) {
        SparsityStats stats = new SparsityStats(n);
        stats.gini = giniIndexComplex1D(n, c);
        stats.pqMean = SparsityPQMean.complex1d(1, 2, n, c);
        return stats;
    }

    public SparsityStats normalize(SparsityStats stats) {
        // Divide by the largest value n samples can give (a single spike):
        // (n-1)/n for the Gini index and 1-1/sqrt(n) for the pq-mean.
        double n = stats.n;
        stats.gini /= (n-1)/n + eps;
        stats.pqMean /= 1 - 1/Math.sqrt(n) + eps;
        return stats;
    }


}
