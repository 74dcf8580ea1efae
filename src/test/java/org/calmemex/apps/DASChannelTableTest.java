/*
 * Tests that DASChannelTable reads channel csv files, with and without a trailing column or final
 * line end, and that it interpolates positions for every channel.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DASChannelTableTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void interpolatesEveryChannel() throws Exception {
		File in = tmp.newFile("chan.csv");
		// Only channels 1, 3 and 6 are given, each with an extra column after elevation;
		// interpolate must fill channels 2, 4 and 5.
		Files.write(in.toPath(), "chan_num,utm_x,utm_y,elevation\n1, 100, 200, 10, 7\n3, 120, 210, 30, 7\n6, 150, 210, 30, 7\n".getBytes());
		File out = new File(tmp.getRoot(), "out.csv");
		new DASChannelTable(in.getPath()).interpolate(6, 1, 1, out.getPath());
		List<String> lines = Files.readAllLines(out.toPath());
		// A header plus channels 1 to 6. Channel 2 lies halfway from 1 to 3: x=(100+120)/2=110,
		// y=205, elevation 20.
		assertEquals(7, lines.size());
		assertEquals("1,100.000,200.000,10.000,", lines.get(1));
		assertEquals("2,110.000,205.000,20.000,", lines.get(2));
		// Channel 5 is two thirds of the way from 3 to 6: x=120+2/3*30=140, and y stays 210.
		assertEquals("5,140.000,210.000,30.000,", lines.get(5));
		// the output reads back as a channel table
		assertEquals(6, new DASChannelTable(out.getPath()).nz);
	}

	@Test
	public void loadsAPlainTable() throws Exception {
		// No trailing comma and no extra column: the line end ends the elevation
		File in = tmp.newFile("plain.csv");
		Files.write(in.toPath(), "chan,x,y,z\n1,100,200,10\n2,110,205,20\n".getBytes());
		DASChannelTable t = new DASChannelTable(in.getPath());
		assertEquals(2, t.nz);
		// cxyz[1][3] is the elevation of the second row.
		assertEquals(20.0, t.cxyz[1][3], 0.0);
		// nor a line end after the last row
		Files.write(in.toPath(), "chan,x,y,z\n1,100,200,10\n2,110,205,20".getBytes());
		assertEquals(20.0, new DASChannelTable(in.getPath()).cxyz[1][3], 0.0);
	}
}
