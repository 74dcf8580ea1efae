package org.calmemex.eventlocation;

import static org.calmemex.eventlocation.EventData.EVENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.mines.jtk.mosaic.PlotFrame;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WindowedEventSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String ds, csv;

	void write() throws Exception {
		ds = new File(tmp.getRoot(), "ds.js").getPath();
		csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
	}

	@Test
	public void playsAWindowFromEachEventTime() throws Exception {
		write();
		WindowedEventSource.main(new String[] { "default", "default", ds, csv, "200" });
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			for (int k = 0; k < EVENTS.length; k++) {
				if (k > 0)
					EventData.press(f, ">", "Index " + k + " F " + EVENTS[k][0] + " V 0");
				else
					EventData.waitUntil(() -> EventData.text(f, "Index 0 F 0 V 0") != null);
				// the window starts at the onset: the burst, then noise
				assertTrue(Math.abs(EventData.valueAt(f, 2, 100)) > 20);
				assertEquals(0, EventData.valueAt(f, 150, 100), 1);
			}
		} finally {
			SwingUtilities.invokeAndWait(() -> f.dispose());
		}
	}

	@Test
	public void main1WritesOneImagePerEvent() throws Exception {
		write();
		WindowedEventSource.writeImages(new WindowedEventSource("default", "default", ds, csv, 625),
				tmp.getRoot() + "/F");
		for (int k = 0; k < 4; k++) {
			File png = new File(tmp.getRoot(), "F" + k);
			assertEquals(k < EVENTS.length, png.exists());
			if (png.exists()) {
				BufferedImage im = ImageIO.read(png);
				assertEquals(380, im.getWidth());
				assertEquals(625, im.getHeight());
			}
		}
	}
}
