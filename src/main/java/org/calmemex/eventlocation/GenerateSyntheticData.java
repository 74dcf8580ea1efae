/*
 * Builds synthetic seismic records for a line of receivers and writes them, or travel times
 * derived from them, as training and validation sets. A generator instance holds receiver
 * coordinates, cable angles, a travel-time model and a dispersed-wavelet model, and fills a
 * caller-owned trace array in place on each calculateSynthetic call. The static drivers load a
 * channel table, take its centroid, and place sources either on a 32 by 32 grid around it or at
 * picked event positions offset by wx0 and wy0. Each source yields images, a row of mean-removed
 * receiver times, or a 20-bin histogram of those times, labelled by grid cell.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.util.RandomRange;

import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;

import org.calmemex.javaseis.plot.FloatToImage;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.aws.s3.JscAwsS3Parms;
import org.calmemex.javaseis.array.ArrayUtil;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotArray2DParms;
import org.calmemex.javaseis.plot.PlotScatterPoints;
import org.calmemex.javaseis.sigproc.BinFloats;
import org.calmemex.javaseis.synthetic.AddNoiseToTrace;

public class GenerateSyntheticData {
	/**
	 * Parameters handed to TwoPointTravelTime; the constructor reads these defaults, and
	 * setVelocityModel replaces them.
	 */
	double  xi0 = 465515.6, yi0 = 5607941, va = 500;
	double  xi1 = 466825.5, yi1 = 5608647, vb = 1500;
	/**
	 * Offsets added to event x and y from SeismicDataHandler to turn them into the coordinates the
	 * receivers use.
	 */
	double wx0 = 465635f, wy0 = 5607750; 
  /**
   * jmin is set by calculateSynthetic to the index of the receiver with the earliest arrival.
   */
  public int 	nt, ntrc, nmul, jmin; 
  public float 	dt, exponent, refDist, minDist, t0, pd0, afact;
  public double[][] xyz;
  public double[]   rang;
  public float[]	fshape, freqVelQ;
  /**
   * tmul holds delays between successive multiples, added cumulatively, and tamp their amplitude
   * scales; both must hold at least nmul entries. sa is scratch space for one multiple, and times
   * holds per-receiver travel times.
   */
  public float[]	tmul, tamp, sa, times;
  /**
   * Not copied: calculateSynthetic writes into the caller's rows, so one buffer can serve both as
   * real data and as synthetic output.
   */
  public float[][]	trcs; // Channels, Nsample
  public TwoPointTravelTime tptt;
  public DispersedWaveform	dw;
  RandomRange rr;
  
  /**
   * xyzRcvr needs at least two rows, because setRcvrAngle differences neighbouring receivers. The
   * wavelet model is built here from the field values just set, so changing fshape or freqVelQ
   * later has no effect on dw.
   */
  public GenerateSyntheticData(int nsamp, float dtSec, int nrcvr, double[][] xyzRcvr, float[][] synTrcs) {
	  ntrc = nrcvr;
	  xyz = xyzRcvr;
	  rang = setRcvrAngle(xyz);
	  tptt  = new TwoPointTravelTime(xi0, yi0, xi1, yi1, va, vb );
	  nt = nsamp;
	  dt = dtSec;
	  fshape = new float[] {5, 17.5f, 17.5f, 30}; 
	  freqVelQ = new float[] {5, 750, 100, 30, 700, 100};
	  exponent = 0.5f;
	  refDist = 100;
	  minDist = 10;
	  t0 = 0.5f;
	  nmul = 5;
	  tmul = new float[] {.1f, .05f, .12f, .08f, .15f};
	  tamp = new float[] {.8f, .5f, .3f, .2f, .1f};
	  dw = new DispersedWaveform(nt, dt, fshape, freqVelQ, exponent, refDist, minDist, t0, 0f);
	  trcs =  synTrcs; // # traces, # samples
	  sa = new float[nt];
	  times = new float[ntrc];
  }
  
  /**
   * tptt keeps the values it was built with, so it is rebuilt here; assigning the fields alone
   * would leave travel times unchanged.
   */
  public void setVelocityModel(double xi0, double yi0, double xi1, double yi1, double va, double vb) {
		this.xi0 = xi0;
		this.yi0 = yi0;
		this.xi1 = xi1;
		this.yi1 = yi1;
		this.va = va;
		this.vb = vb;
		tptt  = new TwoPointTravelTime(xi0, yi0, xi1, yi1, va, vb );
	}
  
	/**
	 * Fills trcs with one wavelet per receiver at its reduced travel time, scaled by a directivity
	 * factor, then adds noise. Times are shifted so the earliest arrival falls at t0. For example,
	 * with t0 = 0.5 and tmin = 1.2, a raw time of 1.35 becomes 0.65. The reduced times stay in the
	 * times field for later callers.
	 */
	public void calculateSynthetic(double[] sxyz, float noiseRms) {
		AddNoiseToTrace antt;
		float tmin = Float.MAX_VALUE, tz;
		float r;
		jmin = 0; 
	    tptt.travelTime(ntrc, sxyz, xyz, times);	// Calculate travel times to receivers
	    // Strict less-than keeps the first receiver among ties as jmin.
	    for(int j=0; j<ntrc; j++) if(times[j]<tmin) {jmin =j; tmin=times[j];}
	    antt = new AddNoiseToTrace(nt, dt, 0.f, fshape, noiseRms, 666L);
	    for(int j=0; j<ntrc; j++) {
	    	  // Assigns the reduced time to tz and also saves it back into times[j].
	    	  tz=times[j] -= tmin -t0;	// Reduce travel-times
	 		  r = (float) rdist(sxyz, xyz[j]);
	 		  // Receivers with index below 178 or above 352 get five times the radiation factor
	 		  // plus nmul delayed multiples. The others get only the primary wavelet at unit
	 		  // factor.
	 		  if(j<178 || j>352) {
	 			  dw.setRadiationFactor(5*getCosineAmp(sxyz, xyz[j], rang[j]));
	 			  dw.getWaveletAtTime(tz, r, trcs[j]);
	 			  for(int k=0; k<nmul; k++) {
	 				  // Delays build on each other. With tmul = {.1, .05, .12, .08, .15}, the
	 				  // multiples sit at tz + 0.1, 0.15, 0.27, 0.35 and 0.5 s.
	 				  tz += tmul[k];
	 				  dw.getWaveletAtTime(tz, r, sa);
	 				  // Scales the multiple in place in sa before summing it into the trace.
	 				  ArrayMath.mul(tamp[k], sa, sa);
	 				  ArrayMath.add(sa, trcs[j], trcs[j]);
	 			  }  
	 		  } else {
	 			  dw.setRadiationFactor(getCosineAmp(sxyz, xyz[j], rang[j]));
	 			  dw.getWaveletAtTime(tz, r, trcs[j]);
	 		  }
	 		  // The same generator instance, created once per call, adds noise to every trace in
	 		  // turn.
	 		  antt.addNoise(trcs[j]);
	 	}
	}
	
  /**
   * Fixed input and output locations shared by the static drivers.
   */
  static String	testDir		= "/Users/user/Projects/MeagerDAS/test";
  static String	jsFile		= "/Users/user/Projects/MeagerDAS/AWS_Filter_Despike.js";
  static String	eventFile	= "/Users/user/Projects/MeagerDAS/Events/picks/TestEventsDay11.csv";
  static String	chanFile	= "/Users/user/Dropbox/ExampleOrg/Projects/MeagerGlacierDAS/CableTrack/ChannelTableV2.txt";
  static String	synTimeFile = "/Users/user/Dropbox/ExampleOrg/Projects/StudentSummerProject_2022/TrainingData/TrainingTimes.csv";
  static String	synImageDir = "/Users/user/Dropbox/ExampleOrg/Projects/StudentSummerProject_2022/TrainingData/TrainingImages";
  static String	valTimeFile = "/Users/user/Dropbox/ExampleOrg/Projects/StudentSummerProject_2022/ValidationData/ValidationSynthTimes.csv";
  static String	valImageDir = "/Users/user/Dropbox/ExampleOrg/Projects/StudentSummerProject_2022/ValidationData/ValidationImages";
  /**
   * Inclusive receiver-index range kept for the line, so nxyz = 369 - 10 + 1 = 360 channels.
   */
  static int 	ch0 = 10, chn = 369;	// Channel range for line of receivers to keep
  static int 	nxyz = chn - ch0 + 1;
  static float 	noiseRms = 0.1f;
  
  //Main Method
  public static void main(String args[]) {
	  try {
		  // Only writeSynthTimes is run; the other drivers need a call here. Any exception exits
		  // with status 255.
		  writeSynthTimes();
	  } catch(Exception ex) {
		  ex.printStackTrace();
		  System.exit(0xff);
	  }
	  System.exit(0);
  }
  
  /**
   * For each picked event, writes a scaled real image, a synthetic image at the event position,
   * and a CSV row of synthetic times minus their mean, labelled with the event's grid cell.
   */
  public static void writeValidationData() throws IOException {
	  FileAndGridParms parms = new FileAndGridParms();
	  parms.awsProfile	= "default";
	  parms.jsFileName	= jsFile;
	  parms.eventFile	= eventFile;
	  parms.chanFile	= chanFile;
	  SeismicDataHandler		sdh=null;
	  try {sdh = new SeismicDataHandler(parms, 256);}
	  catch (SeisException e1) {
		  e1.printStackTrace();
		  System.err.println("failed: "+e1.getMessage());
		  System.exit(-1);
	  }
	  // Restricting the handler to ch0..chn before the first read makes its traces line up with
	  // rxyz below.
	  sdh.setTraceRange(ch0, chn);
	  // The first read fills sdh.nt, sdh.dt, sdh.ntrc and sdh.trcs, which the generator
	  // constructor needs.
	  try {sdh.read(0);} catch (SeisException e) {
		  e.printStackTrace();
		  System.err.println("failed: "+e.getMessage());
		  System.exit(1);
	  }

	  File fd = new File(valImageDir);
	  if(!fd.isDirectory() || !fd.canWrite())
		  throw new IOException("Invalid output directory: "+valImageDir);
		  
		int	ntrc			= 0;
		double[][] xyz		= null;	// (X,Y,Z) for each channel
		int[] chan			= null;		// Channel numbers = 1-based

		
		try {
			// The table's first line is a header, hence the minus one.
			ntrc			= countLinesInFile(chanFile) - 1;
			xyz				= new double[ntrc][3];
			chan			= new int[ntrc];
			loadChanTable(chanFile, xyz, chan);
		} catch (Exception e) {
			throw new IOException("Could not load channel table: " + chanFile, e);
		} 
		// Sums the coordinates of every channel, not only the kept range, and the next step
		// divides by the count to give the centroid.
		double r0c[]		= new double[3];
		for(int j=0; j<ntrc; j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			r0c[2] += xyz[j][2];
		}
		ArrayMath.mul(1f/ntrc, r0c, r0c);
		double rxyz[][]		= new double[nxyz][];
		// Shares the selected rows of xyz, so rxyz[k] is channel ch0 + k.
		for(int j=ch0, k=0; j<=chn; j++, k++) rxyz[k] = xyz[j];
		// The generator writes into sdh.trcs, which is the same array the handler reads into.
		GenerateSyntheticData gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, rxyz, sdh.trcs);
		double sxyz[] = new double[3];
		
		sxyz[2] = 1950;
		// The label grid starts 400 m below the centroid in x and y. With this dx, 31 steps reach
		// about +400.
		double x0 = r0c[0] - 400, y0 = r0c[1] - 400, dx = 25.80645179748535;
		FileWriter fw = new FileWriter(valTimeFile);
		fw.write("Index,");
		// Header numbers columns k + 1, matching the table's 1-based channel numbers.
		for(int k=ch0; k<=chn; k++) fw.write("Chan_"+(k+1)+",");
		fw.write("Label\n");
		FloatToImage fi = new FloatToImage(PlotColorModel.ColorScale.GRAY, gsd.nt, gsd.ntrc, -1, 1);
		for(int jf=0; jf< sdh.getShape()[2]; jf++) {
			System.out.println("Write event "+jf);
			try {
				sdh.read(jf);
				// ArrayMath.mul returns a new array, so the scaled real traces survive the
				// synthetic that overwrites sdh.trcs next. Swapping these lines would lose the
				// real data.
				float[][] real = ArrayMath.mul(0.02f, sdh.trcs);
				sxyz[0]	= sdh.getEvent().x + gsd.wx0;
				sxyz[1]	= sdh.getEvent().y + gsd.wy0;
				gsd.calculateSynthetic(sxyz, noiseRms);
				// Nearest grid index. For example, an offset of 103.2 m gives 103.2 / 25.806 =
				// 4.0, so kv = 4. Negative offsets are clamped to 0, but there is no upper clamp.
				int kv	= (int) Math.round((sxyz[1] - y0)/dx); kv = Math.max(0, kv);
				int kf	= (int) Math.round((sxyz[0] - x0)/dx); kf = Math.max(0, kf);
				String path = fd.getAbsolutePath() 
							+ File.separator + "V"+kv +"F"+kf+"_real.png";
				fi.writeImage(path, real);
				path		= fd.getAbsolutePath() 
							+ File.separator + "V"+kv +"F"+kf+"_synth.png";
				fi.writeImage(path, gsd.trcs);
				// The mean is divided by nxyz, so each row holds times relative to their average
				// over the 360 kept channels.
				float mean = ArrayMath.sum(gsd.times)/nxyz;
				fw.write(jf+",");
				for(int k=0; k < nxyz; k++) fw.write((gsd.times[k]-mean)+",");
				fw.write("V"+kv+"F"+kf+"\n");
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}
		}
		fw.close();
		sdh.shutdown();
}
  
  /**
   * Like writeValidationData, but only travel times are computed, with no waveforms. Each event is
   * reduced to a 20-bin histogram of mean-removed times and labelled with a coarse cell.
   */
  public static void writeBinValTimes() throws IOException {
	  FileAndGridParms parms = new FileAndGridParms();
	  parms.awsProfile	= "default";
	  parms.jsFileName	= jsFile;
	  parms.eventFile	= eventFile;
	  parms.chanFile	= chanFile;
	  SeismicDataHandler		sdh=null;
	  try {sdh = new SeismicDataHandler(parms, 256);}
	  catch (SeisException e1) {
		  e1.printStackTrace();
		  System.err.println("failed: "+e1.getMessage());
		  System.exit(-1);
	  }
	  // No trace range is set here; the handler's traces are unused, and the generator below gets
	  // the full channel table and its own buffer.
	  try {sdh.read(0);} catch (SeisException e) {
		  e.printStackTrace();
		  System.err.println("failed: "+e.getMessage());
		  System.exit(1);
	  }

		int	ntrc			= 0; 
		double[][] xyz		= null;	// (X,Y,Z) for each channel
		int[] chan			= null;		// Channel numbers = 1-based

		try {
			ntrc			= countLinesInFile(chanFile) - 1;
			xyz				= new double[ntrc][3];
			chan			= new int[ntrc];
			loadChanTable(chanFile, xyz, chan);
		} catch (Exception e) {
			throw new IOException("Could not load channel table: " + chanFile, e);
		} 
		double r0c[]		= new double[3];
		for(int j=0; j<ntrc; j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			r0c[2] += xyz[j][2];
		}
		ArrayMath.mul(1f/ntrc, r0c, r0c);
		int nsamp = 256;
		float dtSec = .008f;
		float[][] syn = new float[ntrc][nsamp];
		GenerateSyntheticData gsd = new GenerateSyntheticData(nsamp, dtSec, ntrc, xyz, syn);
		double sxyz[] = new double[3];
		
		sxyz[2] = 1950;
		double x0 = r0c[0] - 400, y0 = r0c[1] - 400, dx = 25.80645179748535;
		FileWriter fw = new FileWriter(testDir+"/BinValTimes_20_4x4.csv");
		int nbin = 20;
		// Histogram of 20 bins between -0.55 and 0.76 s of relative time.
		BinFloats bf = new BinFloats(nbin, -.55f, .76f);
		for(int k=0; k<nbin; k++) fw.write("Bin"+k+",");
		fw.write("Label\n");
		for(int jf=0; jf< sdh.getShape()[2]; jf++) {
			System.out.println("Write event "+jf);
			try {
				sdh.read(jf);
				sxyz[0]	= sdh.getEvent().x + gsd.wx0;
				sxyz[1]	= sdh.getEvent().y + gsd.wy0;
				// Uses the travel-time model directly, so these times are not shifted by tmin - t0
				// as in calculateSynthetic.
				gsd.tptt.travelTime(ntrc, sxyz, xyz, gsd.times);
				// Bounds ch0 and chn + 1 match the kept channels ch0..chn binned below.
				float mean = ArrayUtil.mean(ch0, chn+1, gsd.times);
				int kv	= (int) Math.round((sxyz[1] - y0)/dx); kv = Math.max(0, kv);
				int kf	= (int) Math.round((sxyz[0] - x0)/dx); kf = Math.max(0, kf);
				// The histogram is reused across events, so it is cleared first.
				bf.reset();
				for(int k=ch0; k<=chn; k++) {
					bf.bin((float) (gsd.times[k]-mean), 1);
				}
				float[] bins = bf.getBins(); 
				for(int k=0; k<nbin; k++) fw.write(bins[k]+",");
				// Integer division by 8 groups grid indices into coarse cells. For example, kf =
				// 17 gives X2, and indices 0 to 31 give cells 0 to 3.
				fw.write("X"+kf/8+"Y"+kv/8+"\n");
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}
		}
		fw.close();
		sdh.shutdown();
  }
	
	/**
	 * Shows each event's scaled real traces beside its synthetic and waits for the viewer before
	 * moving to the next event.
	 */
	public static void plotRealSynthImages(String args[]) {
	    FileAndGridParms parms = new FileAndGridParms();
		parms.awsProfile		= "default";
		parms.jsFileName		= "/Users/user/Projects/MeagerDAS/AWS_Filter_Despike.js";
		parms.eventFile			= "/Users/user/Projects/MeagerDAS/Events/picks/TestEventsDay11.csv";
		parms.chanFile			= "/Users/user/Dropbox/ExampleOrg/Projects/MeagerGlacierDAS/CableTrack/ChannelTableV2.txt";
	    SeismicDataHandler		sdh=null;
	    try {sdh = new SeismicDataHandler(parms, 256);}
	    catch (SeisException e1) {
	    	e1.printStackTrace();
	    	System.err.println("failed: "+e1.getMessage());
	    	System.exit(-1);
	    }
	    int ch0 = 10, chn = 369;	// Channel range for line of receivers to keep
	    sdh.setTraceRange(ch0, chn);
	    try {sdh.read(0);} catch (SeisException e) {
	    	e.printStackTrace();
	    	System.err.println("failed: "+e.getMessage());
	    	System.exit(1);
	    }
	    // Receiver coordinates come from the handler rather than the channel table. The local ch0
	    // and chn mirror the static values.
	    double[][] xyz = sdh.coords;
	    GenerateSyntheticData gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
	    double sxyz[] = new double[3];
	    sxyz[2] = 1950;
	    // The time axis is passed in milliseconds.
	    PlotArray2DParms p2d = new PlotArray2DParms("Real vs Synth", sdh.nt, 1000*gsd.dt, "Time", 
	    						sdh.ntrc, 1f, "Chan", org.calmemex.javaseis.plot.PlotColorModel.ColorScale.GRAY, -1, 1);
	    p2d.setVertical();		
	    for(int jf=0; jf< sdh.getShape()[2]; jf++) {
	    	System.out.println("Event "+jf);
	    	try {
	    		sdh.read(jf);
	    		float[][] real	= ArrayMath.mul(0.02f, sdh.trcs);
	    		sxyz[0]	= sdh.getEvent().x + gsd.wx0;
	    		sxyz[1]	= sdh.getEvent().y + gsd.wy0;
	    		gsd.calculateSynthetic(sxyz, noiseRms);
	    		System.out.println("SXYZ: "+Arrays.toString(sxyz) +" RXYZ: "+Arrays.toString(xyz[0]));
	    		new PlotArray2D(p2d, real, sdh.trcs).displayAndWait2();
	    	} catch (SeisException e) {
	    		e.printStackTrace();
	    		System.exit(1);
	    	}
	    }
	    sdh.shutdown();
	}
	
	/**
	 * Copies each event's scaled real traces and its synthetic into two new datasets, created
	 * locally and opened remotely, then displays the pair.
	 */
	public static void writeRealSynthData() {
	    FileAndGridParms parms = new FileAndGridParms();
		parms.awsProfile		= "default";
		parms.jsFileName		= jsFile;
		parms.eventFile			= eventFile;
		parms.chanFile			= chanFile;
	    SeismicDataHandler		sdh=null;
	    try {sdh = new SeismicDataHandler(parms, 256);}
	    catch (SeisException e1) {
	    	e1.printStackTrace();
	    	System.err.println("failed: "+e1.getMessage());
	    	System.exit(-1);
	    }
	    int ch0 = 10, chn = 369;	// Channel range for line of receivers to keep
	    sdh.setTraceRange(ch0, chn);
	    try {sdh.read(0);} catch (SeisException e) {
	    	e.printStackTrace();
	    	System.err.println("failed: "+e.getMessage());
	    	System.exit(1);
	    }
	    JscAwsS3 jsior = null, jsios = null;
	    try {
	    	JscFileProperties jsfp = sdh.getFileProperties();
	    	JscAwsS3Parms awsParms = new JscAwsS3Parms();
	    	awsParms.awsPrefix = "exampleorg/MeagerDAS/TestRealEventsDay11";
	    	awsParms.localPath = new File(jsFile).getParent() + "/TestRealEventsDay11";
	    	jsior = new JscAwsS3("default", "default"); 
	    	jsior.create(awsParms.localPath, jsfp, true);
	    	jsior.openRemote(awsParms.awsBucket, awsParms.awsPrefix);
	    	awsParms.awsPrefix = "exampleorg/MeagerDAS/TestSynthEventsDay11";
	    	awsParms.localPath = new File(jsFile).getParent() + "/TestSynthEventsDay11";
	    	jsios = new JscAwsS3("default", "default"); 
	    	jsios.create(awsParms.localPath, jsfp, true);
	    	jsios.openRemote(awsParms.awsBucket, awsParms.awsPrefix);
	    } catch (SeisException e) {
	    	System.err.println("Could not create dataset");
	    	System.err.println("failed: "+e.getMessage());
	    	System.exit(1);
	    }
	    double[][] xyz = sdh.coords;
	    GenerateSyntheticData gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
	    double sxyz[] = new double[3];
	    sxyz[2] = 1950;
	    PlotArray2DParms p2d = new PlotArray2DParms("Real vs Synth", sdh.nt, 1000*gsd.dt, "Time", 
	    						sdh.ntrc, 1f, "Chan", org.calmemex.javaseis.plot.PlotColorModel.ColorScale.GRAY, -1, 1);
	    p2d.setVertical();		
	    // Frame position; only index 2, the event number, changes per event.
	    int[] pos = new int[4];
	    for(int jf=0; jf< sdh.getShape()[2]; jf++) {
	    	System.out.println("Event "+jf);
	    	pos[2] = jf;
	    	try {
	    		sdh.read(jf);
	    		float[][] real	= ArrayMath.mul(0.02f, sdh.trcs);
	            // The real frame must be written before calculateSynthetic overwrites sdh.trcs.
	            jsior.putFrameTraces(sdh.ntrc, real, pos);
	            jsior.putFrameProperties(sdh.ntrc, sdh.getFrameProperties(), pos);
	    		sxyz[0]	= sdh.getEvent().x + gsd.wx0;
	    		sxyz[1]	= sdh.getEvent().y + gsd.wy0;
	    		gsd.calculateSynthetic(sxyz, noiseRms);
	    		System.out.println("SXYZ: "+Arrays.toString(sxyz) +" RXYZ: "+Arrays.toString(xyz[0]));
	            jsios.putFrameTraces(sdh.ntrc, sdh.trcs, pos);
	            // Both datasets get the same frame properties, read from the handler.
	            jsios.putFrameProperties(sdh.ntrc, sdh.getFrameProperties(), pos);
	    		new PlotArray2D(p2d, real, sdh.trcs).displayAndWait2();
	    	} catch (SeisException e) {
	    		e.printStackTrace();
	    		System.exit(1);
	    	}
	    	
	    }
	    // Closes the output datasets before the input handler.
	    jsios.shutdown();
	    jsior.shutdown();
	    sdh.shutdown();
	}
	
	
  
	/**
	 * Plots one synthetic for a source 400 m below the channel centroid in y and at height 1950.
	 */
	public static void testSynthImage() {
		int	ntrc		= 0;
		double[][] xyz	= null;	// (X,Y,Z) for each channel
		int[] chan		= null;		// Channel numbers = 1-based
	
		try {
			ntrc			= countLinesInFile(chanFile) - 1;
			xyz				= new double[ntrc][3];
			chan			= new int[ntrc];
			loadChanTable(chanFile, xyz, chan);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} 
		double r0c[]		= new double[3];
		for(int j=0; j<ntrc; j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			r0c[2] += xyz[j][2];
		}
		ArrayMath.mul(1f/ntrc, r0c, r0c);
		double rxyz[][]		= new double[nxyz][];
		for(int j=ch0, k=0; j<=chn; j++, k++) rxyz[k] = xyz[j];
		int nsamp = 250;
		float dtSec = .008f;
		float[][] syn = new float[nxyz][nsamp];
		GenerateSyntheticData gsd = new GenerateSyntheticData(nsamp, dtSec, nxyz, rxyz, syn);
		double sxyz[] = new double[3];
		sxyz[0] = r0c[0];		
		sxyz[1] = r0c[1] - 400;
		sxyz[2] = 1950;		// z above channels
		gsd.calculateSynthetic(sxyz, noiseRms);
	    // Display range is -0.5 to 0.5, and the first channel number labels the first trace.
	    new PlotArray2D("Traces", "Time", "Chan", -.5f, .5f, org.calmemex.javaseis.plot.PlotColorModel.ColorScale.GRAY, 0f, 1000*gsd.dt, chan[0], 1f, syn).displayAndWait();
	}
	
	/**
	 * Writes 1024 synthetic images on a 32 by 32 grid of source positions centred on the channel
	 * centroid. Files are named V{row}F{column} with y as row and x as column, the same scheme
	 * writeValidationData uses.
	 */
	public static void writeSynthImages() throws IOException {
	    File fd = new File(synImageDir);
	    if(!fd.isDirectory() || !fd.canWrite())
	    	throw new IOException("Invalid output directory: "+synImageDir);
	    int	ntrc		= 0;
	    double[][] xyz	= null;	// (X,Y,Z) for each channel
	    int[] chan		= null;		// Channel numbers = 1-based

	    try {
	    	ntrc			= countLinesInFile(chanFile) - 1;
	    	xyz				= new double[ntrc][3];
	    	chan			= new int[ntrc];
	    	loadChanTable(chanFile, xyz, chan);
	    } catch (Exception e) {
	    	throw new IOException("Could not load channel table: " + chanFile, e);
	    } 
	    double r0c[]		= new double[3];
	    for(int j=0; j<ntrc; j++) {
	    	r0c[0] += xyz[j][0];
	    	r0c[1] += xyz[j][1];
	    	r0c[2] += xyz[j][2];
	    }
	    ArrayMath.mul(1f/ntrc, r0c, r0c);
	    double rxyz[][]		= new double[nxyz][];
	    for(int j=ch0, k=0; j<=chn; j++, k++) rxyz[k] = xyz[j];
	    int nsamp = 250;
	    float dtSec = .008f;
	    float[][] syn = new float[nxyz][nsamp];
	    GenerateSyntheticData gsd = new GenerateSyntheticData(nsamp, dtSec, nxyz, rxyz, syn);
	    double sxyz[] = new double[3];
	    sxyz[2] = 1950;		// z above channels


	    double x0 = -400, dx = 25.80645179748535;
	    FloatToImage fi = new FloatToImage(PlotColorModel.ColorScale.GRAY, gsd.nt, gsd.ntrc, -.5f, .5f);
	    for(int j=0; j<32; j++) {
	    	// The coordinate passes through float before being stored in the double.
	    	double y = (float) (r0c[1]+x0+dx*j);
	    	for(int i=0; i<32; i++) {
	    		double x = (float) (r0c[0]+x0+dx*i);
	    		sxyz[0] = x;
	    		sxyz[1] = y;
	    		gsd.calculateSynthetic(sxyz, noiseRms);
	    		String path = fd.getAbsolutePath()+File.separator+"V"+j+"F"+i+".jpg";
	    		try {fi.writeImage(path, gsd.trcs);
	    		} catch(IOException e) {e.printStackTrace(); System.exit(1);}
	    	} 
	    	System.out.println("Line "+ j + " completed");
	    }
	}
	    
    /**
     * Writes 1024 CSV rows of travel times, one per grid source, relative to their mean over
     * channels ch0..chn. Rows are labelled by the 4 by 4 coarse cell, so each label covers 64
     * positions.
     */
    public static void writeSynthTimes() throws IOException {
    	int	ntrc		= 0;
		double[][] xyz	= null;	// (X,Y,Z) for each channel
		int[] chan		= null;		// Channel numbers = 1-based

		try {
			// The generator holds all table channels here, so times must have more than chn
			// entries for the ch0..chn columns.
			ntrc			= countLinesInFile(chanFile) - 1;
			xyz				= new double[ntrc][3];
			chan			= new int[ntrc];
			loadChanTable(chanFile, xyz, chan);
		} catch (Exception e) {
			throw new IOException("Could not load channel table: " + chanFile, e);
		} 
		double r0c[]		= new double[3];
		for(int j=0; j<ntrc; j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			r0c[2] += xyz[j][2];
		}
		ArrayMath.mul(1f/ntrc, r0c, r0c);
		int nsamp = 250;
		float dtSec = .008f;
		float[][] syn = new float[ntrc][nsamp];
		GenerateSyntheticData gsd = new GenerateSyntheticData(nsamp, dtSec, ntrc, xyz, syn);
		double sxyz[] = new double[3];
		sxyz[2] = 1950;		// z above channels
		
		double x0 = -400, dx = 25.80645179748535;
		int n = 0;
		FileWriter fw = new FileWriter(testDir+"/TrainTimes_4x4.csv");
		fw.write("Index,");
		for(int k=ch0; k<=chn; k++) fw.write("Chan_"+(k+1)+",");
		fw.write("Label\n");
		for(int j=0; j<32; j++) {
			double y = (float) (r0c[1]+x0+dx*j);
			// Row index j / 8 gives coarse cell Y0 to Y3.
			int yr = j/8;
			for(int i=0; i<32; i++) {
				double x = (float) (r0c[0]+x0+dx*i);
				int xc = i/8;
				sxyz[0] = x;
				sxyz[1] = y;
				gsd.tptt.travelTime(ntrc, sxyz, xyz, gsd.times);
				float mean = ArrayUtil.mean(ch0, chn+1, gsd.times);
				fw.write(n+",");
				for(int k=ch0; k<=chn; k++) fw.write((gsd.times[k]-mean)+",");
				fw.write("X"+xc+"Y"+yr+"\n");
				n++;
			}
		}	
		fw.close();
    }
    
    /**
     * Same grid and labels as writeSynthTimes, but each row is a 20-bin histogram of the relative
     * times.
     */
    public static void writeBinTimes() throws IOException {
    	int	ntrc		= 0;
		double[][] xyz	= null;	// (X,Y,Z) for each channel
		int[] chan		= null;		// Channel numbers = 1-based

		try {
			ntrc			= countLinesInFile(chanFile) - 1;
			xyz				= new double[ntrc][3];
			chan			= new int[ntrc];
			loadChanTable(chanFile, xyz, chan);
		} catch (Exception e) {
			throw new IOException("Could not load channel table: " + chanFile, e);
		} 
		double r0c[]		= new double[3];
		for(int j=0; j<ntrc; j++) {
			r0c[0] += xyz[j][0];
			r0c[1] += xyz[j][1];
			r0c[2] += xyz[j][2];
		}
		ArrayMath.mul(1f/ntrc, r0c, r0c);
		int nsamp = 250;
		float dtSec = .008f;
		float[][] syn = new float[ntrc][nsamp];
		GenerateSyntheticData gsd = new GenerateSyntheticData(nsamp, dtSec, ntrc, xyz, syn);
		double sxyz[] = new double[3];
		sxyz[2] = 1950;		// z above channels
		
		double x0 = -400, dx = 25.80645179748535;
		FileWriter fw = new FileWriter(testDir+"/BinTimes_4x4.csv");
		int nbin = 20;
		BinFloats bf = new BinFloats(nbin, -.55f, .76f);
		for(int k=0; k<nbin; k++) fw.write("Bin"+k+",");
		fw.write("Label\n");
		for(int j=0; j<32; j++) {
			double y = (float) (r0c[1]+x0+dx*j);
			int yr = j/8;
			for(int i=0; i<32; i++) {
				double x = (float) (r0c[0]+x0+dx*i);
				int xc = i/8;
				sxyz[0] = x;
				sxyz[1] = y;
				gsd.tptt.travelTime(ntrc, sxyz, xyz, gsd.times);
				float mean = ArrayUtil.mean(ch0, chn+1, gsd.times);
				bf.reset();
				for(int k=ch0; k<=chn; k++) bf.bin((float) (gsd.times[k]-mean), 1);
				float[] bins = bf.getBins(); 
				for(int k=0; k<nbin; k++) fw.write(bins[k]+",");
				fw.write("X"+xc+"Y"+yr+"\n");
			}
		}	
		fw.close();

    }

	/**
	 * Reads a whitespace-separated table after one header line: an integer channel number and then
	 * X, Y and Z per line. Anything after Z is ignored. The caller sizes both arrays, and the
	 * method returns the number of rows read. US locale makes '.' the decimal separator.
	 */
	public static int loadChanTable(String chanFile, double[][] chanXYZ, int[] chan) {
		Scanner sc;
		try { sc = new Scanner(new File(chanFile)); }
		catch (Exception e) { throw new IllegalArgumentException("Could not open file: " + chanFile); }
		sc.useLocale(Locale.US);
		sc.nextLine();
		int i = 0;
		try {
			while (sc.hasNext()) {
				chan[i] 	= sc.nextInt();
				chanXYZ[i][0] = sc.nextDouble(); 
				chanXYZ[i][1] = sc.nextDouble(); 
				chanXYZ[i][2] = sc.nextDouble(); i++;
				// Skips trailing fields; at end of input hasNext then fails and the loop ends.
				if (sc.hasNextLine()) sc.nextLine();			// Skip to next line
			}
		} finally {
			sc.close();
		}
		return i;
	}
	
	/**
	 * Counts every line, header included. Callers subtract one to size the arrays for
	 * loadChanTable.
	 */
	public static int countLinesInFile(String filePath) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		int lines = 0;
		while (reader.readLine() != null) {
		   lines++;
		}
		reader.close();
		return lines;
	}
	
	/** Set the angle of the line containing each cable receiver
	 * Interior receivers use the derivative along the cable while terminal
	 * receivers use the slope of the single neighboring channel*/
	public static double[] setRcvrAngle(double[][] xyz) {
		// atan2(dy, dx) gives radians from the +x axis. A central difference over i - 1 and i + 1
		// smooths single-point jitter. At least two rows are needed, or the end indices go out of
		// range.
		int nxy = xyz.length;
		double[] rang = new double[nxy];
		rang[0] = Math.atan2( (xyz[1][1]-xyz[0][1]), (xyz[1][0]-xyz[0][0]));
		for(int i=1; i<nxy-1; i++) {
			rang[i] = Math.atan2((xyz[i+1][1]-xyz[i-1][1]), (xyz[i+1][0]-xyz[i-1][0]));
		}
		rang[nxy-1] = Math.atan2(xyz[nxy-1][1]-xyz[nxy-2][1],xyz[nxy-1][0]-xyz[nxy-2][0]);
		return rang;
	}
	
	/** Return the cosine of the angle between the receiver's cable direction and the 
	 * vector pointing from source to receiver XY. Multiplying a source function 
	 * by the output of this method corrects the amplitude for source directivity*/
	public static float getCosineAmp(double sxy[], double rxy[], double rang) {
		// Horizontal projection only; Z is ignored. For example, with rang = 0 and the receiver
		// offset (30, 40) from the source, dot = 30 and the length is 50, giving 0.6. The sign
		// follows the cable direction, so opposite sides give opposite polarity. A source directly
		// above the receiver gives 0/0, which is NaN.
		double dx, dy;
		dx = rxy[0]-sxy[0]; dy = rxy[1]-sxy[1]; 
		double dot = dx*Math.cos(rang) + dy*Math.sin(rang);
		return (float) (dot/Math.sqrt(dx*dx+dy*dy));
	}
	
	  /** Return distance from source (x0,y0,z0) to receiver (x1,y1,z1) */
	public static double rdist(double[] sxyz, double[] rxyz) {
		// The overload takes interleaved source and receiver pairs (x0, x1, y0, y1, z0, z1), not
		// two points.
		return(rdist(sxyz[0],rxyz[0],sxyz[1],rxyz[1],sxyz[2],rxyz[2]));
	}
	
	  /** Return distance from (x0,y0,z0) to (x1,y1,z1) */
	public static double rdist(double x0, double x1, double y0, double y1, double z0, double z1) {
		return(Math.sqrt((x1-x0)*(x1-x0) +(y1-y0)*(y1-y0) +(z1-z0)*(z1-z0)));
	}
	
	/** Plot Source and receiver locations relative to envelope center*/
	public static void plotSrcRcvr(int ntrc, double[] r0c, double[] sxyz, double[][] xyz) {
		// Single source and all receivers, shifted so r0c is at the origin. The plot window is
		// fixed at ±500 in both axes.
		float[] sx = new float[] {(float)(sxyz[0]-r0c[0])};
		float[] sy = new float[] {(float)(sxyz[1]-r0c[1])};
		float[] rx = new float[ntrc];
		float[] ry = new float[ntrc];
		for(int i=0; i<ntrc; i++) {
			rx[i] = (float) (xyz[i][0]-r0c[0]);
			ry[i] = (float) (xyz[i][1]-r0c[1]);
		}
		PlotScatterPoints psp = new PlotScatterPoints("Map", "X", "Y", -500f, 500f, -500f, 500f); 
		psp.addPointSet(rx, ry, PointsView.Mark.FILLED_CIRCLE, 5f, Color.BLUE);
		psp.addPointSet(sx, sy, PointsView.Mark.FILLED_CIRCLE, 10f, Color.RED);
		psp.display();
	}
	
	/**
	 * Like plotSrcRcvr but for many sources, drawn with smaller red marks over blue receivers.
	 */
	public static void plotSrcRcvrs(double[] r0c, int nsrc, double[][] sxyz, int nrcvr, double[][] rxyz) {
		float[] sx = new float[nsrc];
		float[] sy = new float[nsrc];
		for(int i=0; i<nsrc; i++) {
			sx[i] = (float) (sxyz[i][0]-r0c[0]);
			sy[i] = (float) (sxyz[i][1]-r0c[1]);
		}
		float[] rx = new float[nrcvr];
		float[] ry = new float[nrcvr];
		for(int i=0; i<nrcvr; i++) {
			rx[i] = (float) (rxyz[i][0]-r0c[0]);
			ry[i] = (float) (rxyz[i][1]-r0c[1]);
		}
		PlotScatterPoints psp = new PlotScatterPoints("Map", "X", "Y", -500f, 500f, -500f, 500f); 
		psp.addPointSet(rx, ry, PointsView.Mark.FILLED_CIRCLE, 5f, Color.BLUE);
		psp.addPointSet(sx, sy, PointsView.Mark.FILLED_CIRCLE, 2f, Color.RED);
		psp.display();
	}
	
}
