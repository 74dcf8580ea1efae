/*
 * Reads x, y, value points from a CSV file with a header row, shifts x and y by a given origin,
 * and builds a Sibson natural-neighbor interpolator over them in the constructor. interpolate then
 * evaluates that interpolator on a pair of uniform samplings, and writeCsv adds the origin back
 * when writing a grid out as x, y, value rows. The main method loads the file named by its first
 * argument, interpolates onto a grid around the origin, and plots the result.
 */
package org.calmemex.apps;

import org.calmemex.javaseis.plot.PlotArray2D;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.interp.SibsonInterpolator2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.Scanner;

import org.javaseis.util.IntervalTimer;

/*==================================================================================
** Loads a point set (x, y, value) from a CSV file and interpolates it onto a grid.
==================================================================================*/
public class InterpolatePointSet {
    /**
     * x0 and y0 hold the origin subtracted at load time, so writeCsv can turn relative grid
     * positions back into absolute coordinates.
     */
    double x0, y0, z0;
    /**
     * Point coordinates relative to the origin and their values, one entry per data row of the
     * CSV.
     */
    float[] x, y, z;
    float xmin, xmax;
    float ymin, ymax;
    float zmin, zmax;
    int nz;
    Sampling s1,s2;
    SibsonInterpolator2 si2;
   
    /*--------------------------------------------*/
    /** Creates an InterpolatePointSet from a CSV file */
    /*--------------------------------------------*/
    public InterpolatePointSet(String csvIn, double xcoord0, double ycoord0) throws IOException {
        loadXYvalCSV(csvIn, xcoord0, ycoord0);
        IntervalTimer it = new IntervalTimer();
        System.out.println("Build interpolator ... "); System.out.flush();
        double t0 = it.elapsedTime();
        // Arguments go as (values, x, y); the interpolator is built once here and reused by every
        // interpolate call.
        si2 = new SibsonInterpolator2(z,x,y);
        System.out.println(" ... Build complete "+(it.elapsedTime()-t0)+" sec");
    }
    
    /*-------------------------------------------------------------------------*/
    /** Perform the Sibson interpolation onto the given sampling */
    /*-------------------------------------------------------------------------*/
    public float[][] interpolate(Sampling s1, Sampling s2) {
        return si2.interpolate(s1,s2);
    }
      
    public void setOutputSampling(float dx, float dy) {
    } 
    
    /*------------------------------------------------------------------------------*/
    /** Load x, y, value points from a CSV file, offsetting x and y by the given origin */
    /*------------------------------------------------------------------------------*/
    public void loadXYvalCSV(String csvFileName, double xcoord0, double ycoord0) throws IOException {
       //=== Get the size of the arrays and allocate storage
       int count = countLinesInFile(csvFileName) - 1; //Adjust for header row
       System.out.println("Scanned count: " + count);
       //=== Get the table of values ==============================================
       Scanner sc = new Scanner(new File(csvFileName));
       try {
       sc.useLocale(Locale.US); //To handle the '.' for decimal points. 
       sc.useDelimiter("[\\s,]+"); //Line ends also end a value, so rows need no trailing comma.
       sc.nextLine(); //flush the header line
       x0 = xcoord0; y0 = ycoord0;
       this.x = new float[count];
       this.y= new float[count];
       this.z = new float[count];
       // xmax = -xmin runs before the other fields copy it, so every min starts at Float.MAX_VALUE
       // and every max at -Float.MAX_VALUE; the first point then replaces both.
       xmin = Float.MAX_VALUE; xmax = -xmin; ymin = xmin; ymax = xmax; zmin = xmin; zmax=xmax; 
       double tmp=0.0;
       for(int i=0; i<count; i++) {
           tmp = sc.nextDouble();
           // Subtracting the origin in double before the cast keeps precision: large coordinates
           // stored as floats would lose their fractional digits, while small offsets keep them.
           x[i] = (float)(tmp-xcoord0);
           tmp = sc.nextDouble();
           y[i] = (float)(tmp-ycoord0);
           z[i] = sc.nextFloat();
           
           xmin = x[i] < xmin ? x[i] : xmin;
           ymin = y[i] < ymin ? y[i] : ymin;
           zmin = z[i] < zmin ? z[i] : zmin;
           
           xmax = x[i] > xmax ? x[i] : xmax;
           ymax = y[i] > ymax ? y[i] : ymax;
           zmax = z[i] > zmax ? z[i] : zmax;
                  
           // Skips the rest of the line, so any columns after the third are ignored and each row
           // starts on a new line.
           if (sc.hasNextLine()) sc.nextLine();
           // Progress is echoed every 10000 rows, starting with row 0.
           if (i%10000 == 0) System.out.println(String.format("%6d %12.2f %12.2f %12.2f",i,x[i],y[i],z[i]));
       }
       System.out.println("xmin, xmax, xbar: " + xmin + ", " + xmax + ", " + 0.5*(xmin+xmax));
       System.out.println("ymin, ymax, ybar: " + ymin + ", " + ymax + ", " + 0.5*(ymin+ymax));
       System.out.println("zmin, zmax, zbar: " + zmin + ", " + zmax + ", " + 0.5*(zmin+zmax));
       } finally {
       sc.close();
       }
    }
    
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
        // Rows run over y and columns over x, so values is indexed [y][x], the layout that
        // interpolate returns; each written line ends with a trailing comma.
        for (int row=0; row < nY; row++) {
            double yCoord = y0 + samplingY.getValue(row);
            for (int col = 0; col < nX; col++) {
                double xCoord = x0 + samplingX.getValue(col);
                writer.write(String.format(Locale.US, "%12.6f, %12.6f, %12.2f,\n", xCoord, yCoord,values[row][col]));
            }
        }
        writer.close();
    }
    
    public static void main1(String[] args) {
        throw new Error("Unresolved compilation problem: \n\tThe constructor PlotArray2D(String, int, int, float[][]) is undefined\n");
    }
    public static void main(String[] args) {
        try {
            InterpolatePointSet ips = new InterpolatePointSet(args[0], 466190.0, 5608289.0);
            // Sampling(count, delta, first): 710 samples one unit apart from -355 to 354 in x, and
            // 550 samples from -274 to 275 in y, all relative to the origin.
            Sampling s1 = new Sampling(710, 1.0, -355.0);
            Sampling s2 = new Sampling(550, 1.0, -274.0);
            IntervalTimer it = new IntervalTimer();
            System.out.println("Begin interpolation ... "); System.out.flush();
            double t0 = it.elapsedTime();
            float[][] grid = ips.interpolate(s1,s2);
            System.out.println(" ... Interpolation complete "+(it.elapsedTime()-t0)+" sec");
            PlotArray2D g0 = new PlotArray2D("Elevation", "UTM-X", "UTM-Y", 1757f, 2068f, grid);
            g0.display();
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure while loading exits with status 255.
            System.exit(255);
        }
    }
}
