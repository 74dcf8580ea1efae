package org.calmemex.javaseis.plot;

import edu.mines.jtk.awt.ColorMap;

import java.awt.Color;
import java.awt.image.IndexColorModel;

/**
 * Colour models for pixel plots. The maps that the Mines JTK ColorMap holds are taken from it.
 */
public class PlotColorModel {

	/**
	 * Colour scales in the order the dialogs list them.
	 */
	public enum ColorScale {GRAY, SPECTRAL, PLUS_MINUS, BLUE_WHITE_RED, BLACK_WHITE_RED, PRISM, JET}

	public static IndexColorModel greyScale() {
		return ColorMap.getGray();
	}

	/**
	 * Hues from blue at the low end to red at the high end.
	 */
	public static IndexColorModel spectral() {
		return ColorMap.getHueBlueToRed();
	}

	/**
	 * Negative values red, zero white, positive values blue.
	 */
	public static IndexColorModel plusMinus() {
		return ColorMap.getRedWhiteBlue();
	}

	public static IndexColorModel blueWhiteRed() {
		return ColorMap.getBlueWhiteRed();
	}

	public static IndexColorModel prism() {
		return ColorMap.getPrism();
	}

	public static IndexColorModel getColorModel(ColorScale cs) {
		switch (cs) {
		case GRAY:
			return greyScale();
		case SPECTRAL:
			return spectral();
		case PLUS_MINUS:
			return plusMinus();
		case BLUE_WHITE_RED:
			return blueWhiteRed();
		case BLACK_WHITE_RED:
			// Not in ColorMap: black to white over the lower half, white to red over the upper half.
			Color[] c = new Color[256];
			for (int i = 0; i < 128; i++) {
				c[i] = new Color(2 * i, 2 * i, 2 * i);
				c[255 - i] = new Color(255, 2 * i, 2 * i);
			}
			return ColorMap.makeIndexColorModel(c);
		case JET:
			return ColorMap.getJet();
		default:
			return prism();
		}
	}
}
