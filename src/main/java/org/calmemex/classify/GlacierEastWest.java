/*
 * Sorts events in an event CSV by their side of the directed line from a to b, using the sign of a
 * 2D cross product. main1 prints shell rename commands tagging each event's image as West or East.
 * main0 adds an IceEastWest column and writes a labelled copy of the table. main prints each
 * event's index, time, latitude, longitude and position, plus a magnitude derived from its pick
 * count.
 */
package org.calmemex.classify;

import java.util.Arrays;

import tech.tablesaw.api.StringColumn;
import tech.tablesaw.api.Table;

@SuppressWarnings("unused")
public class GlacierEastWest {

  public static double[] a = {466505.0, 5607755.0};
  public static double[] b = {465865.0, 5608745.0};
  
  public static void main1(String[] args) {
    
    double[] c = new double[2];
    
    Table events = Table.read().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventTableDay11.csv");
    
    // print rename commands tagging each event as east or west
    for (int i = 0; i < events.rowCount(); i++) {
      
      c[0] = events.row(i).getDouble("x");
      c[1] = events.row(i).getDouble("y");
      
      // Events strictly left of the a-to-b line are West; events on the line or to the right are
      // East.
      if (isLeft(a[0], a[1], b[0], b[1], c[0], c[1])) {
        System.out.println("mv F" + i + " Event" + i + "_West.jpg");
      } else {
        System.out.println("mv F" + i + " Event" + i + "_East.jpg");
      }
    }
  }
  
  public static void main0(String[] args) {
    
    double[] c = new double[2];
    
    Table events = Table.read().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventTableDay11.csv");
    
    
    String labels[] = new String[events.rowCount()];
    
    // add eastwest, then save back out
    for (int i = 0; i < events.rowCount(); i++) {
      
      c[0] = events.row(i).getDouble("x");
      c[1] = events.row(i).getDouble("y");
      
      if (isLeft(a[0], a[1], b[0], b[1], c[0], c[1])) {
        labels[i] = "West";
      } else {
        labels[i] = "East";
      }
      System.out.println(Arrays.toString(c) + " : " + labels[i]);
    }
    
    events.addColumns(StringColumn.create("IceEastWest", labels));
    events.write().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventsLabeledDay11.csv");
    
  }

  public static void main(String[] args) {
    
    Table events = Table.read().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventTableDay11.csv");
    
    System.out.println("Index,Time,Latitude,Longitude,X-East,Y-North");
    for (int i = 0; i < events.rowCount(); i++) {
      
      String time = events.row(i).getString("timeZero");
      
      double lat = events.row(i).getDouble("Lat");
      double lon = events.row(i).getDouble("Lon");
      double x = events.row(i).getDouble("x");
      double y = events.row(i).getDouble("y");
      
      int count = events.row(i).getInt("count");
      // relative magnitude from pick count
      double mag = Math.log10((double)count/200.);
      
      System.out.println(String.format("%5d, %s, %10.5f, %10.5f, %10.2f, %10.2f, %6.2f", i, time, lat, lon, x, y, mag));
    }
  }

  /**
   * Applies the same cross-product test as isLeft, with the line fixed to the static points a and
   * b.
   */
  public static boolean isAbove(double[] c) {
    if ( ((b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0])) > 0 )
      return true;
    return false;
  }

  /**
   * This is the z-component of (p2-p1) × (p3-p1), which is positive only when p3 lies left of the
   * line from p1 toward p2. For example, p1 = (0,0), p2 = (1,0) and p3 = (0,1) give 1*1 - 0*0 = 1,
   * so the result is true.
   */
  public static boolean isLeft(double x1, double y1, double x2, double y2, double x3, double y3) {
    if ( ((x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1)) > 0 )
      return true;
    return false;
  }
}
