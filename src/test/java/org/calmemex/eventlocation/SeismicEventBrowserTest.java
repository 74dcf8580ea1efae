package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.mines.jtk.mosaic.PlotFrame;

public class SeismicEventBrowserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void insertsAnEventAndSavesThePicks() throws Exception {
		String ds = tmp.getRoot() + "/ds.js", csv = tmp.getRoot() + "/events.csv", save = tmp.getRoot() + "/save.csv";
		EventData.write(ds, csv);
		SwingUtilities.invokeAndWait(() -> SeismicEventBrowser.main(new String[] { ds, csv, save, "0", "0" }));
		try {
			PlotFrame f = Swing.window(PlotFrame.class);
			Swing.press(Swing.window(SeismicEventBrowser.TimeZeroEditDialog.class), "Insert");
			Swing.press(Swing.window(SeismicEventBrowser.TimeZeroEditDialog.class), "Save");
			assertEquals(1 + EventData.EVENTS.length + 1, Files.readAllLines(Paths.get(save)).size());
			// the inserted event counts: the last event is now number 3
			Swing.step(f, ">>|", "Position: [0, 0, 3");
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
