/*
 * Checks that InterpolatePointSet, built from csv points and an origin, returns a grid that
 * reproduces the points, and that its main opens a plot window, which the test then closes.
 */
package org.calmemex.apps;

import static org.junit.Assert.*;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InterpolatePointSetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void interpolatesCsvPoints() throws Exception {
		// Four corners and the centre of a 400 m square around main's origin.
		File csv = tmp.newFile("points.csv");
		Files.writeString(csv.toPath(), "x,y,elevation\n"
				+ "465990,5608089,1800\n466390,5608089,1900\n"
				+ "465990,5608489,2000\n466390,5608489,2000\n466190,5608289,1950\n");
		// The origin is the square's centre, so Sampling(3, 200, -200) puts nodes at -200, 0 and
		// 200 m, exactly on the corners and the centre.
		InterpolatePointSet ips = new InterpolatePointSet(csv.getPath(), 466190.0, 5608289.0);
		float[][] grid = ips.interpolate(new Sampling(3, 200.0, -200.0), new Sampling(3, 200.0, -200.0));
		// Indexed [y][x]; the data points are reproduced.
		assertEquals(1800f, grid[0][0], 0.01f);
		// Row 0 is y=-200 and column 2 is x=+200, the point 466390,5608089 with elevation 1900.
		assertEquals(1900f, grid[0][2], 0.01f);
		assertEquals(2000f, grid[2][0], 0.01f);
		assertEquals(1950f, grid[1][1], 0.01f);
		InterpolatePointSet.main(new String[] {csv.getPath()});
		PlotFrame frame = Swing.window(PlotFrame.class);
		// Disposed on the event thread so the test leaves no frame open.
		SwingUtilities.invokeAndWait(frame::dispose);
	}
}
