package org.calmemex.javaseis.fft;

/**
 * Helpers for interleaved complex arrays: c[2*i] is the real part and
 * c[2*i+1] the imaginary part of complex sample i.
 */
public class ComplexArrays {

	/** @return |c[i]| */
	public static float cabs(float[] c, int i) {
		return (float)Math.sqrt(cmag(c, i));
	}

	/** @return |c[i]|^2 */
	public static float cmag(float[] c, int i) {
		float re = c[2*i], im = c[2*i+1];
		return re*re + im*im;
	}

	/** out[io] = s*a[ia] */
	public static void mul(float[] out, int io, float[] a, int ia, float s) {
		out[2*io] = s*a[2*ia];
		out[2*io+1] = s*a[2*ia+1];
	}

	/** out[io] = a[ia]*b[ib] */
	public static void mul(float[] out, int io, float[] a, int ia, float[] b, int ib) {
		float ar = a[2*ia], ai = a[2*ia+1];
		float br = b[2*ib], bi = b[2*ib+1];
		out[2*io] = ar*br - ai*bi;
		out[2*io+1] = ar*bi + ai*br;
	}

	/** out[io] += s*a[ia] */
	public static void addmul(float[] out, int io, float s, float[] a, int ia) {
		out[2*io] += s*a[2*ia];
		out[2*io+1] += s*a[2*ia+1];
	}

	/** out[io] = a[ia] */
	public static void eq(float[] out, int io, float[] a, int ia) {
		out[2*io] = a[2*ia];
		out[2*io+1] = a[2*ia+1];
	}

	/** out = conj(a)*b for all complex samples of out */
	public static void xmul(float[] out, float[] a, float[] b) {
		for (int i=0; i<out.length/2; i++) {
			float ar = a[2*i], ai = a[2*i+1];
			float br = b[2*i], bi = b[2*i+1];
			out[2*i] = ar*br + ai*bi;
			out[2*i+1] = ar*bi - ai*br;
		}
	}
}
