/*
 * Checks that JSMovieSource steps forward and back over the frames of a JavaSeis dataset, and that
 * it can view the dataset's two frame axes as one. JsCreate makes 2 by 2 frames of 3 traces by 4
 * samples, Seisio fills frame k with the value k, and the source then reads the file.
 */
package org.calmemex.javaseis.plot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;

import org.calmemex.apps.JsCreate;
import org.javaseis.io.Seisio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JSMovieSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void stepsOverTheFramesWritten() throws Exception {
		// 2 x 2 frames of 3 traces by 4 samples; frame k holds the value k
		String ds = new File(tmp.getRoot(), "m.js").getPath();
		JsCreate.main(new String[] { ds, "4,3,2,2", "1,1,1,1" });
		Seisio sio = new Seisio(ds);
		sio.open("rw");
		// Frame k goes to (k%2, k/2) on the two frame axes, so k = 2 lands at (0, 1). Reading in
		// order therefore gives the values 0, 1, 2, 3.
		for (int k = 0; k < 4; k++) {
			for (float[] trace : sio.getTraceDataArray())
				Arrays.fill(trace, k);
			sio.writeFrame(new int[] { 0, 0, k % 2, k / 2 }, 3);
		}
		sio.close();
		JSMovieSource src = new JSMovieSource(new File(ds));
		assertEquals(0f, src.first()[2][3], 0f);
		for (int k = 1; k < 4; k++)
			assertEquals(k, src.next()[2][3], 0f);
		assertFalse(src.hasNext());
		// After the last frame, previous returns frame 2, which is at position (0, 1) on the frame
		// axes.
		assertEquals(2f, src.previous()[1][1], 0f);
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, src.getPosition());
		// one logical axis of 4 frames over the file's 2 x 2
		src.setShape(new int[] { 4, 3, 4 });
		assertEquals(3f, src.last()[0][0], 0f);
		assertEquals(2f, src.previous()[0][0], 0f);
		src.close();
	}
}
