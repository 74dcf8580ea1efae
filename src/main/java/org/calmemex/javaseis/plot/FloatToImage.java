package org.calmemex.javaseis.plot;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.calmemex.javaseis.plot.PlotColorModel.ColorScale;

/**
 * Writes float[n1][n0] frames (n1 traces of n0 samples) as image files through a
 * color scale. Values are clipped to [clipMin, clipMax] and mapped linearly onto
 * the color map; traces run across the image and samples down.
 */
public class FloatToImage {

	IndexColorModel colorModel;
	int n0, n1;
	float clipMin, clipMax;
	String format;

	/**
	 * @param cs Color scale
	 * @param n0 Number of samples per trace (image height)
	 * @param n1 Number of traces (image width)
	 * @param clipMin Value drawn with the first color
	 * @param clipMax Value drawn with the last color
	 */
	public FloatToImage(ColorScale cs, int n0, int n1, float clipMin, float clipMax) {
		colorModel = PlotColorModel.getColorModel(cs);
		this.n0 = n0;
		this.n1 = n1;
		this.clipMin = clipMin;
		this.clipMax = clipMax;
	}

	/**
	 * Set the image format name, such as "PNG" or "JPEG". Without one, the format
	 * comes from the file extension, else PNG.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Write a frame to an image file at the path given.
	 * @param path Output file
	 * @param frame Values indexed [trace][sample]
	 */
	public void writeImage(String path, float[][] frame) throws IOException {
		BufferedImage image = new BufferedImage(n1, n0, BufferedImage.TYPE_BYTE_INDEXED, colorModel);
		WritableRaster raster = image.getRaster();
		int nc = colorModel.getMapSize() - 1;
		float scale = nc / (clipMax - clipMin);
		for (int j = 0; j < n1; j++) {
			for (int i = 0; i < n0; i++) {
				int k = Math.round((frame[j][i] - clipMin) * scale);
				raster.setSample(j, i, 0, Math.max(0, Math.min(nc, k)));
			}
		}
		String fmt = format;
		if (fmt == null) {
			int dot = path.lastIndexOf('.');
			fmt = (dot > path.lastIndexOf(File.separatorChar)) ? path.substring(dot + 1) : "PNG";
		}
		if (!ImageIO.write(image, fmt, new File(path)))
			throw new IOException("No image writer for format " + fmt);
	}
}
