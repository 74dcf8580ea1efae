/*
 * Runs SeismicEventTableV1.run with the event CSV, UTM arguments and output path, plus the dataset
 * path on its own. It checks the table through SeismicEventTableTest.check and the post/pre ratio
 * column against each onset, then checks getGradients on a linear ramp.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tech.tablesaw.api.Table;

public class SeismicEventTableV1Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesAttributesPerEvent() throws Exception {
		String ds = new File(tmp.getRoot(), "ds.js").getPath(), csv = tmp.getRoot() + "/events.csv";
		String out = tmp.getRoot() + "/table.csv";
		EventData.write(ds, csv);
		String[] u = EventData.UTM;
		SeismicEventTableV1.run(new String[] { csv, u[0], u[1], u[2], u[3], out }, ds);
		// 14 + 2 + 80 + 80 + 60 gives 236 columns.
		Table t = SeismicEventTableTest.check(out, 14 + 2 + 80 + 80 + 60);
		// the post/pre ratio peaks at each onset sample, the window of the last one clamped at 0
		for (int k = 0; k < EventData.EVENTS.length; k++)
			assertEquals(EventData.EVENTS[k][1], t.numberColumn("PPRn_5").getDouble(k), 2);
	}

	@Test
	public void timeGradientOfARampIsTheSameToTheEdges() {
		// Every trace is the ramp 0, 1, ..., 9.
		float[][] f = new float[3][10];
		for (int j = 0; j < 3; j++)
			for (int i = 0; i < 10; i++)
				f[j][i] = i;
		float[][] gm = new float[3][8], ga = new float[3][8];
		new SeismicEventTableV1(null).getGradients(1, 8, 3, f, gm, ga);
		for (int j = 0; j < 3; j++)
			for (int i = 0; i < 8; i++)
				assertEquals(2f, gm[j][i], 0f);
	}
}
