/*
 * Runs SeismicEventDetector.scan over the EventData dataset cut into windows of 500 samples. It
 * checks that the scan rises at each window's onset and is exactly zero away from it, first in
 * window 0 and then after stepping to window 1.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;

import javax.swing.SwingUtilities;

import org.calmemex.aws.s3.JscS3WindowedSource;
import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeismicEventDetectorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void scanRisesAtTheOnsets() throws Exception {
		String ds = new File(tmp.getRoot(), "ds.js").getPath();
		EventData.write(ds, tmp.getRoot() + "/events.csv");
		// windows of 500 samples: onsets at 125 in window 0 and at 300 in window 1
		TimeZeroScan tzs = SeismicEventDetector.scan(new JscS3WindowedSource(ds, 500));
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			// The scan fills in after the frame opens, so the test polls until the window label
			// and a risen value at sample 125 both appear.
			Swing.waitUntil(() -> Swing.text(f, "Window 0 of 4") != null && tzs.scan[125] > 0.5f);
			assertEquals(0f, tzs.scan[60], 0f);
			Swing.step(f, ">", "Window 1 of 4");
			// The assertions read the scan on the event thread, after the step has refilled it.
			SwingUtilities.invokeAndWait(() -> {
				assertTrue(tzs.scan[300] > 0.5f);
				assertEquals(0f, tzs.scan[200], 0f);
				assertEquals(0f, tzs.scan[420], 0f);
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> f.dispose());
		}
	}
}
