/*
 * Opens SeismicEventBrowser on the EventData dataset and checks, by painting a tile into an image,
 * that a red t0 line is drawn at event 0's onset. It then inserts an event and saves through
 * TimeZeroEditDialog, and checks that the save file and the event count both grow by one.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.Tile;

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
			// the processed first window shows the red t0 line at event 0's onset
			Swing.waitUntil(() -> Swing.text(f, "Position: [0, 0, 0") != null);
			Tile t = Swing.find(f, Tile.class).get(0);
			BufferedImage im = new BufferedImage(t.getWidth(), t.getHeight(), BufferedImage.TYPE_INT_RGB);
			SwingUtilities.invokeAndWait(() -> t.paint(im.createGraphics()));
			// The onset sample times EventData.DT gives the onset time, which the projector and
			// transcaler map to a pixel column sampled at half height.
			assertEquals(Color.RED.getRGB(), im.getRGB(t.getTranscaler().x(t.getHorizontalProjector().u(EventData.DT * EventData.EVENTS[0][1])), t.getHeight() / 2));
			Swing.press(Swing.window(SeismicEventBrowser.TimeZeroEditDialog.class), "Insert");
			Swing.press(Swing.window(SeismicEventBrowser.TimeZeroEditDialog.class), "Save");
			// The count is one header line, one line per original event and one for the inserted
			// event.
			assertEquals(1 + EventData.EVENTS.length + 1, Files.readAllLines(Paths.get(save)).size());
			// the inserted event counts: the last event is now number 3
			Swing.step(f, ">>|", "Position: [0, 0, 3");
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
