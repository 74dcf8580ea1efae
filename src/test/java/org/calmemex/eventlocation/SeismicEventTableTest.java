/*
 * Runs SeismicEventTable.main on the EventData events and dataset and checks the table it writes:
 * one row per event, the expected column count, every number finite, and Lat/Lon of the first row
 * near the UTM origin. check is shared with the V1 test. getSegment is checked on a frame whose
 * values equal the trace numbers.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tech.tablesaw.api.NumericColumn;
import tech.tablesaw.api.Table;

public class SeismicEventTableTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** One row per event, every statistic finite, Lat and Lon near the UTM origin (zone 10U) */
	static Table check(String out, int ncol) {
		Table t = Table.read().csv(out);
		assertEquals(EventData.EVENTS.length, t.rowCount());
		assertEquals(ncol, t.columnCount());
		// Every numeric column and every row are checked, and the column name is the failure
		// message.
		for (NumericColumn<?> c : t.numericColumns())
			for (int r = 0; r < t.rowCount(); r++)
				assertTrue(c.name(), Double.isFinite(c.getDouble(r)));
		assertEquals(50.62, t.doubleColumn("Lat").getDouble(0), 0.01);
		assertEquals(-123.48, t.doubleColumn("Lon").getDouble(0), 0.01);
		return t;
	}

	@Test
	public void writesTimeStatisticsPerEvent() throws Exception {
		String ds = new File(tmp.getRoot(), "ds.js").getPath(), csv = tmp.getRoot() + "/events.csv";
		String out = tmp.getRoot() + "/table.csv";
		EventData.write(ds, csv);
		String[] u = EventData.UTM;
		SeismicEventTable.main(new String[] { csv, u[0], u[1], u[2], u[3], ds, out });
		// 14 + 2 + 80 gives 96 columns.
		Table t = check(out, 14 + 2 + 80);
		// the burst fills the 256 samples read from each event's t0
		assertTrue(t.doubleColumn("Max_3").getDouble(2) > 30);
	}

	@Test
	public void segmentsTakeTracesFromOne() {
		// Row j holds the value j + 1, so each value is the trace number.
		float[][] frame = new float[380][1];
		for (int j = 0; j < 380; j++)
			frame[j][0] = j + 1;
		// {350,380,1} is traces 350 to 380, rows 349 to 379
		float[][] seg = new SeismicEventTable(null).getSegment(9, frame);
		assertEquals(350f, seg[0][0], 0f);
		assertEquals(380f, seg[30][0], 0f);
		// SeismicEventTableV1's segment 9 ends at trace 380 as well.
		assertEquals(380f, new SeismicEventTableV1(null).getSegment(9, frame)[30][0], 0f);
	}
}
