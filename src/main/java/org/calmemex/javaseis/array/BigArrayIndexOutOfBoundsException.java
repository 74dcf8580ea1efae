package org.calmemex.javaseis.array;

/** Thrown when an index into a big array is out of range. */
public class BigArrayIndexOutOfBoundsException extends IndexOutOfBoundsException {

  private static final long serialVersionUID = 1L;

  public BigArrayIndexOutOfBoundsException(long index) {
    super("Index: " + index);
  }
}
