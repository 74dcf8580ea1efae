package org.calmemex.javaseis.distributed;

/**
 * Steps through the global positions a rank holds in its DistributedArray: the first count
 * dimensions vary (the last of them fastest), the others stay 0; in the parallel dimension only
 * the rank's live indices are visited.
 */
public class DistributedArrayPositionIterator {
	private DistributedArray _array;
	private int _count;
	private long _total;
	private long _next;

	public DistributedArrayPositionIterator(DistributedArray array, int count) {
		_array = array;
		_count = count;
		_total = 1;
		for (int i = 0; i < count; i++) {
			_total *= _array.getLiveElements(i);
		}
		_next = 0;
	}

	public boolean hasNext() {
		return (_next < _total);
	}

	/**
	 * @return the global position of the next step
	 */
	public int[] next() {
		int[] local = new int[_array.getDimensions()];
		long n = _next++;
		for (int i = _count-1; i >= 0; i--) {
			int length = _array.getLiveElements(i);
			local[i] = (int)(n % length);
			n /= length;
		}
		return (_array.globalPosition(local));
	}
}
