/*
 * Stores a long-indexed array of one primitive or object element type as a two-dimensional Java
 * array of rows, so it can hold more elements than a single Java array. A flat index maps to row
 * index / _n1 and column index % _n1. Every row holds _n1 elements except the last, which holds
 * _nLast, and the length is derived from these three values. Storage is either built by allocate
 * and handed to setBackingArray, or supplied by the caller and passed straight to setBackingArray,
 * which picks the typed field and recomputes the shape. Bulk gets and puts copy one row segment at
 * a time with System.arraycopy, while strided and fill methods go element by element through the
 * typed get and put methods.
 */
package org.calmemex.javaseis.array;

import java.lang.reflect.Array;

import org.javaseis.array.ElementType;

import org.calmemex.javaseis.array.IBigArray;

public class BigArrayJava2D implements IBigArray {
	/**
	 * block sizes
	 */
	protected int _n1 = 0, _n2 = 0, _nLast = 0;	
    /**
     * length of bigArray
     */
	protected long _length = 0;	
    /**
     * element type of contained elements
     */
	protected ElementType _elementType = null;
	
	/**
	 * Set by setBackingArray from the element type's getPrimitiveClass.
	 */
	protected Class<?> _elementClass;
    /**
     * storage arrays
     */
	protected Object[][] _objects = null;
	/**
	 * Only the field matching _elementType is read, through rows() or the typed accessors;
	 * setBackingArray assigns just that one field.
	 */
	protected byte[][] _bytes = null;
	protected short[][] _shorts = null;
	protected int[][] _ints = null;
	protected long[][] _longs = null;
	protected float[][] _floats = null;
	protected double[][] _doubles = null;
    /**
     * storage array
     */
    private Object _storage;
	/**
	 * longest row made by the length constructors
	 */
	public static final long BLOCK_LENGTH = 1L << 30;

	
	/**
	 * constructors
	 */
	public BigArrayJava2D() {
	}
	/**
	 * Builds _n2 rows of _n1 elements, except the last row, which has nLast; for example, (type,
	 * 4, 3, 2) gives rows of 4, 4 and 2, a length of 10.
	 */
	public BigArrayJava2D(final ElementType type, final int n1, final int n2, final int nLast) { 
		_elementType = type;
		_n1 = n1;
		_n2 = n2;
		_nLast = nLast;
		allocate();
	}
	public BigArrayJava2D(final ElementType type, final long length) {	
		_elementType = type;
		// Caps the row length at BLOCK_LENGTH, and clamps it to at least 1 so the division below
		// is defined when length is 0.
		_n1 = (int)Math.max(1, Math.min(length, BLOCK_LENGTH));
		// Row count is the ceiling of length / _n1. For length 2^30 + 5 this gives _n1 = 2^30 and
		// _n2 = 2.
		_n2 = (int)((length + _n1 - 1)/_n1);
		// Whatever the full rows leave over goes in the last row. In the 2^30 + 5 example that is
		// 5; when length fits one row, _nLast equals length.
		_nLast = (int)(length - (long)(_n2 - 1)*_n1);
		allocate();
	}
	public BigArrayJava2D(final Class<?> elementClass, final int n1, final int n2, final int nLast) { 
		this(ElementType.getElementType(elementClass), n1, n2, nLast);
	}
	public BigArrayJava2D(final Class<?> elementClass, final long length) {
		this(ElementType.getElementType(elementClass), length);
	}
	/**
	 * Equal-sized rows, so the length is n1 * n2.
	 */
	public BigArrayJava2D(final ElementType type, final int n1, final int n2) {
		this(type, n1, n2, n1);
	}
 	public BigArrayJava2D(final Class<?> elementClass, final int n1, final int n2) {
		this(ElementType.getElementType(elementClass), n1, n2, n1);
 	}		
	/**
	 * Wraps the caller's rows by reference; the element type and shape come from the array itself.
	 */
	public BigArrayJava2D(final byte[][] array) {
		setBackingArray(array);
	}
	public BigArrayJava2D(final short[][] array) {
		setBackingArray(array);
	}
	public BigArrayJava2D(final int[][] array) {
		setBackingArray(array);
	}
	public BigArrayJava2D(final long[][] array) {
		setBackingArray(array);
	}
	public BigArrayJava2D(final float[][] array) {
		setBackingArray(array);
	}
	public BigArrayJava2D(final double[][] array) {
		setBackingArray(array);
	}
	/**
	 * Accepts any two-dimensional array; its runtime class selects the element type in
	 * setBackingArray.
	 */
	public BigArrayJava2D(final Object storage) { 
		setBackingArray(storage);
	}
	/**
	 * helper functions
	 */

	private void setArraySize() {
		// Full rows plus the last row; with _n1 = 4, _n2 = 3 and _nLast = 2 the length is 4 * 2 +
		// 2 = 10. Zero rows means zero length whatever _nLast holds.
		_length = (_n2 == 0 ? 0 : (long)_n1*(_n2 - 1) + _nLast);
	}

	public long getLength() {
		return _length;
	}

	public void copy(final long offset, final IBigArray dest, final long destOffset, final long count) {
		for (long i = 0; i < count;) {
			// With _n1 = 4, offset 6 and i = 0, the copy starts at row 1, column 2, and n is at
			// most 2, the elements left in that row.
			int i2 = (int)((offset + i) / _n1), i1 = (int)((offset + i) % _n1);
			int n = (int)Math.min(count - i, Array.getLength(rows()[i2]) - i1);
			// The row is passed with static type Object, so this resolves to dest's
			// putArray(Object, ...) overload, which copies n elements starting at column i1 of
			// that row.
			dest.putArray(rows()[i2], i1, n, destOffset + i);
			i += n;
		}
	}

	public void copyold(final long offset, final IBigArray dest, final long destOffset, final long count) {
		copy(offset, dest, destOffset, count);
	}
	/*
	 * Helper functions
	 */
	private Object[] rows() {
		// The element type picks the storage field; any type not listed falls to _objects, so
		// _elementType must match the array passed to setBackingArray.
		switch (_elementType) {
		case BYTE: return _bytes;
		case SHORT: return _shorts;
		case INT: return _ints;
		case LONG: return _longs;
		case FLOAT: return _floats;
		case DOUBLE: return _doubles;
		default: return _objects;
		}
	}

	/** copies count elements from index on into val[offset..], row run by row run */
	private void getRuns(Object val, int offset, int count, long index) {
		// Each pass copies at most to the end of the current row, then continues at column 0 of
		// the next. From index 6 with _n1 = 4 and count 5, it copies 2 elements from row 1 and
		// then 3 from row 2.
		while (count > 0) {
			int i2 = (int)(index / _n1), i1 = (int)(index % _n1);
			int n = Math.min(count, Array.getLength(rows()[i2]) - i1);
			// val must be an array whose component type matches the row's; otherwise
			// System.arraycopy throws ArrayStoreException.
			System.arraycopy(rows()[i2], i1, val, offset, n);
			index += n;
			offset += n;
			count -= n;
		}
	}

	/** copies val[offset..offset+count) to the elements from index on */
	private void putRuns(Object val, int offset, int count, long index) {
		// Mirrors getRuns, with the copy direction reversed so the caller's array is written into
		// the rows.
		while (count > 0) {
			int i2 = (int)(index / _n1), i1 = (int)(index % _n1);
			int n = Math.min(count, Array.getLength(rows()[i2]) - i1);
			System.arraycopy(val, offset, rows()[i2], i1, n);
			index += n;
			offset += n;
			count -= n;
		}
	}

	private void allocate() {
		Class<?> c = _elementType.getPrimitiveClass();
		// Creates the outer array of _n2 empty rows of the element class; the loop below replaces
		// each with a row of the right length.
		Object[] rows = (Object[])Array.newInstance(c, _n2, 0);
		for (int i = 0; i < _n2; i++) {
			// Only the last row gets _nLast elements. With one row that is the only row, so
			// setBackingArray then reads _n1 as _nLast.
			rows[i] = Array.newInstance(c, i == _n2 - 1 ? _nLast : _n1);
		}
		// setBackingArray infers the type from the array's runtime class, so the caller's type is
		// saved here and restored afterwards.
		ElementType type = _elementType;
		setBackingArray(rows);
		_elementType = type;
	}
	
	public <T> void getArray(T[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(byte[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(short[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(int[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(long[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(float[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void getArray(double[] val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public byte getByte(long offset) {
		// No length check beyond Java's own array bounds; an offset past the last row throws
		// ArrayIndexOutOfBoundsException.
		return _bytes[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public double getDouble(long offset) {
		return _doubles[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public float getFloat(long offset) {
		return _floats[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public int getInt(long offset) {
		return _ints[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public long getLong(long offset) {
		return _longs[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public <T> T getObject(long offset) {
		return (T)_objects[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public short getShort(long offset) {
		return _shorts[(int)(offset / _n1)][(int)(offset % _n1)];
	}

	public <T> void putArray(T[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(byte[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(short[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(int[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(long[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(float[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putArray(double[] val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public void putByte(byte val, long index) {
		_bytes[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public void putDouble(double val, long index) {
		_doubles[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public void putFloat(float val, long index) {
		_floats[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public void putInt(int val, long index) {
		_ints[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public void putLong(long val, long index) {
		_longs[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public <T> void putObject(T val, long index) {
		_objects[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public void putShort(short val, long index) {
		_shorts[(int)(index / _n1)][(int)(index % _n1)] = val;
	}

	public <T> void fill(T val, long index, long count) {
		// A step of 1 fills count consecutive elements starting at index.
		fill(val, index, count, 1);
	}

	public void fill(byte val, long index, long count) {
		fill(val, index, count, 1);
	}

	public void fill(short val, long index, long count) {
		fill(val, index, count, 1);
	}

	public void fill(int val, long index, long count) {
		fill(val, index, count, 1);
	}

	public void fill(long val, long index, long count) {
		fill(val, index, count, 1);
	}

	public void fill(float val, long index, long count) {
		fill(val, index, count, 1);
	}

	public void fill(double val, long index, long count) {
		fill(val, index, count, 1);
	}

	public <T> void fill(T val, long index, long count, long step) {
		// Writes elements index, index + step, and so on; index 2, count 3 and step 4 fill 2, 6
		// and 10.
		for (long i = 0; i < count; i++) {
			putObject(val, index + i*step);
		}
	}

	public void fill(byte val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putByte(val, index + i*step);
		}
	}

	public void fill(short val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putShort(val, index + i*step);
		}
	}

	public void fill(int val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putInt(val, index + i*step);
		}
	}

	public void fill(long val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putLong(val, index + i*step);
		}
	}

	public void fill(float val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putFloat(val, index + i*step);
		}
	}

	public void fill(double val, long index, long count, long step) {
		for (long i = 0; i < count; i++) {
			putDouble(val, index + i*step);
		}
	}

	public ElementType getElementType() {
		return _elementType;
	}

	public <T> void getArray(T[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			// i * srcStride is computed in long because srcStride is long, so large strides do not
			// overflow int before the index is split.
			array[offset + i] = (T)getObject(srcOffset + i*srcStride);
		}
	}

	public void getArray(byte[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getByte(srcOffset + i*srcStride);
		}
	}

	public void getArray(short[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getShort(srcOffset + i*srcStride);
		}
	}

	public void getArray(int[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getInt(srcOffset + i*srcStride);
		}
	}

	public void getArray(long[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getLong(srcOffset + i*srcStride);
		}
	}

	public void getArray(float[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getFloat(srcOffset + i*srcStride);
		}
	}

	public void getArray(double[] array, int offset, int len, long srcOffset, long srcStride) {
		for (int i = 0; i < len; i++) {
			array[offset + i] = getDouble(srcOffset + i*srcStride);
		}
	}

	public <T> void putArray(T[] val, int offset, int count, long destOffset, long destStride) {
		// Element-wise counterpart of the strided get; element i of val goes to destOffset + i *
		// destStride.
		for (int i = 0; i < count; i++) {
			putObject(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(byte[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putByte(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(short[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putShort(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(int[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putInt(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(long[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putLong(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(float[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putFloat(val[offset + i], destOffset + i*destStride);
		}
	}

	public void putArray(double[] val, int offset, int count, long destOffset, long destStride) {
		for (int i = 0; i < count; i++) {
			putDouble(val[offset + i], destOffset + i*destStride);
		}
	}

	public void setElementType(ElementType elementType) {
		// Changes which storage field rows() and the typed accessors use, without touching the
		// stored arrays.
		_elementType = elementType;
	}

	public void setLength(long n) {
		// Overrides only the reported length; the rows keep their shape, and the next
		// setBackingArray recomputes _length from them.
		_length = n;
	}

	public void setBackingArray(Object storage) {
		// Holds the reference given, not a copy, so later writes to the caller's array show
		// through this object and getArrayStorage.
		_storage = storage;
		if (storage instanceof byte[][]) { _bytes = (byte[][])storage; _elementType = ElementType.BYTE; }
		else if (storage instanceof short[][]) { _shorts = (short[][])storage; _elementType = ElementType.SHORT; }
		else if (storage instanceof int[][]) { _ints = (int[][])storage; _elementType = ElementType.INT; }
		else if (storage instanceof long[][]) { _longs = (long[][])storage; _elementType = ElementType.LONG; }
		else if (storage instanceof float[][]) { _floats = (float[][])storage; _elementType = ElementType.FLOAT; }
		else if (storage instanceof double[][]) { _doubles = (double[][])storage; _elementType = ElementType.DOUBLE; }
		else if (storage instanceof Object[][]) { _objects = (Object[][])storage; _elementType = ElementType.OBJECT; }
		// For input other than the listed array types, _elementType keeps its previous value.
		_elementClass = _elementType.getPrimitiveClass();
		Object[] rows = (Object[])storage;
		_n2 = rows.length;
		// The row length is taken from row 0, so every row but the last must share that length for
		// index / _n1 to find the right row.
		_n1 = (_n2 > 0 ? Array.getLength(rows[0]) : 0);
		_nLast = (_n2 > 0 ? Array.getLength(rows[_n2 - 1]) : 0);
		setArraySize();
	}

	public boolean isElementType(ElementType elementType) {
		return _elementType == elementType;
	}

	public void getArray(Object val, int offset, int count, long srcOffset) {
		getRuns(val, offset, count, srcOffset);
	}

	public void putArray(Object val, int offset, int count, long destOffset) {
		putRuns(val, offset, count, destOffset);
	}

	public long getOffset() {
		// Storage is always addressed from element 0, and setOffset below leaves the state
		// unchanged, so offsets stay at zero.
		return 0L;
	}

	public void setOffset(long offset) {
	}

	public Object getArrayStorage() {
		// Returns the same two-dimensional array that setBackingArray stored, whether the caller
		// supplied it or allocate built it.
		return _storage;
	}
	
}
