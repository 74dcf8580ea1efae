package org.calmemex.apps.ttran;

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
}
