package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.mosaic.Projector;
import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.mosaic.Transcaler;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Class to create a standarized Scatter-Points plot with the ability
 * to plot one or more arrays of float[] and Color or PointsView objects. It helps
 * developers quickly create a Scatter-Points plot without having to learn the
 * Mosaic Software interface. Although this class creates a PointsView
 * object, it accepts Color objects for the purposes of describing 
 * points sets for processing.
 * <p>
 * __________________________
 * PlotScatterPoints.java
 * </p>
 */
public class PlotScatterPoints {

    /* Class Variables */
    private PlotFrame plotFrame;
    private PlotPanel plotPanel;

    /* Plot Parameters */
    private String title;
    private String hLabel;
    private String vLabel;
    /**
     * Zero marks a limit as unset; an axis limit applies only when both of its ends are nonzero.
     */
    private float xmin = 0f, xmax = 0f;
    private float ymin = 0f, ymax = 0f;

    /* Position readout */
    private JTextField positionField;

    /* Point sets used in the plot */
    private ArrayList<PointSet> psList;

    /* Plot reference */
    private CreateScatterPointPlot scatterPointPlot;

    /**
     * Class constructor. Create an PlotScatterPoints object from individual
     * {@link PointSet} objects.
     * @param plotTitle The plot title
     * @param horizLabel Label for horizontal axis
     * @param vertLabel Label for vertical axis
     * @param pointSet One or more {@link PointSet} objects
     */
    public PlotScatterPoints(String plotTitle, String horizLabel, String vertLabel, PointSet pointSet){
        // Starts from the empty plot, then adds the set, which is skipped if already present.
        this(plotTitle, horizLabel, vertLabel);
        this.addPointSet(pointSet);
    }

    /**
     * Class constructor. Create an PlotScatterPoints object from individual
     * {@link PointSet} objects.
     * @param plotTitle The plot title
     * @param pointSet One or more {@link PointSet} objects
     */
    public PlotScatterPoints(String plotTitle, PointSet pointSet){
        // Axis labels default to "X" and "Y".
        this(plotTitle, "X", "Y", pointSet);
    }

    /**
     * Class constructor. Create an PlotScatterPoints object from individual
     * {@link PointSet} objects.
     * @param pointSet One or more {@link PointSet} objects
     */
    public PlotScatterPoints(PointSet pointSet){
        this("PlotScatterPoints", pointSet);
    }

    /**
     * Create an empty PlotScatterPoints object with a title and axis labels.
     * @param plotTitle The plot title
     * @param horizLabel Label for horizontal axis
     * @param vertLabel Label for vertical axis
     */
    public PlotScatterPoints(String plotTitle, String horizLabel, String vertLabel){
        title = plotTitle;
        hLabel = horizLabel;
        vLabel = vertLabel;
        psList = new ArrayList<PointSet>();
    }

    /**
     * Create an PlotScatterPoints object from an array of horizontal
     * (x) and vertical (y) values.
     * @param plotTitle The plot title
     * @param horizLabel Label for horizontal axis
     * @param vertLabel Label for vertical axis
     * @param x Horizontal data points
     * @param y Vertical data points
     */
    public PlotScatterPoints(String plotTitle, String horizLabel, String vertLabel, float[] x, float[] y){
        this(plotTitle, horizLabel, vertLabel);
        this.addPointSet(x, y);
    }

    /**
     * Create an PlotScatterPoints object from an array of horizontal
     * (x) and vertical (y) values. Set X and Y limits
     * @param plotTitle The plot title
     * @param horizLabel Label for horizontal axis
     * @param vertLabel Label for vertical axis
     * @param xmin Minimum Horizontal axis limit
     * @param xmax Maximum Horizontal axis limit
     * @param ymin Minimum Vertical axis limit
     * @param ymax Maximum Vertical axis limit
     */
    public PlotScatterPoints(String plotTitle, String horizLabel, String vertLabel,
                       float xmin, float xmax, float ymin, float ymax){
        this(plotTitle, horizLabel, vertLabel);
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    /**
     * Create an PlotScatterPoints object from an array of vertical
     * (y) values at x = dmin + i*dmax.
     * @param plotTitle The plot title
     * @param horizLabel Label for horizontal axis
     * @param vertLabel Label for vertical axis
     * @param dmin First horizontal value
     * @param dmax Horizontal sample interval
     * @param y Vertical data points
     */
    public PlotScatterPoints(String plotTitle, String horizLabel, String vertLabel,
                             float dmin, float dmax, float[] y){
        this(plotTitle, horizLabel, vertLabel);
        this.addPointSet(dmin, dmax, y);
    }

    /**
     * Create an PlotScatterPoints  object from an array of vertical
     * (y) values.
     * @param plotTitle
     * @param y
     */
    public PlotScatterPoints(String plotTitle, float[] y){
        this(plotTitle, "X", "Y", 0f, 1f, y);
    }

    /**
     * Create an PlotScatterPoints  object from an array of vertical
     * (y) values.
     * @param plotTitle
     * @param y
     */
    public PlotScatterPoints(float[] y){
        this("PlotScatterPoints", y);
    }


    public static void main(String[] args){

        /* Variables */
        int N = 512;
        float[] y = new float[N];
        float[] y2 = new float[N];
        float[] y3 = new float[N];
        // One full period over N samples: dw = 2 * pi / 512, about 0.01227 rad per sample.
        double dw = 2 * Math.PI / N;

        // Create a couple of scatterpoint sets to ensure
        // the vertical limit calculation is working.
        for(int i = 0; i < N; i++){
            y[i]  = (float)Math.sin(dw*(float) i);
            // Phase shifts of pi/4 and pi/2 keep the three curves apart.
            y2[i] = (float)Math.sin(dw*(float) i - Math.PI/4);
            y3[i] = (float)Math.sin(dw*(float) i - Math.PI/2);
        }

        // Create the PlotScatterPoints object
        PlotScatterPoints psp = new PlotScatterPoints("Sine wave",
            "Angle (radians)", "Amplitude", 0f, (float)dw, y);
        psp.addPointSet(0f, (float)dw, y2, Color.RED);
        psp.addPointSet(0f, (float)dw, y3, PointsView.Line.NONE, 0.0f, Color.BLUE, PointsView.Mark.PLUS, 5.0f, Color.BLUE);
        psp.display();
    }

    /**
     * Create a plot from the data provided on the instantiation of this
     * class.
     */
    public void display(){
        // scatterPointPlot is assigned only once this runs on the event thread.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                scatterPointPlot = new CreateScatterPointPlot();
            }
        });
    }

    /**
     * Repaint the {@link PlotScatterPoints} object
     */
    public void repaint(){
        // display() must have been called first; the repaint is queued on the event thread
        // behind the plot construction that display() posted.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                scatterPointPlot.repaint();
            }
        });
    }

    /**
     * @param x
     * @param y
     * @param lineStyle
     * @param lineWidth
     * @param lineColor
     * @param markStyle
     * @param markSize
     * @param markColor
     */
    public void addPointSet(float[] x, float[] y, PointsView.Line lineStyle, float lineWidth,
                            Color lineColor, PointsView.Mark markStyle, float markSize, Color markColor){
        // Sets added after display() appear only after repaint(), which rebuilds the views from
        // psList.
        psList.add(new PointSet(x, y, lineStyle, lineWidth, lineColor, markStyle,
            markSize, markColor));
    }

    /**
     * @param x
     * @param y
     * @param color
     */
    public void addPointSet(float[] x, float[] y, Color color){
        psList.add(new PointSet(x, y, color));
    }

    /**
     * @param x
     * @param y
     * @param markStyle
     * @param markSize
     * @param color
     */
    public void addPointSet(float[] x, float[] y, PointsView.Mark markStyle, float markSize, Color color){
        psList.add(new PointSet(x, y, markStyle, markSize, color));
    }

    /**
     * @param x
     * @param y
     */
    public void addPointSet(float[] x, float[] y){
        // Line and marks default to black.
        this.addPointSet(x, y, Color.BLACK);
    }

    // Horizontal values are x[i] = xmin + i*xmax: xmin is the first value, xmax the sample interval.
    public void addPointSet(float xmin, float xmax, float[] y, PointsView.Line lineStyle, float lineWidth,
                            Color lineColor, PointsView.Mark markStyle, float markSize, Color markColor){
        this.addPointSet(ArrayMath.rampfloat(xmin, xmax, y.length), y, lineStyle, lineWidth,
            lineColor, markStyle, markSize, markColor);
    }

    // Horizontal values are x[i] = xmin + i*xmax.
    public void addPointSet(float xmin, float xmax, float[] y, Color color){
        this.addPointSet(ArrayMath.rampfloat(xmin, xmax, y.length), y, color);
    }

    // Horizontal values are x[i] = xmin + i*xmax.
    public void addPointSet(float xmin, float xmax, float[] y){
        this.addPointSet(ArrayMath.rampfloat(xmin, xmax, y.length), y);
    }

    /**
     * Duplicates, judged by equals, are not added and return false; list order is drawing order.
     */
    public boolean addPointSet(PointSet pointSet){
        boolean retval;
        if(!psList.contains(pointSet)){
            retval = psList.add(pointSet);
        }
        else {
            retval = false;
        }
        return retval;
    }

    /**
     * Returns false when the set is absent; the plot changes only on the next repaint().
     */
    public boolean removePointSet(PointSet pointSet){
        return psList.remove(pointSet);
    }

    public JFrame getFrame(){
        // Null until display() has built the frame on the event thread.
        return (JFrame)plotFrame;
    }


    /**
     * A class to build and display the plot
     */
    public class CreateScatterPointPlot {

        /* Variables */
        private PointsView[] pointsView;

        /* Constructor */
        public CreateScatterPointPlot(){

            // Panel
            plotPanel = new PlotPanel();
            plotPanel.setTitle(title);
            plotPanel.setHLabel(hLabel);
            plotPanel.setVLabel(vLabel);
            // Only tile (0,0) reports cursor motion to the position readout.
            plotPanel.getTile(0, 0).addMouseMotionListener(
                    new MouseMotionHandler());

            ListIterator<PointSet> iter = psList.listIterator();
            // One view per set, indexed in the same order as psList at build time.
            pointsView = new PointsView[psList.size()];

            /* Add points to the Plot Panel to match psList */
            int count = 0;
            while(iter.hasNext()){
                PointSet pointSet = iter.next();
                this.pointsView[count] = plotPanel.addPoints(pointSet.getX(), pointSet.getY());
                this.pointsView[count].setLineStyle(pointSet.getLineStyle());
                this.pointsView[count].setLineWidth(pointSet.getLineWidth());
                this.pointsView[count].setLineColor(pointSet.getLineColor());
                this.pointsView[count].setMarkStyle(pointSet.getMarkStyle());
                this.pointsView[count].setMarkSize(pointSet.getMarkSize());
                this.pointsView[count].setMarkColor(pointSet.getMarkColor());
                count++;
            }

            /* Apply axis limits when both ends are set */
            if((xmin != 0.0f) && (xmax != 0.0f)){
                plotPanel.setHLimits(xmin, xmax);
            }
            if((ymin != 0.0f) && (ymax != 0.0f)){
                plotPanel.setVLimits(ymin, ymax);
            }

            // Frame
            plotFrame = new PlotFrame(plotPanel);

            // Create South Panel

            // Add the panel and set the defaults
            JPanel lowerPanel = new JPanel(new GridLayout(1, 3, 10, 10));

            // Lower bottom text box.
            positionField = new JTextField(20);
            positionField.setHorizontalAlignment(JTextField.LEFT);
            positionField.setEditable(false);
            positionField.setBorder(BorderFactory.createEtchedBorder());
            // Placeholder text until the cursor first moves over the tile.
            positionField.setText("(x,y) = ()");
            lowerPanel.add(positionField);

            // Add bottom panel to the plot
            plotFrame.add(lowerPanel, "South");

            // Build the plot frame
            plotFrame.setDefaultCloseOperation(PlotFrame.DISPOSE_ON_CLOSE);
            plotFrame.setVisible(true);
            plotFrame.add(new Label(
                    "In either plot or axes, click-drag to zoom, click to unzoom."),
                    "North");
        }

        /**
         * Repaint the plot
         */
        public void repaint(){
            // Views must be rebuilt from psList before the panel repaints, or added and removed
            // sets would not show.
            scatterPointPlot.update();
            plotPanel.repaint();
        }

        /**
         * Update the plot panel with the psList vector
         */
        public void update(){

            // If we already have a reference to one or more pointsViews,
            // remove it so we can update it.
            if(pointsView != null){
                // Old views are removed first so that re-adding every set does not draw
                // duplicates.
                for(PointsView pv : pointsView){
                    plotPanel.remove(pv);
                }
            }

            // Rebuild the points views from psList.
            int size = psList.size();
            if (size > 0) {
                // The array is reused when the size is unchanged, since every slot is overwritten
                // below.
                if ((pointsView == null) || (size != pointsView.length)) {
                    pointsView = new PointsView[size];
                }
                ListIterator<PointSet> iter = psList.listIterator();
                int count = 0;
                while (iter.hasNext()) {
                    PointSet pointSet = iter.next();
                    this.pointsView[count] =
                            plotPanel.addPoints(pointSet.getX(), pointSet.getY());
                    this.pointsView[count].setLineStyle(pointSet.getLineStyle());
                    this.pointsView[count].setLineWidth(pointSet.getLineWidth());
                    this.pointsView[count].setLineColor(pointSet.getLineColor());
                    this.pointsView[count].setMarkStyle(pointSet.getMarkStyle());
                    this.pointsView[count].setMarkSize(pointSet.getMarkSize());
                    this.pointsView[count].setMarkColor(pointSet.getMarkColor());
                    count++;
                }
            }
            else{
                // Null tells the next update that no views need removing.
                pointsView = null;
            }
        }
    }

    /**
     * A class to handle plot Mouse motion events
     */
    private class MouseMotionHandler implements MouseMotionListener {

        @Override
        public void mouseMoved(MouseEvent e) {
            updateLocation(e);
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            updateLocation(e);
        }

        // Write out the cursor position.
        private void updateLocation(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            // Exact class match: only events whose source is a Tile are read out.
            if (e.getSource().getClass() == Tile.class) {
                Tile tile = (Tile)e.getSource();
                Transcaler t = tile.getTranscaler();
                Projector hp = tile.getHorizontalProjector();
                Projector vp = tile.getVerticalProjector();
                // Pixel to normalized coordinate through the transcaler, then to data value
                // through the projector.
                double xVal = hp.v(t.x(x));
                double yVal = vp.v(t.y(y));
                // %f prints six decimal places.
                positionField.setText(String.format( "(x,y) = (%f, %f)", xVal, yVal));
            }
        }
    }
}
