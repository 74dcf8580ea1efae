/*
 * Smoke-tests EventLocationAttributes on the EventData dataset and event CSV, written to a
 * temporary folder, with a save file and the numbers 200 and 50.
 */
package org.calmemex.eventlocation;

import edu.mines.jtk.mosaic.PlotFrame;

import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventLocationAttributesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void playsSortedProcessedEventWindows() throws Exception {
		String ds = tmp.getRoot() + "/ds.js", csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
		// The constructor creates Swing windows, so it runs inside invokeAndWait; after that the
		// test thread only presses the step button and waits for the position label.
		SwingUtilities.invokeAndWait(() -> new EventLocationAttributes(ds, csv, tmp.getRoot() + "/save.csv", 200, 50));
		try {
			// the movie opens only when every module, FrameSort included, is set up
			Swing.step(Swing.window(PlotFrame.class), ">", "Position: [0, 0, 1");
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
