/*
 * Runs JsCreate in both of its modes: from a JSON parameter file, and from a path followed by
 * comma-separated lengths and deltas. Each result is reopened with Seisio to check axis lengths
 * and deltas, and for the JSON case the DAS trace properties as well.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsCreateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createsFromExampleJsonAndFromArguments() throws Exception {
		String ds = new File(tmp.getRoot(), "das.js").getPath();
		// The example JSON names a fixed output path, which is rewritten to point into the
		// temporary folder.
		String json = new String(Files.readAllBytes(Paths.get("examples/jscreate-das.json")))
				.replace("/tmp/das.js", ds);
		File jsonFile = tmp.newFile("das.json");
		Files.write(jsonFile.toPath(), json.getBytes());
		JsCreate.main(new String[] { jsonFile.getPath() });
		Seisio sio = new Seisio(ds);
		sio.open("r");
		GridDefinition grid = sio.getGridDefinition();
		assertArrayEquals(new long[] { 1000, 100, 4, 1 }, grid.getAxisLengths());
		// The expected value is 0.0005f widened to double, so the stored delta is expected to
		// carry float precision rather than the exact double 0.0005.
		assertEquals((double) 0.0005f, grid.getAxisPhysicalDelta(0), 0.0);
		for (String name : StandardTraceProperties.DAS)
			assertTrue(name, sio.getTraceProperties().exists(name));
		sio.close();

		String ds2 = new File(tmp.getRoot(), "args.js").getPath();
		// The arguments are the output path, then the axis lengths, then the deltas; the second
		// delta of 2 is checked below.
		JsCreate.main(new String[] { ds2, "10,5,3,2", "0.001,2,1,1" });
		sio = new Seisio(ds2);
		sio.open("r");
		assertArrayEquals(new long[] { 10, 5, 3, 2 }, sio.getGridDefinition().getAxisLengths());
		assertEquals(2.0, sio.getGridDefinition().getAxisPhysicalDelta(1), 0.0);
		sio.close();
	}
}
