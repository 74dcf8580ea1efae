package org.calmemex.javaseis.sigproc;

/**
 * Sparsity is 1 - Mp/Mq, where Mp=(mean |v|^p)^(1/p). When p<q, Mp never exceeds Mq, so the result
 * lies in [0,1). Example with p=1, q=2 and {1,0,0,0}: Mp=0.25, Mq=0.5, result 0.5. A constant
 * trace gives 0.
 */
public class SparsityPQMean implements ISparsityMeasure {
	public double p,q;
	long n;
	public double psum, qsum;
	/**
	 * FEPS is the dead-trace threshold on the sum of squares in float1d(int, float[]).
	 */
	public static float FEPS = 3e-45F;
	public static double DEPS = 1e-323;
	public SparsityPQMean() {
		this.p = 1; this.q = 2; init();
	}
	
	public SparsityPQMean(double pvalue, double qvalue) {
		this.p = pvalue; this.q = qvalue; init();
	}
	
	/**
	 * Resets the running sums used by add, remove and getResult. Call it before reusing an
	 * instance on new data.
	 */
	public void init() {
		qsum = psum = 0;
		n = 0;
	}
	
	/**
	 * Math.pow of a negative base with a non-integer exponent is NaN, so with such p or q every
	 * value must be nonnegative.
	 */
	public void add(double v) {
		psum += Math.abs(Math.pow(v, p));
		qsum += Math.abs(Math.pow(v, q));
		++n;
	}

	/**
	 * Only a value that was previously added should be removed. Anything else leaves psum, qsum
	 * and n describing data that was never seen.
	 */
	public void remove(double v) {
		psum -= Math.abs(Math.pow(v, p));
		qsum -= Math.abs(Math.pow(v, q));
		--n;
	}
	
	/**
	 * If nothing has been added, n is 0 and both means are 0/0, so the result is NaN.
	 */
	public double getResult() {
		return 1.0 - Math.pow( (psum/n), (1.0/p) ) / Math.pow( (qsum/n), (1.0/q) );
	}
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.sigproc.ISparsityMeasure#getReal1D(int, float[])
	 */
	@Override
	public double getReal1D(int n, float[] c) {
		return real1d(p, q, n, c);
	}
	
	/**
	 * @param p exponent of the p-mean
	 * @param q exponent of the q-mean
	 * @param n number of samples
	 * @param c trace
	 * @see {@link SparsityAnalysis#sparsity1D}
	 * 
	 */
	public static double real1d(double p, double q, int n, float[] c) {
		double psum = 0.0;
        double qsum = 0.0;
        for (int i=0; i<n; ++i) {
            psum += Math.abs(Math.pow(c[i], p));
            qsum += Math.abs(Math.pow(c[i], q));
        }
        // A zero q-sum means every sample is zero. Returning 0 avoids dividing 0 by 0.
        if (qsum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return 1.0 - Math.pow(psum/n, 1.0/p) / Math.pow(qsum/n, 1.0/q);
	}
	
	public static float float1d(float p, float q, int n, float[] c) {
		float psum = 0.0f;
        float qsum = 0.0f;
        for (int i=0; i<n; ++i) {
            psum += Math.abs(Math.pow(c[i], p));
            qsum += Math.abs(Math.pow(c[i], q));
        }
        if (qsum == 0.0f) { return 0.0f; } // This signals the trace is dead (all 0.0)
        // The sums accumulate in float, but the powers and the final ratio are computed in double.
        return (float) (1.0f - Math.pow(psum/n, 1.0f/p) / Math.pow(qsum/n, 1.0f/q));
	}
	
	/** Specialized version for p=1, q=2
	 * @param n number of elements in the vector
	 * @param c input data vector
	 * @return sparsity measure
	 */
	public static float float1d(int n, float[] c) {
        // For p=1 and q=2 this uses abs and a square instead of Math.pow. Example: {3,4} gives 1 -
        // 3.5/sqrt(12.5), about 0.010.
        float psum = 0.0F;
        float qsum = 0.0F;
        for (int i=0; i<n; ++i) {
            psum += Math.abs(c[i]);
            qsum += c[i]*c[i];
        }
        // Uses a small threshold instead of exact zero, so sums of squares that underflow toward
        // zero also count as dead.
        if (qsum < FEPS) { return 0.0F; } // This signals the trace is dead (all 0.0)
        return 1.0F - psum/n / (float) Math.sqrt(qsum/n);
        
    }

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.sigproc.ISparsityMeasure#getReal2D(int, int, float[][])
	 */
	@Override
	public double getReal2D(int n1, int n2, float[][] r2d) {
		return real2d(p, q, n1, n2, r2d);
	}
	
	/**
	 * @param p exponent of the p-mean
	 * @param q exponent of the q-mean
	 * @param n1 number of samples
	 * @param n2 number of traces
	 * @param r2d traces
	 * @see {@link SparsityAnalysis#sparsity2D(int, int, float[][])}, used n1*n2
	 * 
	 */
	public static double real2d(double p, double q, int n1, int n2, float[][] r2d) {
		double psum = 0.0;
        double qsum = 0.0;
        for (int j=0; j<n2; ++j) {
        	for (int i=0; i<n1; ++i) {
	            psum += Math.abs(Math.pow(r2d[j][i], p));
	            qsum += Math.abs(Math.pow(r2d[j][i], q));
        	}
        }
        
        if (qsum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        // The mean divides by n1*n2, which is computed in int.
        return 1.0 - Math.pow(psum/(n1*n2), 1.0/p) / Math.pow(qsum/(n1*n2), 1.0/q);
	}
	
	/**
	 * r3d is indexed [k][j][i], with n3, n2 and n1 as the bounds.
	 */
	public static double real3d(double p, double q, int n1, int n2, int n3, float[][][] r3d) {
		double psum = 0.0;
        double qsum = 0.0;
        for (int k=0; k<n3; k++) {
        	for (int j=0; j<n2; ++j) {
        		for (int i=0; i<n1; ++i) {
        			psum += Math.abs(Math.pow(r3d[k][j][i], p));
        			qsum += Math.abs(Math.pow(r3d[k][j][i], q));
        		}
        	}
        } 
        if (qsum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return 1.0 - Math.pow(psum/(n1*n2*n3), 1.0/p) / Math.pow(qsum/(n1*n2*n3), 1.0/q);
	}
	
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.sigproc.ISparsityMeasure#getComplex1D(int, float[])
	 */
	@Override
	public double getComplex1D(int n, float[] c) {
		return complex1d(p, q, n, c);
	}
	
	/**
	 * @param p exponent of the p-mean
	 * @param q exponent of the q-mean
	 * @param n number of complex samples
	 * @param c interleaved complex trace
	 * @see {@link SparsityAnalysis#complexSparsity1D(int, float[])}
	 */
	public static double complex1d(double p, double q, int n, float[] c) {
		// Each term is the complex modulus raised to p or q. Because the modulus is nonnegative,
		// any real p and q are valid here.
		double psum = 0.0;
        double qsum = 0.0;
        for (int i=0; i<n; ++i) {
            psum += cexpMag(c,i,p);
            qsum += cexpMag(c,i,q);
        }
        if (qsum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return 1.0 - Math.pow(psum/n, 1.0/p) / Math.pow(qsum/n, 1.0/q);
	}
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.sigproc.ISparsityMeasure#getComplex2D(int, int, float[][])
	 */
	@Override
	public double getComplex2D(int n1, int n2, float[][] c) {
		return complex2d(p, q, n1, n2, c);
	}
	
	public static double complex2d(double p, double q, int n1, int n2, float[][] c) {
		double psum = 0.0;
        double qsum = 0.0;
        for (int j=0; j<n2; ++j) {
        	for (int i=0; i<n1; ++i) {
	            psum += cexpMag(c[j], i, p);
	            qsum += cexpMag(c[j], i, q);
	        }
        }
        if (qsum == 0.0) { return 0.0; } // This signals the trace is dead (all 0.0)
        return 1.0 - Math.pow(psum/(n1*n2), 1.0/p) / Math.pow(qsum/(n1*n2), 1.0/q);
	}
	
	/**
	 * Returns |z_j|^p, where z_j is the j-th interleaved complex value in c.
	 */
	private static double cexpMag(float[] c, int j, double p) {
		return Math.pow(Math.hypot(c[2*j], c[2*j+1]), p);
	}
}
