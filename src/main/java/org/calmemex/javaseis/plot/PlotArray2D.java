package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PixelsView;
import edu.mines.jtk.mosaic.PixelsView.Interpolation;
import edu.mines.jtk.mosaic.PixelsView.Orientation;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.mosaic.Projector;
import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.mosaic.Transcaler;
import edu.mines.jtk.util.ArrayMath;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.IndexColorModel;
import java.util.concurrent.CountDownLatch;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.array.ArrayUtil;
import org.calmemex.javaseis.plot.PlotColorModel.ColorScale;
import org.calmemex.javaseis.util.RandomRange;

/**
 * Shows one or two float grids as pixel images in a PlotFrame, with a status bar that reports the
 * world position and grid value under the mouse. Grids are indexed [j][i], where i runs along s0
 * (the inner index) and j runs along s1.
 */
public class PlotArray2D  {
  
  private PlotFrame plotFrame;
  private PlotPanel plotPanel;
  private PixelsView pixelsView0;
  private PixelsView pixelsView1;
  private float[][] c0;
  private float[][] c1;
  private String title;
  private String hLabel;
  private String vLabel;
  /**
   * Set true only when a nonzero clip limit is given and never reset, so a later initialize call
   * with zero limits keeps the earlier cmin and cmax.
   */
  boolean clip = false;
  float cmin;
  float cmax;
  Sampling s0;
  Sampling s1;
  IndexColorModel colorModel;
  /**
   * These defaults apply only until a constructor or initialize method copies in the caller's
   * choice.
   */
  Interpolation interpolation = Interpolation.NEAREST;
  Orientation orientation = Orientation.X1RIGHT_X2UP;
  private JTextField positionField;
  private JTextField valueField;
  private CountDownLatch latch;
  volatile boolean visible = false;
  boolean plotPoints = false;
  String pointStyle;
  Color pointColor;
  float pointSize;
  float vmin;
  float vmax;
  float hmin;
  float hmax;
  float[] xp;
  float[] yp;
  
  /**
   * Demo of the two-tile plot. grid0 is the distance from the centre (126, 63), and grid1 is max
   * minus that distance. max is sqrt(126*126 + 63*63), about 140.9, which is the distance to
   * corner (0, 0), so the clip range 0 to max covers every value in both grids.
   */
  public static void main(String[] args) {
    int n0 = 252;
    int n1 = 126;
    int i0 = n0/2;
    int j0 = n1/2;
    float[][] grid0 = new float[n1][n0];
    float[][] grid1 = new float[n1][n0];
    float max = (float) Math.sqrt(i0*i0+j0*j0);
    for (int j = 0; j < n1; j++) {
      for (int i = 0; i < n0; i++) {
        grid0[j][i] = (float) Math.sqrt((i-i0)*(i-i0)+(j-j0)*(j-j0));
        grid1[j][i] = max-grid0[j][i];
      }
    }
    PlotArray2DParms parms = new PlotArray2DParms(n0,0f,1f,n1,0f,1f);
    parms.setClipRange(0f,max);
    PlotArray2D instance = new PlotArray2D(parms,grid0,grid1);
    // Blocks until the window is closed, so the exit runs only after the user is done.
    instance.displayAndWait2();
    System.exit(0);
  }
  
  /**
   * Demo of the single-tile plot: uniform random values in [-1, 1).
   */
  public static void main2(String[] args) {
    int n0 = 200;
    int n1 = 100;
    RandomRange rr = new RandomRange(-1f,1f);
    float[][] grid = new float[n1][n0];
    for (int j = 0; j < n1; j++) {
      rr.fill(grid[j]);
    }
    new PlotArray2D("PlotArray2D: Random",ColorScale.PLUS_MINUS,-1f,1f,grid).display();
  }
  
  public static void main1(String[] args) {
    float[][] grid1 = new float[128][128];
    float[][] grid2 = new float[128][128];
    // fact is about 90.5, so w falls from 1 at the centre to 0 at corner (0, 0).
    double fact = Math.sqrt(2)*64.;
    double w;
    for (int i = 0; i < 128; i++) {
      for (int j = 0; j < 128; j++) {
        w = 1. - Math.sqrt((i-64)*(i-64)+(j-64)*(j-64))/fact;
        grid1[j][i] = (float) w;
        grid2[j][i] = (float) (w*Math.random());
      }
    }
    PlotPanel panel1 = new PlotPanel();
    PlotPanel panel2 = new PlotPanel();
    JPanel panel  =  new JPanel(new GridLayout(1,2,10,10));
    panel.add(panel1,"East");
    panel.add(panel2,"West");
    PlotArray2D plotPanel2 = new PlotArray2D(
        "PlotArray2D: Noisy", "X-Axis", "Y-Axis",
        0.f,1.f,ColorScale.SPECTRAL, 0.f, 1.f, 0.f, 1.f,grid2);
    PlotArray2D plotPanel3 = new PlotArray2D(
        "PlotArray2D: Clean", "X-Axis", "Y-Axis",
        0.f,1.f,ColorScale.SPECTRAL, 0.f, 1.f, 0.f, 1.f,grid1);
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param horLabel The label for the horizontal axis.
   * @param vertLabel The label for the vertical axis.
   * @param clipMin The lower limit for the clip range.
   * @param clipMax The upper limit for the clip range.
   * @param colorScale The color scale for this plot.
   * @param interp The interpolation.
   * @param orient The orientation.
   * @param o1 The origin in the first dimension.
   * @param d1 The sample interval in the first dimension.
   * @param o2 The origin in the second dimension.
   * @param d2 The sample interval in the second dimension.
   * @param grid The data values.
   */
  public PlotArray2D(String plotTitle, 
                String horLabel,
                String vertLabel,
                float clipMin, 
                float clipMax,
                ColorScale colorScale,
                Interpolation interp,
                Orientation orient,
                float o1,
                float d1, 
                float o2,
                float d2,
                float[][] grid) {
    title = plotTitle;
    hLabel = horLabel;
    vLabel = vertLabel;
    // Both limits zero means no clipping, so a clip range of exactly [0, 0] cannot be requested.
    if (clipMin != 0 || clipMax != 0) {
      clip = true;
      cmin = clipMin;
      cmax = clipMax;
    }
    switch (colorScale) {
    case GRAY:
      colorModel = PlotColorModel.greyScale();
      break;
    case SPECTRAL:
      colorModel = PlotColorModel.spectral();
      break;
    case PLUS_MINUS:
      colorModel = PlotColorModel.plusMinus();
      break;
    case BLUE_WHITE_RED:
      colorModel = PlotColorModel.blueWhiteRed();
      break;
    default:
      colorModel = PlotColorModel.prism();
      break;
    }
    interpolation = interp;
    orientation = orient;
    c0 = grid;
    // The first dimension's count is the inner array length. An empty outer array fails here on
    // grid[0].
    s0 = new Sampling(grid[0].length,d1,o1);
    s1 = new Sampling(grid.length,d2,o2);
  }

/**
 * Constructor for PlotArray2D: use this constructor when the grid data
 * is packed into a one-dimensional linear array.
 * <p/>The PlotArray2DParms classes
 * @param parms A class that holds the plotting parameters.
 * @param grid The data values.
 * @param offset Index to signal the start of the data grid.
 */
public PlotArray2D(
      PlotArray2DParms parms,
      float[] grid, 
      int offset) {
    // Delegates to the Sampling-based constructor, which unpacks the 1-D array starting at offset.
    this(parms.title,parms.label0,parms.label1,parms.clipMin,parms.clipMax,
        parms.colorScale,parms.interpolation,parms.orientation,
        parms.s0,parms.s1,grid,offset);
  }

  /**
   * Constructor for PlotArray2D: use this constructor when
   * the grid values are the same for the tile. 
   *
   * Use the PlotArray2DParms class to contain the plotting parameter
   * values. 
   *
   * @param parms A class that holds the plotting parameters.
   * @param grid The grid for tile 0.
   */
  public PlotArray2D(PlotArray2DParms parms, float[][] grid) {
    initialize(parms.title,parms.label0,parms.label1,parms.clipMin,parms.clipMax,
        parms.colorScale, parms.interpolation, parms.orientation,
        parms.s0, parms.s1, grid);
  }
  
/**
 * Constructor for PlotArray2D for a 2D array.
 * @param plotTitle The title string for plots.
 * @param axis1 The label for the first (vertical) dimension.
 * @param axis2 The label for the second (horizontal) dimension.
 * @param clipMin The lower limit for the clip range.
 * @param clipMax The upper limit for the clip range.
 * @param cscale The color scale.
 * @param interp The interpolation.
 * @param orient The orientation.
 * @param samp1 The sampling for the first dimension.
 * @param samp2 The sampling for the second dimension.
 * @param values The 2-D array values packed in a 1-D array.
 * @param offset Index to signal the start of the data grid.
 */
public PlotArray2D(String plotTitle, 
    String axis1,
    String axis2,
    float clipMin, 
    float clipMax,
    ColorScale cscale,
    Interpolation interp,
    Orientation orient,
    Sampling samp1, 
    Sampling samp2,
    float[] values, 
    int offset) {
    // values must hold at least offset + n1*n2 entries. They are read with the first dimension
    // varying fastest. For example, with n1 = 3, n2 = 2 and offset = 5, values[5..10] are read and
    // grid[1][0] is values[8].
    int n1 = samp1.getCount();
    int n2 = samp2.getCount();
    float[][] grid = new float[n2][n1];
    int k = offset;
    for (int j = 0; j < n2; j++) {
      for (int i = 0; i < n1; i++) {
        grid[j][i] = values[k];
        k++;
      }
    }
    initialize(plotTitle, axis1, axis2, clipMin, clipMax, cscale, interp, orient, samp1, samp2, grid);
  }
  /**
   * axis1 becomes the vertical label and axis2 the horizontal one, which is the reverse of the
   * o1/d1 constructors. c1 is not touched here, so two-tile reads need the two-grid constructor.
   */
  public void initialize(String plotTitle, 
            String axis1,
            String axis2,
            float clipMin, 
            float clipMax,
            ColorScale colorScale,
            Interpolation interp,
            Orientation orient,
            Sampling samp1, 
            Sampling samp2,
            float[][] grid) {
    title = plotTitle;
    vLabel = axis1;
    hLabel = axis2;
    if (clipMin != 0 || clipMax != 0) {
      clip = true;
      cmin = clipMin;
      cmax = clipMax;
    }
    switch (colorScale) {
    case GRAY:
      colorModel = PlotColorModel.greyScale();
      break;
    case SPECTRAL:
      colorModel = PlotColorModel.spectral();
      break;
    case PLUS_MINUS:
      colorModel = PlotColorModel.plusMinus();
      break;
    case BLUE_WHITE_RED:
      colorModel = PlotColorModel.blueWhiteRed();
      break;
    default:
      colorModel = PlotColorModel.prism();
      break;
    }
    interpolation = interp;
    orientation = orient;
    s0 = samp1;
    s1 = samp2;
    c0 = grid;
  }

  /**
   * Constructor for PlotArray2D: use this constructor when bringing a data
   * set into the parameter storage class.
   * <p/>Use the PlotArray2DParms class to contain the plotting parameter values.
   * @param parms A class that holds the plotting parameters.
   * @param grid0 The grid for tile 0.
   * @param grid1 The grid for tile 1.
   */
  public PlotArray2D(PlotArray2DParms parms, float[][] grid0, float[][] grid1) {
    // Must run first, because it sets s0 and s1 from parms. The grid sizes below come from parms'
    // counts, not from the arrays passed in.
    initialize2(parms);
    int n0 = parms.s0.getCount();
    int n1 = parms.s1.getCount();
    // c0 and c1 are new arrays, so they never alias grid0 or grid1.
    c0 = new float[n1][n0];
    ArrayUtil.copyWithZeroPad(parms.s0.getCount(),parms.s1.getCount(),grid0,c0);
    c1 = new float[n1][n0];
    ArrayUtil.copyWithZeroPad(parms.s0.getCount(),parms.s1.getCount(),grid1,c1);
  }
  
  /**
   * Initialize the plot variables. Call this method when the PlotArray2DParms
   * instance is assigned.
   * @param parms The parameter container.
   */
  public void initialize2(PlotArray2DParms parms) {
    // label0 goes to the horizontal axis and label1 to the vertical one.
    title = parms.title;
    hLabel = parms.label0;
    vLabel = parms.label1;
    if (parms.clipMin != 0 || parms.clipMax != 0) {
      clip = true;
      cmin = parms.clipMin;
      cmax = parms.clipMax;
    }
    switch (parms.colorScale) {
    case GRAY:
      colorModel = PlotColorModel.greyScale();
      break;
    case SPECTRAL:
      colorModel = PlotColorModel.spectral();
      break;
    case PLUS_MINUS:
      colorModel = PlotColorModel.plusMinus();
      break;
    case BLUE_WHITE_RED:
      colorModel = PlotColorModel.blueWhiteRed();
      break;
    default:
      colorModel = PlotColorModel.prism();
      break;
    }
    interpolation = parms.interpolation;
    orientation = parms.orientation;
    s0 = parms.s0;
    s1 = parms.s1;
  }
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param horLabel The label for the horizontal axis.
   * @param vertLabel The label for the vertical axis.
   * @param clipMin The lower limit for the clip range.
   * @param clipMax The upper limit for the clip range.
   * @param colorScale The color scale for this plot.
   * @param o1 The origin in the first dimension.
   * @param d1 The sample interval in the first dimension.
   * @param o2 The origin in the second dimension.
   * @param d2 The sample interval in the second dimension.
   * @param grid The data values.
   */
  public PlotArray2D(String plotTitle, 
                String horLabel,
                String vertLabel,
                float clipMin, 
                float clipMax,
                ColorScale colorScale,
                float o1,
                float d1, 
                float o2,
                float d2,
                float[][] grid) {
    this(plotTitle,horLabel,vertLabel,clipMin,clipMax,colorScale,
        Interpolation.NEAREST,Orientation.X1RIGHT_X2UP,
        o1,d1,o2,d2,grid);
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param horLabel The label for the horizontal axis.
   * @param vertLabel The label for the vertical axis.
   * @param clipMin The lower limit for the clip range.
   * @param clipMax The upper limit for the clip range.
   * @param o1 The origin in the first dimension.
   * @param d1 The sample interval in the first dimension.
   * @param o2 The origin in the second dimension.
   * @param d2 The sample interval in the second dimension.
   * @param grid The data values.
   */
  public PlotArray2D(String plotTitle, 
                String horLabel,
                String vertLabel,
                float clipMin, 
                float clipMax,
                float o1,
                float d1, 
                float o2,
                float d2,
                float[][] grid) {
    this(plotTitle,horLabel,vertLabel,clipMin,clipMax,ColorScale.SPECTRAL,
        o1,d1,o2,d2,grid);
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param horLabel The label for the horizontal axis.
   * @param vertLabel The label for the vertical axis.
   * @param clipMin The lower limit for the clip range.
   * @param clipMax The upper limit for the clip range.
   * @param grid The data values.
   */
  public PlotArray2D(String plotTitle,
                String horLabel,
                String vertLabel,
                float clipMin,
                float clipMax,
                float[][] grid) {
    this(plotTitle, horLabel, vertLabel, clipMin, clipMax,
        0,1,0,1,grid);
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param grid The data values.
   */
  public PlotArray2D(float[][] grid) {
    this("PlotArray2D","Axis0 Sample","Axis1 Sample",
        0.f,0.f, grid);
  }
  
 /**
  * Constructor for PlotArray2D.
  * @param plotTitle The title string for plots.
  * @param grid The data values.
  */
 public PlotArray2D(String plotTitle, float[][] grid) {
   this(plotTitle,"Axis0 Sample","Axis1 Sample",
       0.f,0.f, grid);
 }

 /**
  *  Constructor for PlotArray2D.
  * @param plotTitle The title string for plots.
  * @param amin The minimum clip level.
  * @param amax The maximum clip level.
  * @param grid The data values.
  */
 public PlotArray2D(String plotTitle, 
     double amin,
     double amax,
     float[][] grid) {
   this(plotTitle,"Axis0 Sample","Axis1 Sample", 
       (float) amin, (float) amax, grid);
 }
 
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param n1 The number of samples in the first dimension.
   * @param n2 The number of samples in the second dimension.
   * @param grid The data values.
   */
  public PlotArray2D(String plotTitle, 
                     int n1, 
                     int n2, 
                     float[] grid) {
    // reshape yields float[n2][n1], so grid must hold at least n1*n2 values.
    this(plotTitle, ArrayMath.reshape(n1, n2, grid));
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param axis1 The label for the first (vertical) dimension.
   * @param axis2 The label for the second (horizontal) dimension.
   * @param cscale The ColorScale for this plot.
   * @param n1 The number of samples in the first dimension.
   * @param n2 The number of samples in the second dimension.
   * @param values The data values packed into a 1-D array.
   * @param offset Index to signal the start of the data grid.
   */
  public PlotArray2D(String plotTitle, 
                String axis1,
                String axis2,
                ColorScale cscale,
                int n1, 
                int n2, 
                float[] values, 
                int offset) {
    // Unlike the other short constructors, this one defaults to X1DOWN_X2RIGHT with unit sampling
    // from 0 and no clipping.
    this(plotTitle, axis1, axis2, 0.f, 0.f, cscale,
        Interpolation.NEAREST,Orientation.X1DOWN_X2RIGHT,
        new Sampling(n1,1.0,0.0),new Sampling(n2,1.0,0.0),
        values, offset);
  }
  
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param c The ColorScale for this plot.
   * @param alpha The 2-D array.
   */
  public PlotArray2D(String plotTitle,ColorScale c,float[][] alpha) {
    this(plotTitle,"Axis0 Sample","Axis1 Sample",
        0.f,0.f,c,0.f,1.f,0.f,1.f,alpha);
  }
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param c The ColorScale for this plot.
   * @param amin The minimum clip level.
   * @param amax The maximum clip level.
   * @param alpha The 2-D array.
   */
  public PlotArray2D(String plotTitle,
                ColorScale c,
                float amin,
                float amax,
                float[][] alpha) {
    this(plotTitle,"Axis0 Sample","Axis1 Sample",
        amin,amax,c,0.f,1.f,0.f,1.f,alpha);
  }
  /**
   * Constructor for PlotArray2D.
   * @param plotTitle The title string for plots.
   * @param horLabel The label for the horizontal axis.
   * @param vertLabel The label for the vertical axis.
   * @param clipMin The lower limit for the clip range.
   * @param clipMax The upper limit for the clip range.
   * @param c The ColorScale for this plot.
   * @param n1 The number of samples in the first dimension.
   * @param o1 The origin in the first dimension.
   * @param d1 The sample interval in the first dimension.
   * @param n2 The number of samples in the second dimension.
   * @param o2 The origin in the second dimension.
   * @param d2 The sample interval in the second dimension.
   * @param values The 2-D array packed in a 1-D array.
   */
  public PlotArray2D(String plotTitle,
                String horLabel,
                String vertLabel,
                float clipMin, 
                float clipMax,
                ColorScale c,
                int n1,
                float o1,
                float d1, 
                int n2,
                float o2,
                float d2,
                float[] values) {
    this(plotTitle, horLabel, vertLabel, clipMin, clipMax, c, 
        o1,d1,o2,d2,ArrayMath.reshape(n1, n2, values));
  }

   /**
   * Display the 2-D array.
   */
  public void displayAndWait() {
    // The latch must exist before the frame is built, because WindowClose counts it down.
    latch = new CountDownLatch(1);
    plotPanel = new PlotPanel();
    Runnable displayPlot = new Runnable() {
      public void run() {
        new Create2dArrayPlot(new WindowClose());
      }
    };
    try {
      // invokeAndWait builds the frame on the event dispatch thread. This method must therefore be
      // called from another thread, or the wait below would never end.
      SwingUtilities.invokeAndWait(displayPlot);
      // Blocks until windowClosed fires. An interruption lands in the catch below and is rethrown
      // wrapped.
      latch.await();
    } catch (Exception e) {
      System.out
        .println("Exception caught from Swing: " + e.getCause());
      throw new RuntimeException(e);
    }
  }
  
  
  public void display() {
    // Created on the caller's thread because Create2dArrayPlot adds to this panel instead of
    // making its own.
    plotPanel = new PlotPanel();
    Runnable displayPlot = new Runnable() {
      public void run() {
        new Create2dArrayPlot(null);
      }
    };
    try {
      // Reset before scheduling so the loop waits for this frame, not an earlier one.
      visible  =  false;
      SwingUtilities.invokeLater(displayPlot);
      // Polls every 100 ms until Create2dArrayPlot sets visible. An interrupt stops the wait
      // early, possibly before the frame is shown. No listener is attached, so closing the window
      // signals nothing.
      while (!visible) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          break;
        }
      }
    } catch (Exception e) {
      throw new RuntimeException("Exception caught from Swing",e);
    }
  }
  
  public void display(JPanel panel1) {
    plotPanel = new PlotPanel();
    Runnable displayPlot = new Runnable() {
      public void run() {
        new Create2dArrayPlot(null);
      }
    };
    try {
      visible  =  false;
      SwingUtilities.invokeLater(displayPlot);
      while (!visible) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          break;
        }
      }
    } catch (Exception e) {
      throw new RuntimeException("Exception caught from Swing",e);
    }
  }
  
  
  /**
   * Get the value on the plot grid at specified x1 and x2 locations.
   * This method uses nearest interpolation.
   * @param x1 The x location in units of the first dimension sampling.
   * @param x2 The y location in units of the second dimension sampling. 
   * @return The grid value at the x, y location.
   */
  public float getValueAt(double x1, double x2) {
    // In X1RIGHT_X2UP, x1 is horizontal and indexes s0. In any other orientation, the coordinates
    // are swapped so that x1 indexes s1.
    if (orientation==Orientation.X1RIGHT_X2UP) {
      return c0[s1.indexOfNearest(x2)][s0.indexOfNearest(x1)];
    } else {
      return c0[s1.indexOfNearest(x1)][s0.indexOfNearest(x2)];
    }
  }
  /**
   * Get the value on the plot grid at specified x1 and x2 locations.
   * This method uses nearest interpolation.
   * @param tile The tile number (0- left, 1- right). 
   * @param x1 The x location in units of the first dimension sampling.
   * @param x2 The y location in units of the second dimension sampling. 
   * @return The grid value at the x, y location.
   */
  public float getValueAt2(int tile, double x1, double x2) {
    // Tile 1 reads c1, which only the two-grid constructor assigns. Every other tile number reads
    // c0.
    if (tile==1) {
      if (orientation==Orientation.X1RIGHT_X2UP) {
        return c1[s1.indexOfNearest(x2)][s0.indexOfNearest(x1)];
      } else {
        return c1[s1.indexOfNearest(x1)][s0.indexOfNearest(x2)];
      }
    } else {
      if (orientation==Orientation.X1RIGHT_X2UP) {
        return c0[s1.indexOfNearest(x2)][s0.indexOfNearest(x1)];
      } else {
        return c0[s1.indexOfNearest(x1)][s0.indexOfNearest(x2)];
      }
    }
  }
  /**
   * Set the grid values of the PlotArray2D class and update the plot.
   * @param newValues The new 2-D array.
   */
  public void setGrid(float[][] newValues) {
    // Needs a prior display, since pixelsView0 and plotPanel are built there. Clip, interpolation
    // and color model are reapplied, but orientation keeps its value from display time.
    c0 = newValues;
    pixelsView0.set(c0);
    if (clip) pixelsView0.setClips(cmin,cmax);
    pixelsView0.setInterpolation(interpolation);
    pixelsView0.setColorModel(colorModel);
    plotPanel.repaint();
  }
  
  /**
   * Hold for user.
   */
  public void next() {
    // Modal dialog that blocks the calling thread until dismissed.
    JOptionPane.showMessageDialog(null,"Next");
  }
  
  /**
   * Hold the next request for a moment.
   * @param msec The number of milliseconds to wait.
   */
  public void pause(int msec) {
    try {
      // Returns early if interrupted.
      Thread.sleep(msec);
    } catch (InterruptedException e1) {}
  }
  
  /**
   * Display the 2-D array as a two-tile plot. This method
   * does not return until the window is closed.
   */
  public void displayAndWait2() {
    // Created before the frame so WindowClose can release it when the window is disposed.
    latch = new CountDownLatch(1);
    Runnable displayPlot = new Runnable() {
      public void run() {
        new Create2dTiledPlot(new WindowClose());
      }
    };
    try {
      SwingUtilities.invokeAndWait(displayPlot);
      latch.await();
    } catch (Exception e) {
      System.out
        .println("Exception caught from Swing: " + e.getCause());
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Set the plot title.
   * @param title The new title.
   */
  public void setTitle(String title) {
    // Needs a displayed plot, because plotPanel is null until then.
    plotPanel.setTitle(title);
    plotPanel.repaint();
  }
  
  public void setVertical() {
    // Takes effect only for plots created afterward and for getValueAt. An existing view keeps its
    // orientation.
    orientation = Orientation.X1DOWN_X2RIGHT;
  }
  /**
   * Must be called before display, because Create2dArrayPlot reads plotPoints only while building.
   * The tiled plot never draws points. Only the first n entries of x and y are copied.
   */
  public void addPoints(int n, float[] x, float[] y, String style, float size) {
    xp = new float[n];
    ArrayMath.copy(n, x, xp);
    yp = new float[n];
    ArrayMath.copy(n, y, yp);
    pointStyle = style;
    plotPoints = true;
    pointSize = size;
  }
  public void quit() {
    // Needs a displayed plot, because plotFrame is null until then.
    plotFrame.dispose();
  }
  /* ======================================================================= *
   * #Section: Private classes
   * ======================================================================= */
   
// ========================================================================== *
// #Subsection Create2dArrayPlot
// ========================================================================== */
  private class Create2dArrayPlot {
    /**
     * Runs on the event dispatch thread and fills the plotPanel created by the display method.
     */
    private Create2dArrayPlot(WindowListener windowListener) {
     plotPanel.setTitle(title);
     plotPanel.setHLabel(hLabel);
     plotPanel.setVLabel(vLabel);
     // Only tile (0, 0) exists in the single plot, so the handler always reports column 0 and
     // reads c0.
     plotPanel.getTile(0,0).addMouseMotionListener(new MouseMotionHandler());
     plotPanel.addColorBar();
     // s0 samples the first dimension (inner index) and s1 the second, matching the grid layout.
     pixelsView0 = plotPanel.addPixels(s0,s1,c0);
    if (clip) pixelsView0.setClips(cmin,cmax);
    pixelsView0.setInterpolation(interpolation);
    pixelsView0.setColorModel(colorModel);
    // Orientation is fixed here. getValueAt reads it later to choose which coordinate indexes
    // which dimension.
    pixelsView0.setOrientation(orientation);
    if (plotPoints) {
      PointsView pv = plotPanel.addPoints(xp,yp);
      pv.setStyle(pointStyle);
      pv.setMarkSize(pointSize);
    }
    plotFrame = new PlotFrame(plotPanel);
    JPanel lowerPanel = new JPanel(new GridLayout(1,3,10,10));
    positionField = new JTextField(20);
    positionField.setHorizontalAlignment(JTextField.LEFT);
    positionField.setEditable(false);
    positionField.setBorder(BorderFactory.createEtchedBorder());
    positionField.setText("Position:");
    lowerPanel.add(positionField);
    valueField = new JTextField(20);
    valueField.setHorizontalAlignment(JTextField.LEFT);
    valueField.setEditable(false);
    valueField.setBorder(BorderFactory.createEtchedBorder());
    valueField.setText("Value:");
    lowerPanel.add(valueField);
    plotFrame.add(lowerPanel,BorderLayout.SOUTH);
    // DISPOSE_ON_CLOSE makes closing fire windowClosed, which releases the latch.
    plotFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    if (windowListener != null) plotFrame.addWindowListener(windowListener);
    plotFrame.setVisible(true);
    // Set last, so the polling in display returns only after the frame is visible.
    visible = true;
    }
  }
// ========================================================================== *
// #Subsection Create2dTiledPlot
// ========================================================================== */
  private class Create2dTiledPlot {
    private Create2dTiledPlot(WindowListener windowListener) {
      // Builds its own one-row, two-column panel, replacing any earlier plotPanel. Column 0 shows
      // c0 and column 1 shows c1.
      plotPanel = new PlotPanel(1,2);
      plotPanel.setTitle(title);
      plotPanel.setHLabel(hLabel);
      plotPanel.setVLabel(vLabel);
     plotPanel.getTile(0,0).addMouseMotionListener(new MouseMotionHandler());
     plotPanel.getTile(0,1).addMouseMotionListener(new MouseMotionHandler());
     plotPanel.addColorBar();
     pixelsView0 = plotPanel.addPixels(0,0,s0,s1,c0);
     pixelsView1 = plotPanel.addPixels(0,1,s0,s1,c1);
    // Both tiles share one clip range and color model, so equal values get the same color on both
    // sides.
    if (clip)  {
      pixelsView0.setClips(cmin,cmax);
      pixelsView1.setClips(cmin,cmax);
    }
    pixelsView0.setInterpolation(interpolation);
    pixelsView0.setColorModel(colorModel);
    pixelsView0.setOrientation(orientation);
    pixelsView1.setInterpolation(interpolation);
    pixelsView1.setColorModel(colorModel);
    pixelsView1.setOrientation(orientation);
    plotFrame = new PlotFrame(plotPanel);
    JPanel lowerPanel = new JPanel(new GridLayout(1,3,10,10));
    positionField = new JTextField(20);
    positionField.setHorizontalAlignment(JTextField.LEFT);
    positionField.setEditable(false);
    positionField.setBorder(BorderFactory.createEtchedBorder());
    positionField.setText("Position:");
    lowerPanel.add(positionField);
    valueField = new JTextField(20);
    valueField.setHorizontalAlignment(JTextField.LEFT);
    valueField.setEditable(false);
    valueField.setBorder(BorderFactory.createEtchedBorder());
    valueField.setText("Value:");
    lowerPanel.add(valueField);
    plotFrame.add(lowerPanel,BorderLayout.SOUTH);
    plotFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    if (windowListener != null) plotFrame.addWindowListener(windowListener);
    plotFrame.setVisible(true);
    visible = true;
    }
  }

// ========================================================================== *
// #Subsection MouseMotionHandler
// ========================================================================== */
  private class MouseMotionHandler implements MouseMotionListener {

    @Override
    public void mouseMoved(MouseEvent e) {
      updateLocation(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
      updateLocation(e);
    }

    private void updateLocation(MouseEvent e) {
      int x = e.getX();
      int y = e.getY();
      // Exact class match, so events from other sources or from Tile subclasses are ignored.
      if (e.getSource().getClass() != Tile.class) return;
      Tile tile = (Tile) e.getSource(); 
      Transcaler t = tile.getTranscaler();
      Projector hp = tile.getHorizontalProjector();
      Projector vp = tile.getVerticalProjector();
      // Pixel to normalized coordinate through the transcaler, then to world units through the
      // axis projector.
      double xVal = hp.v(t.x(x));
      double yVal = vp.v(t.y(y));
      positionField.setText(String.format("Position: [%6.1f, %6.1f]",xVal,yVal));
      // The tile's column index selects the grid: 0 for the left tile and 1 for the right.
      valueField.setText("Value: "+getValueAt2(tile.getColumnIndex(),xVal,yVal));
    }
  }
// ========================================================================== *
// #Subsection WindowClose
// ========================================================================== */
  private class WindowClose implements WindowListener {
    public void windowActivated(WindowEvent e) {}
    /**
     * Fires only after the frame is disposed, which lets displayAndWait return. windowClosing
     * would fire before disposal.
     */
    public void windowClosed(WindowEvent e) {
      latch.countDown();
    }
    public void windowClosing(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowOpened(WindowEvent e) {}
  }  
}
