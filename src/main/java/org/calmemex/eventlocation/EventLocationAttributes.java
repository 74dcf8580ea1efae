/*
 * Sets up four processing steps: trace kill, alpha-trim despike with reflected edges subtracted
 * from the data, FK filter and frame sort. It opens a SeismicEventBrowser on the data and picks,
 * sets gray value-scaled playback clipped at ±20, and starts a JavaSeisMovie with an overlay. The
 * browser and movie sit in static fields, and AttributeOverlay reads seb when it is built. seb
 * must therefore be assigned before the overlay is created, which the constructor's order ensures.
 * main runs the constructor with fixed input and output paths, a window length of 500 and padding
 * of 100.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.sigproc.Padding1D;

import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;

import java.awt.Color;

import org.calmemex.javaseis.plot.IMovieOverlay;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.javaseis.util.SeisException;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.FKFilterParms;
import org.calmemex.processing.module.sort.FrameSort;
import org.calmemex.processing.module.sort.FrameSortParms;

public class EventLocationAttributes {

   static JavaSeisMovie jsm;
   static SeismicEventBrowser seb;
   public static void main(String[] args) {
      new EventLocationAttributes("/Users/analyst/Projects/MeagerDAS/AWS_Filter_Despike.js"
            ,"/Users/analyst/Dropbox/Company/Projects/GoogleEarth/EventLocation/trainingEventsRandom.csv"
            ,"/tmp/eventPicks.csv", 500, 100);
   }
   
   public EventLocationAttributes(String jsPath, String pickPath, String savePath, int winLength, int padLength) {
      AutoTraceKillParms atkp = new AutoTraceKillParms();
      atkp.killPct = 10;
      atkp.ampThreshold = 100;
      atkp.softThreshold = 50;
      AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();
      atfp.alpha = 70;
      atfp.oplen = 21;
      atfp.edgeType = Padding1D.EdgeType.REFLECT;
      atfp.subtract = true;
      FKFilterParms fkfp = new FKFilterParms();
      fkfp.fpass = new float[] { 0, 10, 30, 40 };
      fkfp.dpass = new float[] { -10000, -8000, 8000, 10000 };
      fkfp.fmin = 10;
      FrameSortParms fsp = new FrameSortParms();
      fsp.sortType = FrameSort.SortType.SORT_ORDER;
      fsp.sortOrder = SeismicDataHandler.segSort;
      IModuleParameters[] modules = { atkp, atfp, fkfp, fsp };
      
      try {
         
         seb = new SeismicEventBrowser("default", "default", jsPath, pickPath, savePath, winLength, padLength);
         seb.eventPad = padLength;
         // Parameters are fetched, edited and written back with setMovieParameters, so the edits
         // take effect only through that call.
         MovieParameters parms = seb.getMovieParameters();
         parms.scaling = MovieParameters.Scaling.VALUE;
         parms.clipMin = -20;
         parms.clipMax = 20f;
         parms.interval = 1000;
         parms.colorScale = PlotColorModel.ColorScale.GRAY;
         parms.firstSample = 0;
         parms.deltaSample = 1;
         parms.firstTrace = 1;
         parms.deltaTrace = 1;
         seb.setMovieParameters(parms);
         seb.setProcessing(modules);
         jsm = new JavaSeisMovie(seb);
         jsm.addOverlay(new AttributeOverlay());

         jsm.start();
         
         
      } catch (SeisException e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Draws a red two-point line at x = eventPad, from y = 1 to eventShape[1].
    */
   public class AttributeOverlay implements IMovieOverlay {
      PointsView tv = null;
      float[] tx = new float[2];
      float[] ty = new float[2];
      float t0;
      public  AttributeOverlay(){
         tx[0] = tx[1] = seb.eventPad;
         ty[0] = 1;
         ty[1] = seb.eventShape[1];
      }
      @Override
      public void addOverlay(PlotPanel panel) {
         // Removing the earlier view first keeps repeated calls from stacking lines on the panel.
         if(tv!=null){
            panel.remove(tv);
         }
         tv = panel.addPoints(tx,ty);
         tv.setLineColor(Color.red);
      }
   }

}
