package org.calmemex.javaseis.distributed;

import org.javaseis.array.ElementType;
import org.calmemex.javaseis.array.IMultiArray;

import org.calmemex.javaseis.distributed.Decomposition;
import org.calmemex.javaseis.array.IBigArray;
import org.calmemex.javaseis.parallel.IParallelContext;
import org.calmemex.javaseis.array.TransposeType;

public class DistributedArray implements IMultiArray {
    public static int s_reshapeTransposesAvoidedCount;
    private IMultiArray            	_multiArray;
    private IParallelContext       	_parallelContext;
    private int                    	_ndim;
    private int                    	_elementCount;
    private ElementType            	_elementType;
    private int                    	_pdim;
    private Decomposition          	_parDecomp;
    private int[]                  	_decompTypes;
    private int[]                  	_globalShape;
    private int[]                  	_padShape;
    private int[]                  	_localShape;
    private long                   	_globalArrayLength;
    private long                   	_localArrayLength;
    private int                    	_rank;
    private int                    	_size;
    private int                    	_npn;
    private int                    	_np;
    private int                    	_nlive;
    private int[]                  	_position;
    private DistributedArrayPositionIterator _dapi;
    private int                    	_decomp;
    private static int     			BLOCK;
    private static int     			CIRCULAR;
    private static int     			NONE;
    
	public static  DistributedArray constructDistributedArray(final int ndim,final int elementCount,final int[] shape,final float[] data,final IParallelContext parallelContext){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tBigArray cannot be resolved\n");
	}
	public static  DistributedArray constructDistributedArray(final int ndim,final int elementCount,final int[] shape,final float[][] data,final IParallelContext parallelContext){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tBigArray cannot be resolved\n");
	}
	public static  DistributedArray wrap(final int ndim,final int elementCount,final int[] shape,final Object array,final IParallelContext parallelContext){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tBigArray cannot be resolved\n");
	}
	@Override
	public  Object clone(){
		throw new Error("Unresolved compilation problem: \n");
	}

	public  DistributedArray(){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final DistributedArray source){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IMultiArray multiArray,final IParallelContext parallelContext){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int parallelDim,final long bufferLength){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int[] shape,final int[] decompTypes){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes,final long bufferLength){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int parallelDim){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final int[] shape){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final int elementCount,final int[] shape){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final int[] shape,final long bufferLength){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  DistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int[] shape){
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.BigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IBigArray cannot be resolved\n\tThe import org.calmemex.javaseis.array.IDimensionIterator cannot be resolved\n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved\n\tThe import org.calmemex.javaseis.parallel.IParallelContext cannot be resolved\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.setBackingArray(IBigArray)\n\tThe type DistributedArray must implement the inherited abstract method IMultiArray.transpose(TransposeType)\n\tIDimensionIterator cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tThe method getParallelContext() from the type DistributedArray refers to the missing type IParallelContext\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a variable\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tIBigArray cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIBigArray cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	void constructDistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes,final long bufferLength){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved\n");
	}

	@Override
	public  void setElementType(final ElementType elementType){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void copy(final IMultiArray source){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void copy(final DistributedArray source){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setShape(final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setShape(final int ndim,final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	private  void updateShape(){
		throw new Error("Unresolved compilation problems: \n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved\n\tDecomposition cannot be resolved to a type\n");
	}
	public  void printShape(final String label){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n");
	}
	public  void matchLocalShape(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int[] getShape(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] getLocalShape(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] getTransposeShape(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void reshape(final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void reshape(final int ndim,final int[] shape){
		throw new Error("Unresolved compilation problem: \n\tDecomposition cannot be resolved\n");
	}
	public  void reshapeInner(final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void reshapeInner(final int ndim,final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void printContents(final String label){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  String contentsToString(final String label){
		throw new Error("Unresolved compilation problem: \n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n");
	}
	public static  int[] getTransposeShape(final IParallelContext parallelContext,final int ndim,final int[] shape,final int[] decompTypes){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tDecomposition cannot be resolved\n");
	}
	public static  int[] getTransposeShape(final int ndim,final int[] shape,final int[] decompTypes){
		throw new Error("Unresolved compilation problem: \n\tDecomposition cannot be resolved\n");
	}
	public static  long getShapeLength(final int ndim,final int elementCount,final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  IParallelContext getParallelContext(){
		throw new Error("Unresolved compilation problems: \n\tIParallelContext cannot be resolved to a type\n\tIParallelContext cannot be resolved to a type\n");
	}
	public  Decomposition getParallelDecomposition(){
		throw new Error("Unresolved compilation problems: \n\tDecomposition cannot be resolved to a type\n\tDecomposition cannot be resolved to a type\n");
	}
	public  int getParallelDimension(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] getDecompTypes(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int localToGlobal(final int dimension,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int globalToLocal(final int dimension,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] localPosition(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] localPosition(final int[] position,final int[] result){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] globalPosition(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] globalPosition(final int[] position,final int[] result){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  boolean isLocal(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int getLength(final int dimension){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int getLocalLength(final int dimension){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int getGlobalLength(final int dimension){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void tran132(){
		throw new Error("Unresolved compilation problem: \n\tTransposeType cannot be resolved to a variable\n");
	}
	public  void tran213(){
		throw new Error("Unresolved compilation problem: \n\tTransposeType cannot be resolved to a variable\n");
	}
	@Override
	public  void transpose(final TransposeType transposeType){
		throw new Error("Unresolved compilation problems: \n\tTransposeType cannot be resolved to a type\n\tT12 cannot be resolved to a variable\n\tT123 cannot be resolved to a variable\n\tT1234 cannot be resolved to a variable\n\tT12345 cannot be resolved to a variable\n\tT21 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT213 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n\tT132 cannot be resolved to a variable\n\tT231 cannot be resolved to a variable\n\tTransposeType cannot be resolved to a variable\n");
	}
	public  void transposeInner(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void transposeOuter(){
		throw new Error("Unresolved compilation problem: \n\tIBigArray cannot be resolved to a type\n");
	}
	public  Decomposition getDecomposition(){
		throw new Error("Unresolved compilation problem: \n\tDecomposition cannot be resolved to a type\n");
	}
	@Override
	public  void allocate(final long bufferLength){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void allocate(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void zeroCompletely(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public <T> void fill(final T value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final byte value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final short value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final int value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final long value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final float value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void fill(final double value,final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  IBigArray getBackingArray(){
		throw new Error("Unresolved compilation problem: \n\tIBigArray cannot be resolved to a type\n");
	}
	public  long getBufferLength(){
		throw new Error("Unresolved compilation problem: \n\tThe method getBackingArray() from the type IMultiArray refers to the missing type IBigArray\n");
	}
	@Override
	public  byte getByte(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  byte getByte(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  Class<?> getClassType(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int getDimensions(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  double getDouble(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  double getDouble(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int getElementCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  float getFloat(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  float getFloat(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getFrame(final T[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final byte[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final short[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final int[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final float[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final long[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final double[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getFrame(final T[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final byte[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final short[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final int[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final float[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final long[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getFrame(final double[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int getInt(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  int getInt(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getLong(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getLong(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> T getObject(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> T getObject(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getSample(final T[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final byte[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final short[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final int[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final long[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final float[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getSample(final double[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  short getShort(final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  short getShort(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getSubTrace(final float[] trace,final int[] position,final int start,final int count){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getTrace(final T[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final byte[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final short[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final int[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final float[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final long[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTrace(final double[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putFrame(final T[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final byte[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final short[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final int[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final float[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final long[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final double[] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putFrame(final T[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final byte[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final short[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final int[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final float[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final long[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putFrame(final double[][] frame,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putSample(final T[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final byte[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final short[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final int[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final long[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final float[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final double[] sample,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putSample(final T value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final byte value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final short value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final int value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final long value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final float value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final double value,final int[] position,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putSample(final T value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final byte value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final short value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final int value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final long value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final float value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putSample(final double value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putTrace(final T[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final byte[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final short[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final int[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final float[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final long[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTrace(final double[] trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setBackingArray(final IBigArray backingArray){
		throw new Error("Unresolved compilation problem: \n\tIBigArray cannot be resolved to a type\n");
	}
	public  void setClassType(final Class<?> classType){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setDimensions(final int ndim){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setElementCount(final int elementCount){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void setGlobalArrayLength(final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  DistributedArray distributedView(){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	@Override
	public  IMultiArray view(){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	@Override
	public  IMultiArray view(final int level,final int[] position){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	@Override
	public  IMultiArray view(final int ndim,final int level,final int[] position){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	@Override
	public  IMultiArray view(final int[] position,final int level){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	@Override
	public  IMultiArray view(final int[] position,final int ndim,final int level,final int[] shape){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  IMultiArray getMultiArray(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public static  int makeLegalForTranspose(final int length,final int size){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Deprecated
	public  void makeLegalForTranspose(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getFrameLength(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getVolumeLength(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getHypercubeLength(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalElementCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalSampleCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalTraceCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalFrameCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalVolumeCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getTotalHypercubeCount(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getSubArray(final int[] start,final int[] count,final float[] buffer){
		throw new Error("Unresolved compilation problem: \n\tIBigArray cannot be resolved to a type\n");
	}
	@Override
	public  ElementType getElementType(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getTraceObject(final Object trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getVolume(final T[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final byte[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final short[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final int[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final float[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final long[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final double[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getVolume(final T[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final byte[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final short[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final int[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final float[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final long[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getVolume(final double[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putTraceObject(final Object trace,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putVolume(final T[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final byte[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final short[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final int[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final float[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final long[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final double[][][] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putVolume(final T[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final byte[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final short[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final int[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final float[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final long[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putVolume(final double[] volume,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final byte value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final short value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final int value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final long value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final float value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void fill(final double value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void fill(final T value,final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void zeroFill(final int[] position,final long length){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void zeroFill(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void zeroOutsideShape(final int[] shape){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void setOffset(final long offset){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getOffset(){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getOffset(final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getOffset(final int level,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  long getArrayLength(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void resetSampleIterator(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void resetTraceIterator(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void resetFrameIterator(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void resetVolumeIterator(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] getPosition(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int[] getLocalPosition(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  boolean hasNext(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void next(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  byte getByte(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  short getShort(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int getInt(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  long getLong(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  float getFloat(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  double getDouble(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public <T> T getObject(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  byte getByte(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  short getShort(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int getInt(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  long getLong(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  float getFloat(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  double getDouble(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public <T> T getObject(final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getTrace(final int[] trace){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getTrace(final float[] trace){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getFrame(final float[][] frame){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getVolume(final float[][][] volume){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putByte(final byte value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putShort(final short value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putInt(final int value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putLong(final long value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putFloat(final float value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putDouble(final double value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public <T> void putObject(final T value){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putByte(final byte value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putShort(final short value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putInt(final int value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putLong(final long value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putFloat(final float value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putFloat(final float value,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putDouble(final double value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public <T> void putObject(final T value,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putTrace(final int[] trace){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putTrace(final float[] trace){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putFrame(final float[][] frame){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putVolume(final float[][][] volume){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getHypercube(final T[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final byte[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final short[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final int[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final float[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final long[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final double[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void getHypercube(final T[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final byte[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final short[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final int[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final float[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final long[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void getHypercube(final double[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putHypercube(final T[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final byte[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final short[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final int[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final float[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final long[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final double[][][][] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public <T> void putHypercube(final T[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final byte[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final short[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final int[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final float[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final long[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public  void putHypercube(final double[] hypercube,final int[] position){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getHypercube(final float[][][][] hypercube){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void putHypercube(final float[][][][] hypercube){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int getLiveElements(final int dimension){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  int indexToPcRank(final int dimension,final int index){
		throw new Error("Unresolved compilation problem: \n");
	}
	public  void getFrameSlice(final float[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  void getTraceSlice(final float[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  void getSampleSlice(final float[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  void getFrameSlice(final int[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  void getTraceSlice(final int[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
	public  void getSampleSlice(final int[][] slice,final int index,final boolean gather){
		throw new Error("Unresolved compilation problem: \n\tIParallelContext cannot be resolved to a type\n");
	}
}
