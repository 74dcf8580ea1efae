/*
 * Writes a dataset and an event CSV with EventData into a temporary folder, then drives
 * WindowedEventSource in two ways. The first runs main with a length of 200 and checks every event
 * frame through EventData.stepEvents. The second passes an instance to writeImages and checks that
 * one 380 by 625 PNG is written per event. Each test calls write first because it sets ds and csv.
 */
package org.calmemex.eventlocation;

import static org.calmemex.eventlocation.EventData.EVENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WindowedEventSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String ds, csv;

	/**
	 * Sets the two paths that the tests pass to WindowedEventSource, then writes the data to them.
	 */
	void write() throws Exception {
		ds = new File(tmp.getRoot(), "ds.js").getPath();
		csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
	}

	@Test
	public void playsAWindowFromEachEventTime() throws Exception {
		write();
		WindowedEventSource.main(new String[] { "default", "default", ds, csv, "200" });
		EventData.stepEvents((f, k) -> {
			// the window starts at the onset: the burst, then noise
			assertTrue(Math.abs(EventData.valueAt(f, 2, 100)) > 20);
			// Sample 150 of trace 100 must lie within 1 of zero.
			assertEquals(0, EventData.valueAt(f, 150, 100), 1);
		});
	}

	@Test
	public void main1WritesOneImagePerEvent() throws Exception {
		write();
		WindowedEventSource.writeImages(new WindowedEventSource("default", "default", ds, csv, 625),
				tmp.getRoot() + "/F");
		// The loop runs to 4 so that names past the last event are checked to be absent; the check
		// is complete only while EVENTS has at most 4 entries.
		for (int k = 0; k < 4; k++) {
			File png = new File(tmp.getRoot(), "F" + k);
			assertEquals(k < EVENTS.length, png.exists());
			if (png.exists()) {
				BufferedImage im = ImageIO.read(png);
				assertEquals(380, im.getWidth());
				// The height matches the 625 given to the constructor.
				assertEquals(625, im.getHeight());
			}
		}
	}
}
