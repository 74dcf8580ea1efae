package org.calmemex.apps.ttran;

import org.calmemex.javaseis.parallel.IParallelContext;

/**
 * Parallel context of one thread rank: ranks 0 to size-1 are threads of one process.
 */
public class ParallelContextThread implements IParallelContext {

	private CommunicatorThreadState commState;
	private int rank;

	public ParallelContextThread(CommunicatorThreadState commState, int rank) {
		this.commState = commState;
		this.rank = rank;
	}

	@Override
	public int rank() {
		return rank;
	}

	@Override
	public int size() {
		return commState.getSize();
	}

	/**
	 * Threads hold nothing to release.
	 */
	@Override
	public void free() {
	}

	@Override
	public void barrier() {
		commState.barrier();
	}

	@Override
	public void ttran(int tileSize, Object data, int startOffset, Object buf) {
		commState.ttran(rank, tileSize, data, startOffset, buf);
	}

	@Override
	public void broadcast(Object data, int offset, int count, int root) {
		commState.broadcast(rank, data, offset, count, root);
	}
}
