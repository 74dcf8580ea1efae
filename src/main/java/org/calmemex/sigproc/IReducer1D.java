package org.calmemex.sigproc;

/**
 * Reduces a series of samples, or a range of them, to a single value.
 */
public interface IReducer1D
{
	public float evaluate(float[] values);
	public float evaluate(float[] values, int start);
	public float evaluate(float[] values, int start, int end);
	public float evaluate(float[] values, int start, int end, int incr);
	public double evaluate(double[] values);
	public double evaluate(double[] values, int start);
	public double evaluate(double[] values, int start, int end);
	public double evaluate(double[] values, int start, int end, int incr);
}
