/*
 * Command-line demo. It reads sensor coordinates from the channel table named by the first
 * argument and averages them into the array centroid. It then simulates 250 traces for a source
 * 400 below the centroid's northing at elevation 1950, adding noise at the RMS given by the second
 * argument. It plots the traces and then their windowed 2D Fourier transform.
 */
package org.calmemex.classify;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;

import org.calmemex.eventlocation.GenerateSyntheticData;
import org.calmemex.javaseis.gwt.Windowed2DFourierTransform;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotColorModel;

public class ExtractGwtFeatures {

  public static void main(String[] cmdArgs) {
    
    String chanFile = cmdArgs[0];
    float noiseRms = Float.parseFloat(cmdArgs[1]);
    
    // Read and save array coordinates
    int ntrc = 0;
    double[][] coords = null;
    int[] chan = null;
    try {
      // The file's line count less one header line gives the trace count. On any load failure the
      // stack trace is printed and main returns before anything is computed.
      ntrc = GenerateSyntheticData.countLinesInFile(chanFile) - 1;  // subtract 1 for header line
      coords = new double[ntrc][3];  // x-east, y-north, elevation
      chan = new int[ntrc];
      GenerateSyntheticData.loadChanTable(chanFile, coords, chan);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    
    // Calculate array centroid
    double[] r0c = new double[3];
    for (int j = 0; j < ntrc; j++) {
      r0c[0] += coords[j][0];
      r0c[1] += coords[j][1];
      r0c[2] += coords[j][2];
    }
    // Scaling the coordinate sums by 1/ntrc gives the mean position; for example, elevations 10,
    // 20 and 30 sum to 60, which averages to 20.
    ArrayMath.mul(1.0f/ntrc, r0c, r0c);
    System.out.println("Array centroid: " + Arrays.toString(r0c));
    
    // Simulate seismic signals for source/array geometry
    float dt = 1/125.0f;
    int nt = 250;
    float[][] trcs = new float[ntrc][nt];  // traces
    GenerateSyntheticData gsd = new GenerateSyntheticData(nt, dt, ntrc, coords, trcs); 
    double[] r0cs = new double[3];
    r0cs[0] = r0c[0];
    r0cs[1] = r0c[1] - 400.;
    r0cs[2] = 1950.;
    gsd.calculateSynthetic(r0cs, noiseRms);
    
    // Visualize!
    new PlotArray2D("Traces", "Time", "Chan", -0.5f, 0.5f, PlotColorModel.ColorScale.GRAY,
            0, 1000.0f*gsd.dt, chan[0], 1.0f, gsd.trcs).display();
    
    // The transform is sized from the generator's own sample and trace counts, so it matches the
    // simulated panel.
    Windowed2DFourierTransform wft = new Windowed2DFourierTransform(gsd.nt, gsd.ntrc);
    float[][] w = wft.forward(gsd.trcs);
    new PlotArray2D("WFT2D", "Time", "Chan", -0.5f, 0.5f, PlotColorModel.ColorScale.PLUS_MINUS,
            0, 1, 0, 1, w).display();
    
  }
  
 
}
