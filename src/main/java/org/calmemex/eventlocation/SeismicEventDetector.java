/*
 * Opens a windowed dataset from a local .js path with a window length of 1250 and plays it as a
 * JavaSeisMovie, with one TimeZeroScan attached as both the frame process and the overlay. main1
 * instead builds a WindowedEventSource from a pick file.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.IMovieSource;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscS3WindowedSource;

public class SeismicEventDetector {

	public static void main1(String[] args) {
		FileAndGridParms parms = new FileAndGridParms();
		parms.awsProfile = "default";
		parms.jsFileName = "/Users/user1/Projects/MeagerDAS/AWS_Filter_Despike.js";
		parms.eventFile = "/Users/user1/Projects/MeagerDAS/Events/all/user1Picks.csv";
		parms.chanFile = null;
		WindowedEventSource sdh = null;
		try {
			sdh = new WindowedEventSource("default","default",parms.jsFileName,parms.eventFile,1250);
		} catch (SeisException e1) {
			e1.printStackTrace();
			System.err.println("failed: " + e1.getMessage());
			System.exit(-1);
		}
	}

	public static void main(String[] args) {
		JscS3WindowedSource sdh = null;
		try {
			sdh = new JscS3WindowedSource("/Users/user1/Projects/MeagerDAS/AWS_Filter_Despike.js", 1250);
		} catch (SeisException e1) {
			e1.printStackTrace();
			System.err.println("failed: " + e1.getMessage());
			System.exit(-1);
		}
		// This is reached only when the source opened, because a failure above exits first.
		scan(sdh);
	}

	/**
	 * Play the windows of a source with the onset scan as process and overlay.
	 * @return the scan
	 */
	static TimeZeroScan scan(IMovieSource sdh) {
		JavaSeisMovie jsm = new JavaSeisMovie(sdh);
		int[] shape = sdh.getShape();
		// The first and third arguments come from the source shape. For SeismicEventBrowser these
		// are the samples per window and the channel count.
		TimeZeroScan tzs = new TimeZeroScan(shape[0],1.0f,shape[1],32,100.0f,0.0f,0.0f);
		jsm.addProcess(tzs);
		jsm.addOverlay(tzs);
		jsm.start();
		return tzs;
	}

}
