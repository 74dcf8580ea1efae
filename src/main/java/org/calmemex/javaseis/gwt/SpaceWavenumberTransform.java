package org.calmemex.javaseis.gwt;

import org.calmemex.javaseis.fft.IFFT;

import org.calmemex.javaseis.gwt.SpaceWavenumberWindow;

/**
 * Windowed space-wavenumber transform of 2D time-space arrays.
 * <p>
 * Converts tx arrays to and from windowed (x,k,f) and (t,x,k) arrays.
 */

public class SpaceWavenumberTransform {

	SpaceWavenumberWindow sw;
	float[][] xf;

	float[]  sa, sb, sc;
	IFFT fftrc;

	int     nt;         // input samples
	int     nfft;       // fft length 
	int     nyqt;       // samples positive frequencies
	int     nx;         // input traces
	int     nffx;       // x fft length
	int     nyqx;       // samples positive wavenumber
	int     nxwin;      // number of windows in x

	int     nffxw;      // windowed x fft length

	int     nxsw;       // samples per x window

	static String fftImpl;

	/**
	 * @param nt number of input samples
	 * @param dt input sample interval
	 * @param padt frequency trace length pad factor (percent of number in signal)
	 * @param nx number of input traces
	 * @param dx trace interval
	 * @param minKx minimum wavenumber
	 * @param maxKx maximum wavenumber
	 * @param minKt minimum time wavenumber
	 * @param maxKt maximum time wavenumber
	 * @param windowType interior window type
	 */
	public SpaceWavenumberTransform(int nt, float dt, float padt, 
			int nx, float dx,
			float minKx, float maxKx,
			float minKt, float maxKt,
			WindowWeights.Window windowType) 
	{

		throw new Error("Unresolved compilation problems: \n" +
						"\tThe import org.calmemex.javaseis.plot.AbstractMovieSource cannot be resolved\n" +
						"\tThe import org.calmemex.javaseis.sigproc.BandpassFilter cannot be resolved\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
						"\tSpaceWavenumberWindow cannot be resolved to a type\n");
	}

	public static void main(String[] argv) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void test1() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void test2() {
		throw new Error("Unresolved compilation problem: \n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n");
	}

	/**
	 * Convert a tx array to windowed (x,k,f) form.
	 * <p>
	 * @param tx time-space input
	 * @param xkf windowed (x,k,f) output
	 */
	public void txToXkf(float[][] tx, float[][][] xkf) 
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Convert a windowed (x,k,f) array back to tx form.
	 * <p>
	 * @param xkf windowed (x,k,f) input
	 * @param tx time-space output
	 */
	public void xkfToTx(float[][][] xkf, float[][] tx) 
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Convert a tx array to windowed (t,x,k) form.
	 * <p>
	 * @param tx time-space input
	 * @param txk windowed (t,x,k) output
	 */
	public void txToTxk(float[][] tx, float[][][] txk) 
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Convert a windowed (t,x,k) array back to tx form.
	 * <p>
	 * @param txk windowed (t,x,k) input
	 * @param tx time-space output
	 */
	public void txkToTx(float[][][] txk, float[][] tx) 
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/** Full forward */
	public void forward(float[] tx, float[][] xw) 
	{
		throw new Error("Unresolved compilation problems: \n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n");
	}

	/** Full inverse */
	public void inverse(float[][] xw, float[] tx) 
	{
		throw new Error("Unresolved compilation problems: \n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n" +
				"\tSpaceWavenumberWindow cannot be resolved to a type\n");
	}

}
