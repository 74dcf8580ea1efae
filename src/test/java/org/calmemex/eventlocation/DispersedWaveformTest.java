package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DispersedWaveformTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void plotsShotTracesAndWavelet() throws Exception {
		File file = tmp.newFile("ChannelTable.txt");
		FileWriter fw = new FileWriter(file);
		fw.write("Chan X Y Z\n");
		for (int i = 0; i < 380; i++)
			fw.write((i + 1) + " " + (465800 + 2.5 * i) + " " + (5608100 + 0.2 * i) + " 1900\n");
		fw.close();
		String table = file.getPath();
		double[][] xyz = new double[380][3];
		// every row after the header is a receiver
		assertEquals(380, DispersedWaveform.loadChanTable(table, xyz));
		List<Window> before = Arrays.asList(Window.getWindows());
		DispersedWaveform.main(new String[] { table, "466200", "5608300", "1950" });
		DispersedWaveform.main1(new String[0]);
		assertEquals(2, Swing.close(before, 2));
	}
}
