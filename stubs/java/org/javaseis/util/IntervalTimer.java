/*
 * Stand-in for the JavaSeis core library's IntervalTimer, which no package registry serves.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.util;

public class IntervalTimer {

	private final long start;

	public IntervalTimer() {
		start = System.nanoTime();
	}

	/**
	 * @return Seconds since this timer was created.
	 */
	public double elapsedTime() {
		return 1.0e-9 * (System.nanoTime() - start);
	}
}
