package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateSyntheticDataTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** 380 receivers in UTM on a line that crosses the velocity boundary */
	static String chanTable(File dir) throws Exception {
		File f = new File(dir, "ChannelTable.txt");
		FileWriter fw = new FileWriter(f);
		fw.write("Chan X Y Z\n");
		for (int i = 0; i < 380; i++)
			fw.write((i + 1) + " " + (465800 + 2.5 * i) + " " + (5608100 + 0.2 * i) + " 1900\n");
		fw.close();
		return f.getPath();
	}

	@Test
	public void trainingTimesMatchTwoPointTravelTime() throws Exception {
		GenerateSyntheticData.chanFile = chanTable(tmp.getRoot());
		GenerateSyntheticData.testDir = tmp.getRoot().getPath();
		GenerateSyntheticData.writeSynthTimes();
		List<String> lines = Files.readAllLines(new File(tmp.getRoot(), "TrainTimes_4x4.csv").toPath());
		assertEquals(1025, lines.size());
		String[] head = lines.get(0).split(",");
		assertEquals("Chan_11", head[1]);
		assertEquals("Chan_370", head[360]);
		// row 169: grid node i=9 along x, j=5 along y, 25.8 m apart from 400 m below the centroid
		String[] row = lines.get(170).split(",");
		assertEquals("X1Y0", row[361]);
		double cx = 465800 + 2.5 * 379 / 2, cy = 5608100 + 0.2 * 379 / 2, dx = 25.80645179748535;
		double sx = (float) (cx - 400 + dx * 9), sy = (float) (cy - 400 + dx * 5);
		TwoPointTravelTime tptt = new TwoPointTravelTime(465515.6, 5607941, 466825.5, 5608647, 500, 1500);
		double[] tt = new double[360];
		double mean = 0;
		for (int k = 0; k < 360; k++) {
			int j = k + 10;
			tt[k] = tptt.travelTime(sx, sy, 0, 465800 + 2.5 * j, 5608100 + 0.2 * j, 0);
			mean += tt[k] / 360;
		}
		for (int k = 0; k < 360; k++)
			// to 0.1 ms: writeSynthTimes rounds the source position to float
			assertEquals(tt[k] - mean, Double.parseDouble(row[k + 1]), 1e-4);
	}
}
