/*
 * Checks SeismicEvent's CSV handling: getList parses rows with and without the trailing label
 * columns, and eventInfo formats each event as a fixed-width line. It checks that toCsvString and
 * parse round-trip under a locale that uses decimal commas, and that the copy constructor gives
 * the copy its own optAttrs map.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeismicEventTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listsTheEventsOfACsv() throws Exception {
		File csv = tmp.newFile("events.csv");
		// The first row has 14 fields and the second 11, without the label and the trailing two
		// columns.
		Files.write(csv.toPath(), (SeismicEvent.CSV_HEADER + "\n"
				+ "2019-09-25T10:00:01.500Z,12,3,200,1000.0,120.5,-40.25,0.0,1.5,0.5,1000.0,ice,1-380,STACK_POWER\n"
				+ "2019-09-25T10:05:00Z,13,3,50,0.5,10.0,20.0,0.0,2.0,0.5,900.0\n").getBytes());
		List<SeismicEventParms> list = SeismicEvent.getList(csv.getPath());
		assertEquals(2, list.size());
		// Y -40.25 is shown rounded to one decimal as -40.3.
		assertEquals("F 12 V 3 X 120.5  Y -40.3  T0 1.5   DB 3.0", SeismicEvent.eventInfo(list.get(0)));
		assertEquals("F 13 V 3 X 10.0   Y 20.0   T0 2.0   DB -0.3", SeismicEvent.eventInfo(list.get(1)));
		// A row without a label column gets label none.
		assertEquals("none", list.get(1).label);
	}

	@Test
	public void writesPointDecimalsInAnyLocale() throws Exception {
		Locale old = Locale.getDefault();
		// The German locale writes decimal commas, so the round trip shows the CSV uses points
		// whatever the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			SeismicEventParms p = new SeismicEventParms();
			p.x = 120.5;
			assertEquals(120.5, SeismicEvent.parse(SeismicEvent.toCsvString(p)).x, 1e-9);
		} finally {
			Locale.setDefault(old);
		}
	}

	@Test
	public void aCopyHasItsOwnAttributes() {
		SeismicEventParms p = new SeismicEventParms();
		// Adding to the copy's optAttrs must leave the original's map empty.
		new SeismicEventParms(p).optAttrs.put("snr", 3.0);
		assertEquals(0, p.optAttrs.size());
	}
}
