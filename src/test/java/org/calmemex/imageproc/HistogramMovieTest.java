package org.calmemex.imageproc;

import static org.junit.Assert.*;

import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Test;

public class HistogramMovieTest {

	@Test
	public void showsGradientHistogramsAndUpdates() throws Exception {
		// A ramp rising 1 along axis 0 and 1 along axis 1 has its gradients at 45 degrees
		float[][] f = new float[40][30];
		for (int j = 0; j < 40; j++)
			for (int i = 0; i < 30; i++)
				f[j][i] = i + j;
		HistogramMovie hm = new HistogramMovie(30, 40, 36);
		try {
			hm.display(f);
			// 45 degrees is the edge of bins 26 and 27 (centred at 42.5 and 47.5), which share the
			// gradients of each tile
			assertEquals(36, hm.h132.length);
			assertEquals(hm.h132[27][0][0], hm.h[0][0][27], 0f);
			double tile = hm.hog.nws0*hm.hog.nws1*2*Math.sqrt(2);
			assertEquals(0.5*tile, hm.h[1][1][26], 1e-3*tile);
			assertEquals(0.5*tile, hm.h[1][1][27], 1e-3*tile);
			for (int j = 0; j < 40; j++)
				for (int i = 0; i < 30; i++)
					f[j][i] = i;
			// the movie starts on the event thread
			SwingUtilities.invokeAndWait(() -> {});
			hm.update(f);
			// now all at 0 degrees
			assertEquals(0f, hm.h132[27][1][1], 0f);
			assertTrue(hm.h132[18][1][1] > 0);
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
