/*
 * Runs SeismicEventSource.main on the EventData dataset and event CSV, then steps through the
 * frame of each event. In each frame it checks the burst just after the onset sample and quiet
 * samples 20 before it.
 */
package org.calmemex.eventlocation;

import static org.calmemex.eventlocation.EventData.EVENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeismicEventSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void playsTheFrameOfEachEvent() throws Exception {
		String ds = new File(tmp.getRoot(), "ds.js").getPath(), csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
		SeismicEventSource.main(new String[] { "default", "default", ds, csv });
		// stepEvents calls back once per event with the frame and the event's index k.
		EventData.stepEvents((f, k) -> {
			// the burst of the event at its onset sample, noise before it
			assertTrue(Math.abs(EventData.valueAt(f, EVENTS[k][1] + 2, 200)) > 20);
			// At 20 samples before the onset the value must be within 1 of 0.
			assertEquals(0, EventData.valueAt(f, EVENTS[k][1] - 20, 200), 1);
		});
	}
}
