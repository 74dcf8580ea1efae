package org.calmemex.apps.ttran;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * State shared by the thread ranks of one ParallelTaskExecutor.
 */
public class CommunicatorThreadState {

	private int size;
	private CyclicBarrier barrier;
	/**
	 * Each rank posts here the array it shares in a collective operation.
	 */
	private Object[] shared;

	public CommunicatorThreadState(int size) {
		this.size = size;
		barrier = new CyclicBarrier(size);
		shared = new Object[size];
	}

	public int getSize() {
		return size;
	}

	public void barrier() {
		try {
			barrier.await();
		} catch (InterruptedException | BrokenBarrierException e) {
			throw new IllegalStateException("Thread rank barrier broken", e);
		}
	}

	/**
	 * Posts data as this rank's array and waits for all ranks: the arrays posted by all ranks are
	 * returned. Call barrier() when done reading them, before the next post.
	 */
	public Object[] share(int rank, Object data) {
		shared[rank] = data;
		barrier();
		return shared;
	}

	/**
	 * The tile exchange of MPITranspose.ttran among the thread ranks: in step i rank r swaps with
	 * rank r ^ i, for i from 1 to the smallest power of two not below size minus 1.
	 */
	public void ttran(int rank, int tileSize, Object data, int startOffset, Object buf) {
		int pmax = 1;
		while (pmax < size) {
			pmax *= 2;
		}
		Object[] all = share(rank, data);
		for (int i = 1; i < pmax; i++) {
			int myswap = rank ^ i;
			if (myswap < size) {
				System.arraycopy(all[myswap], startOffset + tileSize * rank, buf, 0, tileSize);
			}
			// the partner has read this rank's tile before it is overwritten
			barrier();
			if (myswap < size) {
				System.arraycopy(buf, 0, data, startOffset + tileSize * myswap, tileSize);
			}
			barrier();
		}
	}

	public void broadcast(int rank, Object data, int offset, int count, int root) {
		Object[] all = share(rank, data);
		if (rank != root) {
			System.arraycopy(all[root], offset, data, offset, count);
		}
		barrier();
	}
}
