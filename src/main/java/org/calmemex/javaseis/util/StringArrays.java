/*
 * Converts between number arrays and text. split trims the string and breaks it at every run of
 * commas and whitespace. Each stringTo...Array method parses the resulting tokens with the
 * matching wrapper parser. Each ...ArrayToString method joins the values with single commas and no
 * spaces, which split reads back unchanged.
 */
package org.calmemex.javaseis.util;

/**
 * Parse arrays of numbers from strings such as "1,2,3" or "1 2 3", and write them as "1,2,3".
 * A null or empty string gives an empty array.
 */
public class StringArrays {

	static String[] split(String s) {
		// Blank or null input stops here, so each parser returns a zero-length array instead of
		// failing. Trimming first keeps leading whitespace from giving an empty first token: " 1
		// 2" splits to ["1","2"].
		if (s == null || s.trim().length() == 0)
			return new String[0];
		return s.trim().split("[,\\s]+");
	}

	public static int[] stringToIntArray(String s) {
		String[] tokens = split(s);
		int[] a = new int[tokens.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Integer.parseInt(tokens[i]);
		return a;
	}

	public static long[] stringToLongArray(String s) {
		String[] tokens = split(s);
		long[] a = new long[tokens.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Long.parseLong(tokens[i]);
		return a;
	}

	public static float[] stringToFloatArray(String s) {
		String[] tokens = split(s);
		float[] a = new float[tokens.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Float.parseFloat(tokens[i]);
		return a;
	}

	public static double[] stringToDoubleArray(String s) {
		String[] tokens = split(s);
		double[] a = new double[tokens.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Double.parseDouble(tokens[i]);
		return a;
	}

	public static String intArrayToString(int[] a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++)
			sb.append(i == 0 ? "" : ",").append(a[i]);
		return sb.toString();
	}

	public static String floatArrayToString(float[] a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++)
			sb.append(i == 0 ? "" : ",").append(a[i]);
		return sb.toString();
	}

	public static String doubleArrayToString(double[] a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++)
			sb.append(i == 0 ? "" : ",").append(a[i]);
		return sb.toString();
	}
}
