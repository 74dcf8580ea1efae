package org.calmemex.javaseis.util;

import java.util.Random;

/**
 * Uniformly distributed random values in the range [min, max).
 */
public class RandomRange {

	Random random;
	float min;
	float range;

	public RandomRange(float min, float max) {
		random = new Random();
		this.min = min;
		range = max - min;
	}

	/**
	 * @return The next random value.
	 */
	public float next() {
		return min + range * random.nextFloat();
	}

	/**
	 * Fill an array with random values.
	 */
	public void fill(float[] a) {
		for (int i = 0; i < a.length; i++)
			a[i] = next();
	}
}
