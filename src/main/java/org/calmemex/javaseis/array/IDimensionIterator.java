package org.calmemex.javaseis.array;

/** Iterates over the positions of a multidimensional array, one sample, trace, frame or volume at a time. */
public interface IDimensionIterator {
  public void resetSampleIterator();
  public void resetTraceIterator();
  public void resetFrameIterator();
  public void resetVolumeIterator();
  public boolean hasNext();
  public void next();
  public int[] getPosition();
}
