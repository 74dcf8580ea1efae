/*
 * Writes three component files holding a Gaussian-windowed sinusoid that moves along one fixed
 * direction on top of a constant offset of 2. It runs PlotHodogram on them, then repeats its read
 * and demean steps and checks the polarisation angles that HodogramAnalysis returns.
 */
package org.calmemex.apps;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;
import java.io.PrintWriter;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlotHodogramTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainFindsAzimuthOfLinearMotion() throws Exception {
		// Motion along azimuth 30 degrees from y towards x, dip 20 degrees, on an offset of 2
		double az = Math.toRadians(30), dip = Math.toRadians(20);
		// The unit direction is x = sin(az)cos(dip), y = cos(az)cos(dip), z = sin(dip), so each
		// component file is scaled by one entry of it.
		double[] p = {Math.sin(az)*Math.cos(dip), Math.cos(az)*Math.cos(dip), Math.sin(dip)};
		String[] files = new String[3];
		for (int c = 0; c < 3; c++) {
			files[c] = new File(tmp.getRoot(), "c" + c + ".txt").getPath();
			try (PrintWriter pw = new PrintWriter(files[c])) {
				for (int i = 0; i < 200; i++)
					pw.println(2 + p[c]*Math.sin(0.2*i)*Math.exp(-0.001*(i-100)*(i-100)));
			}
		}
		PlotHodogram.main(files);
		// Closes the plot window that main opened.
		SwingUtilities.invokeAndWait(Swing.window(PlotFrame.class)::dispose);
		float[][] v = new float[3][200];
		for (int c = 0; c < 3; c++) {
			// readVector is called with first and last indices 0 and 199 and is expected to return
			// 199.
			assertEquals(199, PlotHodogram.readVector(0, 199, files[c], v[c]));
			// Demeaning removes the offset of 2, so only the motion remains.
			PlotHodogram.demean(200, v[c], v[c]);
		}
		// The last two angles are the azimuth of 30 and the dip of 20 used to build the motion.
		assertArrayEquals(new float[] {60f, 30f, 20f}, HodogramAnalysis.polarisation(200, v[0], v[1], v[2]), 0.01f);
	}
}
