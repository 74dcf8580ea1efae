/*
 * Checks SeismicDataHandler on the EventData dataset with a channel table that puts receiver i at
 * x = 1000 + i. With the trace range 10 to 20 and one AutoTraceKill module, read scales traces
 * only while processing is on. sortBy reorders the range and its coordinates until unsort, and
 * getTraces keeps whichever order is current.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeismicDataHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Root mean square over all samples of one trace.
	 */
	static double rms(float[] a) {
		double s = 0;
		for (float v : a) s += v*v;
		return Math.sqrt(s/a.length);
	}

	@Test
	public void processesWhileOnAndSortsWithinTheTraceRange() throws Exception {
		FileAndGridParms p = new FileAndGridParms();
		p.jsFileName = tmp.getRoot() + "/ds.js";
		p.eventFile = tmp.getRoot() + "/events.csv";
		EventData.write(p.jsFileName, p.eventFile);
		// receiver i at x = 1000 + i
		p.chanFile = tmp.getRoot() + "/chan.txt";
		FileWriter fw = new FileWriter(new File(p.chanFile));
		fw.write("chan x y z\n");
		for (int i = 1; i <= EventData.NTRC; i++) fw.write(i + " " + (1000 + i) + " 2000 1900\n");
		fw.close();
		p.wx0 = 1000;
		p.wy0 = 2000;
		// With wx0 = 1000, coords hold x - 1000, so the trace at row 10 of the table has x 11.
		SeismicDataHandler sdh = new SeismicDataHandler(p, 200);
		// The range is inclusive: 10 to 20 is 11 traces, the length of the sort key below.
		sdh.setTraceRange(10, 20);
		// every trace scaled down to RMS 0.1 while processing is on
		AutoTraceKillParms atkp = new AutoTraceKillParms();
		atkp.softThreshold = 0.1f;
		sdh.setProcessModules(new IModuleParameters[] { atkp });
		sdh.read(0);
		// A soft threshold of 0.1 brings the first trace of the range to RMS 0.1.
		assertEquals(0.1, rms(sdh.trcs[0]), 1e-3);
		sdh.setProcessing(false);
		sdh.read(0);
		// With processing off, the same read returns raw samples of RMS above 0.5.
		assertTrue(rms(sdh.trcs[0]) > 0.5);
		// reverse the window: trace 20 (x 21) first, at x 21 - wx0, also when read again
		float[] key = new float[11];
		for (int i = 0; i < 11; i++) key[i] = -i;
		sdh.sortBy(key);
		assertEquals(21, sdh.coords[0][0], 0);
		// Reading again keeps the sort, so coordinates stay reversed.
		sdh.getTraces();
		assertEquals(21, sdh.coords[0][0], 0);
		sdh.unsort();
		sdh.getTraces();
		// After unsort the first trace is again trace 10, at x 11.
		assertEquals(11, sdh.coords[0][0], 0);
		sdh.shutdown();
	}
}
