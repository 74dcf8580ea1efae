package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.synthetic.CosineBellSweep;

/**
 * <p/>
 * Class to create a Multi-Component plot of up to four traces, each
 * drawn in its own color with amplitude plotted against sample index.
 * A title, labels for the horizontal and vertical axes and lower and
 * upper amplitude limits can be specified.
 */
public class PlotMcTrace {

    /* Class Variables */
    private PlotFrame _plotFrame;
    private PlotPanel _plotPanel;

    /* Trace Information */
    private float[][] xc;
    private float[] t;
    private String title;
    private String hLabel;
    private String vLabel;
    double vmin;
    double vmax;

    Sampling s1;

    /**
     * Test the Multi-Component Plot
     *
     * @param args
     */
    public static void main(String[] args) {

        /* Variables */
        int ntIn = 64;
        float dt = 0.004f; // sample rate in s
        float dtms = 4.0f;
        float fmin = 1;
        float fmax = 60;
        // Wavelet centre time is half the trace length: 0.5 * 0.004 s * 64 samples = 0.128 s.
        float t0 = 0.5f * dt * ntIn;

        // Create a wavelet as Z component
        float[] tmp =
                CosineBellSweep.createTimeDomainWavelet(ntIn, dt,t0, fmin,
                        0.5f*(fmin+fmax), 0.5f*(fmin+fmax), fmax);
        // create traces X,Y,Z
        float[][] mcTrace = new float[3][ntIn];
        // Row 2 holds the wavelet, row 1 its negation and row 0 half its amplitude, so a sample of
        // 0.3 plots as 0.15, -0.3 and 0.3.
        System.arraycopy(tmp, 0, mcTrace[2], 0, ntIn);
        ArrayMath.neg(mcTrace[2],mcTrace[1]);
        ArrayMath.mul(0.5f,mcTrace[2],mcTrace[0]);

        // Fixed limits of -0.4 and 0.4 keep the vertical axis from autoscaling.
        new PlotMcTrace("Test", -0.4, 0.4, mcTrace).display();
    }

    /**
     * Create a McTrace Plot
     *
     * @param plotTitle Title to put on plot
     * @param trace     A Multi-Component Trace Object
     */
    public PlotMcTrace(String plotTitle, String hl, String vl,
                       float[][] trace) {
        title = plotTitle;
        // new String(...) throws NullPointerException on a null label.
        hLabel = new String(hl);
        vLabel = new String(vl);
        // Both limits left at zero means the vertical axis autoscales; see the check in
        // CreateMultiCompPlot.
        vmax = 0.0;
        vmin = 0.0;
        // trace must hold at least one row, or trace[0] throws; the sampling is sample index with
        // step 1 from 0.
        s1 = new Sampling(trace[0].length, 1, 0);
        xc = ArrayMath.copy(trace);
    }

    /**
     * Create a Trace Plot
     *
     * @param plotTitle Title to put on plot
     * @param trace     A Multi-Component Trace Object
     */
    public PlotMcTrace(String plotTitle, String hl, String vl,
                       double minAmp, double maxAmp, float[][] trace) {
        title = plotTitle;
        hLabel = new String(hl);
        vLabel = new String(vl);
        vmin = minAmp;
        vmax = maxAmp;
        s1 = new Sampling(trace[0].length, 1, 0);
        xc = ArrayMath.copy(trace);
    }

    /**
     * Create a Trace Plot
     *
     * @param plotTitle Title to put on plot
     * @param trace     A Multi-Component Trace Object
     */
    public PlotMcTrace(String plotTitle,
                       double minAmp, double maxAmp, float[][] trace) {
        title = plotTitle;
        hLabel = "Sample";
        vLabel = "Amp";
        vmin = minAmp;
        vmax = maxAmp;
        s1 = new Sampling(trace[0].length, 1, 0);
        xc = ArrayMath.copy(trace);
    }

    /**
     * Create a Trace Plot
     *
     * @param plotTitle Title to put on plot
     * @param trace     A Multi-Component Trace Object
     */
    public PlotMcTrace(String plotTitle, float[][] trace) {
        title = plotTitle;
        hLabel = "Sample";
        vLabel = "Amp";
        vmax = 0.0;
        vmin = 0.0;
        s1 = new Sampling(trace[0].length, 1, 0);
        xc = ArrayMath.copy(trace);
    }

    /**
     * Create a plot from the data provided on the instanciation of this class.
     */
    public void display() {
        // The plot is built later on the Swing event thread, so display() returns before the frame
        // exists.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new CreateMultiCompPlot();
            }
        });
    }

    /**
     * A class to build and display the plot
     */
    public class CreateMultiCompPlot {

        public CreateMultiCompPlot() {
            // Only rows 0 to 3 are drawn, in blue, red, black and dashed green; any further rows
            // are ignored.
            int nc = xc.length;
            // build the trace plot
            _plotPanel = new PlotPanel();
            _plotPanel.setTitle(title);
            _plotPanel.setHLabel(hLabel);
            _plotPanel.setVLabel(vLabel);
            PointsView pv = _plotPanel.addPoints(xc[0]);
            pv.setLineColor(Color.blue);
            pv.setLineWidth(2.0f);
            if (nc > 1) {
                pv = _plotPanel.addPoints(xc[1]);
                pv.setLineColor(Color.red);
                pv.setLineWidth(2.0f);
            }
            if (nc > 2) {
                pv = _plotPanel.addPoints(xc[2]);
                pv.setLineColor(Color.black);
                pv.setLineWidth(2.0f);
            }
            if (nc > 3) {
                pv = _plotPanel.addPoints(xc[3]);
                pv.setLineColor(Color.green);
                pv.setLineStyle(PointsView.Line.DASH);
                pv.setLineWidth(2.0f);
            }

            // Limits apply when either end is nonzero, so 0 to 1 is honoured and only 0 to 0
            // autoscales.
            if ((vmin != 0.0) || (vmax != 0.0)) {
                _plotPanel.setVLimits(vmin, vmax);
            }

            // build the plot frame
            _plotFrame = new PlotFrame(_plotPanel);
            // Closing the window disposes only this frame and does not exit the application.
            _plotFrame.setDefaultCloseOperation(PlotFrame.DISPOSE_ON_CLOSE);
            _plotFrame.setVisible(true);
        }
    }
}
