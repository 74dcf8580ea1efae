/*
 * Checks that PermutationSort sorts a float array in place and fills perm with each sorted value's
 * original index.
 */
package org.calmemex.javaseis.sort;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PermutationSortTest {

	@Test
	public void sortsInPlaceAndKeepsOriginalIndexes() {
		float[] a = { 0.3f, 0.1f, 0.4f, 0.1f, 0.2f };
		int[] perm = new int[5];
		new PermutationSort(5).sortFloat(a, perm);
		assertArrayEquals(new float[] { 0.1f, 0.1f, 0.2f, 0.3f, 0.4f }, a, 0f);
		// The equal 0.1 values come out with index 1 before index 3.
		assertArrayEquals(new int[] { 1, 3, 4, 0, 2 }, perm);
	}
}
