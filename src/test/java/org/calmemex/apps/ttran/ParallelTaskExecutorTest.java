/*
 * Runs ParallelTaskExecutor with small task classes that record their rank, throw, or sleep. The
 * tests check the per-rank context, the status array, the failures gathered after finish, and the
 * cancellation of the other ranks when finishFirstFailure returns at the first failure.
 */
package org.calmemex.apps.ttran;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class ParallelTaskExecutorTest {

	/**
	 * Filled by RankTask and indexed by rank, so it holds at most 4 ranks.
	 */
	static int[][] seen = new int[4][];

	public static class RankTask extends ParallelTask {
		@Override
		public void run() {
			// Records the parallel context's rank and size in the slot chosen by getRank, so the
			// test sees that the two ranks agree.
			seen[getRank()] = new int[] { getParallelContext().rank(), getParallelContext().size() };
		}
	}

	public static class FailTask extends ParallelTask {
		@Override
		public void run() {
			throw new AssertionError("rank " + getRank() + " failed");
		}
	}

	public static class ErrorTask extends ParallelTask {
		@Override
		public void run() {
			throw new IllegalStateException("bad");
		}
	}

	public static class SleepTask extends ParallelTask {
		@Override
		public void run() {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				// An interrupt ends the sleep early and the interrupt flag is set again, so a
				// cancelled SleepTask finishes instead of sleeping 60 s.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Test
	public void tasksSeeTheirRankAndSize() throws Exception {
		ParallelTaskExecutor.runTasks(RankTask.class, 4);
		for (int i = 0; i < 4; i++) {
			assertArrayEquals(new int[] { i, 4 }, seen[i]);
		}
		Status[] status = new Status[2];
		// runTasks with a status array returns false when tasks fail and fills in one status per
		// rank.
		assertFalse(ParallelTaskExecutor.runTasks(ErrorTask.class, 2, status));
		assertArrayEquals(new Status[] { Status.ERROR, Status.ERROR }, status);
	}

	@Test
	public void failingRankIsReported() throws Exception {
		// One class per rank: rank 0 runs RankTask and rank 1 runs FailTask.
		ParallelTaskExecutor pte = new ParallelTaskExecutor(new Class<?>[] { RankTask.class, FailTask.class });
		pte.start();
		try {
			// finish throws rank 1's error as the cause of an ExecutionException, while rank 0
			// still ends FINISHED with no failure.
			pte.finish();
			fail("no failure");
		} catch (ExecutionException e) {
			assertEquals("rank 1 failed", e.getCause().getMessage());
		}
		assertFalse(pte.succeeded());
		assertNull(pte.getFailure(0));
		assertEquals(Status.FINISHED, pte.getStatus()[0]);
		assertEquals("rank 1 failed", pte.getFailures()[1].getMessage());
	}

	@Test(timeout = 20000)
	public void failFastStopsTheOthers() throws Exception {
		ParallelTaskExecutor pte = new ParallelTaskExecutor(
				new Class<?>[] { SleepTask.class, SleepTask.class, FailTask.class });
		pte.start();
		try {
			// This returns at rank 2's failure without waiting out the 60 s sleeps, and the
			// timeout enforces that.
			pte.finishFirstFailure();
			fail("no failure");
		} catch (ExecutionException e) {
			assertEquals("rank 2 failed", e.getCause().getMessage());
		}
		assertTrue(pte.getFailure(0) instanceof CancellationException);
		assertTrue(pte.getFailure(1) instanceof CancellationException);
		// getNextFailure returns the same exception object that is stored for the failing rank.
		assertSame(pte.getFailure(2), pte.getNextFailure());
	}
}
