/*
 * Runs three ranks through ParallelTaskExecutor. Each rank builds a DistributedArray of global
 * shape {7,5,2}, writes traces that encode their global position, transposes with T132, and copies
 * traces and a slice into static arrays that the test checks after the run. slices is indexed by
 * rank and result by global position. A second test checks the index arithmetic of BLOCK and
 * CIRCULAR decompositions of 10 over 3.
 */
package org.calmemex.javaseis.distributed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.calmemex.apps.ttran.ParallelTask;
import org.calmemex.apps.ttran.ParallelTaskExecutor;
import org.calmemex.javaseis.array.TransposeType;
import org.junit.Test;

public class DistributedArrayTest {

	/**
	 * These are static because the executor is given only the task class, so results reach the
	 * test through them.
	 */
	static float[][][] result = new float[5][7][2];
	static float[][][] slices = new float[3][5][2];

	/** Global {7,5,2} over 3 ranks (blocks of 3, 3 and 1 frames), transposed to {5,7,2}. */
	public static class TransposeTask extends ParallelTask {
		@Override
		public void run() {
			DistributedArray da = new DistributedArray(getParallelContext(), new int[] { 7, 5, 2 });
			// The local shape reserves 3 frames on every rank, but rank 2 holds only 1 live frame
			// of the 7.
			assertArrayEquals(new int[] { 3, 5, 2 }, da.getLocalShape());
			assertEquals(getRank() == 2 ? 1 : 3, da.getLiveElements(0));
			da.resetTraceIterator();
			while (da.hasNext()) {
				da.next();
				int[] p = da.getPosition();
				// Both samples encode 100*p[0] + 10*p[1], the second plus 1, so after the
				// transpose result[j][i] must carry 100*i + 10*j.
				da.putTrace(new float[] { 100 * p[0] + 10 * p[1], 100 * p[0] + 10 * p[1] + 1 }, p);
			}
			da.transpose(TransposeType.T132);
			assertArrayEquals(new int[] { 5, 7, 2 }, da.getShape());
			da.resetTraceIterator();
			while (da.hasNext()) {
				da.next();
				int[] p = da.getPosition();
				da.getTrace(result[p[0]][p[1]], p);
			}
			// Every rank's slice must hold the values whose first index was 4 before the
			// transpose.
			da.getTraceSlice(slices[getRank()], 4, true);
		}
	}

	@Test
	public void threeRanksHoldAndTransposeTheirBlocks() throws Exception {
		// a failing rank cancels the others, which would wait for it in the exchange
		ParallelTaskExecutor pte = new ParallelTaskExecutor(TransposeTask.class, 3);
		pte.start();
		pte.finishFirstFailure();
		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < 7; i++) {
				assertArrayEquals(new float[] { 100 * i + 10 * j, 100 * i + 10 * j + 1 }, result[j][i], 0);
			}
			for (int r = 0; r < 3; r++) {
				assertArrayEquals(new float[] { 400 + 10 * j, 401 + 10 * j }, slices[r][j], 0);
			}
		}
	}

	@Test
	public void blockAndCircularDealTheRemainder() {
		// Block gives each rank runs of ceil(10/3) = 4, so the lengths are 4, 4 and 2. Circular
		// deals the indices in turn: 0, 3, 6, 9 to rank 0, then 1, 4, 7 and 2, 5, 8.
		Decomposition block = new Decomposition(Decomposition.BLOCK, 10, 3);
		Decomposition circular = new Decomposition(Decomposition.CIRCULAR, 10, 3);
		int[] blockLengths = new int[3];
		int[] circularLengths = new int[3];
		for (int r = 0; r < 3; r++) {
			blockLengths[r] = block.getLocalLength(r);
			circularLengths[r] = circular.getLocalLength(r);
		}
		assertArrayEquals(new int[] { 4, 4, 2 }, blockLengths);
		assertArrayEquals(new int[] { 4, 3, 3 }, circularLengths);
		// In block, local index 1 on rank 2 is 2*4 + 1 = 9, index 9 is on rank 2, and rank 1 has
		// no local index for it, giving -1. In circular, local index 2 on rank 1 is 1 + 2*3 = 7.
		assertEquals(9, block.localToGlobal(2, 1));
		assertEquals(2, block.indexToRank(9));
		assertEquals(-1, block.globalToLocal(1, 9));
		assertEquals(7, circular.localToGlobal(1, 2));
		assertEquals(2, circular.globalToLocal(1, 7));
		// 10 is raised to 12, the next multiple of the 3 ranks.
		assertEquals(12, DistributedArray.makeLegalForTranspose(10, 3));
	}
}
