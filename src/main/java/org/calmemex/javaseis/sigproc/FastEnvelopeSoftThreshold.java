package org.calmemex.javaseis.sigproc;

import org.calmemex.javaseis.fft.IFFT;

import org.calmemex.javaseis.sigproc.HilbertTransform.HilbertTransformFIR;

public class FastEnvelopeSoftThreshold {
    private int nsamp;
    private float[] thresh;
    private float[] sa;
    private HilbertTransformFIR htf;

    public FastEnvelopeSoftThreshold(int nsamp) {
        throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.HilbertTransform cannot be resolved\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
    }

    public FastEnvelopeSoftThreshold(int nt, double alpha, float thresh) {
        throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.HilbertTransform cannot be resolved\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
    }

    public FastEnvelopeSoftThreshold(int nt, double alpha, float[] threshes) {
        throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.HilbertTransform cannot be resolved\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
    }

	public void apply(float[] trace, float[] env)
	{
		throw new Error("Unresolved compilation problems: \n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
	}
		
	public void apply(float[][] array, float[][] env)
	{
		throw new Error("Unresolved compilation problems: \n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
	}

	public void subtract(float[][] array, float[][] env) {
		throw new Error("Unresolved compilation problems: \n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
	}

	public static void applyReal(float thresh, int n, float[] array, float[] env, float[] work)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public void apply(float scale, float[] in, float[] out)
	{
		throw new Error("Unresolved compilation problems: \n\tHilbertTransformFIR cannot be resolved to a type\n\tHilbertTransformFIR cannot be resolved to a type\n");
	}

	public void applyFreqDomain(float scale, IFFT fft, float[] in, float[] work) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void applyComplex(int n, float[] in, float[] out)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static int applyComplex(float thresh, int n, float[] in, float[] out)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

    public void setThresholds(float[] thresholds) {
        throw new Error("Unresolved compilation problem: \n");
    }
    public void setThreshold(float thresh) {
        throw new Error("Unresolved compilation problem: \n");
    }

	public static void apply(int n, float[] re, float[] im, float[] env, float[] work)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
}
