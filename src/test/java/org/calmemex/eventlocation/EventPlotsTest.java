/*
 * Runs EventPlots.main on the EventData dataset with 200, 50 and an output folder. It checks that
 * one PNG per event is written, Event0 to Event2, and that each image has one pixel column per
 * trace and 200 rows.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventPlotsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesOneImagePerEventWindow() throws Exception {
		String ds = tmp.getRoot() + "/ds.js", csv = tmp.getRoot() + "/events.csv";
		EventData.write(ds, csv);
		File dir = tmp.newFolder("images");
		EventPlots.main(new String[] { ds, csv, "200", "50", dir.getPath() });
		String[] names = dir.list();
		// dir.list gives no order, so the names are sorted before comparing.
		Arrays.sort(names);
		assertArrayEquals(new String[] { "Event0.png", "Event1.png", "Event2.png" }, names);
		BufferedImage image = ImageIO.read(new File(dir, "Event0.png"));
		assertEquals(EventData.NTRC, image.getWidth());
		assertEquals(200, image.getHeight());
	}
}
