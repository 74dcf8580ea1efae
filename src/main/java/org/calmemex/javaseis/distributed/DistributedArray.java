/*
 * Holds one rank's share of a multidimensional array that is split across the ranks of a parallel
 * context along one parallel dimension, and lets callers address it by global positions. Each
 * positional access converts the global position into a local one by changing only the parallel
 * dimension's index, then hands it to an inner multi-array that owns the local buffer. The global,
 * padded and local shapes, the parallel dimension and its Decomposition are all rederived together
 * by updateShape whenever the global shape, decomposition types or dimension count change.
 * Transposes that move the parallel dimension exchange tiles among all ranks, while other
 * transposes stay local. The cursor-style accessors read the position that the last next()
 * produced.
 */
package org.calmemex.javaseis.distributed;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.javaseis.array.ElementType;
import org.calmemex.javaseis.array.BigArray;
import org.calmemex.javaseis.array.MultiArray;
import org.calmemex.javaseis.array.IMultiArray;

import org.calmemex.javaseis.distributed.Decomposition;
import org.calmemex.javaseis.array.IBigArray;
import org.calmemex.javaseis.parallel.IParallelContext;
import org.calmemex.javaseis.array.TransposeType;

/**
 * Implements IMultiArray mostly by delegation. getShape and getLength report global sizes, while
 * the length and count getters that forward to _multiArray describe the local part, because the
 * inner array always carries the local shape.
 */
public class DistributedArray implements IMultiArray {
    public static int s_reshapeTransposesAvoidedCount;
    /**
     * Local part of the array. updateShape keeps its shape equal to _localShape; transposeOuter,
     * wrap and setBackingArray can replace its backing array.
     */
    private IMultiArray            	_multiArray;
    private IParallelContext       	_parallelContext;
    private int                    	_ndim;
    private int                    	_elementCount;
    private ElementType            	_elementType;
    /**
     * Index of the lowest-numbered dimension whose decomposition type is not NONE, or 0 when no
     * dimension is decomposed.
     */
    private int                    	_pdim;
    /**
     * Built from _decomp, the parallel dimension's global length and the rank count; it supplies
     * the block length, this rank's live count and the index mapping between ranks.
     */
    private Decomposition          	_parDecomp;
    /**
     * One entry per dimension. swap and reshape replace this array rather than editing it, because
     * getDecompTypes hands out this very array.
     */
    private int[]                  	_decompTypes;
    private int[]                  	_globalShape;
    /**
     * Global shape with the parallel dimension rounded up to a multiple of the rank count when it
     * is decomposed; only printShape reads it.
     */
    private int[]                  	_padShape;
    /**
     * Global shape with the parallel dimension replaced by the block length, so every rank has the
     * same local shape even when it holds fewer live indices.
     */
    private int[]                  	_localShape;
    private long                   	_globalArrayLength;
    /**
     * Element count times the product of _localShape; constructDistributedArray allocates at least
     * this many elements.
     */
    private long                   	_localArrayLength;
    private int                    	_rank;
    private int                    	_size;
    private int                    	_npn;
    private int                    	_np;
    /**
     * Number of parallel-dimension indices this rank actually holds; it can be smaller than the
     * block length in _localShape.
     */
    private int                    	_nlive;
    /**
     * Global position set by the last next(); it stays null until next() is first called, so the
     * cursor accessors need next() first.
     */
    private int[]                  	_position;
    /**
     * Rebuilt by each reset*Iterator method; hasNext and next need one of them to have been called
     * first.
     */
    private DistributedArrayPositionIterator _dapi;
    /**
     * Decomposition type of _pdim. It is NONE when no dimension is decomposed, which keeps swap
     * from calling transposeOuter.
     */
    private int                    	_decomp;
    private Class<?>               	_classType;
    private static int     			BLOCK = Decomposition.BLOCK;
    private static int     			CIRCULAR = Decomposition.CIRCULAR;
    private static int     			NONE = Decomposition.NONE;
    
	/**
	 * Wraps data in a BigArray of its full length and copies this rank's share into a new float
	 * array that is BLOCK-decomposed in dimension 0. data is read as the global array in row-major
	 * order, elementCount values per sample.
	 */
	public static  DistributedArray constructDistributedArray(final int ndim,final int elementCount,final int[] shape,final float[] data,final IParallelContext parallelContext){
		return copyGlobal(ndim, elementCount, shape, BigArray.factory(data, data.length), parallelContext);
	}
	/**
	 * Same as the one-dimensional form, except the source length is the row count times the length
	 * of the first row, computed in long.
	 */
	public static  DistributedArray constructDistributedArray(final int ndim,final int elementCount,final int[] shape,final float[][] data,final IParallelContext parallelContext){
		return copyGlobal(ndim, elementCount, shape, BigArray.factory(data, (long)data.length*data[0].length), parallelContext);
	}
	/**
	 * Builds a BLOCK-in-dimension-0 array whose element type comes from the class of array. It
	 * then replaces the buffer the constructor allocated with one that wraps array, using the
	 * total element count of the local multi-array as the length.
	 */
	public static  DistributedArray wrap(final int ndim,final int elementCount,final int[] shape,final Object array,final IParallelContext parallelContext){
		DistributedArray ret = new DistributedArray(parallelContext, ElementType.getElementType(array).getPrimitiveClass(), ndim, elementCount, shape, 0);
		IBigArray backingArray = BigArray.factory(array, ret.getTotalElementCount());
		ret.setBackingArray(backingArray);
		return ret;
	}
	/**
	 * Copies this rank's part of a global array whose values lie in source in row-major order.
	 */
	private static DistributedArray copyGlobal(final int ndim,final int elementCount,final int[] shape,final IBigArray source,final IParallelContext parallelContext){
		// The int 0 selects the parallelDim overload, so the result is BLOCK in dimension 0 and
		// its buffer is exactly the local length.
		DistributedArray ret = new DistributedArray(parallelContext, float.class, ndim, elementCount, shape, 0);
		// Values per trace: the last dimension's length times the element count. Each iterator
		// step copies this many values.
		int n = shape[ndim-1]*elementCount;
		// Steps over trace positions, with the iterator running over _ndim-1 levels.
		ret.resetTraceIterator();
		while (ret.hasNext()) {
			ret.next();
			int[] position = ret.getPosition();
			// Row-major index folded over all ndim coordinates, then scaled by elementCount to a
			// source offset. With shape {4,3} and position {2,0} the index is (0*4+2)*3+0 = 6, so
			// for elementCount 1 source values 6..8 are copied.
			long index = 0;
			for (int i = 0; i < ndim; i++) {
				index = index*shape[i] + position[i];
			}
			// The destination is the flat index of the local position in the inner MultiArray,
			// written straight into the backing array.
			source.copy(index*elementCount, ret.getBackingArray(), ((MultiArray)ret.getMultiArray()).index(ret.getLocalPosition()), n);
		}
		return ret;
	}
	/**
	 * BLOCK in the parallel dimension, NONE in the others.
	 */
	private static int[] blockDecomposition(final int ndim,final int parallelDim){
		// For example, ndim 3 and parallelDim 1 give {NONE, BLOCK, NONE}.
		int[] ret = new int[ndim];
		Arrays.fill(ret, NONE);
		ret[parallelDim] = BLOCK;
		return ret;
	}
	/**
	 * Swaps dimensions d and d+1: through transposeOuter when d is the parallel dimension, else
	 * each rank transposes its own part.
	 */
	private void swap(final int d,final TransposeType transposeType){
		// Only a decomposed parallel dimension needs data moved between ranks. When _decomp is
		// NONE, the local transpose runs even at _pdim.
		if (d == _pdim && _decomp != NONE) {
			transposeOuter();
			return;
		}
		// Transposes the local data first, then swaps the decomposition types and global lengths
		// to match. setShape reruns updateShape, which moves _pdim to d when d+1 was the
		// decomposed dimension, because every dimension below _pdim is NONE.
		_multiArray.transpose(transposeType);
		// Cloned before the swap, because callers that got this array from getDecompTypes must not
		// see it change.
		_decompTypes = _decompTypes.clone();
		int decompType = _decompTypes[d];
		_decompTypes[d] = _decompTypes[d+1];
		_decompTypes[d+1] = decompType;
		int[] shape = _globalShape.clone();
		shape[d] = _globalShape[d+1];
		shape[d+1] = _globalShape[d];
		setShape(shape);
	}
	@Override
	public  Object clone(){
		return new DistributedArray(this);
	}

	/**
	 * Leaves every field unset; constructDistributedArray has to run before any other method is
	 * used.
	 */
	public  DistributedArray(){
	}
	/**
	 * Takes the source's buffer length, so the new buffer is at least as long as the source's, and
	 * then copies the source's contents through _multiArray.copy.
	 */
	public  DistributedArray(final DistributedArray source){
		constructDistributedArray(source.getParallelContext(), source.getElementType(), source.getDimensions(), source.getElementCount(), source.getShape(), source.getDecompTypes(), source.getBufferLength());
		copy(source);
	}
	/**
	 * Wraps an existing multi-array with no decomposed dimension. Its shape becomes the global
	 * shape, and updateShape then sets it to the derived local shape.
	 */
	public  DistributedArray(final IMultiArray multiArray,final IParallelContext parallelContext){
		_multiArray = multiArray;
		_parallelContext = parallelContext;
		_rank = parallelContext.rank();
		_size = parallelContext.size();
		_np = _size;
		_ndim = multiArray.getDimensions();
		_elementCount = multiArray.getElementCount();
		_elementType = multiArray.getElementType();
		_classType = _elementType.getPrimitiveClass();
		_globalShape = multiArray.getShape().clone();
		_decompTypes = new int[_ndim];
		Arrays.fill(_decompTypes, NONE);
		updateShape();
	}
	/**
	 * A bufferLength below the local array length is raised to it by constructDistributedArray, so
	 * 0 means exactly the local length.
	 */
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int parallelDim,final long bufferLength){
		constructDistributedArray(parallelContext, ElementType.getElementType(classType), ndim, elementCount, shape, blockDecomposition(ndim, parallelDim), bufferLength);
	}
	/**
	 * ndim is taken from shape.length and the element count is 1.
	 */
	public  DistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int[] shape,final int[] decompTypes){
		constructDistributedArray(parallelContext, elementType, shape.length, 1, shape, decompTypes, 0);
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes,final long bufferLength){
		constructDistributedArray(parallelContext, ElementType.getElementType(classType), ndim, elementCount, shape, decompTypes, bufferLength);
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int parallelDim){
		constructDistributedArray(parallelContext, ElementType.getElementType(classType), ndim, elementCount, shape, blockDecomposition(ndim, parallelDim), 0);
	}
	public  DistributedArray(final IParallelContext parallelContext,final Class<?> classType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes){
		constructDistributedArray(parallelContext, ElementType.getElementType(classType), ndim, elementCount, shape, decompTypes, 0);
	}
	/**
	 * Float elements, one per sample, BLOCK in dimension 0; the overloads below vary only the
	 * element count, the buffer length or the element type.
	 */
	public  DistributedArray(final IParallelContext parallelContext,final int[] shape){
		constructDistributedArray(parallelContext, ElementType.FLOAT, shape.length, 1, shape, blockDecomposition(shape.length, 0), 0);
	}
	public  DistributedArray(final IParallelContext parallelContext,final int elementCount,final int[] shape){
		constructDistributedArray(parallelContext, ElementType.FLOAT, shape.length, elementCount, shape, blockDecomposition(shape.length, 0), 0);
	}
	public  DistributedArray(final IParallelContext parallelContext,final int[] shape,final long bufferLength){
		constructDistributedArray(parallelContext, ElementType.FLOAT, shape.length, 1, shape, blockDecomposition(shape.length, 0), bufferLength);
	}
	public  DistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int[] shape){
		constructDistributedArray(parallelContext, elementType, shape.length, 1, shape, blockDecomposition(shape.length, 0), 0);
	}
	/**
	 * Shared setup for most constructors. updateShape has to run before allocate, because it
	 * computes _localArrayLength. With bufferLength 0 the buffer then holds exactly elementCount
	 * times the product of the local shape.
	 */
	void constructDistributedArray(final IParallelContext parallelContext,final ElementType elementType,final int ndim,final int elementCount,final int[] shape,final int[] decompTypes,final long bufferLength){
		_parallelContext = parallelContext;
		_rank = parallelContext.rank();
		_size = parallelContext.size();
		_np = _size;
		_ndim = ndim;
		_elementCount = elementCount;
		_elementType = elementType;
		_classType = elementType.getPrimitiveClass();
		_globalShape = shape.clone();
		_decompTypes = decompTypes.clone();
		// The inner array starts with the global shape; updateShape replaces it with the local
		// shape straight away.
		_multiArray = new MultiArray(ndim, elementType, elementCount, shape.clone());
		updateShape();
		_multiArray.allocate(Math.max(bufferLength, _localArrayLength));
	}

	@Override
	public  void setElementType(final ElementType elementType){
		_elementType = elementType;
		_classType = elementType.getPrimitiveClass();
		_multiArray.setElementType(elementType);
	}
	@Override
	public  void copy(final IMultiArray source){
		_multiArray.copy(source);
	}
	public  void copy(final DistributedArray source){
		_multiArray.copy(source);
	}
	@Override
	public  void setShape(final int[] shape){
		_globalShape = shape.clone();
		updateShape();
	}
	@Override
	public  void setShape(final int ndim,final int[] shape){
		reshape(ndim, shape);
	}
	/**
	 * Rederives every shape-related field from _globalShape, _decompTypes, _ndim and the rank
	 * count. It must run again after any of these changes.
	 */
	private  void updateShape(){
		// Scans from the last dimension down, so the lowest decomposed dimension wins. {NONE,
		// BLOCK, BLOCK} sets 2 and then 1, leaving _pdim at 1; all NONE leaves _pdim at 0.
		_pdim = 0;
		for (int i = _ndim-1; i >= 0; i--) {
			if (_decompTypes[i] != NONE) {
				_pdim = i;
			}
		}
		_decomp = _decompTypes[_pdim];
		_parDecomp = new Decomposition(_decomp, _globalShape[_pdim], _size);
		_padShape = _globalShape.clone();
		_localShape = _globalShape.clone();
		if (_decomp != NONE) {
			// Pads only a decomposed dimension. A length of 10 on 4 ranks becomes ((10+3)/4)*4 =
			// 12.
			_padShape[_pdim] = makeLegalForTranspose(_globalShape[_pdim], _size);
		}
		// Every rank gets the block length in its local shape, while _nlive records how many of
		// those indices this rank really holds.
		_localShape[_pdim] = _parDecomp.getBlockLength();
		_nlive = _parDecomp.getLocalLength(_rank);
		_globalArrayLength = getShapeLength(_ndim, _elementCount, _globalShape);
		_localArrayLength = getShapeLength(_ndim, _elementCount, _localShape);
		// Only the indexing of the inner array changes here; no data is moved.
		_multiArray.setShape(_ndim, _localShape);
	}
	/**
	 * Prints one rank at a time in rank order: on turn r only rank r prints, and a barrier ends
	 * every turn. Every rank has to call this, or the barrier keeps the others waiting.
	 */
	public  void printShape(final String label){
		for (int r = 0; r < _size; r++) {
			if (r == _rank) {
				System.out.println(label + " rank " + _rank + " of " + _size + ": global " + Arrays.toString(_globalShape)
						+ " padded " + Arrays.toString(_padShape) + " local " + Arrays.toString(_localShape)
						+ " parallel dimension " + _pdim + " live " + _nlive + " buffer " + getBufferLength());
			}
			_parallelContext.barrier();
		}
	}
	/**
	 * Sets _localShape on the inner array again, for when that array's shape was changed directly
	 * through getMultiArray.
	 */
	public  void matchLocalShape(){
		_multiArray.setShape(_ndim, _localShape);
	}
	@Override
	public  int[] getShape(){
		return _globalShape;
	}
	public  int[] getLocalShape(){
		return _localShape;
	}
	/**
	 * Shape after swapping the first decomposed dimension with the next one, without padding.
	 */
	public  int[] getTransposeShape(){
		return getTransposeShape(_ndim, _globalShape, _decompTypes);
	}
	@Override
	public  void reshape(final int[] shape){
		reshape(_ndim, shape);
	}
	@Override
	public  void reshape(final int ndim,final int[] shape){
		// Keeps the parallel dimension's index and decomposition type and sets every other
		// dimension to NONE; _pdim must be below the new ndim. For example, _pdim 0 with BLOCK and
		// ndim 2 gives {BLOCK, NONE}.
		_decompTypes = new int[ndim];
		Arrays.fill(_decompTypes, Decomposition.NONE);
		_decompTypes[_pdim] = _decomp;
		// Set before setShape so that updateShape and getShapeLength use the new dimension count.
		_ndim = ndim;
		setShape(shape);
	}
	public  void reshapeInner(final int[] shape){
		reshapeInner(_ndim, shape);
	}
	public  void reshapeInner(final int ndim,final int[] shape){
		// Same as reshape: the parallel dimension keeps its index.
		reshape(ndim, shape);
	}
	public  void printContents(final String label){
		// Takes turns in rank order like printShape, with a barrier ending each turn, so every
		// rank has to call it.
		for (int r = 0; r < _size; r++) {
			if (r == _rank) {
				System.out.println(contentsToString(label));
			}
			_parallelContext.barrier();
		}
	}
	public  String contentsToString(final String label){
		// Reads exactly _localArrayLength values from the inner offset. Spare buffer space past
		// that is not shown, but slots for block indices beyond this rank's live count are shown.
		Object values = BigArray.primitiveFactory(_classType, _localArrayLength);
		getBackingArray().getArray(values, 0, (int)_localArrayLength, _multiArray.getOffset());
		StringBuilder ret = new StringBuilder(label + " rank " + _rank + ":");
		for (int i = 0; i < _localArrayLength; i++) {
			ret.append(' ').append(Array.get(values, i));
		}
		return ret.toString();
	}
	/**
	 * Applies the same swap as the three-argument form, then rounds the first decomposed
	 * position's new length up to a multiple of the rank count. Shape {10,7} with {BLOCK,NONE} on
	 * 4 ranks becomes {7,10} and then {8,10}.
	 */
	public static  int[] getTransposeShape(final IParallelContext parallelContext,final int ndim,final int[] shape,final int[] decompTypes){
		int[] ret = getTransposeShape(ndim, shape, decompTypes);
		for (int i = 0; i < ndim; i++) {
			if (decompTypes[i] != Decomposition.NONE) {
				ret[i] = makeLegalForTranspose(ret[i], parallelContext.size());
				break;
			}
		}
		return ret;
	}
	/**
	 * Swaps only the first decomposed dimension i with i+1, and only when i < ndim-1. If the last
	 * dimension is the only decomposed one, or none is decomposed, the result is an unchanged
	 * copy.
	 */
	public static  int[] getTransposeShape(final int ndim,final int[] shape,final int[] decompTypes){
		int[] ret = shape.clone();
		for (int i = 0; i < ndim-1; i++) {
			if (decompTypes[i] != Decomposition.NONE) {
				ret[i] = shape[i+1];
				ret[i+1] = shape[i];
				break;
			}
		}
		return ret;
	}
	/**
	 * Element count times the first ndim lengths, computed in long. elementCount 2 with shape
	 * {3,4} gives 24; ndim 0 gives elementCount itself.
	 */
	public static  long getShapeLength(final int ndim,final int elementCount,final int[] shape){
		long ret = elementCount;
		for (int i = 0; i < ndim; i++) {
			ret *= shape[i];
		}
		return ret;
	}
	public  IParallelContext getParallelContext(){
		return _parallelContext;
	}
	public  Decomposition getParallelDecomposition(){
		return _parDecomp;
	}
	public  int getParallelDimension(){
		return _pdim;
	}
	public  int[] getDecompTypes(){
		return _decompTypes;
	}
	/**
	 * Only the parallel dimension has different local and global indices. Every other dimension
	 * has the same length locally and globally, so its index passes through unchanged.
	 */
	public  int localToGlobal(final int dimension,final int index){
		return (dimension == _pdim ? _parDecomp.localToGlobal(_rank, index) : index);
	}
	public  int globalToLocal(final int dimension,final int index){
		return (dimension == _pdim ? _parDecomp.globalToLocal(_rank, index) : index);
	}
	public  int[] localPosition(final int[] position){
		// Allocates a new result array on each call; the two-argument form writes into result,
		// which needs at least position.length entries.
		return localPosition(position, new int[position.length]);
	}
	public  int[] localPosition(final int[] position,final int[] result){
		for (int i = 0; i < position.length; i++) {
			result[i] = globalToLocal(i, position[i]);
		}
		return result;
	}
	public  int[] globalPosition(final int[] position){
		return globalPosition(position, new int[position.length]);
	}
	public  int[] globalPosition(final int[] position,final int[] result){
		for (int i = 0; i < position.length; i++) {
			result[i] = localToGlobal(i, position[i]);
		}
		return result;
	}
	public  boolean isLocal(final int[] position){
		// Checks only the parallel index and treats a negative local index from the Decomposition
		// as held by another rank.
		return (globalToLocal(_pdim, position[_pdim]) >= 0);
	}
	@Override
	public  int getLength(final int dimension){
		return _globalShape[dimension];
	}
	/**
	 * Block length for the parallel dimension, even on a rank that holds fewer live indices; use
	 * getLiveElements for the real count.
	 */
	public  int getLocalLength(final int dimension){
		return _localShape[dimension];
	}
	public  int getGlobalLength(final int dimension){
		return _globalShape[dimension];
	}
	/**
	 * Swaps dimensions _ndim-3 and _ndim-2, so it needs at least three dimensions.
	 */
	public  void tran132(){
		swap(_ndim-3, TransposeType.T132);
	}
	/**
	 * Swaps the last two dimensions, _ndim-2 and _ndim-1.
	 */
	public  void tran213(){
		swap(_ndim-2, TransposeType.T213);
	}
	@Override
	public  void transpose(final TransposeType transposeType){
		switch (transposeType) {
			case T12: case T123: case T1234: case T12345:
				break;
			case T21:
				swap(0, TransposeType.T21);
				break;
			case T213:
				tran213();
				break;
			case T132:
				tran132();
				break;
			case T231:
				tran213();
				tran132();
				break;
			default:
				throw new IllegalArgumentException("DistributedArray has no transpose " + transposeType);
		}
	}
	public  void transposeInner(){
		// The two type names select the local transpose for two dimensions or for more than two.
		swap(_ndim-2, _ndim == 2 ? TransposeType.T21 : TransposeType.T213);
	}
	/**
	 * Swaps the parallel dimension with the next one across all ranks. It packs one tile per
	 * destination rank, exchanges the tiles with ttran, unpacks them into a new buffer, and then
	 * updates the shape. Every rank has to call it, and _pdim+1 must be below _ndim. The local
	 * layout [nouter][b0][n1][m] becomes [nouter][b1][n0][m].
	 */
	public  void transposeOuter(){
		// n0 and n1 are the global lengths of the pair, b0 is the current block length, and b1 is
		// the block length the new parallel dimension gets from a decomposition of n1 of the same
		// type.
		int n0 = _globalShape[_pdim];
		int n1 = _globalShape[_pdim+1];
		int b0 = _localShape[_pdim];
		Decomposition decomp1 = new Decomposition(_decomp, n1, _size);
		int b1 = decomp1.getBlockLength();
		// nouter multiplies the lengths before _pdim, and m multiplies the element count by the
		// lengths after _pdim+1, so each copy below moves one contiguous run of m values.
		int nouter = 1;
		for (int i = 0; i < _pdim; i++) {
			nouter *= _globalShape[i];
		}
		int m = _elementCount;
		for (int i = _pdim+2; i < _ndim; i++) {
			m *= _globalShape[i];
		}
		// Tile q holds [outer][b1][b0][m]: this rank's indices of dimension _pdim for the indices rank q
		// will hold of dimension _pdim+1
		int tile = nouter*b1*b0*m;
		// Send buffer of _size tiles, each tile values long, of element type _classType.
		Object data = BigArray.primitiveFactory(_classType, (long)tile*_size);
		IBigArray source = _multiArray.getBackingArray();
		long offset = _multiArray.getOffset();
		for (int q = 0; q < _size; q++) {
			for (int k = 0; k < nouter; k++) {
				for (int j = 0; j < b1; j++) {
					// g1 is the global index of the new parallel dimension that rank q will hold
					// at local index j. Indices at or past n1 are padding, and their slots are
					// never written.
					int g1 = decomp1.localToGlobal(q, j);
					for (int i = 0; i < b0 && g1 < n1; i++) {
						// Reads the source as [k][i][g1][m] from the inner offset and writes the
						// tile as [k][j][i][m]. For example, with b0 2, n1 6 and m 1, the case k
						// 0, i 1, g1 4 reads at offset + (0*2+1)*6+4 = offset+10.
						source.getArray(data, q*tile + ((k*b1 + j)*b0 + i)*m, m, offset + (((long)k*b0 + i)*n1 + g1)*m);
					}
				}
			}
		}
		// Collective exchange between all ranks; the last argument is scratch space one tile long.
		_parallelContext.ttran(tile, data, 0, BigArray.primitiveFactory(_classType, tile));
		// Tile p now holds rank p's indices of dimension _pdim for this rank's new indices
		IBigArray result = BigArray.factory(_classType, (long)nouter*b1*n0*m);
		for (int p = 0; p < _size; p++) {
			for (int k = 0; k < nouter; k++) {
				for (int j = 0; j < b1; j++) {
					for (int i = 0; i < b0; i++) {
						// g0 is the global index of the old parallel dimension that rank p held at
						// local index i; padding entries at or past n0 are dropped.
						int g0 = _parDecomp.localToGlobal(p, i);
						if (g0 < n0) {
							result.putArray(data, p*tile + ((k*b1 + j)*b0 + i)*m, m, (((long)k*b1 + j)*n0 + g0)*m);
						}
					}
				}
			}
		}
		// setShape rebuilds _parDecomp over n1, so the new local block length is b1, which matches
		// how result was laid out.
		int[] shape = _globalShape.clone();
		shape[_pdim] = n1;
		shape[_pdim+1] = n0;
		setShape(shape);
		// The offset goes back to 0 because result starts at its first element, unlike the old
		// buffer, which was read from the old offset.
		_multiArray.setOffset(0);
		_multiArray.setBackingArray(result);
	}
	public  Decomposition getDecomposition(){
		return _parDecomp;
	}
	@Override
	public  void allocate(final long bufferLength){
		_multiArray.allocate(bufferLength);
	}
	@Override
	public  void allocate(){
		_multiArray.allocate();
	}
	public  void zeroCompletely(){
		// Zeros the whole backing array, spare space included, whereas zeroFill leaves the
		// clearing to the inner array.
		getBackingArray().zeroFill();
	}
	public <T> void fill(final T value,final int[] position,final int level){
		// level counts trailing dimensions: the length filled is the element count times the last
		// level local lengths. With local shape {4,5,6}, elementCount 1 and level 2, 30 values are
		// filled from position.
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final byte value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final short value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final int value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final long value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final float value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	public  void fill(final double value,final int[] position,final int level){
		fill(value, position, getShapeLength(level, _elementCount, Arrays.copyOfRange(_localShape, _ndim-level, _ndim)));
	}
	@Override
	public  IBigArray getBackingArray(){
		return _multiArray.getBackingArray();
	}
	public  long getBufferLength(){
		// Can exceed _localArrayLength when a larger bufferLength was passed in or the buffer was
		// replaced.
		return getBackingArray().getLength();
	}
	@Override
	public  byte getByte(final int[] position,final int index){
		// The positional accessors that follow all convert the global position with localPosition
		// and then delegate. For a position held by another rank, check isLocal first, as the
		// slice methods do.
		return _multiArray.getByte(localPosition(position), index);
	}
	@Override
	public  byte getByte(final int[] position){
		return _multiArray.getByte(localPosition(position));
	}
	public  Class<?> getClassType(){
		return _classType;
	}
	@Override
	public  int getDimensions(){
		return _ndim;
	}
	@Override
	public  double getDouble(final int[] position,final int index){
		return _multiArray.getDouble(localPosition(position), index);
	}
	@Override
	public  double getDouble(final int[] position){
		return _multiArray.getDouble(localPosition(position));
	}
	@Override
	public  int getElementCount(){
		return _elementCount;
	}
	@Override
	public  float getFloat(final int[] position,final int index){
		return _multiArray.getFloat(localPosition(position), index);
	}
	@Override
	public  float getFloat(final int[] position){
		return _multiArray.getFloat(localPosition(position));
	}
	@Override
	public <T> void getFrame(final T[][] frame,final int[] position){
		// Frame, volume and hypercube transfers start at the converted position. Only the parallel
		// index is translated, so a block that spans the parallel dimension is read from this
		// rank's local layout only.
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final byte[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final short[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final int[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final float[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final long[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final double[][] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public <T> void getFrame(final T[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final byte[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final short[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final int[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final float[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final long[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  void getFrame(final double[] frame,final int[] position){
		_multiArray.getFrame(frame, localPosition(position));
	}
	@Override
	public  int getInt(final int[] position,final int index){
		return _multiArray.getInt(localPosition(position), index);
	}
	@Override
	public  int getInt(final int[] position){
		return _multiArray.getInt(localPosition(position));
	}
	@Override
	public  long getLong(final int[] position,final int index){
		return _multiArray.getLong(localPosition(position), index);
	}
	@Override
	public  long getLong(final int[] position){
		return _multiArray.getLong(localPosition(position));
	}
	@Override
	public <T> T getObject(final int[] position,final int index){
		return _multiArray.getObject(localPosition(position), index);
	}
	@Override
	public <T> T getObject(final int[] position){
		return _multiArray.getObject(localPosition(position));
	}
	@Override
	public <T> void getSample(final T[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final byte[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final short[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final int[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final long[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final float[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  void getSample(final double[] sample,final int[] position){
		_multiArray.getSample(sample, localPosition(position));
	}
	@Override
	public  short getShort(final int[] position,final int index){
		return _multiArray.getShort(localPosition(position), index);
	}
	@Override
	public  short getShort(final int[] position){
		return _multiArray.getShort(localPosition(position));
	}
	public  void getSubTrace(final float[] trace,final int[] position,final int start,final int count){
		((MultiArray)_multiArray).getSubTrace(trace, localPosition(position), start, count);
	}
	@Override
	public <T> void getTrace(final T[] trace,final int[] position){
		// Trace transfers address the trace at the converted position.
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final byte[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final short[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final int[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final float[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final long[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public  void getTrace(final double[] trace,final int[] position){
		_multiArray.getTrace(trace, localPosition(position));
	}
	@Override
	public <T> void putFrame(final T[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final byte[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final short[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final int[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final float[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final long[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final double[] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public <T> void putFrame(final T[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final byte[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final short[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final int[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final float[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final long[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public  void putFrame(final double[][] frame,final int[] position){
		_multiArray.putFrame(frame, localPosition(position));
	}
	@Override
	public <T> void putSample(final T[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final byte[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final short[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final int[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final long[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final float[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public  void putSample(final double[] sample,final int[] position){
		_multiArray.putSample(sample, localPosition(position));
	}
	@Override
	public <T> void putSample(final T value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final byte value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final short value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final int value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final long value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final float value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public  void putSample(final double value,final int[] position,final int index){
		_multiArray.putSample(value, localPosition(position), index);
	}
	@Override
	public <T> void putSample(final T value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final byte value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final short value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final int value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final long value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final float value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public  void putSample(final double value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	@Override
	public <T> void putTrace(final T[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final byte[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final short[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final int[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final float[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final long[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void putTrace(final double[] trace,final int[] position){
		_multiArray.putTrace(trace, localPosition(position));
	}
	@Override
	public  void setBackingArray(final IBigArray backingArray){
		// Replaces the buffer only; the shape fields and the inner offset are left unchanged.
		_multiArray.setBackingArray(backingArray);
	}
	public  void setClassType(final Class<?> classType){
		setElementType(ElementType.getElementType(classType));
	}
	@Override
	public  void setDimensions(final int ndim){
		// Changes the dimension count without running updateShape, so _decompTypes and the shape
		// arrays keep their old lengths until setShape or reshape runs.
		_ndim = ndim;
		_multiArray.setDimensions(ndim);
	}
	@Override
	public  void setElementCount(final int elementCount){
		// _localArrayLength and _globalArrayLength are not recomputed until the next updateShape.
		_elementCount = elementCount;
		_multiArray.setElementCount(elementCount);
	}
	public  void setGlobalArrayLength(final long length){
		// Overwrites only the stored value; the next updateShape recomputes it from the shape.
		_globalArrayLength = length;
	}
	public  DistributedArray distributedView(){
		// The constructor reads a local shape and no decomposition from the inner view. Setting
		// the global shape and decomposition types, both before updateShape, restores the
		// distributed description over that view.
		DistributedArray ret = new DistributedArray(_multiArray.view(), _parallelContext);
		ret._globalShape = _globalShape.clone();
		ret._decompTypes = _decompTypes.clone();
		ret.updateShape();
		return ret;
	}
	@Override
	public  IMultiArray view(){
		return distributedView();
	}
	@Override
	public  IMultiArray view(final int dimensions,final int[] position){
		// Reorders the arguments into view(position, dimensions).
		return view(position, dimensions);
	}
	@Override
	public  IMultiArray view(final int ndim,final int elementCount,final int[] position){
		// The shape passed on is the last ndim entries of the local shape.
		return view(position, ndim, elementCount, Arrays.copyOfRange(_localShape, _ndim-ndim, _ndim));
	}
	@Override
	public  IMultiArray view(final int[] position,final int dimensions){
		return view(position, dimensions, dimensions, Arrays.copyOfRange(_localShape, _ndim-dimensions, _ndim));
	}
	@Override
	public  IMultiArray view(final int[] position,final int ndim,final int elementCount,final int[] shape){
		// Wraps the inner view with the (IMultiArray, context) constructor, so the result has no
		// decomposed dimension and its global shape is the view's shape.
		return new DistributedArray(_multiArray.view(localPosition(position), ndim, _elementCount, shape), _parallelContext);
	}
	public  IMultiArray getMultiArray(){
		return _multiArray;
	}
	public static  int makeLegalForTranspose(final int length,final int size){
		// Rounds length up to a multiple of size: 10 on 4 ranks gives 12, while 12 stays 12.
		return ((length + size - 1)/size)*size;
	}
	@Deprecated
	public  void makeLegalForTranspose(){
		// Pads the stored global length itself, so updateShape rebuilds the decomposition over the
		// padded length.
		int[] shape = _globalShape.clone();
		shape[_pdim] = makeLegalForTranspose(shape[_pdim], _size);
		setShape(shape);
	}
	@Override
	public  long getFrameLength(){
		// Forwarded to the inner array, so the length and count getters here describe the local
		// part.
		return _multiArray.getFrameLength();
	}
	@Override
	public  long getVolumeLength(){
		return _multiArray.getVolumeLength();
	}
	@Override
	public  long getHypercubeLength(){
		return _multiArray.getHypercubeLength();
	}
	@Override
	public  long getTotalElementCount(){
		return _multiArray.getTotalElementCount();
	}
	@Override
	public  long getTotalSampleCount(){
		return _multiArray.getTotalSampleCount();
	}
	@Override
	public  long getTotalTraceCount(){
		return _multiArray.getTotalTraceCount();
	}
	@Override
	public  long getTotalFrameCount(){
		return _multiArray.getTotalFrameCount();
	}
	@Override
	public  long getTotalVolumeCount(){
		return _multiArray.getTotalVolumeCount();
	}
	@Override
	public  long getTotalHypercubeCount(){
		return _multiArray.getTotalHypercubeCount();
	}
	public  void getSubArray(final int[] start,final int[] count,final float[] buffer){
		// Reads the box from start to start+count one trace at a time. Traces are numbered with
		// dimension _ndim-2 varying fastest, and each trace's count[last]*elementCount values go
		// to buffer at t*n. Traces held by another rank are skipped, leaving their part of buffer
		// unchanged.
		int ntrace = 1;
		for (int i = 0; i < _ndim-1; i++) {
			ntrace *= count[i];
		}
		int n = count[_ndim-1]*_elementCount;
		int[] position = new int[_ndim];
		position[_ndim-1] = start[_ndim-1];
		IBigArray array = getBackingArray();
		for (int t = 0; t < ntrace; t++) {
			int r = t;
			// Mixed-radix decode of t: with count {2,3,4} and t 4, i=1 gives 4%3 = 1 and r = 1,
			// then i=0 gives 1%2 = 1. That is start+{1,1}, written at 4*n.
			for (int i = _ndim-2; i >= 0; i--) {
				position[i] = start[i] + r%count[i];
				r /= count[i];
			}
			if (isLocal(position)) {
				// Reads straight from the backing array at the inner MultiArray's index for the
				// local position.
				array.getArray(buffer, t*n, n, ((MultiArray)_multiArray).index(localPosition(position)));
			}
		}
	}
	@Override
	public  ElementType getElementType(){
		return _elementType;
	}
	@Override
	public  void getTraceObject(final Object trace,final int[] position){
		_multiArray.getTraceObject(trace, localPosition(position));
	}
	@Override
	public <T> void getVolume(final T[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final byte[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final short[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final int[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final float[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final long[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final double[][][] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public <T> void getVolume(final T[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final byte[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final short[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final int[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final float[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final long[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void getVolume(final double[] volume,final int[] position){
		_multiArray.getVolume(volume, localPosition(position));
	}
	@Override
	public  void putTraceObject(final Object trace,final int[] position){
		_multiArray.putTraceObject(trace, localPosition(position));
	}
	@Override
	public <T> void putVolume(final T[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final byte[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final short[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final int[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final float[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final long[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final double[][][] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public <T> void putVolume(final T[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final byte[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final short[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final int[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final float[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final long[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void putVolume(final double[] volume,final int[] position){
		_multiArray.putVolume(volume, localPosition(position));
	}
	@Override
	public  void fill(final byte value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void fill(final short value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void fill(final int value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void fill(final long value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void fill(final float value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void fill(final double value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public <T> void fill(final T value,final int[] position,final long length){
		_multiArray.fill(value, localPosition(position), length);
	}
	@Override
	public  void zeroFill(final int[] position,final long length){
		_multiArray.zeroFill(localPosition(position), length);
	}
	@Override
	public  void zeroFill(){
		_multiArray.zeroFill();
	}
	@Override
	public  void zeroOutsideShape(final int[] shape){
		_multiArray.zeroOutsideShape(shape);
	}
	@Override
	public  void setOffset(final long offset){
		_multiArray.setOffset(offset);
	}
	@Override
	public  long getOffset(){
		return _multiArray.getOffset();
	}
	@Override
	public  long getOffset(final int[] position){
		return _multiArray.getOffset(localPosition(position));
	}
	@Override
	public  long getOffset(final int level,final int[] position){
		return _multiArray.getOffset(level, localPosition(position));
	}
	@Override
	public  long getArrayLength(){
		return _multiArray.getArrayLength();
	}
	public  void resetSampleIterator(){
		// Iterator depth sets what one step covers: _ndim for samples, _ndim-1 for traces, _ndim-2
		// for frames and _ndim-3 for volumes. Each reset replaces the old iterator.
		_dapi = new DistributedArrayPositionIterator(this, _ndim);
	}
	public  void resetTraceIterator(){
		_dapi = new DistributedArrayPositionIterator(this, _ndim-1);
	}
	public  void resetFrameIterator(){
		_dapi = new DistributedArrayPositionIterator(this, _ndim-2);
	}
	public  void resetVolumeIterator(){
		_dapi = new DistributedArrayPositionIterator(this, _ndim-3);
	}
	public  int[] getPosition(){
		// Global position of the current step, as returned by the iterator's next().
		return _position;
	}
	public  int[] getLocalPosition(){
		// Builds a new local array from the current global position on each call.
		return localPosition(_position);
	}
	public  boolean hasNext(){
		return _dapi.hasNext();
	}
	public  void next(){
		// Call only after hasNext returned true.
		_position = _dapi.next();
	}
	public  byte getByte(){
		// Cursor accessors act at the position set by the last next(), converted to local on every
		// call.
		return _multiArray.getByte(getLocalPosition());
	}
	public  short getShort(){
		return _multiArray.getShort(getLocalPosition());
	}
	public  int getInt(){
		return _multiArray.getInt(getLocalPosition());
	}
	public  long getLong(){
		return _multiArray.getLong(getLocalPosition());
	}
	public  float getFloat(){
		return _multiArray.getFloat(getLocalPosition());
	}
	public  double getDouble(){
		return _multiArray.getDouble(getLocalPosition());
	}
	public <T> T getObject(){
		return _multiArray.getObject(getLocalPosition());
	}
	public  byte getByte(final int index){
		return _multiArray.getByte(getLocalPosition(), index);
	}
	public  short getShort(final int index){
		return _multiArray.getShort(getLocalPosition(), index);
	}
	public  int getInt(final int index){
		return _multiArray.getInt(getLocalPosition(), index);
	}
	public  long getLong(final int index){
		return _multiArray.getLong(getLocalPosition(), index);
	}
	public  float getFloat(final int index){
		return _multiArray.getFloat(getLocalPosition(), index);
	}
	public  double getDouble(final int index){
		return _multiArray.getDouble(getLocalPosition(), index);
	}
	public <T> T getObject(final int index){
		return _multiArray.getObject(getLocalPosition(), index);
	}
	public  void getTrace(final int[] trace){
		_multiArray.getTrace(trace, getLocalPosition());
	}
	public  void getTrace(final float[] trace){
		_multiArray.getTrace(trace, getLocalPosition());
	}
	public  void getFrame(final float[][] frame){
		_multiArray.getFrame(frame, getLocalPosition());
	}
	public  void getVolume(final float[][][] volume){
		_multiArray.getVolume(volume, getLocalPosition());
	}
	public  void putByte(final byte value){
		// Cursor writes go through putSample at the current local position, with an optional
		// element index.
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putShort(final short value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putInt(final int value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putLong(final long value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putFloat(final float value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putDouble(final double value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public <T> void putObject(final T value){
		_multiArray.putSample(value, getLocalPosition());
	}
	public  void putByte(final byte value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public  void putShort(final short value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public  void putInt(final int value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public  void putLong(final long value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public  void putFloat(final float value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	/**
	 * Unlike the neighbouring putFloat overloads, this one takes an explicit global position
	 * instead of the cursor.
	 */
	public  void putFloat(final float value,final int[] position){
		_multiArray.putSample(value, localPosition(position));
	}
	public  void putDouble(final double value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public <T> void putObject(final T value,final int index){
		_multiArray.putSample(value, getLocalPosition(), index);
	}
	public  void putTrace(final int[] trace){
		_multiArray.putTrace(trace, getLocalPosition());
	}
	public  void putTrace(final float[] trace){
		_multiArray.putTrace(trace, getLocalPosition());
	}
	public  void putFrame(final float[][] frame){
		_multiArray.putFrame(frame, getLocalPosition());
	}
	public  void putVolume(final float[][][] volume){
		_multiArray.putVolume(volume, getLocalPosition());
	}
	@Override
	public <T> void getHypercube(final T[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final byte[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final short[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final int[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final float[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final long[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final double[][][][] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public <T> void getHypercube(final T[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final byte[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final short[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final int[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final float[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final long[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void getHypercube(final double[] hypercube,final int[] position){
		_multiArray.getHypercube(hypercube, localPosition(position));
	}
	@Override
	public <T> void putHypercube(final T[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final byte[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final short[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final int[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final float[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final long[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final double[][][][] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public <T> void putHypercube(final T[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final byte[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final short[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final int[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final float[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final long[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	@Override
	public  void putHypercube(final double[] hypercube,final int[] position){
		_multiArray.putHypercube(hypercube, localPosition(position));
	}
	public  void getHypercube(final float[][][][] hypercube){
		// Reads or writes the hypercube at the cursor's current position.
		_multiArray.getHypercube(hypercube, getLocalPosition());
	}
	public  void putHypercube(final float[][][][] hypercube){
		_multiArray.putHypercube(hypercube, getLocalPosition());
	}
	public  int getLiveElements(final int dimension){
		// This rank's live count for the parallel dimension, and the full global length for any
		// other.
		return (dimension == _pdim ? _nlive : _globalShape[dimension]);
	}
	public  int indexToPcRank(final int dimension,final int index){
		// Owning rank of an index along the parallel dimension; along any other dimension every
		// rank holds the index, so this rank is returned.
		return (dimension == _pdim ? _parDecomp.indexToRank(index) : _rank);
	}
	/**
	 * Fills row j with the trace at dimension _ndim-3 = index and _ndim-2 = j, with all other
	 * coordinates 0. A rank reads only the rows it holds. With gather, each row is broadcast from
	 * its owner, so all ranks end with the whole slice; they must then call this with the same
	 * slice shape, index and gather. In 3-D with _pdim 0 one rank owns every row, while with _pdim
	 * 1 the owner changes with j.
	 */
	public  void getFrameSlice(final float[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-3] = index;
		for (int j = 0; j < slice.length; j++) {
			position[_ndim-2] = j;
			if (isLocal(position)) {
				getTrace(slice[j], position);
			}
			if (gather) {
				_parallelContext.broadcast(slice[j], 0, slice[j].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
	/**
	 * Fixes dimension _ndim-2 at index and varies _ndim-3 over the rows, otherwise working like
	 * getFrameSlice, including the broadcast per row when gather is set.
	 */
	public  void getTraceSlice(final float[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-2] = index;
		for (int i = 0; i < slice.length; i++) {
			position[_ndim-3] = i;
			if (isLocal(position)) {
				getTrace(slice[i], position);
			}
			if (gather) {
				_parallelContext.broadcast(slice[i], 0, slice[i].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
	/**
	 * Fixes the last dimension at index and reads one value per row i and column j. The broadcast
	 * root comes from the position as it stands after the inner loop, so for _pdim at _ndim-3 it
	 * is the owner of row i.
	 */
	public  void getSampleSlice(final float[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-1] = index;
		for (int i = 0; i < slice.length; i++) {
			position[_ndim-3] = i;
			for (int j = 0; j < slice[i].length; j++) {
				position[_ndim-2] = j;
				if (isLocal(position)) {
					slice[i][j] = getFloat(position);
				}
			}
			if (gather) {
				_parallelContext.broadcast(slice[i], 0, slice[i].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
	/**
	 * Integer version of the frame slice; it reads, skips and broadcasts rows the same way as the
	 * float form.
	 */
	public  void getFrameSlice(final int[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-3] = index;
		for (int j = 0; j < slice.length; j++) {
			position[_ndim-2] = j;
			if (isLocal(position)) {
				getTrace(slice[j], position);
			}
			if (gather) {
				_parallelContext.broadcast(slice[j], 0, slice[j].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
	/**
	 * Integer version of the trace slice, with dimension _ndim-2 fixed at index and the rows
	 * running over _ndim-3.
	 */
	public  void getTraceSlice(final int[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-2] = index;
		for (int i = 0; i < slice.length; i++) {
			position[_ndim-3] = i;
			if (isLocal(position)) {
				getTrace(slice[i], position);
			}
			if (gather) {
				_parallelContext.broadcast(slice[i], 0, slice[i].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
	/**
	 * Integer version of the sample slice. Values are read one at a time with getInt, and the
	 * broadcast root is chosen after each row as in the float form.
	 */
	public  void getSampleSlice(final int[][] slice,final int index,final boolean gather){
		int[] position = new int[_ndim];
		position[_ndim-1] = index;
		for (int i = 0; i < slice.length; i++) {
			position[_ndim-3] = i;
			for (int j = 0; j < slice[i].length; j++) {
				position[_ndim-2] = j;
				if (isLocal(position)) {
					slice[i][j] = getInt(position);
				}
			}
			if (gather) {
				_parallelContext.broadcast(slice[i], 0, slice[i].length, indexToPcRank(_pdim, position[_pdim]));
			}
		}
	}
}
