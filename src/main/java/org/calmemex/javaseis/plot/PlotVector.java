package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;

import java.awt.Label;

import javax.swing.SwingUtilities;

/**
 * Class to create a standarized plot with the ability to plot a
 * vector in float[] array form. It helps developers quickly create a
 * plot without having to learn the plot software interface. The plot
 * can be displayed without user interaction, with a title, label on
 * horizontal axis (samples in the array), label on vertical axis
 * (amplitude) and upper and lower amplitude limits specified. 
 * 
 * __________________________ 
 * PlotVector.java
 */
public class PlotVector {

	/* Class Variables */
	private PlotFrame _plotFrame;
	private PlotPanel _plotPanel;

	/* Vector Information */
	private final float[] x;
	/**
	 * The amplitudes; x holds the matching horizontal value for each sample.
	 */
	private final float[] t;
	private final String title;
	private final String hLabel;
	private final String vLabel;
	private final double vmin;
	private final double vmax;
	/**
	 * Not final: left at zero by the sampled constructor, so horizontal limits apply only when
	 * explicit xvals are given.
	 */
	private double hmin;
	private double hmax;

	/**
	 * Test the Vector Plot
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		/* Variables */
		float[] trace = new float[201];
		// 201 samples of step pi/100 cover 0 to 2 pi, one sine period.
		double dw = Math.PI / 100.0;

		for (int i = 0; i < 201; i++) {
			trace[i] = (float) Math.sin(dw * i);
		}
		new PlotVector(trace).display();
	}

	/**
	 * 
	 * Create a Vector Plot
	 * 
	 * @param plotTitle
	 *            Title to put on plot
	 * @param t0
	 *            the starting value on the horizontal axis
	 * @param dt
	 *            the sampling interval on the horizontal axis
	 * @param amin
	 *            the lower amplitude limit
	 * @param amax
	 *            the upper amplitude limit
	 * @param trace
	 *            A trace of amplitude values of type float[]
	 */
	public PlotVector(String plotTitle, float t0, float dt, float amin,
			float amax, float[] trace) {
		// Horizontal values are t0 + dt * i; t0 = 0.5 and dt = 0.25 give 0.5, 0.75, 1.0, and so
		// on.
		x = new float[trace.length];
		t = trace.clone();
		title = plotTitle;
		hLabel = "Sample";
		vLabel = "Amp";
		vmin = amin;
		vmax = amax;
		for (int i = 0; i < x.length; i++) {
			x[i] = t0 + dt * i;
		}
	}

	/**
	 * 
	 * Create a Vector Plot
	 * 
	 * @param plotTitle
	 *            Title to put on plot
	 * @param xvals
	 *            the horizontal axis values
	 * @param tvals
	 *            the amplitude values of type float[]
	 */
	public PlotVector(String plotTitle, float amin, float amax,
			float[] xvals, float[] tvals) {
		x = xvals.clone();
		t = tvals.clone();
		title = plotTitle;
		hLabel = "Sample";
		vLabel = "Amp";
		vmin = amin;
		vmax = amax;
		// Limits come from the first and last xvals, so xvals must be nonempty and ascending for
		// them to apply.
		hmin = xvals[0];
		hmax = xvals[xvals.length - 1];
	}

	/**
	 * 
	 * Create a Vector Plot
	 * 
	 * @param plotTitle
	 *            Title to put on plot
	 * @param trace
	 *            A trace of amplitude values of type float[]
	 */
	public PlotVector(String plotTitle, float amin, float amax, float[] trace) {
		this(plotTitle, 0, 1, amin, amax, trace);
	}

	/**
	 * 
	 * Create a Vector Plot
	 * 
	 * @param plotTitle
	 *            Title to put on plot
	 * @param trace
	 *            A trace of amplitude values of type float[]
	 */
	public PlotVector(String plotTitle, float[] trace) {
		// Amplitude limits of 0 and 0 leave the vertical axis autoscaled.
		this(plotTitle, 0, 1, 0, 0, trace);
	}

	/**
	 * 
	 * Create a Vector Plot
	 * 
	 * @param trace
	 *            A trace of amplitude values of type float[]
	 */
	public PlotVector(float[] trace) {
		this("PlotVector", trace);
	}

	/**
	 * Create a plot from the data provided on the instanciation of this class.
	 */
	public void display() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new CreateVectorPlot();
			}
		});
	}

	/**
	 * A class to build and display the plot
	 */
	public class CreateVectorPlot {

		public CreateVectorPlot() {

			// build the plot and set the panel labels
			_plotPanel = new PlotPanel();
			_plotPanel.setTitle(title);
			_plotPanel.setHLabel(hLabel);
			_plotPanel.setVLabel(vLabel);

			// adjust limits if requested
			if (vmin < vmax) {
				_plotPanel.setVLimits(vmin, vmax);
			}
			if (hmin < hmax) {
				_plotPanel.setHLimits(hmin, hmax);
			}
			_plotPanel.addPoints(x, t);

			// build the plot frame
			_plotFrame = new PlotFrame(_plotPanel);
			_plotFrame.setDefaultCloseOperation(PlotFrame.DISPOSE_ON_CLOSE);
			_plotFrame.setVisible(true);
			_plotFrame
					.add(new Label(
							"In either plot or axes, click-drag to zoom, click to unzoom."),
							"North");
		}
	}
}
