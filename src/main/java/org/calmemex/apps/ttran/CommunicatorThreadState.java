package org.calmemex.apps.ttran;

/**
 * State shared by the thread ranks of one ParallelTaskExecutor.
 */
public class CommunicatorThreadState {

	private int size;

	public CommunicatorThreadState(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}
