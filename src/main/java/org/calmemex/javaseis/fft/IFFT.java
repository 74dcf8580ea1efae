package org.calmemex.javaseis.fft;

/**
 * One dimensional FFT of a fixed (padded) length. Real transforms work on
 * arrays of at least length+2 floats, complex transforms on interleaved
 * arrays of 2*length floats.
 */
public interface IFFT {

	/** Real to complex, or complex to complex */
	public enum Type { REAL, COMPLEX }

	/** Where the 1/n scaling is applied */
	public enum Scale { INVERSE, SYMMETRIC }

	/** @return the FFT length */
	public int getLength();

	/** In place real to complex forward transform */
	public void realToComplex(float[] x);

	/** In place complex to real inverse transform */
	public void complexToReal(float[] x);

	/**
	 * Complex to real inverse transform; in is not modified and
	 * min(out.length, length) samples are returned.
	 */
	public void complexToReal(float[] in, float[] out);

	/** In place forward transform */
	public void forward(float[] x);

	/** In place inverse transform */
	public void inverse(float[] x);
}
