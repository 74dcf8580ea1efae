/*
 * Writes a 32-channel table with a header line and x, y and z per channel, then runs
 * ExtractGwtFeatures on it. The test expects exactly two new windows and closes them.
 */
package org.calmemex.classify;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtractGwtFeaturesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainShowsTracesAndTransform() throws Exception {
		File chan = tmp.newFile("chan.txt");
		try (PrintWriter pw = new PrintWriter(chan)) {
			pw.println("chan x y z");
			for (int i = 0; i < 32; i++)
				pw.println((i+1) + " " + (465600 + 10*i) + " " + (5607800 + 3*i) + " 1900");
		}
		List<Window> before = Arrays.asList(Window.getWindows());
		ExtractGwtFeatures.main(new String[] {chan.getPath(), "0.05"});
		// Swing.close is given the windows that were open before main and is expected to report
		// two more.
		assertEquals(2, Swing.close(before, 2));
	}
}
