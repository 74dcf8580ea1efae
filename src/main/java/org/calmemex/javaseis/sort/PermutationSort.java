package org.calmemex.javaseis.sort;

/**
 * Sorts an array in place and records the permutation that was applied.
 */
public class PermutationSort {

	int n;
	Integer[] idx;
	float[] tmp;

	/**
	 * @param n largest number of values to be sorted
	 */
	public PermutationSort(int n) {
		this.n = n;
		idx = new Integer[n];
		tmp = new float[n];
	}

	/**
	 * Sort the first n values of a in ascending order, in place.
	 * @param a values to sort
	 * @param perm on return perm[i] is the original index of the value now at a[i]
	 */
	public void sortFloat(float[] a, int[] perm) {
		for (int i = 0; i < n; i++) {
			idx[i] = i;
			tmp[i] = a[i];
		}
		java.util.Arrays.sort(idx, new java.util.Comparator<Integer>() {
			public int compare(Integer i, Integer j) {
				return Float.compare(tmp[i], tmp[j]);
			}
		});
		for (int i = 0; i < n; i++) {
			perm[i] = idx[i];
			a[i] = tmp[perm[i]];
		}
	}
}
