/*
 * Declares measures that reduce real or complex samples, as one trace or nt by ng arrays, to a
 * double.
 */
package org.calmemex.javaseis.sigproc;

public interface ISparsityMeasure
{
	public double getReal1D(int nt, float[] f);
	public double getReal2D(int nt, int ng, float[][] f);
	public double getComplex1D(int nt, float[] c);
	public double getComplex2D(int nt, int ng, float[][] c);
}
