package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Label;

import javax.swing.SwingUtilities;

/**
 * Class to create a standarized Vector plot with the ability to plot one or more 
 * vectors in float[ntraces][nsamples] array form. It helps developers quickly create
 * a plot without having to learn the plot software interface. The plot can be displayed
 * without user interaction, with a title, label on horizontal axis (samples in the array)
 * and label on vertical axis (amplitude).
 * 
 * <p>
 * __________________________
 *  PlotVectorMosaic.java
 * </p>
 */
public class PlotVectorMosaic {

    /* Class Variables */
    private PlotFrame _plotFrame;
    private PlotPanel _plotPanel;

    /* Vector Information */
    private Sampling s1;
    private int nv;
    private int nt;
    private float[][] t;
    private String title;
    private String hLabel;
    private String vLabel;

    /**
     * Test the Vector Plot
     * @param args
     */
    public static void main(String[] args) {

        /* Variables */
        float[][] trace = new float[1][201];
        double dw = Math.PI / 100.0;

        for (int i = 0; i < 201; i++) {
            trace[0][i] = (float)Math.sin(dw * i);
        }
        new PlotVectorMosaic(trace).display();
    }

    /**
     * Class constructor. Create a Vector Plot
     * @param plotTitle Title to put on plot
     * @param t0 The starting value of the horizontal axis.
     * @param dt The delta between each value on the horizontal axis.
     * @param traces A traces of amplitude values of type float[traceCount][sampleCount]
     */
    public PlotVectorMosaic(String plotTitle, float t0, float dt, float[][] traces) {
        // traces must hold at least one row, or t[0] throws.
        t = ArrayMath.copy(traces);
        nv = t.length;
        // One sampling serves every trace, so all rows must share the length of row 0.
        nt = t[0].length;
        // Sampling(count, delta, first): nt = 201, dt = 1 and t0 = 0 give 0 to 200.
        s1 = new Sampling(nt, dt, t0);
        title = plotTitle;
        hLabel = "Sample";
        vLabel = "Amp";
    }

    /**
     * Class constructor. Create a Vector Plot
     * @param plotTitle Title to put on plot
     * @param trace A trace of amplitude values of type float[traceCount][sampleCount]
     */
    public PlotVectorMosaic(String plotTitle, float[][] trace) {
        // Horizontal axis defaults to sample index: start 0, step 1.
        this(plotTitle, 0, 1, trace);
    }

    /**
     * Class constructor. Create a Vector Plot
     * @param trace A trace of amplitude values of type float[traceCount][sampleCount]
     */
    public PlotVectorMosaic(float[][] trace) {
        // Default title is "PlotVector".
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
            _plotPanel = new PlotPanel(nv, 1,
                    PlotPanel.Orientation.X1DOWN_X2RIGHT,
                    PlotPanel.AxesPlacement.LEFT_BOTTOM);
            _plotPanel.setTitle(title);
            _plotPanel.setHLabel(hLabel);
            _plotPanel.setVLabel(vLabel);

            PointsView pv;
            for (int j = 0; j < nv; j++) {
                // Trace j goes in tile row j, column 0, against the shared sampling.
                pv = _plotPanel.addPoints(j, 0, s1, t[j]);
                // Inside each tile, samples run right and amplitude up, overriding the panel's
                // X1DOWN orientation.
                pv.setOrientation(PointsView.Orientation.X1RIGHT_X2UP);
            }

            // build the plot frame
            _plotFrame = new PlotFrame(_plotPanel);
            _plotFrame.setDefaultCloseOperation(PlotFrame.DISPOSE_ON_CLOSE);
            _plotFrame.setVisible(true);
            // The hint label is added after the frame is shown.
            _plotFrame.add(new Label("In either plot or axes, click-drag to zoom, click to unzoom."), "North");
        }
    }
}
