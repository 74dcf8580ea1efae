package org.calmemex.apps;

import edu.mines.jtk.util.ArrayMath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.calmemex.javaseis.plot.PlotMcTrace;

public class PlotHodogram {

	int nsamp;
	float dts;
	float xaz;
	float yaz;
	float zdip;
	float[][] mctrc;
	
	/**
	 * The arrays are kept, not copied; display plots x, y and z as components 0, 1 and 2.
	 */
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
		throw new Error("Unresolved compilation problem: \n" +
				"\tHodogramAnalysis cannot be resolved\n");
	}
	
	/**
	 * Divides by ns, not in.length. For in {1,2,3} with ns 3 the mean is 2 and out is {-1,0,1}.
	 */
	public static void demean( int ns, float[] in, float[] out) {
		float amn = ArrayMath.sum( in) / ns;
		ArrayMath.sub( in, amn, out);
	}

	public static long countLines( String fileName) throws IOException {
	    long lines = 0;
	    lines = Files.lines (Paths.get( fileName)).count();
	    return lines;
	}
	
	/**
	 * Reads one float per line, storing lines is0..isn into v.
	 * Returns the index of the last line read.
	 */
	public static int readVector (int is0, int isn, String fileName, float[] v) throws IOException  {
	    BufferedReader br = new BufferedReader (new FileReader (new File (fileName)));
	    String s;
	    int i = 0;
	    int is = 0;
	    while (i <= isn && (s = br.readLine()) != null) {
	    	if ( i >= is0) {
	    		v[is++] = Float.parseFloat(s);
	    	}
	    	++i;
	    }
	    br.close();
	    return i-1;
	 
	}

}
