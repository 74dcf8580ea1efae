/*
 * Displays three-component traces with PlotMcTrace. main reads the x, y and z components from text
 * files and removes each one's mean. It then computes a polarisation with HodogramAnalysis and
 * shows the components with the two azimuths and the dip in the title.
 */
package org.calmemex.apps;

import edu.mines.jtk.util.ArrayMath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.calmemex.javaseis.plot.PlotMcTrace;

public class PlotHodogram {

	int nsamp;
	float dts;
	float xaz;
	float yaz;
	float zdip;
	float[][] mctrc;
	
	public PlotHodogram ( int nsamp, float dtSec, float xaz, float yaz, float zdip, float[] x, float[] y, float[] z)
	{
		this.nsamp = nsamp;
		dts = dtSec;
		this.xaz = xaz;
		this.yaz = yaz;
		this.zdip = zdip;
		mctrc = new float[3][];
		mctrc[0] = x;
		mctrc[1] = y;
		mctrc[2] = z;
	}
	
	public void display (String title) {
		new PlotMcTrace( title, mctrc).display();
	}
	
	public static void main( String[] args) {
		// Components x, y and z (z up), one sample per line, in files args[0], args[1] and args[2];
		// args[3] is the sample interval in seconds (default 0.001).
		try {
			// The sample count comes from the first file; the y and z files are read up to that
			// many lines.
			int nsamp = (int) countLines(args[0]);
			float[][] c = new float[3][nsamp];
			for (int i = 0; i < 3; i++) {
				readVector(0, nsamp-1, args[i], c[i]);
				demean(nsamp, c[i], c[i]);
			}
			float dts = (args.length > 3) ? Float.parseFloat(args[3]) : 0.001f;
			float[] pol = HodogramAnalysis.polarisation(nsamp, c[0], c[1], c[2]);
			new PlotHodogram(nsamp, dts, pol[0], pol[1], pol[2], c[0], c[1], c[2]).display(
					String.format("Azimuth %.1f (x), %.1f (y), dip %.1f", pol[0], pol[1], pol[2]));
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * The mean is the sum of the whole array divided by ns; in and out may be the same array, as
	 * main uses them.
	 */
	public static void demean( int ns, float[] in, float[] out) {
		float amn = ArrayMath.sum( in) / ns;
		ArrayMath.sub( in, amn, out);
	}

	public static long countLines( String fileName) throws IOException {
	    long lines = 0;
	    try (Stream<String> st = Files.lines (Paths.get( fileName))) {
	    	lines = st.count();
	    }
	    return lines;
	}
	
	/**
	 * Reads one float per line, storing lines is0..isn into v.
	 * Returns the index of the last line read.
	 */
	public static int readVector (int is0, int isn, String fileName, float[] v) throws IOException  {
	    try (BufferedReader br = new BufferedReader (new FileReader (new File (fileName)))) {
	    String s;
	    int i = 0;
	    int is = 0;
	    while (i <= isn && (s = br.readLine()) != null) {
	    	if ( i >= is0) {
	    		v[is++] = Float.parseFloat(s);
	    	}
	    	++i;
	    }
	    return i-1;
	    }
	 
	}

}
