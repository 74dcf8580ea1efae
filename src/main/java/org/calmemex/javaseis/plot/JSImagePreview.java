package org.calmemex.javaseis.plot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * File chooser accessory that shows the first frame and the shape of the JavaSeis dataset
 * selected in the chooser, in grey scale from its minimum to its maximum value.
 */
public class JSImagePreview extends JComponent implements PropertyChangeListener {

	private static final long serialVersionUID = 1L;

	private BufferedImage thumbnail;
	private String shapeText;

	public JSImagePreview(JFileChooser fc) {
		setPreferredSize(new Dimension(160, 160));
		fc.addPropertyChangeListener(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String prop = e.getPropertyName();
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
			load((File) e.getNewValue());
			repaint();
		} else if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(prop)) {
			thumbnail = null;
			shapeText = null;
			repaint();
		}
	}

	/**
	 * A selection that is not a readable dataset shows nothing.
	 */
	private void load(File file) {
		thumbnail = null;
		shapeText = null;
		if (file == null || !file.isDirectory())
			return;
		try {
			JSMovieSource src = new JSMovieSource(file);
			float[][] f;
			try {
				f = src.first();
				shapeText = Arrays.toString(src.getShape());
			} finally {
				src.close();
			}
			float fmin = Float.MAX_VALUE;
			float fmax = -Float.MAX_VALUE;
			for (float[] trace : f) {
				for (float v : trace) {
					fmin = Math.min(fmin, v);
					fmax = Math.max(fmax, v);
				}
			}
			float scale = (fmax > fmin) ? 255f / (fmax - fmin) : 0f;
			// Samples run across and traces up, as in the movie's default orientation.
			int n1 = f[0].length;
			int n2 = f.length;
			thumbnail = new BufferedImage(n1, n2, BufferedImage.TYPE_BYTE_INDEXED, PlotColorModel.greyScale());
			for (int i2 = 0; i2 < n2; i2++) {
				for (int i1 = 0; i1 < n1; i1++) {
					int g = (int) ((f[i2][i1] - fmin) * scale);
					thumbnail.getRaster().setSample(i1, n2 - 1 - i2, 0, g);
				}
			}
		} catch (Exception ex) {
			thumbnail = null;
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (thumbnail != null) {
			g.drawImage(thumbnail, 5, 5, getWidth() - 10, getHeight() - 25, null);
			g.drawString(shapeText, 5, getHeight() - 5);
		}
	}
}
