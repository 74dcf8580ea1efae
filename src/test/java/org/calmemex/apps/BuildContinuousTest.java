/*
 * Writes a small dataset of three windows that carry UTC start times, runs BuildContinuous on it,
 * and checks the result. The output must be one frame in which each window's samples sit at the
 * sample its start time gives, with CHAN and UTCSEC_E carried over.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.calmemex.parms.JsCreateParms;
import org.javaseis.io.Seisio;
import org.javaseis.properties.TraceProperties;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildContinuousTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void placesWindowsAtTheirUtcStart() throws Exception {
		// Three windows of 4 samples (0.5 ms) on 2 channels, starting at samples 0, 10 and 4
		JsCreateParms parms = new JsCreateParms();
		parms.path = new File(tmp.getRoot(), "win.js").getPath();
		parms.axisLengths = new long[] { 4, 2, 3, 1 };
		JsCreate.create(parms);
		int[] start = { 0, 10, 4 };
		Seisio sio = new Seisio(parms.path);
		sio.open("rw");
		TraceProperties tp = sio.getTraceProperties();
		for (int w = 0; w < 3; w++) {
			for (int j = 0; j < 2; j++) {
				for (int i = 0; i < 4; i++)
					sio.getTraceDataArray()[j][i] = 100 * w + 10 * j + i + 1;
				tp.setTraceIndex(j);
				tp.putLong("UTCSEC_S", 1000);
				// At 500000 ns per sample, all within second 1000; for example, window 1 starts at
				// 5000000 ns, which is sample 10.
				tp.putInt("UTCNAN_S", 500000 * start[w]);
				// The end second differs per window; the check below expects 1002, the value of
				// the third window.
				tp.putLong("UTCSEC_E", 1000 + w);
				tp.putInt("CHAN", j + 1);
			}
			sio.writeFrame(new int[] { 0, 0, w, 0 }, 2);
		}
		sio.close();

		String out = new File(tmp.getRoot(), "cont.js").getPath();
		BuildContinuous.main(new String[] { parms.path, out });
		sio = new Seisio(out);
		sio.open("r");
		// Windows cover samples 0..3, 10..13 and 4..7, so the output needs 10+4=14 samples, with 8
		// and 9 left at zero.
		assertArrayEquals(new long[] { 14, 2, 1, 1 }, sio.getGridDefinition().getAxisLengths());
		sio.setPosition(new int[4]);
		assertEquals(2, sio.readFrame());
		for (int j = 0; j < 2; j++) {
			float[] expected = new float[14];
			for (int w = 0; w < 3; w++)
				for (int i = 0; i < 4; i++)
					expected[start[w] + i] = 100 * w + 10 * j + i + 1;
			assertArrayEquals(expected, sio.getTraceDataArray()[j], 0f);
			sio.getTraceProperties().setTraceIndex(j);
			assertEquals(j + 1, sio.getTraceProperties().getInt("CHAN"));
			assertEquals(1002, sio.getTraceProperties().getLong("UTCSEC_E"));
		}
		sio.close();
	}
}
