/*
 * Declares long-indexed element access over storage whose element type is known only at run time:
 * abstract typed get, put, fill and copy methods, strided versions with a step, and accessors for
 * length, type, offset and storage. The default methods hold no state of their own. Each one
 * forwards to an abstract method, either by reordering or narrowing arguments or by switching on
 * getElementType to pick the typed overload. An implementation therefore supplies only the
 * abstract methods, and the defaults follow whatever element type it reports.
 */
package org.calmemex.javaseis.array;

import java.lang.reflect.Array;

import org.javaseis.array.ElementType;

/**
 * An array of elements addressed by a long index, so it can hold more than a Java array. The
 * default methods are the forms MultiArray calls, written over the others.
 */
public interface IBigArray {

  public long getLength();
  /**
   * copy takes the source index first, then the destination array and its index, and the count
   * last; copyInto below reorders its arguments into this form.
   */
  public void copy(long srcIndex, IBigArray dest, long destIndex, long length);
  /**
   * In each getArray and putArray, start and count address the Java array and index is the first
   * position in this array, which is how get and set below call them, with start 0 and the whole
   * array length.
   */
  public <T> void getArray(T[] array, int start, int count, long index);
  public void getArray(byte[] array, int start, int count, long index);
  public void getArray(short[] array, int start, int count, long index);
  public void getArray(int[] array, int start, int count, long index);
  public void getArray(long[] array, int start, int count, long index);
  public void getArray(float[] array, int start, int count, long index);
  public void getArray(double[] array, int start, int count, long index);
  public <T> T getObject(long index);
  public byte getByte(long index);
  public short getShort(long index);
  public int getInt(long index);
  public long getLong(long index);
  public float getFloat(long index);
  public double getDouble(long index);
  public <T> void putArray(T[] array, int start, int count, long index);
  public void putArray(byte[] array, int start, int count, long index);
  public void putArray(short[] array, int start, int count, long index);
  public void putArray(int[] array, int start, int count, long index);
  public void putArray(long[] array, int start, int count, long index);
  public void putArray(float[] array, int start, int count, long index);
  public void putArray(double[] array, int start, int count, long index);
  public <T> void putObject(T value, long index);
  public void putByte(byte value, long index);
  public void putShort(short value, long index);
  public void putInt(int value, long index);
  public void putLong(long value, long index);
  public void putFloat(float value, long index);
  public void putDouble(double value, long index);
  public <T> void fill(T value, long index, long count);
  public void fill(byte value, long index, long count);
  public void fill(short value, long index, long count);
  public void fill(int value, long index, long count);
  public void fill(long value, long index, long count);
  public void fill(float value, long index, long count);
  public void fill(double value, long index, long count);
  /**
   * These overloads add a step argument, which the untyped strided forms at the end of the
   * interface pass through unchanged.
   */
  public <T> void fill(T value, long index, long count, long step);
  public void fill(byte value, long index, long count, long step);
  public void fill(short value, long index, long count, long step);
  public void fill(int value, long index, long count, long step);
  public void fill(long value, long index, long count, long step);
  public void fill(float value, long index, long count, long step);
  public void fill(double value, long index, long count, long step);
  public ElementType getElementType();
  public <T> void getArray(T[] array, int start, int count, long index, long step);
  public void getArray(byte[] array, int start, int count, long index, long step);
  public void getArray(short[] array, int start, int count, long index, long step);
  public void getArray(int[] array, int start, int count, long index, long step);
  public void getArray(long[] array, int start, int count, long index, long step);
  public void getArray(float[] array, int start, int count, long index, long step);
  public void getArray(double[] array, int start, int count, long index, long step);
  public <T> void putArray(T[] array, int start, int count, long index, long step);
  public void putArray(byte[] array, int start, int count, long index, long step);
  public void putArray(short[] array, int start, int count, long index, long step);
  public void putArray(int[] array, int start, int count, long index, long step);
  public void putArray(long[] array, int start, int count, long index, long step);
  public void putArray(float[] array, int start, int count, long index, long step);
  public void putArray(double[] array, int start, int count, long index, long step);
  public void setElementType(ElementType type);
  public void setLength(long length);
  public void setBackingArray(Object storage);
  public boolean isElementType(ElementType type);
  /**
   * Untyped forms that set and get below use for an array of any type; nothing in this interface
   * dispatches them on getElementType.
   */
  public void getArray(Object array, int start, int count, long index);
  public void putArray(Object array, int start, int count, long index);
  public long getOffset();
  public void setOffset(long offset);
  public Object getArrayStorage();

  /** Length of the array in elements (same as getLength). */
  public default long getSize() {
    return getLength();
  }

  public default void zeroFill() {
    // Zeroes the whole array, from index 0 for getLength elements.
    zeroFill(0, getLength());
  }

  /** Sets count elements from index to zero (null for object arrays). */
  public default void zeroFill(long index, long count) {
    // The literal type of each zero picks the matching typed fill overload: 0 calls the int one
    // and 0L the long one, so each literal must agree with its case. Element types not listed,
    // such as BOOLEAN, fall to the default and are filled with null through the generic overload.
    switch(getElementType()) {
      case BYTE: fill((byte)0, index, count); break;
      case SHORT: fill((short)0, index, count); break;
      case INT: fill(0, index, count); break;
      case LONG: fill(0L, index, count); break;
      case FLOAT: fill(0f, index, count); break;
      case DOUBLE: fill(0.0, index, count); break;
      default: fill((Object)null, index, count);
    }
  }

  public default <T> void set(T[] array, long index) {
    // Writes the whole array starting at index; a null array throws NullPointerException at
    // array.length.
    putArray(array, 0, array.length, index);
  }

  /** Writes a primitive array, or one boxed or object value, at index. */
  public default void set(Object value, long index) {
    // Any array, primitive or object, goes to the untyped putArray whatever the element type is; a
    // null value throws NullPointerException here.
    if(value.getClass().isArray()) {
      putArray(value, 0, Array.getLength(value), index);
      return;
    }
    // Scalars are converted by the Number accessors, so a value of another numeric class still
    // fits: with element type SHORT, Integer 70000 becomes (short)70000, which is 4464. A
    // non-Number value for a numeric type throws ClassCastException; other element types take the
    // object as it is.
    switch(getElementType()) {
      case BYTE: putByte(((Number)value).byteValue(), index); break;
      case SHORT: putShort(((Number)value).shortValue(), index); break;
      case INT: putInt(((Number)value).intValue(), index); break;
      case LONG: putLong(((Number)value).longValue(), index); break;
      case FLOAT: putFloat(((Number)value).floatValue(), index); break;
      case DOUBLE: putDouble(((Number)value).doubleValue(), index); break;
      default: putObject(value, index);
    }
  }

  /** Fills the given array from index and returns it. */
  public default Object get(Object array, long index) {
    // The array's own length sets the count; a non-array argument throws IllegalArgumentException
    // from Array.getLength.
    getArray(array, 0, Array.getLength(array), index);
    return array;
  }

  public default void setByte(byte[] src, int srcOffset, long count, long index) {
    // count must fit in an int, since it is narrowed to int before the call.
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getByte(byte[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getByte(byte[] dst, int index, int count) {
    // Unlike the four-argument form, the second argument here is the position in this array,
    // widened to long, and the Java array is always filled from 0: getByte(dst, 100, 8) copies
    // elements 100 to 107 into dst[0] to dst[7].
    getArray(dst, 0, count, index);
  }

  public default void setShort(short[] src, int srcOffset, long count, long index) {
    // Same narrowing of count to int as setByte.
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getShort(short[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getShort(short[] dst, int index, int count) {
    // As in getByte, the int argument is the position in this array, not an offset into dst.
    getArray(dst, 0, count, index);
  }

  public default void setInt(int[] src, int srcOffset, long count, long index) {
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getInt(int[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getInt(int[] dst, int index, int count) {
    getArray(dst, 0, count, index);
  }

  public default void setLong(long[] src, int srcOffset, long count, long index) {
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getLong(long[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getLong(long[] dst, int index, int count) {
    getArray(dst, 0, count, index);
  }

  public default void setFloat(float[] src, int srcOffset, long count, long index) {
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getFloat(float[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getFloat(float[] dst, int index, int count) {
    getArray(dst, 0, count, index);
  }

  public default void setDouble(double[] src, int srcOffset, long count, long index) {
    putArray(src, srcOffset, (int)count, index);
  }

  public default void getDouble(double[] dst, int dstOffset, long count, long index) {
    getArray(dst, dstOffset, (int)count, index);
  }

  /** Reads count elements from index into dst[0..count). */
  public default void getDouble(double[] dst, int index, int count) {
    getArray(dst, 0, count, index);
  }

  /** Same as copy, with the arguments in another order. */
  public default void copyInto(IBigArray dest, long srcIndex, long count, long destIndex) {
    // Maps copyInto(dest, 5, 10, 0) to copy(5, dest, 0, 10): ten elements from position 5 here to
    // position 0 of dest.
    copy(srcIndex, dest, destIndex, count);
  }

  /** Strided getArray for an array of this array's element type. */
  public default void getArray(Object array, int start, int count, long index, long step) {
    // The cast must match the element type or it throws ClassCastException: with element type
    // FLOAT, a double[] fails. The default case expects an Object[] and also catches unlisted
    // types such as BOOLEAN, where a boolean[] would fail the cast.
    switch(getElementType()) {
      case BYTE: getArray((byte[])array, start, count, index, step); break;
      case SHORT: getArray((short[])array, start, count, index, step); break;
      case INT: getArray((int[])array, start, count, index, step); break;
      case LONG: getArray((long[])array, start, count, index, step); break;
      case FLOAT: getArray((float[])array, start, count, index, step); break;
      case DOUBLE: getArray((double[])array, start, count, index, step); break;
      default: getArray((Object[])array, start, count, index, step);
    }
  }

  /** Strided putArray for an array of this array's element type. */
  public default void putArray(Object array, int start, int count, long index, long step) {
    // Same dispatch as the strided getArray above, so the same array-type rule holds for writes.
    switch(getElementType()) {
      case BYTE: putArray((byte[])array, start, count, index, step); break;
      case SHORT: putArray((short[])array, start, count, index, step); break;
      case INT: putArray((int[])array, start, count, index, step); break;
      case LONG: putArray((long[])array, start, count, index, step); break;
      case FLOAT: putArray((float[])array, start, count, index, step); break;
      case DOUBLE: putArray((double[])array, start, count, index, step); break;
      default: putArray((Object[])array, start, count, index, step);
    }
  }
}
