package org.calmemex.aws.s3;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JscS3ContinuousTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startS3() throws Exception {
		LocalS3.start();
	}

	@Test
	public void windowSpansFramesAndVolumes() throws Exception {
		String path = new File(tmp.getRoot(), "cont.js").getPath();
		JscAwsS3Test.writeDataset(path, "test/continuous");
		JscS3Continuous jsc = new JscS3Continuous(path, 6);
		float[][] buf = jsc.allocateFrame();
		// From t0 = 1 s (sample 2) of frame 0, volume 0: 2 samples of frame 0, 4 of frame 1
		long is0 = jsc.getContinuousSample(0, 0, 1.0);
		assertEquals(2, is0);
		assertEquals(6, jsc.getFrameAt(is0, 6, buf));
		for (int j = 0; j < 3; j++)
			for (int i = 0; i < 6; i++)
				assertEquals(JscAwsS3Test.value(0, (2 + i) / 4, j, (2 + i) % 4), buf[j][i], 0f);
		// From sample 3 of frame 1, volume 0, through frame 0 of volume 1 into frame 1 of volume 1
		is0 = jsc.getContinuousSample(1, 0, 1.5);
		jsc.getFrameAt(is0, 6, buf);
		for (int i = 0; i < 6; i++) {
			long c = is0 + i;
			assertEquals(JscAwsS3Test.value((int) c / 8, (int) (c / 4) % 2, 1, (int) c % 4), buf[1][i], 0f);
		}
		// Trace 2 is dead in frame 1 of volume 1
		assertEquals(0f, buf[2][5], 0f);
		// Past the end of the record the window is zero
		assertEquals(2, jsc.getFrameAt(14, 6, buf));
		assertEquals(0f, buf[0][2], 0f);
		jsc.shutdown();
	}
}
