package org.calmemex.apps.ttran;

/**
 * Life cycle of a ParallelTask.
 */
public enum Status {
	INITIALIZED, INITIALIZING, RUNNING, FINISHED, ERROR
}
