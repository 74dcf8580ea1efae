package org.calmemex.javaseis.array;

import org.javaseis.array.ElementType;

import org.calmemex.javaseis.array.IBigArray;

public class BigArrayJava2D  {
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
	
	protected Class<?> _elementClass;
    /**
     * storage arrays
     */
	protected Object[][] _objects = null;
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
	 * constructors
	 */
	public BigArrayJava2D() {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final ElementType type, final int n1, final int n2, final int nLast) { 
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final ElementType type, final long length) {	
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final Class<?> elementClass, final int n1, final int n2, final int nLast) { 
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final Class<?> elementClass, final long length) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");  
	}
	public BigArrayJava2D(final ElementType type, final int n1, final int n2) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
 	public BigArrayJava2D(final Class<?> elementClass, final int n1, final int n2) {
 		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
 	}		
	public BigArrayJava2D(final byte[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final short[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final int[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final long[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final float[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final double[][] array) {
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	public BigArrayJava2D(final Object storage) { 
		throw new Error("Unresolved compilation problems: \n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	IBigArray cannot be resolved to a type\n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	/**
	 * helper functions
	 */

	private void setArraySize() {
		throw new Error("Unresolved compilation problem: \n");

	}

	public long getLength() {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getLength() of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void copy(final long offset, final IBigArray dest, final long destOffset, final long count) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	IBigArray cannot be resolved to a type\n");
	}

	public void copyold(final long offset, final IBigArray dest, final long destOffset, final long count) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	IBigArray cannot be resolved to a type\n");
	}
	/*
	 * Helper functions
	 */
	private void allocate() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public <T> void getArray(T[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(byte[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(short[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(int[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(long[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(float[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(double[] val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public byte getByte(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getByte(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public double getDouble(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getDouble(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public float getFloat(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getFloat(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public int getInt(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getInt(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public long getLong(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getLong(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> T getObject(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getObject(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public short getShort(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getShort(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void putArray(T[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(T[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(byte[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(byte[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(short[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(short[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(int[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(int[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(long[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(long[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(float[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(float[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(double[] val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(double[], int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putByte(byte val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putByte(byte, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putDouble(double val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putDouble(double, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putFloat(float val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putFloat(float, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putInt(int val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putInt(int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putLong(long val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putLong(long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void putObject(T val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putObject(T, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putShort(short val, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putShort(short, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void fill(T val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(T, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(byte val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(byte, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(short val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(short, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(int val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(long val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(float val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(float, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(double val, long count, long index) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(double, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void fill(T val, long count, long index, long srcStride) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(T, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(byte val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(byte, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(short val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(short, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(int val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(int, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(long val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(long, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(float val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(float, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void fill(double val, long count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method fill(double, long, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public ElementType getElementType() {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getElementType() of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void getArray(T[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(byte[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(short[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(int[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(long[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(float[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(double[] array, int offset, int len, long srcStride, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public <T> void putArray(T[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(T[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(byte[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(byte[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(short[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(short[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(int[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(int[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(long[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(long[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(float[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(float[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(double[] val, int offset, int count, long destStride, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(double[], int, int, long, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void setElementType(ElementType elementType) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method setElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void setLength(long n) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method setLength(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void setBackingArray(Object storage) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method setBackingArray(Object) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public boolean isElementType(ElementType elementType) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method isElementType(ElementType) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void getArray(Object val, int offset, int count, long srcOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void putArray(Object val, int offset, int count, long destOffset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method putArray(Object, int, int, long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public long getOffset() {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getOffset() of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public void setOffset(long offset) {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method setOffset(long) of type BigArrayJava2D must override or implement a supertype method\n");
	}

	public Object getArrayStorage() {
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method getArrayStorage() of type BigArrayJava2D must override or implement a supertype method\n");
	}
	
}
