package org.calmemex.javaseis.util;

/**
 * Conversions between primitive array types.
 */
public class Convert {

	/**
	 * Narrows each value to int, e.g. the long axis lengths of a JavaSeis grid.
	 */
	public static int[] longToInt(long[] a) {
		int[] b = new int[a.length];
		for (int i = 0; i < a.length; i++)
			b[i] = (int) a[i];
		return b;
	}
}
