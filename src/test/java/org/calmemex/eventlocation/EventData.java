package org.calmemex.eventlocation;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.SwingUtilities;

import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.aws.s3.LocalS3;
import org.calmemex.javaseis.plot.Swing;
import org.calmemex.javaseis.properties.JscFileProperties;

/**
 * Test helper: a JscAwsS3 dataset in the local S3 of 4 frames of 381 traces by 500 samples (dt
 * 0.002 s), noise of amplitude 1 plus, on every trace, the bursts of three events, with their
 * event CSV; and the handling of a movie window.
 */
public class EventData {

	static final int NSAMP = 500, NTRC = 381;
	static final double DT = 0.002;
	/** Frame and onset sample of each event */
	static final int[][] EVENTS = { { 0, 125 }, { 1, 300 }, { 3, 50 } };
	/** UTM origin and zone of the event x, y */
	static final String[] UTM = { "U", "10", "465635", "5607750" };

	/** Event burst n samples after the onset */
	static float burst(int n) {
		return (float) (50 * Math.exp(-n / 20.0) * Math.sin(Math.PI * n / 4));
	}

	/** Write the dataset at local path ds and the event list at csv */
	static void write(String ds, String csv) throws Exception {
		LocalS3.start();
		JscFileProperties fp = new JscFileProperties();
		fp.shape = new int[] { NSAMP, NTRC, 4, 1 };
		fp.sampleInterval = DT;
		fp.axisLabels = new String[] { "TIME", "CHANNEL", "FRAME", "VOLUME" };
		fp.axisUnits = new String[] { "SECONDS", "METERS", "UNKNOWN", "UNKNOWN" };
		fp.axisDomains = new String[] { "TIME", "SPACE", "UNKNOWN", "UNKNOWN" };
		fp.axisOrigins = new double[4];
		fp.axisDeltas = new double[] { DT, 1, 1, 1 };
		JscAwsS3 jsc = new JscAwsS3("default", "default");
		jsc.create(ds, fp, false);
		jsc.openRemote(LocalS3.BUCKET, "events/" + new File(ds).getParentFile().getName());
		Random r = new Random(1);
		float[][] trcs = jsc.allocateTraceArray();
		StringBuilder sb = new StringBuilder(SeismicEvent.CSV_HEADER + "\n");
		for (int[] pos = new int[4]; pos[2] < 4; pos[2]++) {
			for (int j = 0; j < NTRC; j++)
				for (int i = 0; i < NSAMP; i++)
					trcs[j][i] = 2 * r.nextFloat() - 1;
			for (int k = 0; k < EVENTS.length; k++) {
				if (EVENTS[k][0] != pos[2])
					continue;
				for (int j = 0; j < NTRC; j++)
					for (int n = 0; n < 64; n++)
						trcs[j][EVENTS[k][1] + n] += burst(n);
				sb.append("2026-12-17T00:00:0" + k + "Z," + pos[2] + ",0,10,100.0," + 100 * k + ".0,"
						+ 200 * k + ".0,0.0," + (float) (DT * EVENTS[k][1]) + ",0.5,1000.0,none,1-380,STACK_POWER\n");
			}
			jsc.putFrameTraces(NTRC, trcs, pos);
		}
		jsc.shutdown();
		Files.write(new File(csv).toPath(), sb.toString().getBytes());
	}


	interface Check {
		void at(PlotFrame f, int k) throws Exception;
	}

	/** Step the movie window of a main through the events, checking each with check */
	static void stepEvents(Check check) throws Exception {
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			for (int k = 0; k < EVENTS.length; k++) {
				if (k > 0)
					Swing.step(f, ">", "Index " + k + " F " + EVENTS[k][0] + " V 0");
				else
					Swing.waitUntil(() -> Swing.text(f, "Index 0 F 0 V 0") != null);
				check.at(f, k);
			}
		} finally {
			SwingUtilities.invokeAndWait(f::dispose);
		}
	}

	/** Value under the cursor at sample x (on the movie's sample axis) and trace y */
	static float valueAt(PlotFrame f, double x, double y) throws Exception {
		SwingUtilities.invokeAndWait(() -> Swing.moveTo(f, x, y));
		return Float.parseFloat(Swing.text(f, "Value: ").substring(7));
	}
}
