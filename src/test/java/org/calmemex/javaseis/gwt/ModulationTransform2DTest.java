package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ModulationTransform2DTest {

	@Test
	public void mainShowsInputTransformAndInverse() throws Exception {
		ModulationTransform2D.main(new String[0]);
		int n = 0;
		for (int t = 0; t < 100 && n < 3; t++) {
			Thread.sleep(100);
			n = 0;
			for (Frame f : Frame.getFrames())
				if (f.isVisible()) n++;
		}
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
		assertEquals(3, n);
		// the rmse of main's title
		float[][] x = ModulationTransform2D.getSynth();
		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(1024, 128, 64, Window1D.Type.REAL, 256, 32, 16);
		float[][] y = w2d.inverse(w2d.forward(x));
		assertTrue(SpaceWavenumberTransform.relativeError(x, y) < 1e-5);
	}
}
