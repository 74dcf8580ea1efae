package org.calmemex.hdf;

import org.calmemex.javaseis.util.StringArrays;

import io.jhdf.HdfFile;
import io.jhdf.api.Dataset;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.javaseis.properties.TraceProperties;
import org.javaseis.util.SeisException;

/**
 * Given a valid HDF2J csv file list and a valid (already initialzed) JavaSeis dataset,
 * this class will extract HDF5 files listed in the inventory and write each into the JavaSeis
 * dataset frame given by its index in the list.
 * 
 */
public class HDF5ToJavaSeis implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static SeisException tmp = new SeisException();
	
	static String HDF_DATA_PATH = "Acquisition/Raw[0]/RawData";
	static String TIME_GRP = "TIME_GRP";
	static String TIME_WIN = "TIME_WIN";
	static String CHAN = "CHAN";
	static String UTCSEC_S   = "UTCSEC_S";
	static String UTCNAN_S   = "UTCNAN_S";
	static String UTCSEC_E   = "UTCSEC_E";
	static String UTCNAN_E   = "UTCNAN_E";
	
	Instant contTimeZero, contTimeEnd;
	Seisio sio;
	int nfile, nchan, nsamp;
	double dts, dtms, dx;
	HDF5ListParms hdfParms;
	List<DASFileAttributes> dfaList;
	int[] frange;
	int[] pos=new int[4];

	/**
	 * Constructor for HDF5ToJavaSeis object/class
	 * 
	 * @param inventoryFile the inventory CSV file
	 * @param fileRange the range of files to convert as "first,last,step"
	 * @param javaSeisPath the output JavaSeis dataset
	 * @param utcStartTime the survey start time
	 * @param utcEndTime the survey end time
	 */
	public HDF5ToJavaSeis(String inventoryFile, String fileRange, String javaSeisPath,
			String utcStartTime, String utcEndTime)    throws IOException {
		
		// List position defines the output frame, so entry i is written to frame i.
		dfaList = HDF5Inventory.fromCSV(inventoryFile);
		
		// Find the valuesof the common parameters across the dataset
		hdfParms = HDF5Inventory.getCreateParms(dfaList);
		
		// Initialize the JavaSeis output dataset to contain the data from our HDF files
		try {
		initJavaSeis(javaSeisPath, utcStartTime, utcEndTime);
		
		// Let's make sure they match...within reason
		if( hdfParms.dt != dtms || 
			(Math.abs(hdfParms.dx-dx)>0.01 ) ||
			hdfParms.nx !=nchan ) throw new IOException("HDF attributes do not match the JavaSeis dataset");

		// Process the file range string parameter
	    int nframe = (int) sio.getGridDefinition().getAxisLength(2); // Number of frames in the dataset
	    
	    // If file range is "0,0,0", process all files.
		if("0,0,0".equals(fileRange)) {
			frange=new int[3];
			frange[0] = 0;
			frange[1] = nframe - 1;
			frange[2] = 1;
		}
		else {
			frange = StringArrays.stringToIntArray(fileRange);
		}
		
		// Oh oh...they don't match.  Abort
		if (frange.length < 3 || frange[0] >= nframe) throw new IOException("File range is outside JavaSeis dataset range");
		} catch (IOException | RuntimeException e) {
			closeAfterFailure(e);
			throw e;
		}
	}

	private void closeAfterFailure(Exception cause) {
		if (sio == null) return;
		try {
			sio.close();
		} catch (SeisException | RuntimeException e) {
			cause.addSuppressed(e);
		}
	}
	


	/**
	 * Convert by looping over frames
	 * @throws IOException
	 * @throws SeisException
	 */
	public void convert() throws IOException, SeisException {
	    int nframe = (int) sio.getGridDefinition().getAxisLength(2);
	    
	    // iframe also indexes dfaList, so the inventory needs an entry for every frame visited.
	    for (int iframe=frange[0]; iframe<=frange[1] && iframe < nframe; iframe += frange[2]) {
	    	DASFileAttributes dfa = dfaList.get(iframe);
			System.out.println("Initialize HDF File: "  + dfa.path);
			HdfFile hdfFile = new HdfFile(new File(dfa.path));
			try {
			System.out.println("File Start time: "  + dfa.startInstant);
			System.out.println("  File End time: "  + dfa.endInstant);
			Dataset dataset = hdfFile.getDatasetByPath(HDF_DATA_PATH); 
			// The matrix is indexed [time][channel]; write() transposes it into traces.
			int[][] data = (int[][]) dataset.getData();
			write(iframe, dfa, data);
			// Each file is closed and its matrix dropped before the next is read, so only one
			// file's data is held at a time.
			data = null;
			} finally {
			hdfFile.close();
			}
			System.gc();
	    }
	}

	/**
	 * Close files and clean up before destruction
	 * @throws SeisException  Pass the Seisio close error up to the calling program
	 */
	public void close() throws SeisException {
		sio.close();
		
		dfaList = null;
		hdfParms = null; // Was allocated and read in constructor
	}
	
	/**
	 * Open the output JavaSeis dataset and check that it has the required headers
	 * @param outputJavaSeisPath the output JavaSeis dataset
	 * @param surveyStartTime the survey start time
	 * @param surveyEndTime the survey end time
	 * @throws IOException 
	 */
	public void initJavaSeis(String outputJavaSeisPath, String surveyStartTime, String surveyEndTime) 
		throws IOException {
		
		// Test if the JavaSeis dataset exists as we were told.
		if(!Seisio.isJavaSeis(outputJavaSeisPath)){
			throw new IOException("Output JavaSeis file does not exist: " + outputJavaSeisPath);
		}
		
		// Open the JavaSeis dataset...
		try {
			sio = new Seisio(outputJavaSeisPath);
			sio.open("rw");
		}
		catch(SeisException se) {
			se.printStackTrace();
			throw new IOException("Could not open JavaSeis file for output: " + outputJavaSeisPath);
		}
		
		// Make sure it has the HDF5 headers that we will be using.
		TraceProperties tp = sio.getTraceProperties();
		if(!(tp.exists(TIME_GRP) && tp.exists(TIME_WIN) && tp.exists(CHAN) && tp.exists(UTCSEC_S) &&  
			 tp.exists(UTCNAN_S) && tp.exists(UTCSEC_E) && tp.exists(UTCNAN_E) ))
			throw new IOException("Required HDF5 heaaders do not exist in: " + outputJavaSeisPath);			

		// Get some data from the JavaSEis dataset		
		GridDefinition inputGrid = sio.getGridDefinition();
		nsamp = (int) inputGrid.getAxisLength(0);
		dtms = inputGrid.getAxisPhysicalDelta(0);
		dts = 1e-3*dtms;
		nchan = (int) inputGrid.getAxisLength(1);
		dx = inputGrid.getAxisPhysicalDelta(1);
		
		// Save off the dataset range
	    contTimeZero = Instant.parse(surveyStartTime);
	    contTimeEnd = Instant.parse(surveyEndTime);
	    System.out.println("Start time for survey: "  + contTimeZero);
	    System.out.println("  End time for survey: "  + contTimeEnd);
	}
	

	/**
	 * Write one HDF5 file into the Javaseis Dataset at "iframe"
	 * @param iframe the file index in the JavaSeis dataset
	 */
	public void write(int iframe, DASFileAttributes dfa, int[][] data)
			throws SeisException {
		
		// Prepare to write
		float[][] trcs = sio.getTraceDataArray();
	    TraceProperties tp = sio.getTraceProperties();
	    // This needs dfa.nt >= 2, no more than nsamp, and dfa.nx no more than the trace array.
	    // Samples 0,2,6,12 become 2,3,5,6.
	    int nt1 = dfa.nt - 1;
	    
	    for (int j = 0; j < dfa.nx; j++) {
	    	 // Differentiate in time: central differences inside, one-sided at the ends
	    	 trcs[j][0] = data[1][j] - data[0][j];
	    	 for (int i=1; i<nt1; i++) {
	    	 	trcs[j][i] = 0.5f*(data[i+1][j]-data[i-1][j]);
	    	}
	    	 trcs[j][nt1] = data[nt1][j]-data[nt1-1][j];

 
	    	// Fill if we are short samples
	    	if(dfa.nt < nsamp)
	    		Arrays.fill( trcs[j], dfa.nt, nsamp, 0.0f);
	    	
	    	// Set header words
	    	tp.setTraceIndex(j);
	        tp.putInt(TIME_GRP, 1);
	        // The header words are 1-based while iframe and j are 0-based.
	        tp.putInt(TIME_WIN, iframe+1);
	        tp.putInt(CHAN,j+1);
	        // Seconds and nanoseconds are stored separately to keep full Instant precision.
	        tp.putLong(UTCSEC_S, dfa.startInstant.getEpochSecond());
	        tp.putLong(UTCSEC_E, dfa.endInstant.getEpochSecond());
	        tp.putInt(UTCNAN_S, dfa.startInstant.getNano());
	        tp.putInt(UTCNAN_E, dfa.endInstant.getNano());
	    }
	    // Only the frame axis changes; the other pos entries stay 0.
	    pos[2] = iframe;
	    sio.writeFrame(pos, dfa.nx);
	}
	
	/**
	 * Main for testing.
	 * @param args array of strings in command line order
	 */
	public static void main(String[] args) {
		try {
		// The arguments are inventory CSV, file range, JavaSeis path, survey start time and survey
		// end time.
		HDF5ToJavaSeis hdf2j = new HDF5ToJavaSeis(args[0], args[1], args[2],args[3],args[4]);
		try {
		hdf2j.convert();
		} finally {
		hdf2j.close();
		}
		}
		catch(SeisException se) {
			se.printStackTrace();
		}
		catch(IOException ioe) { 
			ioe.printStackTrace();
		}
	}

}
