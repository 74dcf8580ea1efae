package org.calmemex.javaseis.array;

import java.lang.reflect.Array;

import org.javaseis.array.ElementType;

/**
 * A big array over Java arrays: a given array is wrapped in place, and new storage is made of
 * rows of at most ROW_LENGTH elements, so the length may exceed the range of an int.
 *
 * @param <S> component type of the storage or prototype array
 */
public class BigArray<S> extends BigArrayJava3D {

  /** Longest row of newly allocated storage. */
  public static final long ROW_LENGTH = 1L << 30;

  /**
   * Wraps storage if it holds elements; an empty array only gives the element type of new
   * storage of the given length.
   */
  public BigArray(S[] storage, long length) {
    super(storage.length > 0 ? to3D(storage) : allocate(storage.getClass(), length));
    if(storage.length == 0) {
      setLength(length);
    }
  }

  protected BigArray(Object storage3D) {
    super(storage3D);
  }

  /** Wraps a Java array of one to three dimensions. */
  public static IBigArray factory(Object primitiveArray, long length) {
    return new BigArray<Object>(to3D(primitiveArray));
  }

  /** Allocates length elements of the given element class, primitive or boxed. */
  public static IBigArray factory(Class<?> elementClass, long length) {
    BigArray<Object> ret = new BigArray<Object>(allocate(elementClass, length));
    ret.setLength(length);
    return ret;
  }

  /** Bytes per element of the class, primitive or boxed; 8 for references. */
  public static long sizeof(Class<?> c) {
    switch(ElementType.getElementType(c)) {
      case BYTE: case BOOLEAN: return 1;
      case SHORT: return 2;
      case INT: case FLOAT: return 4;
      default: return 8;
    }
  }

  /** A new Java array of length elements of class c. */
  public static Object primitiveFactory(Class<?> c, long length) {
    return Array.newInstance(c, (int)length);
  }

  /** Product of the extents. */
  public static long calculateTotalLength(int[] shape) {
    long ret = 1;
    for(int i = 0; i < shape.length; i ++) {
      ret *= shape[i];
    }
    return ret;
  }

  /** Nests a one or two dimensional array in new outer arrays of length 1. */
  static Object to3D(Object array) {
    while(!array.getClass().getName().startsWith("[[[")) {
      Object outer = Array.newInstance(array.getClass(), 1);
      Array.set(outer, 0, array);
      array = outer;
    }
    return array;
  }

  /** New [1][rows][ROW_LENGTH or less] storage for at least length elements. */
  static Object allocate(Class<?> c, long length) {
    while(c.isArray()) {
      c = c.getComponentType();
    }
    Class<?> elementClass = ElementType.getElementType(c).getPrimitiveClass();
    long n1 = Math.max(1, Math.min(length, ROW_LENGTH));
    long n2 = (length + n1 - 1)/n1;
    return Array.newInstance(elementClass, 1, (int)n2, (int)n1);
  }
}
