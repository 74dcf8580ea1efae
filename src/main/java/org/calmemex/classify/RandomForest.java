/*
 * Holds only an empty main, so running it does nothing.
 */
package org.calmemex.classify;

@SuppressWarnings("unused")
public class RandomForest {

  public static void main(String[] args) {
  }
}
