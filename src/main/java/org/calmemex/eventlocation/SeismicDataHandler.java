/*
 * Serves one frame of traces at a time from the event list held by WindowedEventSource: a read
 * fills frameData, optionally runs it through a ProcessSingleFrame chain, then copies a window of
 * it into trcs and coords. The window is positions trc1..trcn of the sort array, which maps
 * display positions to zero-based frame trace indices. Receiver coordinates come from a channel
 * table shifted by wx0/wy0 when one was loaded, otherwise from the frame properties re-read on
 * each read. The sort, window and table must be set up before reading, and shutdown releases both
 * the processing chain and sio.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.sigproc.Padding1D;

import edu.mines.jtk.util.ArrayMath;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.javaseis.util.SeisException;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.ProcessSingleFrame;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.FKFilterParms;

public class SeismicDataHandler extends WindowedEventSource {
	private IJscFrameProperties jfp;
	public double[][] coords;
	public float[][] trcs;
	double wx0,wy0;
	/**
	 * Only CHAN is acted on in the code shown: unsort restores the identity order only in that
	 * mode.
	 */
	public enum ChanSort { CHAN, SOURCE, LINE, CUSTOM }
	String awsProfile;
	String outputFile;
	public int nt;
	public int ntpf;
	public int ntrc;
	public float dt;
	int trc1,trcn;
	int []sort;
	int nsort;
	String eventFile;
	double [][]chanXYZ;
	boolean useTable = false;

	ProcessSingleFrame psf = null;
	IModuleParameters []modules;
	public boolean process = false;
	
	ChanSort chanSort = ChanSort.CHAN;

	// segment from to order
	public static int[][] cableSegments = { 
			{ 34, 10, -1 },
			{ 128, 154, 1 },
			{ 35, 56, 1 },
			{ 127, 119, -1 },
			{ 77, 57, -1 },
			{ 83, 118, 1},
			{ 241, 295, 1 },
			{ 336, 296, -1 },
			{ 240, 179, -1 },
			{ 350, 380, 1 }
			};
	public static int nseg = cableSegments.length;
	public static int maxTraceCount = 0;
	public static int sortedTraceCount = 0;
	/**
	 * Filled by the static block, which must stay after these initialisers because Java runs
	 * static initialisers in textual order. The ten cable rows give 329 channels and the four
	 * excluded rows 51, so the total of 380 fills the array exactly; the largest row, 240 down to
	 * 179, sets maxTraceCount to 62.
	 */
	public static int[] segSort = new int[380];
	public static int[][] excludedSegments = {
		{1,9,1},
		{78,82,1},
		{155,178,1},
		{337,349,1}
		};

	// channel order: cable segments first, then excluded segments
	static {
		int k = 0; 
		for (int j = 0; j < nseg; j++) {
			int i;
			int[] rng = cableSegments[j];
			// Example: {34,10,-1} gives 1+(10-34)/-1 = 25 channels, 34 down to 10; the loop stops
			// before the end value, which is appended on the next line.
			int ntrc = 1 + (rng[1] - rng[0]) / rng[2];
			sortedTraceCount += ntrc;
			maxTraceCount = Math.max(maxTraceCount, ntrc);
			for (i = rng[0]; i != rng[1]; i += rng[2], k++) {
				segSort[k] = i;
			}
			segSort[k++] = rng[1];
		}
		for (int j = 0; j < excludedSegments.length; j++) {
			int i;
			int[] rng = excludedSegments[j];
			int ntrc = 1 + (rng[1] - rng[0]) / rng[2];
			sortedTraceCount += ntrc;
			maxTraceCount = Math.max(maxTraceCount, ntrc);
			for (i = rng[0]; i != rng[1]; i += rng[2], k++) {
				segSort[k] = i;
			}
			segSort[k++] = rng[1];
		}
	}

	/**
	 * The superclass opens sio first, so each failure below shuts sio down before throwing.
	 */
	public SeismicDataHandler (FileAndGridParms parms, int nsamp) throws SeisException {
		super (parms.awsProfile, parms.awsRegion, parms.jsFileName, parms.eventFile, nsamp);
		nt = nsamp;
		eventFile = parms.eventFile;
		if (!(new File(eventFile)).canWrite()) {
			sio.shutdown();
			throw new SeisException("Cannot write to eventFile: " + parms.eventFile);
		}
		dt = (float) sio.getSampleRate();
		ntpf = sio.getTracesPerFrame();
		coords = new double[ntpf][3];
		chanSort = ChanSort.CHAN;
		nsort = ntpf;
		// The identity order plus the full window lets reads work before lineSort or setTraceRange
		// is called.
		sort = ArrayMath.rampint(0, 1, ntpf);
		setTraceRange(0, ntpf-1);
		wx0 = parms.wx0;
		wy0 = parms.wy0;
		outputFile = parms.outputFile;
		if (parms.chanFile != null) {		
			chanXYZ = new double[ntpf][3];
			useTable = true;	
			try {
				// A short, malformed or misnumbered table raises a RuntimeException, which is
				// rethrown after sio is closed.
				loadChanTable(parms.chanFile);
			} catch (RuntimeException e) {
				sio.shutdown();
				throw e;
			}
		}
	}	

	@Override
	public IJavaSeisContext getJavaSeisContext() {
		return super.getJavaSeisContext();
	}

	public void loadChanTable(String chanFile) {
		Scanner sc;
		try {
			// The file needs a header line, then one row per frame trace: channel number i+1
			// followed by x y z; text after the z value on a row is skipped.
			sc = new Scanner(new File (chanFile));
		}
		catch (FileNotFoundException e) {
			throw new IllegalArgumentException("Could not open file: " + chanFile);
		}
		// US locale makes the scanner accept '.' as the decimal separator whatever the platform
		// default.
		sc.useLocale(Locale.US);
		try {
			sc.nextLine();
			for (int i = 0; i < ntpf; i++) {
				int chan = sc.nextInt();
				if (chan != i + 1) {
					throw new IllegalArgumentException("Channel mismatch");
				}	
				chanXYZ[i][0] = sc.nextDouble();	
				chanXYZ[i][1] = sc.nextDouble();	
				chanXYZ[i][2] = sc.nextDouble();	
				if (sc.hasNextLine()) sc.nextLine();
			}
		}
		finally {
			sc.close();
		}
	}
	

	public JscFileProperties getFileProperties () throws SeisException {
		JscFileProperties jscfp = sio.getFileProperties();
		return jscfp;
	}
	
	/**
	 * Clamps to the current nsort, so call it after lineSort to bound the window by the new count.
	 * Example: nsort 380, setTraceRange(10,370) gives trc1 10, trcn 370 and 361 rows; trcs is
	 * reallocated, so earlier trace data is dropped.
	 */
	public void setTraceRange(int startIndex, int endIndex) {
		trcn = Math.min(endIndex, nsort-1);
		trc1 = Math.min(Math.max(0, startIndex), trcn);
		ntrc = 1 + (trcn-trc1);
		trcs = new float[ntrc][nt];
	}


	/**
	 * Ranges are 1-based and inclusive in either direction; {5,3} appends frame indices 4,3,2. A
	 * range whose start lies outside 1..ntpf is skipped, and nsort becomes the number of entries
	 * written.
	 */
	public void lineSort (int[][] lineRanges) {
		int k = 0;
		for (int []rng : lineRanges) {
			if (rng[0] < 1 || rng[0] > ntpf) continue;
			int inc = rng[0] < rng[1] ? 1 : -1;
			int i = rng[0];
			do {
				sort[k++] = i - 1;
				i += inc;
			} while (i != rng[1] + inc);
		}
		nsort = k;
	}

	@Override
	public float[][] first() {
		try {
			read(firstEvent, trcs, coords);
			return trcs;
		}
		catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public float[][] last() {
		try {
			read(lastEvent, trcs, coords);
			return trcs;
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Example: firstEvent 0, lastEvent 9, eventIndex 8, eventIncr 3 gives 11, which wraps to 0;
	 * the read-style navigators return null on any failure.
	 */
	@Override
	public float[][] next_2() {
		int index = eventIndex + eventIncr;
		if (index > lastEvent) index = firstEvent;
		try {
			read(index, trcs, coords);
			return trcs;
		}
		catch (Exception e) {
			return null;
		}
	}
	

	public int getIndex() {
		return eventIndex;
	}
	
	/**
	 * Clamps to [firstEvent, lastEvent] without reading; call read() afterwards to load that
	 * event.
	 */
	public void setIndex(int index) {
		if (index < firstEvent) index = firstEvent;
		else if (index > lastEvent) index = lastEvent;
		eventIndex = index;
	}
	

	@Override
	public float[][] previous() {
		int index = eventIndex - eventIncr;
		if (index < firstEvent) index = lastEvent;
		try {
			read(index, trcs, coords);
			return trcs;
		}
		catch (Exception e) {
			return null;
		}
	}

	public float[] getTrace (int index) {
		return trcs[index];
	}

	public int read() throws SeisException {
		return read(eventIndex, trcs, coords);
	}
	
	public int getTraces () {
		return getTraces(trcs, coords);
	}

	public int read(int index) throws SeisException {
		return read(index, trcs, coords);
	}

	/**
	 * The processing chain receives frameData before the copy, so trcs holds processed samples
	 * when processing is on; properties are needed only when coordinates are not taken from the
	 * table.
	 */
	public int read (int index, float[][] trcs, double[][] rxyz)  throws SeisException {
		readTraces(index);
		if (process) {
			psf.process(new int[] {0,0,index,0}, frameData);
		}
		if (!useTable) jfp = readProperties();
		return getTraces(trcs, rxyz);
	}


	/**
	 * Returns the number of rows filled, which can be fewer than ntrc when the window passes nsort
	 * or a sort entry is not below ntpf.
	 */
	public int getTraces (float[][] trcs, double[][] rxyz) {
		int j = 0;
		for (int i = trc1; i <= trcn; i++) {
			if (i >= nsort) break;
			int k = sort[i]; 
			if (k >= ntpf) continue;
			System.arraycopy(frameData[k], 0, trcs[j], 0, nt);
			if (useTable) {
				rxyz[j][0] = chanXYZ[k][0] - wx0;
				rxyz[j][1] = chanXYZ[k][1] - wy0;
				rxyz[j][2] = chanXYZ[k][2];	
			}
			else {
				jfp.setTraceIndex(k);		// frame and trace count both zero base
				rxyz[j][0] = (Double) jfp.get("REC_XD");
				rxyz[j][1] = (Double) jfp.get("REC_YD");
				rxyz[j][2] = (Float) jfp.get("REC_ELEV");				
			}
			j++;
		}
		return j;
	}


	public SeismicEventParms getEvent() {
		return eventArray[eventIndex];
	}

	public void saveEvent(SeismicEventParms parms) throws SeisException {
		// Stores a copy in the current slot, then rewrites the whole eventFile with every event.
		eventArray[eventIndex] = new SeismicEventParms(parms);
		SeismicEvent.putArray(eventArray, eventFile);
	}



	/**
	 * Pairs a frame trace index with its sort key so the index moves with the key during sorting.
	 */
	class FloatInt {
		int i;
		float x;
		public FloatInt(int ii, float xx) {
			i = ii;
			x = xx;
		}
	}

	/**
	 * x[i] is the key for the trace at window position trc1 + i. Collections.sort is stable, so
	 * equal keys keep their window order. sort[trc1..trcn] then holds frame indices in ascending key
	 * order.
	 */
	public void sortBy(float[] x) {
		List<FloatInt> sortList = new ArrayList<FloatInt>();
		for (int i = 0; i < ntrc; i++) {
			sortList.add(new FloatInt(sort[trc1+i], x[i]));
		}
		Collections.sort(sortList, new Comparator<FloatInt>() {
			@Override
			public int compare(FloatInt o1, FloatInt o2) {
				if (o1.x > o2.x) return 1;
				else if (o1.x < o2.x) return -1;
				else return 0;
			}
		});
		// Copies from frameData rather than re-reading, so the frame from the last read must still
		// be loaded.
		for (int j = 0; j < ntrc; j++) {
			sort[trc1+j] = sortList.get(j).i;
			int k = sort[trc1+j];
			System.arraycopy(frameData[k], 0, trcs[j], 0, nt);
			if (useTable) {
				coords[j][0] = chanXYZ[k][0] - wx0;
				coords[j][1] = chanXYZ[k][1] - wy0;
				coords[j][2] = chanXYZ[k][2];				
			}
			else {
				jfp.setTraceIndex(k);		// frame and trace count both zero base
				coords[j][0] = (Double) jfp.get("REC_XD");
				coords[j][1] = (Double) jfp.get("REC_YD");
				coords[j][2] = (Float) jfp.get("REC_ELEV");
			}
		}
	}

	/**
	 * ix holds 1-based channel numbers; output rows 0..ix.length-1 are filled directly and sort is
	 * left unchanged, so a later getTraces returns the previous order.
	 */
	public void sortBy(int[] ix) {
		for (int j = 0; j < ix.length; j++) {
			int k = ix[j] - 1;			// index starts at 1
			System.arraycopy(frameData[k], 0, trcs[j], 0, nt);
			if (useTable) {
				coords[j][0] = chanXYZ[k][0] - wx0;
				coords[j][1] = chanXYZ[k][1] - wy0;
				coords[j][2] = chanXYZ[k][2];				
			}
			else {
				jfp.setTraceIndex(k);		// frame and trace count both zero base
				coords[j][0] = (Double) jfp.get("REC_XD");
				coords[j][1] = (Double) jfp.get("REC_YD");
				coords[j][2] = (Float) jfp.get("REC_ELEV");
			}
		}
	}

	public void unsort() {
		if (chanSort == ChanSort.CHAN) {
			for (int j = 0; j < ntrc; j++) {
				// Resets the window part of sort to the identity before copying, undoing an
				// earlier sortBy.
				sort[trc1+j] = trc1 + j;			
				int k = sort[trc1+j];
				System.arraycopy(frameData[k], 0, trcs[j], 0, nt);
				if (useTable) {
					coords[j][0] = chanXYZ[k][0] - wx0;
					coords[j][1] = chanXYZ[k][1] - wy0;
					coords[j][2] = chanXYZ[k][2];				
				}
				else {
					jfp.setTraceIndex(k);		// frame and trace count both zero base
					coords[j][0] = (Double) jfp.get("REC_XD");
					coords[j][1] = (Double) jfp.get("REC_YD");
					coords[j][2] = (Float) jfp.get("REC_ELEV");
				}
			}				
		}
	}

	public void saveEvents() throws SeisException {
		SeismicEvent.putArray(eventArray, outputFile);
	}

	public IJscFrameProperties getFrameProperties() { return jfp; }

	/**
	 * A failing finish is only printed, so sio is still shut down.
	 */
	public void shutdown() {
		if (psf != null) {
			try {
				psf.finish();
			}
			catch(SeisException e) {
				e.printStackTrace();
			}			
		}
		sio.shutdown();
	}
	
	public void setProcessModules(IModuleParameters[] modules) throws SeisException {
		this.modules = modules;
		// Building the chain turns processing on; setProcessing can switch it off or back on
		// afterwards.
		psf = new ProcessSingleFrame(getJavaSeisContext(), modules, nt);
		process = true;
    }
	
	public void setProcessing (boolean value) {
		// Processing cannot be enabled until setProcessModules has created the chain.
		if (psf == null) process = false;
		else process = value;
	}
	
	public static void main(String[] args) {
		FileAndGridParms parms = new FileAndGridParms();
	
		parms.awsProfile = "default";
		parms.jsFileName = "/home/analyst/Projects/MeagerDAS/AWS_Filter_Despike.js";
		parms.eventFile = "/home/analyst/Projects/MeagerDAS/Events/picks/ridge/Events_Day_10_SC_200.csv";
		parms.chanFile = "/home/analyst/Projects/MeagerGlacierDAS/CableTrack/ChannelTableV2.txt";
		
		SeismicDataHandler sdh = null;
		try {
			sdh = new SeismicDataHandler(parms, 1250);
		} catch (SeisException e1) {
			e1.printStackTrace();
			System.err.println("failed: " + e1.getMessage());
			System.exit(-1);
		}
		sdh.setTraceRange(0,379);
		AutoTraceKillParms atkp = new AutoTraceKillParms();
		atkp.killPct = 10;
		atkp.ampThreshold = 200;
		atkp.softThreshold = 100;
		AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();	
		atfp.alpha = 70;
		atfp.oplen = 21;
		atfp.edgeType = Padding1D.EdgeType.REFLECT;
		atfp.subtract = true;
		FKFilterParms fkfp = new FKFilterParms();
		fkfp.fpass = new float[] {0.0f, 5.0f, 40.0f, 50.0f};
		fkfp.dpass = new float[] {-10000.0f, -8000.0f, 8000.0f, 10000.0f};
		fkfp.fmin = 10.0f;	
		IModuleParameters[] modules = {atkp, atfp};
		try {
			sdh.setProcessModules(modules);
			// The window is narrowed after the chain is set up, and the plot labels the first row
			// with trc1.
			sdh.setTraceRange(10,370);
			sdh.read(9);
		} catch (SeisException e) {
			e.printStackTrace();
			System.err.println("failed: " + e.getMessage());
			System.exit(-1);
		}
		new PlotArray2D("Input Traces", "Time,s", "Chan", -50, 50, 
				PlotColorModel.ColorScale.GRAY, 0, sdh.dt, sdh.trc1, 1, sdh.trcs).display();
	}
}
