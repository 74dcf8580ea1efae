/*
 * Opens a JavaSeis dataset and an event list through SeismicEventBrowser, then sets a processing
 * chain and gray-scale display parameters. It then writes each event window as a PNG image. Images
 * go to imageDir as Event0.png, Event1.png and so on, in the order that first() and then next()
 * return the windows.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.sigproc.Padding1D;

import org.calmemex.javaseis.plot.FloatToImage;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.FKFilterParms;

public class EventPlots {
	
	public EventPlots() {
	}

	public static void main(String[] args) {
		// With fewer than five arguments the program exits with status 200 before any argument is
		// parsed.
		if (args.length < 5) {
			System.err.println("Usage: jsPath pickFile winLength padLength imageDir");
			System.exit(200);
		}
        int winLength = Integer.parseInt(args[2]);
		int  padLength = Integer.parseInt(args[3]);
        AutoTraceKillParms atkp = new AutoTraceKillParms();
        atkp.killPct       = 10F;
        atkp.ampThreshold  = 100;  // Amplitude above which traces may be killed
        atkp.softThreshold = 50;   // Soft threshold

        AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();
        atfp.alpha   = 70;
        atfp.oplen   = 21;
        atfp.edgeType= Padding1D.EdgeType.REFLECT;
        atfp.subtract= true;

        FKFilterParms fkfp = new FKFilterParms();
        fkfp.fpass  = new float[] {0.0f, 10.0f, 30.0f, 40.0f};
        fkfp.dpass  = new float[] {-10000,-8000,8000,10000};
        fkfp.fmin   = 10.0f;

        // The three parameter sets are handed to the browser in this order: trace kill,
        // alpha-trim, FK filter.
        IModuleParameters[] modules = { atkp, atfp, fkfp };

		try {
			// The event list path args[1] is passed both as the event input and as the output file
			// name.
			SeismicEventBrowser seb = new SeismicEventBrowser(
					"default", "default",  // awsProfile, awsRegion
					args[0],   // jsFileName input
					args[1],   // eventFileName input
					args[1],   // outputFileName
					winLength, padLength);
			seb.eventPad = padLength;
			MovieParameters parms   = seb.getMovieParameters();
			parms.scaling    = MovieParameters.Scaling.VALUE;
			parms.clipMin    = -20;
			parms.clipMax    = 20;
			parms.interval   = 1000;
			parms.colorScale = PlotColorModel.ColorScale.GRAY;
			seb.setMovieParameters(parms);
			seb.setProcessing(modules);
			FloatToImage fi = new FloatToImage(PlotColorModel.ColorScale.GRAY,seb.eventShape[0],seb.eventShape[1],-100f,100f);
			fi.setFormat("PNG");
			// index is 0 for the first() window and goes up by one for each later file name, so
			// the third window becomes Event2.png.
			int index = 0;
			fi.writeImage(args[4]+"/Event"+(index++)+".png",seb.first());
			while (seb.hasNext()) {
				String path = args[4]+"/Event"+(index++)+".png";
				float[][] data = seb.next();
				fi.writeImage(path,data);
			}
			
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
