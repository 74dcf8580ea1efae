/*
 * Runs the PlotVector and PlotVectorMosaic demos and checks that together they open two frames,
 * which Swing.close then disposes.
 */
package org.calmemex.javaseis.plot;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PlotVectorTest {

	@Test
	public void demosOpenTheirWindows() throws Exception {
		List<Window> before = Arrays.asList(Window.getWindows());
		PlotVector.main(new String[0]);
		PlotVectorMosaic.main(new String[0]);
		assertEquals(2, Swing.close(before, 2));
	}
}
