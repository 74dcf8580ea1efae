package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import edu.mines.jtk.mosaic.PlotFrame;

public class SeismicEventBrowserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static Window dialog() {
		for (Window w : Window.getWindows())
			if (w instanceof SeismicEventBrowser.TimeZeroEditDialog && w.isShowing())
				return w;
		return null;
	}

	static void click(Window w, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (AbstractButton b : EventData.find(w, AbstractButton.class))
				if (text.equals(b.getText()))
					b.doClick();
		});
	}

	@Test
	public void insertsAnEventAndSavesThePicks() throws Exception {
		String ds = tmp.getRoot() + "/ds.js", csv = tmp.getRoot() + "/events.csv", save = tmp.getRoot() + "/save.csv";
		EventData.write(ds, csv);
		SwingUtilities.invokeAndWait(() -> SeismicEventBrowser.main(new String[] { ds, csv, save, "0", "0" }));
		try {
			EventData.waitUntil(() -> dialog() != null);
			PlotFrame f = EventData.movie();
			click(dialog(), "Insert");
			click(dialog(), "Save");
			assertEquals(1 + EventData.EVENTS.length + 1, Files.readAllLines(Paths.get(save)).size());
			// the inserted event counts: the last event is now number 3
			EventData.press(f, ">>|", "Position: [0, 0, 3");
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					w.dispose();
			});
		}
	}
}
