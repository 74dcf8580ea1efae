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
}
