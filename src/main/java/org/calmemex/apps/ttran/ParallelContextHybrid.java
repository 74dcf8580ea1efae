package org.calmemex.apps.ttran;

import java.lang.reflect.Array;

import org.calmemex.javaseis.parallel.IParallelContext;

/**
 * Parallel context of a thread rank inside an outer context (e.g. one process of many): thread
 * rank t of outer rank p is rank p*threads+t of outer size*threads ranks.
 */
public class ParallelContextHybrid implements IParallelContext {

	private CommunicatorThreadState commState;
	private int rank;
	private IParallelContext outer;

	public ParallelContextHybrid(CommunicatorThreadState commState, int rank, IParallelContext outer) {
		this.commState = commState;
		this.rank = rank;
		this.outer = outer;
	}

	@Override
	public int rank() {
		return outer.rank() * commState.getSize() + rank;
	}

	@Override
	public int size() {
		return outer.size() * commState.getSize();
	}

	/**
	 * The outer context belongs to the caller and stays open.
	 */
	@Override
	public void free() {
	}

	/**
	 * Thread 0 of each process takes part in the outer context's barrier.
	 */
	@Override
	public void barrier() {
		commState.barrier();
		if (rank == 0) {
			outer.barrier();
		}
		commState.barrier();
	}

	/**
	 * Thread 0 of each process packs the tiles of all its threads, block q of the packed array
	 * for process q (tile of thread t for thread u at (u*threads+t)*tileSize in it), exchanges the
	 * blocks through the outer context and the threads unpack the blocks they receive.
	 */
	@Override
	public void ttran(int tileSize, Object data, int startOffset, Object buf) {
		int nt = commState.getSize();
		int np = outer.size();
		int block = nt * nt * tileSize;
		Object[] all = commState.share(rank, data);
		Object packed = null;
		if (rank == 0) {
			packed = Array.newInstance(data.getClass().getComponentType(), np * block);
			for (int q = 0; q < np; q++) {
				for (int u = 0; u < nt; u++) {
					for (int t = 0; t < nt; t++) {
						System.arraycopy(all[t], startOffset + (q * nt + u) * tileSize, packed,
								q * block + (u * nt + t) * tileSize, tileSize);
					}
				}
			}
			outer.ttran(block, packed, 0, Array.newInstance(data.getClass().getComponentType(), block));
		}
		commState.barrier();
		packed = commState.share(rank, packed)[0];
		for (int p = 0; p < np; p++) {
			for (int t = 0; t < nt; t++) {
				System.arraycopy(packed, p * block + (rank * nt + t) * tileSize, data,
						startOffset + (p * nt + t) * tileSize, tileSize);
			}
		}
		commState.barrier();
	}

	/**
	 * The root thread hands the values to thread 0 of its process, thread 0 of each process takes
	 * part in the outer broadcast, then hands them to its threads.
	 */
	@Override
	public void broadcast(Object data, int offset, int count, int root) {
		int nt = commState.getSize();
		if (outer.rank() == root / nt) {
			commState.broadcast(rank, data, offset, count, root % nt);
		}
		if (rank == 0) {
			outer.broadcast(data, offset, count, root / nt);
		}
		commState.broadcast(rank, data, offset, count, 0);
	}
}
