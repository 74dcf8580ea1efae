/*
 * Labels each event in an event CSV "true" when its longitude/latitude point lies strictly left of
 * the directed line from a to b, otherwise "false". It then writes the table with the labels in an
 * added ice column.
 */
package org.calmemex.classify;

import tech.tablesaw.api.StringColumn;
import tech.tablesaw.api.Table;

@SuppressWarnings("unused")
public class IceOnOff {

  public static double[] a = {-123.4874970, 50.6223261};
  public static double[] b = {-123.4690434, 50.6287512};

  public static void main(String[] args) {
    
    double[] c = new double[2];
    
    Table events = Table.read().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventTableDay11.csv");
    
    
    String labels[] = new String[events.rowCount()];
    
    // label events above the line a-b as on ice, then save back out
    for (int i = 0; i < events.rowCount(); i++) {
      
      // Longitude goes first, so the point matches the (lon, lat) order of a and b.
      c[0] = events.row(i).getDouble("Lon");
      c[1] = events.row(i).getDouble("Lat");
      
      if (isAbove(c)) {
        labels[i] = "true";
      } else {
        labels[i] = "false";
      }
    }
    
    events.addColumns(StringColumn.create("ice", labels));
    events.write().csv("/Users/analyst/Projects/MeagerDAS/Events/picks/TestEventsLabeledDay11.csv");    
  }

  /**
   * Positive cross product of b-a and c-a; points exactly on the line give zero and are labelled
   * false.
   */
  public static boolean isAbove(double[] c) {
    if ( ((b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0])) > 0 )
      return true;
    return false;
  }
}
