/*
 * Loads the channel table written by GenerateSyntheticDataTest, runs DispersedWaveform's two
 * mains, and expects two new windows, which it closes.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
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
		String table = GenerateSyntheticDataTest.chanTable(tmp.getRoot());
		// The array has room for exactly the 380 receivers the table is expected to hold.
		double[][] xyz = new double[380][3];
		// every row after the header is a receiver
		assertEquals(380, DispersedWaveform.loadChanTable(table, xyz));
		List<Window> before = Arrays.asList(Window.getWindows());
		// The arguments are the table, then an x, a y and a z.
		DispersedWaveform.main(new String[] { table, "466200", "5608300", "1950" });
		DispersedWaveform.main1(new String[0]);
		assertEquals(2, Swing.close(before, 2));
	}
}
