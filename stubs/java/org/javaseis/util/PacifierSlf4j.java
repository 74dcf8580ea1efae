/*
 * Stand-in for the JavaSeis core library's PacifierSlf4j, which no package registry serves.
 * It reports the progress of a loop of a known count of steps over an slf4j Logger: a line each
 * time another tenth of the steps is done, and one at the end.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.util;

import org.slf4j.Logger;

public class PacifierSlf4j {

	Logger log;
	String task;
	long total, count;
	long startTime;

	public PacifierSlf4j(Logger log, String task, long total) {
		this.log = log;
		this.task = task;
		this.total = total;
		startTime = System.currentTimeMillis();
	}

	/** Counts one step done. */
	public void tick() {
		count++;
		if (count * 10 / total > (count - 1) * 10 / total)
			log.info(task + ": " + count + " of " + total + " done (" + 100 * count / total + "%)");
	}

	public void finish() {
		log.info(task + ": finished " + count + " of " + total + " in "
				+ (System.currentTimeMillis() - startTime) / 1000.0 + " s");
	}
}
