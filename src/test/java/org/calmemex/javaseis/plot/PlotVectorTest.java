package org.calmemex.javaseis.plot;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class PlotVectorTest {

	@Test
	public void demosOpenTheirWindows() throws Exception {
		List<Frame> before = Arrays.asList(Frame.getFrames());
		PlotVector.main(new String[0]);
		PlotVectorMosaic.main(new String[0]);
		List<Frame> shown = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isDisplayable() && !before.contains(f)) {
					shown.add(f);
					f.dispose();
				}
		});
		assertEquals(2, shown.size());
	}
}
