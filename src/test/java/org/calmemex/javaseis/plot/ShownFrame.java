package org.calmemex.javaseis.plot;

import static org.junit.Assert.fail;

import edu.mines.jtk.mosaic.PlotFrame;

import java.awt.Frame;

import javax.swing.SwingUtilities;

/**
 * For window tests: waits for the plot frame a main opens on the event thread.
 */
public class ShownFrame {

	public static PlotFrame waitFor() throws Exception {
		for (int i = 0; i < 200; i++) {
			SwingUtilities.invokeAndWait(() -> {});
			for (Frame f : Frame.getFrames())
				if (f instanceof PlotFrame && f.isVisible()) return (PlotFrame) f;
			Thread.sleep(50);
		}
		fail("no plot window");
		return null;
	}

	public static void dispose(Frame f) throws Exception {
		SwingUtilities.invokeAndWait(f::dispose);
	}
}
