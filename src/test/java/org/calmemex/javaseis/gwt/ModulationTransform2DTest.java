/*
 * Runs the ModulationTransform2D demo, checks that it opens three frames, and disposes them. It
 * then passes the demo's synthetic forward and back through a windowed 2D Fourier transform and
 * requires a relative error below 1e-5.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Test;

public class ModulationTransform2DTest {

	@Test
	public void mainShowsInputTransformAndInverse() throws Exception {
		// The windows already open are recorded so that Swing.close counts and disposes only the
		// ones the demo adds.
		List<Window> before = Arrays.asList(Window.getWindows());
		ModulationTransform2D.main(new String[0]);
		assertEquals(3, Swing.close(before, 3));
		// the rmse of main's title
		float[][] x = ModulationTransform2D.getSynth();
		Windowed2DFourierTransform w2d = new Windowed2DFourierTransform(1024, 128, 64, Window1D.Type.REAL, 256, 32, 16);
		float[][] y = w2d.inverse(w2d.forward(x));
		assertTrue(SpaceWavenumberTransform.relativeError(x, y) < 1e-5);
	}
}
