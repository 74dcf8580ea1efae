/*
 * Converts two small DAS files into the frames of a JavaSeis dataset and checks the trace samples
 * and headers. Each file holds raw(s), is written through DasTestFiles and is inventoried by
 * HDF5Inventory. JsCreate makes the dataset with NT + 2 samples, NX traces and 2 frames, and
 * HDF5ToJavaSeis.main fills frame s from file s. The second test expects the constructor to throw
 * an IOException when the files have a 1 ms interval.
 */
package org.calmemex.hdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.calmemex.apps.JsCreate;
import org.calmemex.parms.JsCreateParms;
import org.javaseis.io.Seisio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDF5ToJavaSeisTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static final int NT = 6, NX = 3;

	static int[][] raw(int s) {
		// Values grow quadratically in time so that every difference differs: for s = 0 and j = 0
		// the column is 1, 2, 5, 10, 17, 26.
		int[][] raw = new int[NT][NX];
		for (int i = 0; i < NT; i++)
			for (int j = 0; j < NX; j++)
				raw[i][j] = (i * i + 1) * (j + s + 1);
		return raw;
	}

	/** A DAS file of raw(s) with the given sample interval in ms, starting at second s + 0.5. */
	static void writeH5(File dir, String name, float rateMs, int s) {
		// The time strings are built by appending single digits, so s must be at most 8.
		DasTestFiles.writeDasFile(dir, name, raw(s), rateMs, 1.0f, "2019-09-30T00:00:0" + s + ".5Z",
				"2019-09-30T00:00:0" + (s + 1) + "Z");
	}

	String dataset(String name) throws Exception {
		JsCreateParms parms = new JsCreateParms();
		parms.path = new File(tmp.getRoot(), name).getPath();
		// Traces are two samples longer than the files, so the last two expected samples stay
		// zero.
		parms.axisLengths = new long[] { NT + 2, NX, 2, 1 };
		JsCreate.create(parms);
		return parms.path;
	}

	String inventory(String dir, float rateMs) throws Exception {
		File h5 = tmp.newFolder(dir);
		writeH5(h5, "a.h5", rateMs, 0);
		writeH5(h5, "b.h5", rateMs, 1);
		String csv = new File(tmp.getRoot(), dir + ".csv").getPath();
		HDF5Inventory.main(new String[] { h5.getPath(), csv });
		return csv;
	}

	@Test
	public void fillsFramesWithDifferentiatedRawData() throws Exception {
		String csv = inventory("h5", 0.5f);
		String ds = dataset("ds.js");
		HDF5ToJavaSeis.main(new String[] { csv, "0,0,0", ds, "2019-09-30T00:00:00Z", "2019-09-30T00:01:00Z" });
		Seisio sio = new Seisio(ds);
		sio.open("r");
		for (int frame = 0; frame < 2; frame++) {
			int[][] raw = raw(frame);
			sio.setPosition(new int[] { 0, 0, frame, 0 });
			assertEquals(NX, sio.readFrame());
			for (int j = 0; j < NX; j++) {
				float[] expected = new float[NT + 2];
				// Expected values are a one-sided difference at each end and half the central
				// difference in between: the column 1, 2, 5, 10, 17, 26 gives 1, 2, 4, 6, 8, 9.
				expected[0] = raw[1][j] - raw[0][j];
				for (int i = 1; i < NT - 1; i++)
					expected[i] = 0.5f * (raw[i + 1][j] - raw[i - 1][j]);
				expected[NT - 1] = raw[NT - 1][j] - raw[NT - 2][j];
				assertArrayEquals(expected, sio.getTraceDataArray()[j], 0f);
				sio.getTraceProperties().setTraceIndex(j);
				// TIME_WIN and CHAN count from 1, while frame and j count from 0.
				assertEquals(frame + 1, sio.getTraceProperties().getInt("TIME_WIN"));
				assertEquals(j + 1, sio.getTraceProperties().getInt("CHAN"));
				// UTCSEC_S is the whole Unix second of the file start, 1569801600 + s, with the .5
				// s part held in UTCNAN_S as 500000000 ns.
				assertEquals(1569801600L + frame, sio.getTraceProperties().getLong("UTCSEC_S"));
				assertEquals(500000000, sio.getTraceProperties().getInt("UTCNAN_S"));
			}
		}
		sio.close();
	}

	@Test
	public void refusesAnotherSampleInterval() throws Exception {
		String csv = inventory("h5ms", 1.0f);
		try {
			// The mismatch is caught in the constructor, before any frame is written.
			new HDF5ToJavaSeis(csv, "0,0,0", dataset("ds.js"), "2019-09-30T00:00:00Z", "2019-09-30T00:01:00Z");
			fail("dt 1 ms accepted for a 0.5 ms dataset");
		} catch (IOException e) {
			assertEquals("HDF attributes do not match the JavaSeis dataset", e.getMessage());
		}
	}
}
