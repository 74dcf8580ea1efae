package org.calmemex.javaseis.parallel;

/**
 * A group of ranks working together: this member's rank and the group's size.
 */
public interface IParallelContext {

	/**
	 * @return this member's rank, 0 to size()-1
	 */
	int rank();

	/**
	 * @return the number of ranks in the group
	 */
	int size();

	/**
	 * Releases this member's part of the context.
	 */
	void free() throws Exception;

	/**
	 * Returns when every rank of the group has called it.
	 */
	void barrier();

	/**
	 * Exchanges tiles with every other rank, pairwise (rank ^ step): the tile of tileSize elements
	 * at startOffset + tileSize*q of data goes to rank q and is replaced by the tile rank q holds
	 * for this rank; buf holds at least tileSize elements.
	 */
	void ttran(int tileSize, Object data, int startOffset, Object buf);

	/**
	 * After the call, elements offset to offset+count-1 of data hold the root rank's values on
	 * every rank.
	 */
	void broadcast(Object data, int offset, int count, int root);
}
