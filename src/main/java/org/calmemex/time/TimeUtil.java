package org.calmemex.time;

import java.time.Instant;

/**
 * Time utilities for UTC instants.
 */
public class TimeUtil {

	/**
	 * Time from a to b in seconds, including the nanoseconds.
	 * 
	 * @param a first instant
	 * @param b second instant
	 * @return b - a in seconds (negative if b is before a)
	 */
	public static double difference(Instant a, Instant b) {
		return (b.getEpochSecond() - a.getEpochSecond()) + 1.e-9 * (b.getNano() - a.getNano());
	}
}
