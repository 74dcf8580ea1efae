/*
 * Builds a three-frame input dataset whose frames carry the sort keys TIME_WIN and UTCSEC_S out of
 * order, then runs JsSortCreate from a JSON parameter file. It checks that the output frames come
 * in ascending key order, with their data and properties moved along with them.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.javaseis.array.ElementType;
import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.javaseis.properties.DataDefinition;
import org.javaseis.properties.TraceProperties;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsSortCreateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainWritesFramesInKeyOrder() throws Exception {
		String in = new File(tmp.getRoot(), "in.js").getPath(), out = new File(tmp.getRoot(), "out.js").getPath();
		// The grid is 4 samples by 2 channels by 3 frames, with a time delta of 0.001.
		GridDefinition grid = new GridDefinition(3, new long[] { 4, 2, 3 }, new String[] { "TIME", "CHANNEL", "FRAME" },
				new String[] { "s", "m", "count" }, new String[] { "time", "space", "time" }, new long[] { 0, 1, 1 },
				new long[] { 1, 1, 1 }, new double[] { 0, 0, 0 }, new double[] { 0.001, 1, 1 });
		Seisio sio = Seisio.create(in, grid, new DataDefinition("FLOAT"), new TraceProperties(
				new String[] { "TIME_WIN", "UTCSEC_S" }, new ElementType[] { ElementType.INT, ElementType.LONG }));
		// The keys per frame, as {TIME_WIN, UTCSEC_S}, are (2,5), (1,9) and (2,3). Sorting on
		// TIME_WIN and then UTCSEC_S gives frame 1, then frame 2, then frame 0.
		int[][] keys = { { 2, 5 }, { 1, 9 }, { 2, 3 } };
		for (int f = 0; f < 3; f++) {
			for (int j = 0; j < 2; j++) {
				// The first sample of trace j in frame f is 10*f+j, so a value read back names the
				// input frame it came from.
				sio.getTraceDataArray()[j][0] = 10 * f + j;
				// The trace index selects which trace the following put calls write to.
				sio.getTraceProperties().setTraceIndex(j);
				sio.getTraceProperties().putInt("TIME_WIN", keys[f][0]);
				sio.getTraceProperties().putLong("UTCSEC_S", keys[f][1]);
			}
			sio.writeFrame(new int[] { 0, 0, f }, 2);
		}
		sio.close();
		File json = tmp.newFile("sort.json");
		Files.write(json.toPath(), ("{\"inputPath\": \"" + in + "\", \"outputPath\": \"" + out
				+ "\", \"sortKeys\": [\"TIME_WIN\", \"UTCSEC_S\"]}").getBytes());

		JsSortCreate.main(new String[] { json.getPath() });

		sio = new Seisio(out);
		sio.open("r");
		// Gives the input frame expected at each output position. For example, output frame 2
		// holds input frame 0, whose trace 1 starts with 10*0+1 = 1 and has UTCSEC_S 5.
		int[] order = { 1, 2, 0 };
		for (int f = 0; f < 3; f++) {
			sio.setPosition(new int[] { 0, 0, f });
			// readFrame returns the number of traces read; here both traces are live.
			assertEquals(2, sio.readFrame());
			sio.getTraceProperties().setTraceIndex(1);
			assertEquals(keys[order[f]][1], sio.getTraceProperties().getLong("UTCSEC_S"));
			assertEquals(10 * order[f] + 1, sio.getTraceDataArray()[1][0], 0f);
		}
		sio.close();
	}
}
