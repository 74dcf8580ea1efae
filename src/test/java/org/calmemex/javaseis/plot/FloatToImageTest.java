package org.calmemex.javaseis.plot;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.File;

import javax.imageio.ImageIO;

import org.calmemex.javaseis.plot.PlotColorModel.ColorScale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FloatToImageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pixelsFollowClippedValues() throws Exception {
		// 3 traces of 4 samples, values from -2 to 1.5, clipped to [-1, 1].
		float[][] frame = new float[3][4];
		for (int j = 0; j < 3; j++)
			for (int i = 0; i < 4; i++)
				frame[j][i] = -2f + j + 0.5f * i;
		FloatToImage fi = new FloatToImage(ColorScale.GRAY, 4, 3, -1f, 1f);
		String png = new File(tmp.getRoot(), "frame.png").getPath();
		fi.writeImage(png, frame);
		BufferedImage image = ImageIO.read(new File(png));
		assertEquals(3, image.getWidth());
		assertEquals(4, image.getHeight());
		// Traces across, samples down: the pixel at (trace, sample) holds the color index of the value.
		Raster r = image.getRaster();
		assertEquals(0, r.getSample(0, 0, 0));
		assertEquals(64, r.getSample(1, 1, 0));
		assertEquals(128, r.getSample(2, 0, 0));
		assertEquals(191, r.getSample(1, 3, 0));
		assertEquals(255, r.getSample(2, 3, 0));
		// The format follows the extension when none is set.
		String jpg = new File(tmp.getRoot(), "frame.jpg").getPath();
		fi.writeImage(jpg, frame);
		assertEquals(3, ImageIO.read(new File(jpg)).getWidth());
	}
}
