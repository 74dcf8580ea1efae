/*
 * Holds only an empty main, so running it does nothing.
 */
package org.calmemex.classify;

public class EventKMeansCluster {

  public static void main(String[] args) {
  }

}
