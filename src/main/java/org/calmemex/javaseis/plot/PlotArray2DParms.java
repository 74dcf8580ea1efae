package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PixelsView.Interpolation;
import edu.mines.jtk.mosaic.PixelsView.Orientation;

import org.calmemex.javaseis.plot.PlotColorModel.ColorScale;

/**
 * Plotting parameters for {@link PlotArray2D}: title, axis labels, clip range,
 * color scale, interpolation, orientation and the sampling of both grid axes.
 * Axis 0 is the inner index of a float[n1][n0] grid. Clip limits of 0 and 0 mean no clipping.
 */
public class PlotArray2DParms {

	public String title = "PlotArray2D";
	public String label0 = "Axis0 Sample";
	public String label1 = "Axis1 Sample";
	public float clipMin = 0f;
	public float clipMax = 0f;
	public ColorScale colorScale = ColorScale.SPECTRAL;
	public Interpolation interpolation = Interpolation.NEAREST;
	public Orientation orientation = Orientation.X1RIGHT_X2UP;
	public Sampling s0;
	public Sampling s1;

	/**
	 * @param n0 Number of samples on axis 0
	 * @param o0 Origin of axis 0
	 * @param d0 Sample interval of axis 0
	 * @param n1 Number of samples on axis 1
	 * @param o1 Origin of axis 1
	 * @param d1 Sample interval of axis 1
	 */
	public PlotArray2DParms(int n0, float o0, float d0, int n1, float o1, float d1) {
		s0 = new Sampling(n0, d0, o0);
		s1 = new Sampling(n1, d1, o1);
	}

	/**
	 * Both axes start at 0.
	 * @param title Plot title
	 * @param n0 Number of samples on axis 0
	 * @param d0 Sample interval of axis 0
	 * @param label0 Label of axis 0
	 * @param n1 Number of samples on axis 1
	 * @param d1 Sample interval of axis 1
	 * @param label1 Label of axis 1
	 * @param colorScale Color scale
	 * @param clipMin Lower clip limit
	 * @param clipMax Upper clip limit
	 */
	public PlotArray2DParms(String title, int n0, float d0, String label0, int n1, float d1,
			String label1, ColorScale colorScale, float clipMin, float clipMax) {
		this(n0, 0f, d0, n1, 0f, d1);
		this.title = title;
		this.label0 = label0;
		this.label1 = label1;
		this.colorScale = colorScale;
		this.clipMin = clipMin;
		this.clipMax = clipMax;
	}

	public void setClipRange(float clipMin, float clipMax) {
		this.clipMin = clipMin;
		this.clipMax = clipMax;
	}

	/**
	 * Axis 0 runs down and axis 1 to the right.
	 */
	public void setVertical() {
		orientation = Orientation.X1DOWN_X2RIGHT;
	}
}
