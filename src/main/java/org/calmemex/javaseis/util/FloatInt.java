package org.calmemex.javaseis.util;

/**
 * A float value with its index.
 */
public class FloatInt {

	public float value;
	public int index;

	public FloatInt(float value, int index) {
		this.value = value;
		this.index = index;
	}
}
