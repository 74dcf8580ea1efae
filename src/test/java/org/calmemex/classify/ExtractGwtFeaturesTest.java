package org.calmemex.classify;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.io.PrintWriter;

import javax.swing.SwingUtilities;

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
		ExtractGwtFeatures.main(new String[] {chan.getPath(), "0.05"});
		int n = 0;
		for (int t = 0; t < 100 && n < 2; t++) {
			Thread.sleep(100);
			n = 0;
			for (Frame f : Frame.getFrames())
				if (f.isVisible()) n++;
		}
		SwingUtilities.invokeAndWait(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
		assertEquals(2, n);
	}
}
