/*
 * Writes a small four-dimensional dataset through JscAwsS3 to the local S3 server. It then reads
 * the dataset back through a fresh instance and checks samples and trace properties frame by
 * frame, including a frame with fewer live traces and a frame that was never written. writeDataset
 * and value are also used by other tests that read this layout.
 */
package org.calmemex.aws.s3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.calmemex.javaseis.properties.JscFrameProperties;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JscAwsS3Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startS3() throws Exception {
		// The S3 server must be running before writeDataset uploads frames.
		LocalS3.start();
	}

	/** Sample value of the test datasets: it tells volume, frame, trace and sample apart. */
	static float value(int vol, int frame, int trc, int samp) {
		// Each index owns one decimal digit while it stays below 10; for example, value(1,0,2,3) =
		// 1000+0+20+3 = 1023.
		return 1000 * vol + 100 * frame + 10 * trc + samp;
	}

	/**
	 * Write a dataset of 2 volumes of 2 frames, 3 traces of 4 samples (dt 0.5 s), with properties
	 * REC_XD (double) and REC_ELEV (float); frame 1 of volume 1 holds only 2 live traces.
	 */
	public static void writeDataset(String localPath, String prefix) throws Exception {
		JscFileProperties fp = new JscFileProperties();
		// The shape lists samples, traces, frames and volumes, with the fastest axis first.
		fp.shape = new int[] { 4, 3, 2, 2 };
		fp.sampleInterval = 0.5;
		fp.axisLabels = new String[] { "TIME", "CHANNEL", "FRAME", "VOLUME" };
		fp.axisUnits = new String[] { "SECONDS", "METERS", "UNKNOWN", "UNKNOWN" };
		fp.axisDomains = new String[] { "TIME", "SPACE", "UNKNOWN", "UNKNOWN" };
		fp.axisOrigins = new double[4];
		fp.axisDeltas = new double[] { 0.5, 1, 1, 1 };
		fp.tracePropertyNames = new String[] { "REC_XD", "REC_ELEV" };
		fp.tracePropertyTypes = new String[] { "DOUBLE", "FLOAT" };
		JscAwsS3 jsc = new JscAwsS3("default", "default");
		// create sets up the dataset at the local path, and the frames written below go to the
		// bucket and prefix given to openRemote.
		jsc.create(localPath, fp, false);
		jsc.openRemote(LocalS3.BUCKET, prefix);
		float[][] trcs = jsc.allocateTraceArray();
		JscFrameProperties props = new JscFrameProperties(fp, 3);
		// pos[0] and pos[1] stay 0, while pos[2] is the frame and pos[3] the volume.
		for (int[] pos = new int[4]; pos[3] < 2; pos[3]++) {
			for (pos[2] = 0; pos[2] < 2; pos[2]++) {
				for (int j = 0; j < 3; j++) {
					for (int i = 0; i < 4; i++)
						trcs[j][i] = value(pos[3], pos[2], j, i);
					props.setTraceIndex(j);
					// REC_XD depends on both trace and frame, for example 1.2 for trace 2 of frame
					// 1, so a frame stored in the wrong place is detected.
					props.put("REC_XD", 0.1 * j + pos[2]);
					props.put("REC_ELEV", 1950.5f + j);
				}
				// Volume 1, frame 1 passes only two traces to both puts, so its trace 2 is never
				// written.
				int ntrc = (pos[3] == 1 && pos[2] == 1) ? 2 : 3;
				jsc.putFrameTraces(ntrc, trcs, pos);
				jsc.putFrameProperties(ntrc, props, pos);
			}
		}
		jsc.shutdown();
	}

	@Test
	public void writtenDatasetReadsBackFrameForFrame() throws Exception {
		String path = new File(tmp.getRoot(), "ds.js").getPath();
		writeDataset(path, "test/readback");
		// isJsAwsS3 is expected to recognise the local path as an S3-backed dataset.
		assertTrue(JscAwsS3.isJsAwsS3(path));

		JscAwsS3 jsc = new JscAwsS3("default", "default");
		jsc.open(path);
		assertArrayEquals(new int[] { 4, 3, 2, 2 }, jsc.getJavaSeisContext().getShape());
		float[][] trcs = jsc.allocateTraceArray();
		for (int[] pos = new int[4]; pos[3] < 2; pos[3]++) {
			for (pos[2] = 0; pos[2] < 2; pos[2]++) {
				int nlive = (pos[3] == 1 && pos[2] == 1) ? 2 : 3;
				// getFrameTraces returns the number of live traces in the frame.
				assertEquals(nlive, jsc.getFrameTraces(trcs, pos));
				IJscFrameProperties p = jsc.getFrameProperties(pos);
				for (int j = 0; j < 3; j++) {
					for (int i = 0; i < 4; i++)
						assertEquals(j < nlive ? value(pos[3], pos[2], j, i) : 0f, trcs[j][i], 0f);
					p.setTraceIndex(j);
					assertEquals(j < nlive ? 0.1 * j + pos[2] : 0.0, (Double) p.get("REC_XD"), 0.0);
					assertEquals(j < nlive ? 1950.5f + j : 0f, (Float) p.get("REC_ELEV"), 0f);
				}
			}
		}
		// A frame that was never written reads as zeros with no live traces
		assertEquals(0, jsc.getFrameTraces(trcs, new int[] { 0, 0, 5, 0 }));
		// The buffer must be cleared for the unwritten frame, not left holding the previous
		// frame's samples.
		assertEquals(0f, trcs[0][0], 0f);
		jsc.shutdown();
	}
}
