/*
 * Stores a multidimensional array of any rank as one flat IBigArray, with the last dimension
 * varying fastest and _elementCount values kept together at each position. setShape derives the
 * per-dimension strides and the cached trace, frame, volume and hypercube lengths. index turns a
 * position into a value index (stride sum times _elementCount, plus _offset), and every get, put,
 * fill and zeroFill call goes through it. An instance is first given its dimensions, element count
 * and shape, and gets storage afterwards: allocate needs setElementType to have run, while wrap
 * and the factories attach an existing array. Views share the backing array with their source and
 * differ only in offset and shape, whereas permute moves the values into newly allocated storage.
 */
package org.calmemex.javaseis.array;

import java.lang.reflect.Array;

import org.javaseis.array.ElementType;

import org.calmemex.javaseis.array.IBigArray;
import org.calmemex.javaseis.array.TransposeType;

/** A container class for multidimensional arrays backed by an IBigArray.
 */
public class MultiArray implements IMultiArray {

  /**
   * Number of leading entries of _lengths that take part in lengths, strides and index; it is set
   * through setDimensions and read by setShape.
   */
  protected int _ndim;
  /**
   * Extents per dimension. This is the caller's array itself as passed to setShape, not a copy,
   * and getShape hands out this same array.
   */
  protected int[] _lengths;
  /**
   * Total values: the product of the first _ndim extents times _elementCount. Any backing array
   * must hold at least this many.
   */
  protected long _arrayLength;
  /**
   * Value index in the backing array where position zero starts; index adds it to every position,
   * which lets a view begin partway into shared storage.
   */
  protected long _offset;
  /**
   * Stride of each dimension counted in positions, not values; index multiplies the summed product
   * by _elementCount afterwards.
   */
  protected long[] _offsetMultiplier;
  /**
   * Values stored per position; it scales every cached length and every index.
   */
  protected int _elementCount;

  /**
   * Values in one trace: the last extent times _elementCount, set in setShape.
   */
  protected int _traceLength;
  /**
   * Values in one frame, volume and hypercube. When there are too few dimensions, each falls back
   * to the next finer length (see setShape).
   */
  protected long _frameLength;
  protected long _volumeLength;
  protected long _hypercubeLength;
  /**
   * Primitive class of the element type, used by allocate, permute and the temporary frame
   * buffers; it stays null until setElementType runs.
   */
  protected Class<?> _elementClass;
  protected ElementType _elementType;
  /**
   * Flat storage, possibly shared with views; it is assigned only through setBackingArray, which
   * checks its size.
   */
  protected IBigArray _backingArray;

  /**
   * Leaves every field at its default, so dimensions, element type, shape and a backing array must
   * all be supplied before any access.
   */
  public MultiArray() {
  }

  /**
   * Because shape is an int[], the loop that counts nested levels leaves n equal to dimensions.
   * setShape runs before setElementType, and no backing array is created, so allocate or
   * setBackingArray must follow before data access.
   */
  public MultiArray(int dimensions, ElementType elementType, int[] shape) {
    // Scan for multi-dimensional arrays
    // TODO: Handle primitive arrays
    int n = dimensions;
    Object toScan = shape;
    while(toScan instanceof Object[]) {
      n++;
      toScan = ((Object[])toScan)[0];
    }
    setShape(n, shape);
    setDimensions(dimensions);
    setElementType(elementType);
  }

  /**
   * Sets dimensions, element count and shape together, so the cached lengths include the element
   * count. The later setDimensions and setElementCount calls store the same values again, and
   * setElementType supplies the class that allocate needs. No storage is created.
   */
  public MultiArray( int dimensions,
                     ElementType elementType,
                     int elementCount,
                     int[] shape )
  {
    // todo: Verify element size
    setShape(dimensions, shape, elementCount);
    setDimensions(dimensions);
    setElementType(elementType);
    setElementCount(elementCount);
  }

  /**
   * Makes a deep copy. The shape is cloned so the two instances do not share extents, storage is
   * allocated for the source offset plus its total values, and copy fills it.
   */
  public MultiArray(IMultiArray array) {
    this(array.getDimensions(), array.getElementType(), array.getElementCount(),
         array.getShape().clone());
    setOffset(array.getOffset());
    // Reserves room for the values before the offset as well, so the copied data sits at the same
    // offset as in the source.
    allocate(array.getOffset() + getTotalElementCount());
    copy(array);
  }
  
  @Override
  public void copy(IMultiArray array) {
    // Copies from index 0 of both backing arrays, including any values before the offset, for as
    // many values as the smaller array holds. The shapes are not compared.
    array.getBackingArray().copy(0, 
                     getBackingArray(), 0, 
                     Math.min(array.getBackingArray().getSize(), 
                              getBackingArray().getSize()));                     
  }
  
  /**
   * Compares only the first dimensions extents, so shape must have at least that many entries;
   * extra entries in either array are ignored.
   */
  public boolean shapeEquals(int dimensions, int[] shape) {
    if (dimensions != getDimensions()) {
      return false;
    }
    
    // With one dimension only the first extent matters, which is the same answer the loop below
    // gives.
    if (dimensions == 1) {
      return (getLength(0) == shape[0]);
    }

    for (int i = 0; i < dimensions; i ++) {
      if (getLength(i) != shape[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Descends through the first element of each nested level, adding one dimension per Object[]
   * level, and takes the length of the innermost array it reaches as the element count. For
   * example, a float[3][5] with dimensions 1 gives dimensions 2 and element count 5. Anything that
   * is not an Object[] throws UnsupportedOperationException; the overloads taking an element count
   * handle flat primitive arrays.
   */
  public static IMultiArray wrap(int dimensions, int[] shape, Object array) {
    Object scanArray = array;
    // Flatten arrays of non-primitive types
    while(scanArray instanceof Object[]) {
      scanArray = ((Object[])scanArray)[0];
      dimensions++;
    }

    if(array instanceof Object[]) {
      return factory(dimensions,
                     (Object[])array,
                     Array.getLength(scanArray),
                     shape);
    }
    throw(new UnsupportedOperationException());
  }

  /**
   * Each supported primitive array type is passed on to the five-argument overload with offset 0;
   * any other object throws UnsupportedOperationException.
   */
  public static IMultiArray wrap( int dimensions,
                                  int elementCount,
                                  int[] shape,
                                  Object array )
  {
    if(array instanceof byte[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    if(array instanceof short[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    if(array instanceof int[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    if(array instanceof long[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    if(array instanceof float[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    if(array instanceof double[]) {
      return wrap(dimensions, elementCount, shape, array, 0);
    }
    throw(new UnsupportedOperationException());
  }

  public static IMultiArray
      wrap( int dimensions,
            int elementCount,
            int[] shape,
            Object array,
            int offset )
  {
    // The element type comes from the array itself, and the whole primitive array becomes the
    // backing store. setBackingArray checks the array length against the total value count without
    // counting the offset, and the offset is applied only afterwards.
    if(array instanceof byte[]
        || array instanceof short[]
        || array instanceof int[]
        || array instanceof long[]
        || array instanceof float[]
        || array instanceof double[]) {
      // Back a new MultiArray with the given primitive array
      IMultiArray ret = factory(dimensions,
                                ElementType.getElementType(array),
                                elementCount,
                                shape);
      IBigArray bigArray = BigArray.factory(array, Array.getLength(array));
      ret.setBackingArray(bigArray);
      ret.setOffset(offset);
      return(ret);
    }
    throw(new UnsupportedOperationException());
  }

  /**
   * Builds the layout but no storage; callers attach a backing array with setBackingArray or
   * allocate.
   */
  public static IMultiArray
      factory(int dimensions,
              ElementType elementType,
              int elementCount,
              int[] shape)
  {
    MultiArray ret = new MultiArray(dimensions,
                                    elementType,
                                    elementCount,
                                    shape);
    return(ret);
  }

  /**
   * Copies the dimensions, element type, element count and offset of array, passing its shape
   * array on without cloning and attaching no backing array. view uses this and then attaches the
   * shared storage.
   */
  public static IMultiArray factory(IMultiArray array) {
    IMultiArray ret =
        new MultiArray( array.getDimensions(),
                        array.getElementType(),
                        array.getElementCount(),
                        array.getShape() );
    ret.setOffset(array.getOffset());
    return(ret);
  }

  /**
   * Creates fresh storage of arrayLength values in the same layout. The offset is not copied and
   * stays 0, and an arrayLength below the total value count makes setBackingArray throw.
   */
  public static IMultiArray factory(IMultiArray array, long arrayLength) {
    MultiArray ret = (MultiArray)factory(
        array.getDimensions(),
        array.getElementType(),
        array.getElementCount(),
        array.getShape());
    ret.allocate(arrayLength);
    return(ret);
  }

  /**
   * The extents are reversed, so length1 is the fastest-varying last dimension: float2D(4, 3) has
   * shape {3, 4}. It uses one value per position and allocates no storage.
   */
  public static IMultiArray float2D(int length1, int length2) {
    IMultiArray ret = MultiArray.factory(2, ElementType.floatType, 1, new int[] {length2, length1});
    return ret;
  }

  /**
   * length1 is again the last, fastest dimension: float3D(4, 3, 2) has shape {2, 3, 4}.
   */
  public static IMultiArray float3D(int length1, int length2, int length3) {
    IMultiArray ret;
    ret = MultiArray.factory(3, ElementType.floatType, 1, new int[] {length3, length2, length1});
    return ret;
  }

  
  /**
   * Wraps an object array, passing BigArray.calculateTotalLength(shape) as its length.
   * setBackingArray then throws if that length is below the value count of the new shape.
   */
  public static <T> IMultiArray
      factory(int dimensions,
              T[] a,
              int elementCount,
              int[] shape)
  {
    BigArray<T> bigArray =
        new BigArray<T>(a,
                        BigArray.calculateTotalLength(shape));
    MultiArray ret = new MultiArray( dimensions,
                                       ElementType.getElementType(a),
                                       elementCount, shape);
    ret.setBackingArray(bigArray);
    return(ret);
  }

  
  /** Generate a view from a Multiarray base
   * 
   * @param src Base reference
   * @param off Offset into base
   * @param dim Dimensions of view
   * @param vec Number of elements in a vector
   * @param shp Extents of view (offset/increment not supported)
   * @return New view into Multiarray
   */
  public static MultiArray view( MultiArray src, 
                                 int[] off, 
                                 int dim,
                                 int vec,
                                 int[] shp )
  {
    int[] viewSize;
    int shiftDim, shiftVec, shiftShp;
    // TODO: Manually enter size for auto-removed dims (len == 1)
    // TODO:  -- this prevents dimension removal
    viewSize = new int[dim+1];
    // Number of leading source dimensions left out of the view. It is also passed below as the
    // dimension count of the instance view, and it is clamped at 0.
    shiftDim = src.getDimensions() - dim - 1;
    if (shiftDim < 0) {
      shiftDim = 0;
    }
    // Index in off where the vec entries to copy begin, so the last vec entries of off are the
    // ones used.
    shiftVec = off.length - vec;
    if (shiftVec < 0) {
      shiftVec = 0;
    }
    // Index in shp where the default case starts copying, so when shp is longer, its last dim+1
    // entries are taken.
    shiftShp = shp.length - viewSize.length;
    if (shiftShp < 0) {
      shiftShp = 0;
    }
    
    // Move offset data into view
    if (vec > 0) {
      viewSize[vec-1] = 1;
      for (int i = 0; i < vec-1; i ++) {
        viewSize[i] = 1;
      }      
    }
    System.arraycopy(off, shiftVec, viewSize, 0, vec);

    // Move dimension data into view
    switch (dim + 1 - vec) { 
    case 1: 
      viewSize[vec] = shp[0];
      break;
    case 2:
      viewSize[vec] = shp[shp.length-2];
      viewSize[vec+1] = shp[shp.length-1];
      break;
    default:      
      System.arraycopy( shp, shiftShp, 
                        viewSize,  vec, 
                        viewSize.length-vec);
    }
    
    // viewSize is passed as the position argument of the instance view, and the offset that view
    // computes is replaced by src.index(off) on the next line.
    MultiArray view = 
      (MultiArray)src.view(viewSize, shiftDim);
    view.setOffset(src.index(off));
    // Assigned directly rather than through setShape, so the cached lengths are recomputed only by
    // the setShape call inside reshapeMixed. That call must therefore come after this assignment.
    view._elementCount = vec+1;
    MultiArray.reshapeMixed(view, dim-shiftDim, shp);
    return view;
  }
  
  /**
   * Same layout, offset and shape array as this, and it shares the backing array, so writes
   * through either one are seen by both.
   */
  @Override
  public IMultiArray view() {
    IMultiArray ret = factory(this);
    ret.setBackingArray(_backingArray);
    return(ret);
  }

  /**
   * The new shape replaces the copied one only after the shared storage is attached.
   * setBackingArray's size check therefore ran against the old shape, not this one. The element
   * count and offset carry over.
   */
  @Override
  public IMultiArray view(int dimensions, int[] shape) {
    IMultiArray ret = view();
    ret.setShape(dimensions, shape);
    
    return(ret);
  }

  /**
   * Same as the two-argument view, but it also replaces the element count before the lengths are
   * recomputed.
   */
  @Override
  public IMultiArray view( int dimensions,
                           int elementCount,
                           int[] shape )
  {
    MultiArray ret = (MultiArray)view();
    ret.setShape(dimensions, shape, elementCount);
    return(ret);
  }

  /**
   * A view of the last dimensions of this array, starting at the position shape.
   */
  @Override
  public IMultiArray view(int[] shape, int dimensions) {
    // Example: for shape {2,3,4} with one value per position, view({1,0,0}, 2) keeps extents {3,4}
    // and starts at offset 12 plus this array's own offset.
    return(view(shape, dimensions, _elementCount,
                java.util.Arrays.copyOfRange(_lengths, _ndim-dimensions, _ndim)));
  }

  /**
   * The position goes through index of this array, so the new offset counts values and already
   * includes this array's offset and element count. lengths and elementCount then define the
   * view's own layout.
   */
  @Override
  public IMultiArray view( int[] shape,
                           int dimensions,
                           int elementCount,
                           int[] lengths)
  {
    MultiArray ret = (MultiArray)view();
    ret.setOffset(index(shape));
    ret.setShape(dimensions, lengths, elementCount);
    return(ret);
  }

  @Override
  public void setOffset(long offset) {
    // Not checked against the backing array size; index adds it to every position.
    _offset = offset;
  }

  /**
   * Multiplies elembytes by the first dimensions extents; for example, 4 and {3,5} give 60. Extra
   * shape entries are ignored, and the product is a long because ret starts as one.
   */
  public static long arrayLength( int dimensions,
                                  int elembytes,
                                  int[] shape )
  {
    long ret = elembytes;
    for(int i = 0; i < dimensions; i ++) {
      ret = ret*shape[i];
    }
    return(ret);
  }

  @Override
  public void allocate() {
    // Covers the values before the offset as well as the array itself, so every index of this
    // layout lands inside the new storage.
    allocate(getOffset() + getTotalElementCount());
  }

  @Override
  public void allocate(long arrayLength) {
    // Needs _elementClass from setElementType, and the length is counted in values.
    // setBackingArray throws if arrayLength is below the total value count.
    setBackingArray(BigArray.factory(_elementClass, arrayLength));
  }

  @Override
  public void setElementType(ElementType elementType) {
    // Both fields change together; the primitive class is what allocation, permute and the
    // temporary buffers use.
    _elementType = elementType;
    _elementClass = elementType.getPrimitiveClass();
  }

  @Override
  public ElementType getElementType() {
    return(_elementType);
  }

  @Override
  public void setElementCount(int elementCount) {
    // Only stores the count. The lengths and strides cached by setShape keep the old count until
    // setShape runs again.
    _elementCount = elementCount;
  }

  @Override
  public void setDimensions(int dimensions) {
    // Only stores the count; setShape must run afterwards for lengths and strides to follow.
    _ndim = dimensions;
  }

  @Override
  public void setBackingArray(IBigArray array) {
    // The field is assigned before the size check, so when ArrayIndexOutOfBoundsException is
    // thrown, this instance already holds the too-small array. The check compares against the
    // total value count and does not add the offset.
    _backingArray = array;
    if(_backingArray.getSize() < getTotalElementCount()) {
      throw(new ArrayIndexOutOfBoundsException());
    }
  }
  
  @Override
  public IBigArray getBackingArray() {
    return(_backingArray);
  }

  @Override
  public long getArrayLength() {
    return(_arrayLength);
  }

  @Override
  public void setShape(int dimensions, int[] shape) {
    // setDimensions must come first because setShape reads _ndim.
    setDimensions(dimensions);
    setShape(shape);
  }

  /**
   * The element count is set before the shape so that the cached lengths include it.
   */
  public void setShape(int dimensions, int[] shape, int elementCount) {
    setDimensions(dimensions);
    setElementCount(elementCount);
    setShape(shape);
  }

  /**
   * Same as the two-argument setShape with the arguments in the other order.
   */
  public void setShape(int[] shape, int dimensions) {
    setDimensions(dimensions);
    setShape(shape);
  }

  /**
   * Derives every cached length and stride from the first _ndim extents, so setDimensions must run
   * first. Lengths count values, _elementCount per position. Example with _ndim 3, shape {2,3,4}
   * and one value per position: trace length 4, frame length 3*4 = 12, volume and hypercube
   * length 2*12 = 24.
   */
  @Override
  public void setShape(int[] shape) {
    // Keeps the caller's array itself. Changing its entries later changes getShape and getLength,
    // but not the lengths and strides cached here.
    _lengths = shape;
    // Starting from the element count makes _arrayLength count values, and the long accumulator
    // keeps large products from overflowing int.
    long arrayLength = _elementCount;
    for(int lengthIndex = 0; lengthIndex < _ndim; lengthIndex ++ ){
      arrayLength = arrayLength*shape[lengthIndex];
    }
    _arrayLength = arrayLength;
    // Each coarser length takes in one more extent counted from the end; with fewer dimensions
    // than its level a length equals the next finer one.
    _traceLength   = shape[_ndim-1]*_elementCount;
    // The cast makes the frame product long, while the trace length itself is computed as an int
    // product.
    _frameLength   = (_ndim > 1 ? shape[_ndim-2]*(long)_traceLength
                                 : _traceLength);
    _volumeLength  = (_ndim > 2 ? shape[_ndim-3]*_frameLength
                                 : _frameLength);
    _hypercubeLength = (_ndim > 3 ? shape[_ndim-4]*_volumeLength
                                   : _volumeLength);

    // The last dimension varies fastest
    _offsetMultiplier = new long[_ndim];
    if(_ndim >= 1)
    {
      _offsetMultiplier[_ndim-1] = 1;
    }
    // Each stride is the next dimension's extent times that dimension's stride, counted in
    // positions: shape {2,3,4} gives {12,4,1}.
    for(int i = 2; i <= _ndim; i ++) {
      _offsetMultiplier[_ndim-i] = shape[_ndim-i+1]*
                                        _offsetMultiplier[_ndim-i+1];
    }
  }

  @Override
  public void reshape(int[] shape) {
    // Keeps the current dimension count. The backing array is neither touched nor checked against
    // the new shape.
    setShape(shape);
  }

  @Override
  public void reshape(int dimensions, int[] shape) {
    setDimensions(dimensions);
    setShape(shape);
  }

  /**
   * Convert a strictly contiguous MultiArray from one set of
   * dimensions to another.
   * 
   * @param src MultiArray to reshape
   * @param dimensions New dimensionality
   * @param shape New shape
   */
  public static void reshape(MultiArray src, int dimensions, int[] shape) {
    int dstIndex = 0, srcIndex = 0;
    int[] srcShape, dstShape;
    int iter;
    
    // Does nothing when src is null or the dimension count already matches, even if the extents
    // differ.
    if (src == null || src.getDimensions() == dimensions) {
      return;
    }
    // Both shapes are copied into zero-padded arrays of the larger length, so the loop below can
    // index either one up to iter-1.
    iter = Math.max(src.getDimensions(), dimensions);
    
    srcShape = new int[iter];
    System.arraycopy(src.getShape(), 0, srcShape, 0, src.getDimensions());
    
    dstShape = new int[iter];
    System.arraycopy(shape, 0, dstShape, 0, dimensions);
    
    // Walks both shapes, multiplying in further extents on whichever side has the smaller running
    // product until the products match. Example: src {6,4} to {2,3,4}. The 2 grows to 2*3 = 6 to
    // match 6, then 4 matches 4, and dstIndex ends at 3.
    for (int dstShapeLength = 1, srcShapeLength = 1;
        srcIndex < iter && dstIndex < iter;
        dstIndex++, srcIndex++) 
    {
      dstShapeLength = dstShape[dstIndex];
      srcShapeLength = srcShape[srcIndex];
      
      while (dstShapeLength != srcShapeLength 
          && srcIndex < iter && dstIndex < iter) 
      {      
        if (dstShapeLength < srcShapeLength) {
          dstShapeLength *= dstShape[++dstIndex];        
        }
        else {
          srcShapeLength *= srcShape[++srcIndex];        
        }
      }
      
      if (dstShapeLength > srcShapeLength) {
        System.arraycopy(dstShape, dstIndex+1, dstShape, dstIndex+2,
                         dstShape.length-dstIndex-2);
        dstShape[++dstIndex] = 1;
      }
      else if (dstShapeLength < srcShapeLength) {
        srcShape[dstIndex] *= srcShape[srcIndex+1];
        System.arraycopy(srcShape, srcIndex+2, srcShape, srcIndex+1,
                         srcShape.length-srcIndex-2);
      }
    }
    // The final dstIndex becomes the dimension count, and the padded dstShape array itself becomes
    // the new shape.
    src.setShape(dstShape, dstIndex);
  }
  
  /**
   * Reshape algorithm for mixed dimensionality datasets
   * TODO: Optimize!
   * 
   * @param src MultiArray to reshape
   * @param dimensions New dimensionality
   * @param shape New shape
   */
  public static void reshapeMixed(IMultiArray src, int dimensions, int[] shape) {
    // These counts come from array lengths rather than dimension counts, so trailing entries
    // beyond the dimension count take part too.
    final int N_SRC = src.getShape().length;
    final int N_DST = shape.length;
    int srcIndex = 0, dstIndex = 0;
    int i = 0;
    int srcInc = 0, dstInc = 0;
    
    // Process shared dimensions
    for (i = 0; i < Math.min(N_SRC, N_DST); i ++) {
      if ( src.getLength(srcIndex + srcInc) != shape[dstIndex + dstInc] ) {
        if ( src.getLength(srcIndex + srcInc) > shape[dstIndex+dstInc] ) {
          while(src.getLength(  srcIndex  + srcInc + dstInc) % 
                             shape[Math.max(0, dstIndex + dstInc - 1)] != 0) {
            srcInc ++;
          }
        }
        else if (src.getLength(srcIndex + srcInc) < shape[dstIndex + dstInc]) {
          while(shape[dstIndex +  dstInc  + srcInc] % 
                    src.getLength(Math.max(0, srcIndex + srcInc - 1)) != 0)
          {
            dstInc ++;
          }
        }
      }
      srcIndex += srcInc;
      dstIndex += dstInc;
      
      srcInc = srcIndex < N_SRC ? 1 : 0;      
      dstInc = dstIndex < N_DST ? 1 : 0;

    }
    // Set the new shape
    if(dimensions < src.getDimensions()) {
      System.arraycopy(src.getShape(), 0, shape, 0, dimensions);
    }
    src.setShape(shape);
  }
  
  @Override
  public void zeroFill(int[] shape, long length) {
    // Clears length values starting at the first value of the position, which index checks against
    // the extents first.
    getBackingArray().zeroFill(index(shape), length);
  }

  @Override
  public void zeroFill() {
    // Clears the whole backing array, including any values before the offset and any values seen
    // through views sharing it.
    _backingArray.zeroFill();
  }

  @Override
  public void zeroOutsideShape(int[] shape) {
  }

  @Override
  public <T> void fill(T value, int[] shape, long elementCount) {
    // Writes elementCount values starting at the first value of the position; a count above
    // _elementCount runs on into the following positions.
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(byte value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(short value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(int value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(long value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(float value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public void fill(double value, int[] shape, long elementCount) {
    _backingArray.fill(value, index(shape), elementCount);
  }

  @Override
  public <T> void putSample(T[] sample, int[] shape) {
    // Hands the whole array to the backing array's set, starting at the first value of the
    // position.
    _backingArray.set(sample, index(shape));
  }

  @Override
  public void putSample(byte[] sample, int[] shape) {
    // Writes sample.length values from the first value of the position; a sample longer than
    // _elementCount continues into the next positions along the last dimension.
    _backingArray.setByte(sample, 0, sample.length, index(shape));
  }

  @Override
  public void putSample(short[] sample, int[] shape) {
    _backingArray.setShort(sample, 0, sample.length, index(shape));
  }

  @Override
  public void putSample(int[] sample, int[] shape) {
    _backingArray.setInt(sample, 0, sample.length, index(shape));
  }

  @Override
  public void putSample(long[] sample, int[] shape) {
    _backingArray.setLong(sample, 0, sample.length, index(shape));
  }

  @Override
  public void putSample(float[] sample, int[] shape) {
    _backingArray.setFloat(sample, 0, sample.length, index(shape));
  }

  @Override
  public void putSample(double[]sample, int[] shape) {
    _backingArray.setDouble(sample, 0, sample.length, index(shape));
  }

  @Override
  public <T> void putSample(T sample, int[] shape, int index) {
    // index picks the value within the position and is added after scaling. For example, when
    // index(shape) is 10, index 1 writes value 11. It is not checked against _elementCount.
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(byte sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(short sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(int sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(long sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(float sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public void putSample(double sample, int[] shape, int index) {
    long idx = index(shape, index);
    _backingArray.set(sample, idx);
  }

  @Override
  public <T> void putSample(T value, int[] shape) {
    long idx = index(shape);
    _backingArray.set(value, idx);
  }

  /**
   * Passed as a one-element array.
   */
  @Override
  public void putSample(byte value, int[] shape) {
    // Writes one value, the first value of the position.
    _backingArray.setByte(new byte[] {value},
                          0,
                          1,
                          index(shape));
  }

  @Override
  public void putSample(short value, int[] shape) {
    _backingArray.setShort(new short[] {value},
                           0,
                           1,
                           index(shape));
  }

  @Override
  public void putSample(int value, int[] shape) {
    _backingArray.setInt(new int[] {value},
                         0,
                         1,
                         index(shape));
  }

  @Override
  public void putSample(long value, int[] shape) {
    _backingArray.setLong(new long[] {value},
                          0,
                          1,
                          index(shape));
  }

  @Override
  public void putSample(float value, int[] shape) {
    _backingArray.setFloat(new float[] {value},
                           0,
                           1,
                           index(shape));
  }

  @Override
  public void putSample(double value, int[] shape) {
    _backingArray.setDouble(new double[] {value},
                            0,
                            1,
                            index(shape));
  }

  @Override
  public <T> void getSample(T[] sample, int[] shape) {
    _backingArray.get(sample, index(shape));
  }

  @Override
  public void getSample(byte[] sample, int[] shape) {
    // Reads sample.length values from the first value of the position, mirroring putSample.
    _backingArray.getByte(sample, 0, sample.length, index(shape));
  }

  @Override
  public void getSample(short[] sample, int[] shape) {
    _backingArray.getShort(sample, 0, sample.length, index(shape));
  }

  @Override
  public void getSample(int[] sample, int[] shape) {
    _backingArray.getInt(sample, 0, sample.length, index(shape));
  }

  @Override
  public void getSample(long[] sample, int[] shape) {
    _backingArray.getLong(sample, 0, sample.length, index(shape));
  }

  @Override
  public void getSample(float[] sample, int[] shape) {
    _backingArray.getFloat(sample, 0, sample.length, index(shape));
  }

  @Override
  public void getSample(double[] sample, int[] shape) {
    _backingArray.getDouble(sample, 0, sample.length, index(shape));
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getObject(int[] shape, int index) {
    // A one-element array of the element class receives the value, which is returned boxed.
    long idx = index(shape, index);
    Object buffer = _backingArray.get(BigArray.primitiveFactory(_elementClass,1), idx);
    // When the buffer is a primitive array, Array.get returns its first entry boxed, so T must be
    // the matching wrapper type for the unchecked cast to hold where the caller uses the result.
    T ret = (T)Array.get(buffer, 0);
    return(ret);
  }

  @Override
  public byte getByte(int[] shape, int index) {
    // Reads the single value at the position plus index into a one-element array; the other typed
    // getters follow the same pattern.
    long idx = index(shape, index);
    byte[] ret = new byte[1];
    _backingArray.getByte(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public short getShort(int[] shape, int index) {
    long idx = index(shape, index);
    short[] ret = new short[1];
    _backingArray.getShort(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public int getInt(int[] shape, int index) {
    long idx = index(shape, index);
    int[] ret = new int[1];
    _backingArray.getInt(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public long getLong(int[] shape, int index) {
    long idx = index(shape, index);
    long[] ret = new long[1];
    _backingArray.getLong(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public float getFloat(int[] shape, int index) {
    long idx = index(shape, index);
    float[] ret = new float[1];
    _backingArray.getFloat(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public double getDouble(int[] shape, int index) {
    long idx = index(shape, index);
    double[] ret = new double[1];
    _backingArray.getDouble(ret, 0, ret.length, idx);
    return(ret[0]);
  }

  @Override
  public <T> T getObject(int[] shape) {
    // Reads the first value of the position.
    return(getObject(shape, 0));
  }

  @Override
  public byte getByte(int[] shape) {
    return(getByte(shape, 0));
  }

  @Override
  public short getShort(int[] shape) {
    return(getShort(shape, 0));
  }

  @Override
  public int getInt(int[] shape) {
    return(getInt(shape, 0));
  }

  @Override
  public long getLong(int[] shape) {
    return(getLong(shape, 0));
  }

  @Override
  public float getFloat(int[] shape) {
    return(getFloat(shape, 0));
  }

  @Override
  public double getDouble(int[] shape) {
    return(getDouble(shape, 0));
  }

  @Override
  public void putTraceObject(Object trace, int[] shape) {
    // The array's own type selects the typed setter, and exactly _traceLength values are taken
    // from it whatever its length. Unknown types throw TypeNotPresentException, whereas
    // getTraceObject throws IllegalArgumentException in the same case.
    ElementType type = ElementType.getElementType(trace);
    if(type == ElementType.byteType) {
      _backingArray.setByte((byte[])trace,0,_traceLength,index(shape));
    } else if( type == ElementType.shortType ) {
      _backingArray.setShort((short[])trace, 0,_traceLength,index(shape));
    } else if( type == ElementType.intType ) {
      _backingArray.setInt((int[])trace, 0, _traceLength, index(shape));
    } else if( type == ElementType.longType ) {
      _backingArray.setLong((long[])trace,0, _traceLength, index(shape));
    } else if( type == ElementType.floatType ) {
      _backingArray.setFloat((float[])trace, 0, _traceLength, index(shape));
    } else if( type == ElementType.doubleType ) {
      _backingArray.setDouble((double[])trace, 0, _traceLength, index(shape));
    } else {
      throw(new TypeNotPresentException( type.toString(),
                                         null ));
    }
  }

  @Override
  public <T> void putTrace(T[] trace, int[] shape) {
    // With a primitive element class, each boxed value is written separately at the position's
    // first value plus i. Values of i past _elementCount therefore move on through the following
    // positions, laying down the whole trace in order.
    if(_elementClass.isPrimitive()) {
      if(trace instanceof Number[]) {
        // The backing array's set converts each boxed value to its element type.
        for(int i = 0; i < trace.length; i ++) {
          putSample(trace[i], shape, i);
        }
      }
      else {
        // Non-numeric boxes cannot be stored in a primitive backing array.
        throw(new IllegalArgumentException());
      }
    }
    else {
      // An object element class takes the array in one call.
      _backingArray.set(trace, index(shape));
    }
  }

  @Override
  public void putTrace(byte[] trace, int[] shape) {
    // Writes trace.length values from the position, not _traceLength as putTraceObject does.
    _backingArray.setByte(trace, 0, trace.length, index(shape));
  }

  @Override
  public void putTrace(short[] trace, int[] shape) {
    _backingArray.setShort(trace, 0, trace.length, index(shape));
  }

  @Override
  public void putTrace(int[] trace, int[] shape) {
    _backingArray.setInt(trace, 0, trace.length, index(shape));
  }

  @Override
  public void putTrace(float[] trace, int[] shape) {
    _backingArray.setFloat(trace, 0, trace.length, index(shape));
  }

  @Override
  public void putTrace(long[] trace, int[] shape) {
    _backingArray.setLong(trace, 0, trace.length, index(shape));
  }

  @Override
  public void putTrace(double[] trace, int[] shape) {
    _backingArray.setDouble(trace, 0, trace.length, index(shape));
  }

  @Override
  public <T> void getTrace(T[] trace, int[] shape) {
    trace = (T[])_backingArray.get(trace, index(shape));
  }

  @Override
  public void getTrace(byte[] trace, int[] shape) {
    // Reads trace.length values from the position.
    _backingArray.getByte(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTrace(short[] trace, int[] shape) {
    _backingArray.getShort(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTrace(int[] trace, int[] shape) {
    _backingArray.getInt(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTrace(float[] trace, int[] shape) {
    _backingArray.getFloat(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTrace(long[] trace, int[] shape) {
    _backingArray.getLong(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTrace(double[] trace, int[] shape) {
    _backingArray.getDouble(trace, 0, trace.length, index(shape));
  }

  @Override
  public void getTraceObject(Object trace, int[] shape) {
    // Reads exactly _traceLength values into an array whose own type selects the typed getter.
    ElementType type = ElementType.getElementType(trace);
    if(type == ElementType.byteType) {
      _backingArray.getByte((byte[])trace,0,_traceLength, index(shape));
    } else if( type == ElementType.shortType ) {
      _backingArray.getShort((short[])trace, 0, _traceLength, index(shape));
    } else if( type == ElementType.intType ) {
      _backingArray.getInt((int[])trace,0,_traceLength, index(shape));
    } else if( type == ElementType.longType ) {
      _backingArray.getLong((long[])trace, 0, _traceLength, index(shape));
    } else if(type == ElementType.floatType ) {
      _backingArray.getFloat((float[])trace, 0, _traceLength, index(shape));
    } else if(type == ElementType.doubleType) {
      _backingArray.getDouble((double[])trace, 0,_traceLength, index(shape));
    } else {
      throw(new IllegalArgumentException());
    }
  }

  /**
   * Reads length values from the start of the position into trace, beginning at trace[index]. In
   * the body, index(shape) still calls the method, because a parameter name does not hide a method
   * name in Java.
   */
  public void getSubTrace(float[] trace, int[] shape, int index, int length) {
    _backingArray.getFloat(trace, index, length, index(shape));
  }

  @Override
  public <T> void putFrame(T[][] frame, int[] shape) {
    // The rows are packed end to end into one buffer requested for _frameLength values, then
    // written from the position in a single call.
    T[] dst = (T[])BigArray.primitiveFactory( _elementClass, _frameLength );
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i], 0, dst, offset, frame[i].length);
      offset += frame[i].length;
    }
    _backingArray.set(dst, index(shape));
  }

  @Override
  public void putFrame(byte[][] frame, int[] shape) {
    // Each row goes straight to the backing array, its start moved on by the values already
    // written times BigArray.sizeof(byte.class).
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      _backingArray.setByte( frame[i], 0, frame[i].length,
                              index(shape) + offset*BigArray.sizeof(byte.class));
      offset = offset + frame[i].length;
    }
  }

  @Override
  public void putFrame(short[][] frame, int[] shape) {
    // Rows are packed end to end into a buffer requested for _traceLength values per row, then
    // written in one call from the position. The int, float, long and double versions below do the
    // same.
    short[] tmp = (short[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i],0,tmp,offset,frame[i].length);
      offset = offset + frame[i].length;
    }
    _backingArray.setShort(tmp, 0, tmp.length, index(shape));
  }

  @Override
  public void putFrame(int[][] frame, int[] shape) {
    int[] tmp = (int[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i],0,tmp,offset,frame[i].length);
      offset = offset + frame[i].length;
    }
    _backingArray.setInt(tmp, 0, tmp.length, index(shape));
  }


  @Override
  public void putFrame(float[][] frame, int[] shape) {
    float[] tmp = (float[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i],0,tmp,offset,frame[i].length);
      offset = offset + frame[i].length;
    }
    _backingArray.setFloat(tmp, 0, tmp.length, index(shape));
  }

  @Override
  public void putFrame(long[][] frame, int[] shape) {
    long[] tmp = (long[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i],0,tmp,offset,frame[i].length);
      offset = offset + frame[i].length;
    }
    _backingArray.setLong(tmp, 0, tmp.length, index(shape));
  }

  @Override
  public void putFrame(double[][] frame, int[] shape) {
    double[] tmp = (double[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
    int offset = 0;
    for(int i = 0; i < frame.length; i ++) {
      System.arraycopy(frame[i],0,tmp,offset,frame[i].length);
      offset = offset + frame[i].length;
    }
    _backingArray.setDouble(tmp, 0, tmp.length, index(shape));
  }

  @Override
  public <T> void getFrame(T[][] frame, int[] shape) {
    int offset = 0;
    T[] tmp;
    for(int i = 0; i < frame.length; i ++) {
      // Each pass allocates a buffer and reads from the position again, then copies row i out of
      // it at the running offset.
      tmp = (T[])BigArray.primitiveFactory(_elementClass,_traceLength*frame.length);
      _backingArray.get(tmp, index(shape));
      System.arraycopy(tmp, offset, frame[i], 0, frame[i].length);
      offset = offset + frame[i].length;
    }
  }

  @Override
  public void getFrame(byte[][] frame, int[] shape) {
    for(int i = 0; i < frame.length; i ++) {
      // Row i starts i traces after the position. The check throws ArrayIndexOutOfBoundsException
      // when that start cannot be passed as an int.
      if( i*_traceLength + index(shape)*BigArray.sizeof(byte.class) >= Integer.MAX_VALUE) throw(new ArrayIndexOutOfBoundsException());
      // The length argument is cast to short when it lies below Short.MAX_VALUE, otherwise to int;
      // the short, int, float, long and double versions below read their rows the same way.
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getByte(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getByte(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }
      
    }
  }

  @Override
  public void getFrame(short[][] frame, int[] shape) {
    for(int i = 0; i < frame.length; i ++) {
      if( i*_traceLength + index(shape)*BigArray.sizeof(short.class) >= Integer.MAX_VALUE) throw(new ArrayIndexOutOfBoundsException());
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getShort(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getShort(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }
      
    }
  }

  @Override
  public void getFrame(int[][] frame, int[] shape) {
    for(int i = 0; i < frame.length; i ++) {
      if( i*_traceLength + index(shape)*BigArray.sizeof(int.class) >= Integer.MAX_VALUE) throw(new ArrayIndexOutOfBoundsException());
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getInt(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getInt(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }
      
    }
  }
  
  @Override
  public void getFrame(float[][] frame, int[] shape) {
    
    for(int i = 0; i < frame.length; i ++) {
      if( i*_traceLength + index(shape)*BigArray.sizeof(float.class) >= Integer.MAX_VALUE) throw(new ArrayIndexOutOfBoundsException());
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getFloat(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getFloat(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }
      
    }
  }

  @Override
  public void getFrame(long[][] frame, int[] shape) {
    for(int i = 0; i < frame.length; i ++) {
      if( i*_traceLength + index(shape)*BigArray.sizeof(long.class) >= Integer.MAX_VALUE ) throw(new ArrayIndexOutOfBoundsException());
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getLong(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getLong(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }
      
    }
  }

  @Override
  public void getFrame(double[][] frame, int[] shape) {
    for(int i = 0; i < frame.length; i ++) {
      if( i*_traceLength + index(shape)*BigArray.sizeof(double.class) >= Integer.MAX_VALUE) throw(new ArrayIndexOutOfBoundsException());
      if(_traceLength < Short.MAX_VALUE) {
        _backingArray.getDouble(frame[i], 
                               (int)(i*_traceLength + index(shape)), 
                               (short)_traceLength);
      } else {
        _backingArray.getDouble(frame[i],
                               (int)(i*_traceLength + index(shape)), 
                               (int)_traceLength);
      }      
    }
  }

  @Override
  public <T> void putFrame(T[] frame, int[] shape) {
    _backingArray.set(frame, index(shape));
  }
  
  @Override
  public void putFrame(byte[] frame, int[] shape) {
    // Writes exactly _frameLength values from the array, regardless of its length.
    _backingArray.setByte(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void putFrame(short[] frame, int[] shape) {
    _backingArray.setShort(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void putFrame(int[] frame, int[] shape) {
    _backingArray.setInt(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void putFrame(float[] frame, int[] shape) {
    _backingArray.setFloat(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void putFrame(long[] frame, int[] shape) {
    _backingArray.setLong(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void putFrame(double[] frame, int[] shape) {
    _backingArray.setDouble(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public <T> void getFrame(T[] frame, int[] shape) {
    _backingArray.get(frame, index(shape));
  }
  
  @Override
  public void getFrame(byte[] frame, int[] shape) {
    // Reads exactly _frameLength values into the array, starting at the position.
    _backingArray.getByte(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void getFrame(short[] frame, int[] shape) {
    _backingArray.getShort(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void getFrame(int[] frame, int[] shape) {
    _backingArray.getInt(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void getFrame(float[] frame, int[] shape) {
    _backingArray.getFloat(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void getFrame(long[] frame, int[] shape) {
    _backingArray.getLong(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public void getFrame(double[] frame, int[] shape) {
    _backingArray.getDouble(frame, 0, _frameLength, index(shape));
  }
  
  @Override
  public int getDimensions() {
    return(_ndim);
  }

  @Override
  public int[] getShape() {
    // Returns the internal array itself. Changing its entries changes later getLength results but
    // not the cached lengths or strides.
    return(_lengths);
  }

  @Override
  public int getLength(int dimensionIndex) {
    return(_lengths[dimensionIndex]);
  }

  @Override
  public int getElementCount() {
    return(_elementCount);
  }

  @Override
  public long getFrameLength() {
    return(_frameLength);
  }

  @Override
  public long getVolumeLength() {
    return(_volumeLength);
  }

  @Override
  public long getHypercubeLength() {
    return(_hypercubeLength);
  }

  @Override
  public long getTotalHypercubeCount() {
    // Counts whole hypercubes in the array. For example, shape {2,3,4} with one value per position
    // holds 24 values: 24/24 = 1 hypercube, 24/12 = 2 frames and 24/4 = 6 traces. A zero length
    // makes the division throw ArithmeticException.
    return(getTotalElementCount()/_hypercubeLength);
  }

  @Override
  public long getTotalVolumeCount() {
    return(getTotalElementCount()/_volumeLength);
  }

  @Override
  public long getTotalFrameCount() {
    return(getTotalElementCount()/_frameLength);
  }

  @Override
  public long getTotalTraceCount() {
    return(getTotalElementCount()/_traceLength);
  }

  @Override
  public long getTotalSampleCount() {
    // Counts positions rather than values: the value count divided by _elementCount.
    return(getTotalElementCount()/_elementCount);
  }

  /**
   * Values in the array, _elementCount per position; setBackingArray requires at least this many
   * after the offset.
   */
  @Override
  public long getTotalElementCount() {
    return(_arrayLength);
  }

  @Override
  public long getOffset() {
    return(_offset);
  }

  @Override
  public long getOffset(int[] shape) {
    long ret = 0;
    // The value index, which already includes the offset, scaled by BigArray.sizeof of the
    // element's primitive class.
    ret = index(shape)*BigArray.sizeof(_elementType.getPrimitiveClass());
    return(ret);
  }

  @Override
  public long getOffset(int elementIndex, int[] shape) {
    long ret = 0;
    // Same as above, for a single value within the position.
    ret = index(shape, elementIndex)*BigArray.sizeof(_elementType.getPrimitiveClass());
    return(ret);
  }

  /**
   * Sums each coordinate times its stride, then scales to values and shifts by the offset.
   * Example: shape {2,3,4}, two values per position, offset 10. Position {1,2,3} gives 1*12 + 2*4
   * + 3 = 23; times 2 is 46, plus 10 is 56. The position needs at least _ndim entries.
   */
  public long index(int[] shape) {
    long ret = 0;
    // An out-of-range coordinate throws here, before the backing array is used.
    if( ! checkPosition(shape)) {
      throw(new ArrayIndexOutOfBoundsException());
    }
    for( int i = _ndim-1; i >= 0; i -- ) {
      ret += shape[i]*_offsetMultiplier[i];
    }
    ret = ret * _elementCount;
    ret += getOffset();
    return(ret);
  }

  /**
   * The value index within the position is added after scaling and is not checked against
   * _elementCount.
   */
  public long index(int[] shape, int index) {
    return(index(shape) + index);
  }

  /**
   * Same result with the arguments in the other order.
   */
  public long index(int elementIndex, int[] shape) {
    return(index(shape, elementIndex));
  }

  /**
   * Checks each entry of shape against the extent at the same index, so an empty position passes.
   * A position longer than the extents array throws ArrayIndexOutOfBoundsException from _lengths
   * rather than returning false. The offset and element count play no part.
   */
  public boolean checkPosition(int[] shape) {
    boolean ret = true;
    for( int i = 0; i < shape.length; i ++) {
      if( shape[i] < 0 || shape[i] >= _lengths[i]) {
        return(false);
      }
    }
    return(ret);
  }

  /**
   * Axis 1 of a transpose type is the fastest-varying dimension, the last index of the shape.
   */
  @Override
  public void transpose(TransposeType type) {
    // A type with no case here leaves the array unchanged.
    switch(type) {
      case T21: tran21(); break;
      case T132: tran132(); break;
      case T213: tran213(); break;
      case T1243: tran1243(); break;
      case T1432: tran1423(); break;
    }
  }

  protected void tran21() {
    // Swaps the two dimensions of a 2D array, so {3,4} becomes {4,3}.
    permute(new int[] {1, 0});
  }

  protected void tran132() {
    // With three dimensions, swaps the two slowest, axes 3 and 2.
    permute(new int[] {1, 0, 2});
  }

  protected void tran213() {
    // With three dimensions, swaps the two fastest, axes 1 and 2, keeping the slowest in place.
    permute(new int[] {0, 2, 1});
  }

  protected void tran1243() {
    // With four dimensions, swaps the two slowest, axes 4 and 3.
    permute(new int[] {1, 0, 2, 3});
  }

  protected void tran1423() {
    // With four dimensions, swaps dimensions 0 and 2, which are axes 4 and 2, giving the order
    // T1432 names.
    permute(new int[] {2, 1, 0, 3});
  }

  /**
   * Moves the values into a new backing array in which dimension i of the new shape is dimension
   * order[i] of the old one; the values of one position stay together. The offset becomes 0.
   */
  protected void permute(int[] order) {
    int[] shape = new int[_ndim];
    long[] step = new long[_ndim];
    for(int i = 0; i < _ndim; i ++) {
      shape[i] = _lengths[order[i]];
      // step holds, for each new dimension, the old stride of the dimension it came from, counted
      // in values.
      step[i] = _offsetMultiplier[order[i]]*_elementCount;
    }
    // The new storage holds only the values, without room for the old offset, which is why the
    // offset becomes 0 below.
    IBigArray array = BigArray.factory(_elementClass, _arrayLength);
    int n = shape[_ndim-1];
    Object trace = BigArray.primitiveFactory(_elementClass, n);
    int[] position = new int[_ndim];
    // One trace of the new shape per pass, read with the old stride of its dimension
    for(long index = 0; index < _arrayLength; index += (long)n*_elementCount) {
      // Example: shape {2,3}, one value per position, order {1,0}. The new shape is {3,2}, step is
      // {1,3} and n is 2. The passes read old values 0 and 3, then 1 and 4, then 2 and 5, and each
      // pair is written side by side.
      long source = getOffset();
      for(int i = 0; i < _ndim-1; i ++) {
        source += position[i]*step[i];
      }
      // Each value slot e of a position moves separately: n values are read step[_ndim-1] apart
      // and written _elementCount apart, so interleaved values stay interleaved.
      for(int e = 0; e < _elementCount; e ++) {
        _backingArray.getArray(trace, 0, n, source+e, step[_ndim-1]);
        array.putArray(trace, 0, n, index+e, _elementCount);
      }
      // Works like an odometer over the outer dimensions of the new shape: the innermost outer
      // coordinate advances and carries into the next one when it reaches its extent.
      for(int i = _ndim-2; i >= 0 && ++position[i] == shape[i]; i --) {
        position[i] = 0;
      }
    }
    // setShape runs before setBackingArray, so the size check sees the new shape, whose value
    // count is unchanged.
    setOffset(0);
    setShape(_ndim, shape);
    setBackingArray(array);
  }

  // Frames within a volume step along dimension _ndim-3
  @Override
  public <T> void getVolume(T[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      // The position is cloned for each frame so the caller's array is left unchanged; _ndim must
      // be at least 3.
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public void getVolume(byte[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }
  
  @Override
  public void getVolume(short[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public void getVolume(int[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public void getVolume(float[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public void getVolume(long[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public void getVolume(double[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      getFrame(volume[i], position);
    }
  }

  @Override
  public <T> void getVolume(T[] volume, int[] shape) {
    // Reads from the position as one flat block.
    getBackingArray().get(volume, index(shape));
  }

  @Override
  public void getVolume(byte[] volume, int[] shape) {
    // Reads volume.length values from the position, so the array length, not _volumeLength, sets
    // how much is read.
    getBackingArray().getByte(volume, 0, volume.length, index(shape));
  }

  @Override
  public void getVolume(short[] volume, int[] shape) {
    getBackingArray().getShort(volume, 0, volume.length, index(shape));
  }

  @Override
  public void getVolume(int[] volume, int[] shape) {
    getBackingArray().getInt(volume, 0, volume.length, index(shape));
  }

  @Override
  public void getVolume(float[] volume, int[] shape) {
    getBackingArray().getFloat(volume, 0, volume.length, index(shape));
  }

  @Override
  public void getVolume(long[] volume, int[] shape) {
    getBackingArray().getLong(volume, 0, volume.length, index(shape));
  }

  @Override
  public void getVolume(double[] volume, int[] shape) {
    getBackingArray().getDouble(volume, 0, volume.length, index(shape));
  }

  @Override
  public <T> void putVolume(T[][][] volume, int[] shape) {
    // Writes frame i at the position moved i steps along dimension _ndim-3, using the putFrame
    // overload for the row type.
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(byte[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(short[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(int[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(float[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(long[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public void putVolume(double[][][] volume, int[] shape) {
    for(int i = 0; i < volume.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-3] += i;
      putFrame(volume[i], position);
    }
  }

  @Override
  public <T> void putVolume(T[] volume, int[] shape) {
    getBackingArray().set(volume, index(shape));
  }

  @Override
  public void putVolume(byte[] volume, int[] shape) {
    // Writes volume.length values flat from the position.
    getBackingArray().setByte(volume, 0, volume.length, index(shape));
  }

  @Override
  public void putVolume(short[] volume, int[] shape) {
    getBackingArray().setShort(volume, 0, volume.length, index(shape));
  }

  @Override
  public void putVolume(int[] volume, int[] shape) {
    getBackingArray().setInt(volume, 0, volume.length, index(shape));
  }

  @Override
  public void putVolume(float[] volume, int[] shape) {
    getBackingArray().setFloat(volume, 0, volume.length, index(shape));
  }

  @Override
  public void putVolume(long[] volume, int[] shape) {
    getBackingArray().setLong(volume, 0, volume.length, index(shape));
  }

  @Override
  public void putVolume(double[] volume, int[] shape) {
    getBackingArray().setDouble(volume, 0, volume.length, index(shape));
  }

  // Volumes within a hypercube step along dimension _ndim-4
  @Override
  public <T> void getHypercube(T[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      // Cloned for each volume as in getVolume. This needs at least four dimensions, and each
      // volume is then split into frames along _ndim-3.
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public void getHypercube(byte[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }
  
  @Override
  public void getHypercube(short[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public void getHypercube(int[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public void getHypercube(float[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public void getHypercube(long[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public void getHypercube(double[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      getVolume(cube[i], position);
    }
  }

  @Override
  public <T> void getHypercube(T[] cube, int[] shape) {
    getBackingArray().get(cube, index(shape));
  }

  @Override
  public void getHypercube(byte[] cube, int[] shape) {
    // Flat read of cube.length values from the position.
    getBackingArray().getByte(cube, 0, cube.length, index(shape));
  }

  @Override
  public void getHypercube(short[] cube, int[] shape) {
    getBackingArray().getShort(cube, 0, cube.length, index(shape));
  }

  @Override
  public void getHypercube(int[] cube, int[] shape) {
    getBackingArray().getInt(cube, 0, cube.length, index(shape));
  }

  @Override
  public void getHypercube(float[] cube, int[] shape) {
    getBackingArray().getFloat(cube, 0, cube.length, index(shape));
  }

  @Override
  public void getHypercube(long[] cube, int[] shape) {
    getBackingArray().getLong(cube, 0, cube.length, index(shape));
  }

  @Override
  public void getHypercube(double[] cube, int[] shape) {
    getBackingArray().getDouble(cube, 0, cube.length, index(shape));
  }

  @Override
  public <T> void putHypercube(T[][][][] cube, int[] shape) {
    // Volume i goes to the position moved i steps along dimension _ndim-4, and putVolume then
    // splits it into frames.
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }

  }

  @Override
  public void putHypercube(byte[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public void putHypercube(short[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public void putHypercube(int[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public void putHypercube(float[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public void putHypercube(long[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public void putHypercube(double[][][][] cube, int[] shape) {
    for(int i = 0; i < cube.length; i ++ ) {
      int[] position = shape.clone();
      position[_ndim-4] += i;
      putVolume(cube[i], position);
    }
  }

  @Override
  public <T> void putHypercube(T[] cube, int[] shape) {
    getBackingArray().set(cube, index(shape));
  }

  @Override
  public void putHypercube(byte[] cube, int[] shape) {
    // Flat write of cube.length values from the position, not limited to _hypercubeLength.
    getBackingArray().setByte(cube, 0, cube.length, index(shape));
  }

  @Override
  public void putHypercube(short[] cube, int[] shape) {
    getBackingArray().setShort(cube, 0, cube.length, index(shape));
  }

  @Override
  public void putHypercube(int[] cube, int[] shape) {
    getBackingArray().setInt(cube, 0, cube.length, index(shape));
  }

  @Override
  public void putHypercube(float[] cube, int[] shape) {
    getBackingArray().setFloat(cube, 0, cube.length, index(shape));
  }

  @Override
  public void putHypercube(long[] cube, int[] shape) {
    getBackingArray().setLong(cube, 0, cube.length, index(shape));
  }

  @Override
  public void putHypercube(double[] cube, int[] shape) {
    getBackingArray().setDouble(cube, 0, cube.length, index(shape));
  }

}
