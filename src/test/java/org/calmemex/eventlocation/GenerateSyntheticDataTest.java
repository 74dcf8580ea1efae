package org.calmemex.eventlocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.util.ArrayMath;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.javaseis.plot.Swing;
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

	@Test
	public void realAndSynthDatasetsReadBackFromLocalS3() throws Exception {
		String dir = tmp.getRoot().getPath();
		GenerateSyntheticData.jsFile = dir + "/AWS_Filter_Despike.js";
		GenerateSyntheticData.eventFile = dir + "/Events.csv";
		GenerateSyntheticData.chanFile = chanTable(tmp.getRoot());
		// SeismicDataHandler reads a table row for each of the 381 traces
		Files.write(new File(GenerateSyntheticData.chanFile).toPath(), "381 466750 5608176 1900\n".getBytes(),
				StandardOpenOption.APPEND);
		EventData.write(GenerateSyntheticData.jsFile, GenerateSyntheticData.eventFile);
		Thread t = new Thread(GenerateSyntheticData::writeRealSynthData);
		t.start();
		// a window of real beside synthetic traces per event
		for (int k = 0; k < EventData.EVENTS.length; k++)
			SwingUtilities.invokeAndWait(Swing.window(PlotFrame.class)::dispose);
		t.join(10000);
		assertFalse(t.isAlive());
		JscAwsS3 in = new JscAwsS3("default", "default"), real = new JscAwsS3("default", "default"),
				synth = new JscAwsS3("default", "default");
		in.open(GenerateSyntheticData.jsFile);
		real.open(dir + "/TestRealEventsDay11");
		synth.open(dir + "/TestSynthEventsDay11");
		float[][] a = in.allocateTraceArray(), b = in.allocateTraceArray(), c = in.allocateTraceArray();
		// channels 11..370, 256 samples from the start of each event's frame
		double[][] xyz = new double[360][];
		for (int j = 0; j < 360; j++)
			xyz[j] = new double[] { 465800 + 2.5 * (j + 10), 5608100 + 0.2 * (j + 10), 1900 };
		float[][] syn = new float[360][256];
		GenerateSyntheticData gsd = new GenerateSyntheticData(256, 0.002f, 360, xyz, syn);
		for (int k = 0; k < EventData.EVENTS.length; k++) {
			in.getFrameTraces(a, new int[] { 0, 0, EventData.EVENTS[k][0], 0 });
			assertEquals(360, real.getFrameTraces(b, new int[] { 0, 0, k, 0 }));
			assertEquals(360, synth.getFrameTraces(c, new int[] { 0, 0, k, 0 }));
			gsd.calculateSynthetic(new double[] { 465635 + 100 * k, 5607750 + 200 * k, 1950 }, 0.1f);
			for (int j = 0; j < 360; j++) {
				assertArrayEquals(Arrays.copyOf(ArrayMath.mul(0.02f, Arrays.copyOf(a[j + 10], 256)), 500), b[j], 0f);
				// sdh.coords has a row per trace of the frame, zero past the 360 kept: the cable angle of
				// the last receiver is taken towards (0, 0, 0).
				if (j < 359)
					assertArrayEquals(Arrays.copyOf(syn[j], 500), c[j], 0f);
			}
		}
	}
}
