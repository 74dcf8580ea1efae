package org.calmemex.apps;

import edu.mines.jtk.dsp.Sampling;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.Scanner;

import org.calmemex.javaseis.interpolation.Interpolation;

/*==================================================================================
** Loads and operates on a channel table for a MeagerDAS collection
** The table to be loaded contains the following columns of data:
**   chan_num: channel number
**    utm_x:  x-coordinate in UTM
**    utm_y:  y-coordinate in UTM
**  elevation: elevation
** Any additional columns are ignored
==================================================================================*/
public class DASChannelTable {
    double x0, y0, z0;
    /**
     * One row per data line, in file order, with columns channel, x, y and elevation.
     */
    double[][] cxyz;
    double cmin, cmax;
    double xmin, xmax;
    double ymin, ymax;
    double zmin, zmax;
    int nz;
   
    /*--------------------------------------------*/
    /** Creates a DASChannelTable from a CSV file */
    /*--------------------------------------------*/
    public DASChannelTable(String csvIn) throws IOException {
        loadXYvalCSV(csvIn);
    }
    
    public void interpolate(int row, int col, int step, String outputFile) throws IOException {
        // row channels from channel col, every step channels, interpolated by channel number
        double[] v = new double[4];
        BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
        writer.write("chan_num,utm_x,utm_y,elevation\n");
        for (int i = 0, c = col; i < row; i++, c += step) {
            Interpolation.interpTableRow(cxyz, 0, c, v);
            writer.write(String.format(Locale.US, "%d,%.3f,%.3f,%.3f,\n", c, v[1], v[2], v[3]));
        }
        writer.close();
    }
    
    public void setOutputSampling(float dx, float dy) {
    } 
    
    /*------------------------------------------------------------------------------*/
    /** Load the channel table from a CSV file with a header row */
    /*------------------------------------------------------------------------------*/
    public void loadXYvalCSV(String csvFileName) throws IOException {
       //=== Get the size of the arrays and allocate storage
       nz = countLinesInFile(csvFileName) - 1; //Adjust for header row
       System.out.println("Scanned count: " + nz);
       //=== Get the table of values ==============================================
       Scanner sc = new Scanner(new File(csvFileName));
       try {
       sc.useLocale(Locale.US); //To handle the '.' for decimal points. 
       // Commas, spaces or both separate values, so "1, 2.5" and "1 2.5" both parse; line ends
       // also end a value, so rows need no trailing comma.
       sc.useDelimiter("[\\s,]+");
       sc.nextLine(); //flush the header line
       // nz counts every line after the header. An empty file gives -1, and this allocation throws
       // NegativeArraySizeException. A blank line counted in nz makes nextDouble fail below.
       cxyz = new double[nz][4];
       // The maxima start at -Double.MAX_VALUE, not Double.MIN_VALUE, which is positive, so the
       // first row always replaces every bound.
       xmin = Double.MAX_VALUE; xmax = -xmin; ymin = xmin; ymax = xmax; zmin = xmin; zmax = xmax;
       cmin = xmin; cmax = xmax;
       for(int i=0; i<nz; i++) {
           double c = sc.nextDouble();
           double xt = sc.nextDouble();
           double yt = sc.nextDouble();
           double zt = sc.nextDouble();
           
           cxyz[i][0] = c;
           cxyz[i][1] = xt;
           cxyz[i][2] = yt;
           cxyz[i][3] = zt;
           
           cmin = c  < cmin ? c  : cmin;
           xmin = xt < xmin ? xt : xmin;
           ymin = yt < ymin ? yt : ymin;
           zmin = zt < zmin ? zt : zmin;
           
           cmax = c  > cmax ? c  : cmax;
           xmax = xt > xmax ? xt : xmax;
           ymax = yt > ymax ? yt : ymax;
           zmax = zt > zmax ? zt : zmax;
                  
           // Discards any columns after the fourth.
           if (sc.hasNextLine()) sc.nextLine();
           if (i%100 == 0) System.out.println(String.format("%6d %8.2f %12.2f %12.2f %10.2f",i,c,xt,yt,zt));
       }
       System.out.println("cmin, cmax, cbar: " + cmin + ", " + cmax + ", " + 0.5*(cmin+cmax));
       System.out.println("xmin, xmax, xbar: " + xmin + ", " + xmax + ", " + 0.5*(xmin+xmax));
       System.out.println("ymin, ymax, ybar: " + ymin + ", " + ymax + ", " + 0.5*(ymin+ymax));
       System.out.println("zmin, zmax, zbar: " + zmin + ", " + zmax + ", " + 0.5*(zmin+zmax));
       } finally {
           sc.close();
       }
    }
    
    /**
     * Counts every line, including the header and any blank lines.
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
   

    public void writeCsv(Sampling samplingX, Sampling samplingY, float[][] values, String outputFile) throws IOException {
        BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
        int nX = samplingX.getCount();
        int nY = samplingY.getCount();
        for (int row=0; row < nY; row++) {
            // The samplings are relative to (x0, y0), and the origin is added back here. values is
            // indexed [y][x] and must hold at least nY rows of nX. Each output line ends with a
            // trailing comma.
            double yCoord = y0 + samplingY.getValue(row);
            for (int col = 0; col < nX; col++) {
                double xCoord = x0 + samplingX.getValue(col);
                writer.write(String.format(Locale.US, "%12.6f, %12.6f, %12.2f,\n", xCoord, yCoord,values[row][col]));
            }
        }
        writer.close();
    }
    
    public static void main(String[] args) {
        try {
            DASChannelTable ips = new DASChannelTable("/home/user/Projects/MeagerDAS/ChannelTableV1.csv");
            ips.interpolate(380,1,1,"/tmp/chantest.csv");
            System.out.println("Output complete");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
