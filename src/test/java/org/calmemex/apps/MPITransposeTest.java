package org.calmemex.apps;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MPITransposeTest {

	/**
	 * Each rank r holds, after one head element, tiles j = 0..size-1 of 2 elements, value
	 * r*100+j*10+k; after ttran tile j holds rank j's tile r and the head is unchanged.
	 */
	public static void main(String[] args) {
		MPITranspose mt = new MPITranspose();
		mt.init(args);
		int rank = mpi.MPI.COMM_WORLD.Rank();
		int size = mpi.MPI.COMM_WORLD.Size();
		Object[] data = new Object[1 + 2 * size];
		data[0] = "head";
		for (int i = 0; i < 2 * size; i++) {
			data[1 + i] = rank * 100 + (i / 2) * 10 + i % 2;
		}
		mt.ttran(2, data, 1, new Object[2]);
		boolean ok = data[0].equals("head");
		for (int i = 0; i < 2 * size; i++) {
			ok &= data[1 + i].equals((i / 2) * 100 + rank * 10 + i % 2);
		}
		System.out.println("rank " + rank + " of " + size + (ok ? " swapped" : " wrong"));
		mpi.MPI.Finalize();
	}

	@Test(timeout = 120000)
	public void ttranOnThreeRanks() throws Exception {
		Process p = new ProcessBuilder("bin/mpjrun.sh", "-np", "3", "-dev", "multicore", "-cp",
				"target/classes" + File.pathSeparator + "target/test-classes", MPITransposeTest.class.getName())
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, p.waitFor());
		for (int r = 0; r < 3; r++) {
			assertTrue(out, out.contains("rank " + r + " of 3 swapped"));
		}
	}
}
