/*
 * Creates a small four-dimensional dataset with JsCreate and opens it in JsAwsS3MovieSource's
 * movie window. It checks that the frame label starts at all zeros and that the ">" button
 * advances the third index, then disposes the window.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertEquals;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsAwsS3MovieSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainPlaysADataset() throws Exception {
		String ds = new File(tmp.getRoot(), "s.js").getPath();
		// The shape 4,3,2,2 with unit deltas gives two frames in each of two volumes, so one step
		// stays inside volume 0.
		JsCreate.main(new String[] { ds, "4,3,2,2", "1,1,1,1" });
		JsAwsS3MovieSource.main(new String[] { ds });
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			assertEquals("JavaSeis frame [0, 0, 0, 0]", Swing.text(f, "JavaSeis"));
			Swing.step(f, ">", "JavaSeis frame [0, 0, 1, 0]");
			assertEquals("JavaSeis frame [0, 0, 1, 0]", Swing.text(f, "JavaSeis"));
		} finally {
			// Disposal runs on the event dispatch thread even when an assertion fails, so no frame
			// is left open by the test.
			SwingUtilities.invokeAndWait(() -> f.dispose());
		}
	}
}
