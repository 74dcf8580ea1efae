package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PointsView;

import java.awt.Color;

/**
 * One set of (x,y) points with the line and mark style used to draw it
 * in a {@link PlotScatterPoints} plot.
 */
public class PointSet {

	private float[] x;
	private float[] y;
	private PointsView.Line lineStyle;
	private float lineWidth;
	private Color lineColor;
	private PointsView.Mark markStyle;
	private float markSize;
	private Color markColor;

	/**
	 * @param x Horizontal values
	 * @param y Vertical values
	 * @param lineStyle Line style, NONE for marks only
	 * @param lineWidth Line width
	 * @param lineColor Line color
	 * @param markStyle Mark style, NONE for a line only
	 * @param markSize Mark size
	 * @param markColor Mark color
	 */
	public PointSet(float[] x, float[] y, PointsView.Line lineStyle, float lineWidth,
			Color lineColor, PointsView.Mark markStyle, float markSize, Color markColor) {
		this.x = x;
		this.y = y;
		this.lineStyle = lineStyle;
		this.lineWidth = lineWidth;
		this.lineColor = lineColor;
		this.markStyle = markStyle;
		this.markSize = markSize;
		this.markColor = markColor;
	}

	/**
	 * A solid line without marks, in the given color.
	 */
	public PointSet(float[] x, float[] y, Color color) {
		this(x, y, PointsView.Line.SOLID, 0f, color, PointsView.Mark.NONE, 0f, color);
	}

	/**
	 * Marks without a line, in the given color.
	 */
	public PointSet(float[] x, float[] y, PointsView.Mark markStyle, float markSize, Color color) {
		this(x, y, PointsView.Line.NONE, 0f, color, markStyle, markSize, color);
	}

	public float[] getX() {
		return x;
	}

	public float[] getY() {
		return y;
	}

	public PointsView.Line getLineStyle() {
		return lineStyle;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public Color getLineColor() {
		return lineColor;
	}

	public PointsView.Mark getMarkStyle() {
		return markStyle;
	}

	public float getMarkSize() {
		return markSize;
	}

	public Color getMarkColor() {
		return markColor;
	}
}
