/*
 * Checks EventOnsetScan.scan on the EventData dataset, where each window starts 100 samples before
 * an event t0. The returned TimeZeroScan holds the scan of the window shown, and stepping the plot
 * frame from index 0 to 1 refills it for the next event.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventOnsetScanTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void scanRisesAtThePaddedOnset() throws Exception {
		String ds = new File(tmp.getRoot(), "ds.js").getPath(), csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
		// windows of 256 samples from 100 samples before each event t0
		TimeZeroScan tzs = EventOnsetScan.scan(new String[] { "default", "default", ds, csv, "256", "100" });
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			// The scan fills in after the frame opens, so the test polls for both the first label
			// and a risen value at sample 100.
			Swing.waitUntil(() -> Swing.text(f, "Index 0 F 0") != null && tzs.scan[100] > 0.5f);
			Swing.step(f, ">", "Index 1 F 1");
			SwingUtilities.invokeAndWait(() -> {
				// With 100 samples of padding the onset falls on sample 100: the scan is near 1
				// there and exactly 0 at samples 30 and 200.
				assertEquals(1f, tzs.scan[100], 0.05f);
				assertEquals(0f, tzs.scan[30], 0f);
				assertEquals(0f, tzs.scan[200], 0f);
			});
			// the sample axis is in seconds: sample 100 is at 0.2 s
			assertTrue(Math.abs(EventData.valueAt(f, 0.204, 200)) > 20);
		} finally {
			SwingUtilities.invokeAndWait(() -> f.dispose());
		}
	}
}
