package org.calmemex.javaseis.sigproc;

/** Class that evaluates the root mean square of a series of samples. */
public class RmsReducer1D {

	public RmsReducer1D() {
	}

	public float evaluate(float[] values) {
		double sum = 0.0;
		for (float v : values)
			sum += v*v;
		return (float)Math.sqrt(sum/values.length);
	}
}
