/*
 * Holds a three-dimensional block in nested Java arrays [sheet][row][element] and presents it as a
 * flat array addressed by long indexes. Index methods split a flat index i into element i mod _n1,
 * row (i / _n1) mod _n2 and sheet i / (_n1*_n2) of the typed field chosen by _elementType. Except
 * for the empty one, constructors wrap a caller's 3-D array, whose shape setDimensions reads, or
 * allocate rows from given dimensions. Bulk reads, writes and fills move runs bounded by row ends,
 * strided variants place each element separately, and copy moves runs into another instance with
 * its own dimensions. Most typed accessors use their own field without checking _elementType.
 */
package org.calmemex.javaseis.array;

import java.util.Arrays;

import org.javaseis.array.ElementType;

import org.calmemex.javaseis.array.IBigArray;

/**
 * Java3D based implementation of {@link IBigArray} interface,
 * using 3-level indirection nesting.
 * 
 */

public class BigArrayJava3D implements IBigArray
{
   /**
    * _n1 is the length of every innermost row, _n2 the number of rows per sheet and _n3 the number
    * of sheets. The index methods divide by _n1 and _n2, so when either is zero they throw
    * ArithmeticException. Either can be zero after setDimensions reads empty storage, or after the
    * empty constructor.
    */
   protected int _n1,_n2,_n3;
   /**
    * Element count, _n1*_n2*_n3 once a constructor has run. It is kept as long because the product
    * can pass Integer.MAX_VALUE, e.g. 2000*2000*2000 = 8,000,000,000. setLength can replace it
    * without resizing the rows.
    */
   protected long _length;
   /**
    * Elements per sheet, _n1*_n2. The strided methods and copyRuns divide a flat index by it to
    * get the sheet part in one step. Example: _n1=4, _n2=3 gives 12, so flat index 29 lies in
    * sheet 2.
    */
   protected long _n12;
   
   /**
    * Set together with _elementType on every constructor path except the empty one. For STRING
    * storage, allocate records String.class although the rows it builds are Object arrays.
    */
   protected Class<?> _elementClass;
   /**
    * Chooses which typed field holds the data and steers the switches in allocate, copy and the
    * Object-typed getArray and putArray. setElementType changes it without moving any data between
    * fields.
    */
   protected ElementType _elementType;
   /**
    * allocate and each storage constructor fill only the field matching _elementType; the others
    * stay null, so an accessor of a different type throws NullPointerException on first access.
    * The Object field also backs STRING and VOID storage.
    */
   protected Object [][][] _objects;
   protected byte  [][][] _bytes;
   protected short [][][] _shorts;
   protected int   [][][] _ints;
   protected long  [][][] _longs;
   protected float [][][] _floats;
   protected double[][][] _doubles;
   
   /**
    * The 3-D array given to a storage constructor or to setBackingArray, returned unchanged by
    * getArrayStorage. allocate never sets it, so it stays null for instances built from
    * dimensions.
    */
   public Object _storage;

   
   /**
    * Leaves all dimensions zero and every storage field null. setBackingArray and setElementType
    * can later supply storage and type, but not the dimensions or _length.
    */
   public BigArrayJava3D(){}

   /**
    * Wraps the caller's array by reference, so writes through this object appear in storage and
    * the other way round. setDimensions comes last because it derives _elementClass from
    * _elementType, which must already be set.
    */
   public BigArrayJava3D( final byte[][][] storage)
   { _elementType = ElementType.BYTE;
   _elementClass = Byte.TYPE;
   _bytes = storage;
   _storage = _bytes;
   setDimensions( storage);
   }

   /**
    * Same wrapping as for bytes. The element class set here is reassigned by setDimensions from
    * ElementType.SHORT.
    */
   public BigArrayJava3D( final short[][][] storage)
   { _elementType = ElementType.SHORT;
   _elementClass = Short.TYPE;
   _shorts = storage;
   _storage = _shorts;
   setDimensions( storage);
   }

   public BigArrayJava3D( final int[][][] storage)
   { _elementType = ElementType.INT;
   _elementClass = Integer.TYPE;
   _ints = storage;
   _storage = _ints;
   setDimensions( storage);
   }

   public BigArrayJava3D( final long[][][] storage)
   { _elementType = ElementType.LONG;
   _elementClass = Long.TYPE;
   _longs = storage;
   _storage = _longs;
   setDimensions( storage);
   }

   public BigArrayJava3D( final float[][][] storage)
   { _elementType = ElementType.FLOAT;
   _elementClass = Float.TYPE;
   _floats = storage;
   _storage = _floats;
   setDimensions( storage);
   }

   public BigArrayJava3D( final double[][][] storage)
   { _elementType = ElementType.DOUBLE;
   _elementClass = Double.TYPE;
   _doubles = storage;
   _storage = _doubles;
   setDimensions( storage);
   }

   /**
    * Picks the element type from the runtime class of storage. Object[][][] is tested first, and
    * any reference-typed 3-D array such as String[][][] passes that test and becomes OBJECT. When
    * nothing matches, null included, _elementType stays null and setDimensions throws before
    * _storage is assigned.
    */
   public BigArrayJava3D( final Object storage)
   { if( storage instanceof Object[][][])
   { _objects = (Object[][][])storage;
   _elementType = ElementType.OBJECT; }
   else
      if( storage instanceof byte[][][])
      { _bytes = (byte[][][])storage;
      _elementType = ElementType.BYTE; }
      else
         if( storage instanceof short[][][])
         { _shorts = (short[][][])storage;
         _elementType = ElementType.SHORT; }
         else
            if( storage instanceof int[][][])
            { _ints = (int[][][])storage;
            _elementType = ElementType.INT; }
            else
               if( storage instanceof long[][][])
               { _longs = (long[][][])storage;
               _elementType = ElementType.LONG; }
               else
                  if( storage instanceof float[][][])
                  { _floats = (float[][][])storage;
                  _elementType = ElementType.FLOAT; }
                  else
                     if( storage instanceof double[][][])
                     { _doubles = (double[][][])storage;
                     _elementType = ElementType.DOUBLE; }
   // setDimensions relies on the type chosen above, since it derives _elementClass from it; no
   // branch here sets the element class itself.
   setDimensions( storage);
   _storage = storage;
   }


   /**
    * Builds new storage of n3 sheets, each of n2 rows of n1 elements, holding zeros or nulls. The
    * dimensions are stored before allocate because its loops and the _n12 and _length products
    * read them. Example: (FLOAT, 10, 3, 5) gives 150 floats in 15 rows.
    */
   public BigArrayJava3D( final ElementType elementType, final int n1, final int n2, final int n3)
   { _elementType = elementType;
   _n1 = n1; _n2 = n2; _n3 = n3;
   allocate();
   }

   /**
    * Builds the nested arrays for _elementType and sets _elementClass. Each sheet and each row is
    * its own Java array, so none needs more than max(_n1, _n2, _n3) slots even when the total
    * passes the int range. Example: _n1=1000, _n2=500, _n3=10 gives an outer array of 10, ten
    * sheet arrays of 500 and 5000 rows of 1000, for 5,000,000 elements.
    */
   private void allocate()
   { 
      // Switching on a null element type throws NullPointerException before any storage is built.
      switch( _elementType)
      { case OBJECT:
      { _objects = new Object[_n3][][]; _elementClass = Object.class;
         for( int i3=0; i3<_n3; i3++)
         { _objects[i3] = new Object[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _objects[i3][i2] = new Object[_n1]; }
         }
      }
      break;
      case BYTE:
      { _bytes = new byte[_n3][][]; _elementClass = Byte.TYPE; 
         for( int i3=0; i3<_n3; i3++)
         { _bytes[i3] = new byte[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _bytes[i3][i2] = new byte[_n1]; }
         }
      }
      break;
      case SHORT:
         _shorts = new short[_n3][][]; _elementClass = Short.TYPE;
         for( int i3=0; i3<_n3; i3++)
         { _shorts[i3] = new short[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _shorts[i3][i2] = new short[_n1]; }
         }
      break;
      case INT:
         _ints = new int[_n3][][]; _elementClass = Integer.TYPE;
         for( int i3=0; i3<_n3; i3++)
         { _ints[i3] = new int[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _ints[i3][i2] = new int[_n1]; }
         }
      break;
      case LONG:
         _longs = new long[_n3][][]; _elementClass = Long.TYPE;
         for( int i3=0; i3<_n3; i3++)
         { _longs[i3] = new long[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _longs[i3][i2] = new long[_n1]; }
         }
      break;
      case FLOAT:
         _floats = new float[_n3][][]; _elementClass = Float.TYPE;
         for( int i3=0; i3<_n3; i3++)
         { _floats[i3] = new float[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _floats[i3][i2] = new float[_n1]; }
         }
      break;
      case DOUBLE:
         _doubles = new double[_n3][][]; _elementClass = Double.TYPE;
         for( int i3=0; i3<_n3; i3++)
         { _doubles[i3] = new double[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _doubles[i3][i2] = new double[_n1]; }
         }
      break;
      // STRING storage uses Object rows like OBJECT and differs only in recording String.class, so
      // the rows still accept any object.
      case STRING:
         _objects = new Object[_n3][][]; _elementClass = String.class;
         for( int i3=0; i3<_n3; i3++)
         { _objects[i3] = new Object[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _objects[i3][i2] = new Object[_n1]; }
         }
      break;
      // VOID and any type not listed fall back to Object rows typed as Object.class.
      case VOID:
      default:
         _objects = new Object[_n3][][]; _elementClass = Object.class;
         for( int i3=0; i3<_n3; i3++)
         { _objects[i3] = new Object[_n2][];
            for( int i2=0; i2<_n2; i2++)
            { _objects[i3][i2] = new Object[_n1]; }
         }
      break;
      }
      // Placed after the switch so every branch shares them. Each factor is widened to long before
      // multiplying, so 100000*100000 yields 10,000,000,000 instead of an overflowed int.
      _n12 = (long)_n1 * (long)_n2;
      _length = (long)_n1 * (long)_n2 * (long)_n3;
   }

   /**
    * Takes the dimensions of given storage, whose rows all have the length of the first one, and
    * the element class of _elementType.
    */
   private void setDimensions( final Object storage)
   { final Object[] s3 = (Object[])storage;
   _n3 = s3.length;
   // The zero guards stop empty storage from reaching s3[0]. new int[0][4][4] gives all three
   // dimensions 0, and new int[2][0][7] gives _n2=0 and so _n1=0.
   _n2 = _n3 > 0 ? ((Object[])s3[0]).length : 0;
   // java.lang.reflect.Array.getLength reads the row length whatever its component type, since the
   // row may be byte[], double[] or Object[].
   _n1 = _n2 > 0 ? java.lang.reflect.Array.getLength( ((Object[])s3[0])[0]) : 0;
   // Runs after the typed constructors' own assignment, so the class returned for _elementType is
   // the one that remains.
   _elementClass = _elementType.getPrimitiveClass();
   _n12 = (long)_n1 * (long)_n2;
   _length = _n12 * (long)_n3;
   }

   /**
    * Returns _length as stored, which is _n1*_n2*_n3 unless setLength replaced it.
    */
   public long getLength()
   {
      return _length;
   }

   /**
    * Copies from this array into dest, starting at srcIndex and destIndex. dest must be a
    * BigArrayJava3D holding the same element type, because only its field for this array's type is
    * read. Each index is split with the dimensions of its own array.
    */
   public void copy( final long srcIndex, final IBigArray dest, final long destIndex, long length)
   {

      // The source index is split only to test its sign. Math.abs keeps the row quotient
      // non-negative, so a negative srcIndex always leaves srcIndex_i1 negative and throws. With
      // _n1=4, srcIndex=-5 gives quotient 1 and element part -9. copyRuns recomputes every
      // position itself.
      long srcIndex_i1 = srcIndex;
      long srcIndex_i2 = Math.abs(srcIndex / (long)_n1);
      srcIndex_i1 -= srcIndex_i2 * _n1;
      long srcIndex_i3 = Math.abs(srcIndex_i2 / (long)_n2);
      srcIndex_i2 -= srcIndex_i3 * (long)_n2;
      if( srcIndex_i1 < 0 || srcIndex_i2 < 0 || srcIndex_i3<0 ) throw new BigArrayIndexOutOfBoundsException( srcIndex);

      // The destination index gets the same sign test. It is split with this array's dimensions,
      // which does not change the outcome of the sign test.
      long destIndex_i1 = destIndex;
      long destIndex_i2 = Math.abs(destIndex / (long)_n1);
      destIndex_i1 -= destIndex_i2 * _n1;
      long destIndex_i3 = Math.abs(destIndex_i2 / (long)_n2);
      destIndex_i2 -= destIndex_i3 * (long)_n2;
      if( destIndex_i1 < 0 || destIndex_i2 < 0 || destIndex_i3<0 ) throw new BigArrayIndexOutOfBoundsException( destIndex);

      // For a non-negative length every part stays non-negative, so this rejects only negative
      // lengths. Zero passes, and copyRuns then copies nothing.
      long length_i1 = length;
      long length_i2 = Math.abs(length / (long)_n12);
      length_i1 -= length_i2 * _n1;
      long length_i3 = Math.abs(length_i2 / (long)_n2);
      length_i2 -= length_i3 * (long)_n2;
      if( length_i1 < 0 || length_i2 < 0 || length_i3<0 ) throw new BigArrayIndexOutOfBoundsException( length);
      // Dispatches on this array's type. Every branch below copies runs between the matching typed
      // fields.
      switch( _elementType)
      { case OBJECT:
      { final Object[][][] objects = (Object[][][])_objects;

      if( dest instanceof BigArrayJava3D )
      { final Object[][][] dest_objects = (Object[][][])(((BigArrayJava3D)dest)._objects);

      // The typed fields go to copyRuns as Object[], so one loop serves every element type. dest
      // goes along so that destIndex is split with dest's own _n1, _n2 and _n12.
      copyRuns( objects, dest_objects, (BigArrayJava3D)dest, srcIndex, destIndex, length);
      }
      else
      { _objects = (Object[][][])((BigArrayJava3D)dest)._objects;
      _elementType = ElementType.OBJECT;
      _elementClass = Object.class;
      }
      }
      break;
      case BYTE:
      { final byte[][][]  bytes = (byte[][][])_bytes;
      if( dest instanceof BigArrayJava3D )
      { final byte[][][] dest_bytes = (byte[][][])(((BigArrayJava3D)dest)._bytes);

      copyRuns( bytes, dest_bytes, (BigArrayJava3D)dest, srcIndex, destIndex, length);
      }
      else
      { _bytes = (byte[][][])((BigArrayJava3D)dest)._bytes;
      _elementType = ElementType.BYTE;
      _elementClass = Byte.TYPE;
      }
      }
      break;
      case SHORT:
         final short[][][] shorts = (short[][][])_shorts;
         if( dest instanceof BigArrayJava3D )
         { final short[][][] dest_shorts = (short[][][])(((BigArrayJava3D)dest)._shorts);

         copyRuns( shorts, dest_shorts, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _shorts = (short[][][])((BigArrayJava3D)dest)._shorts;
         _elementType = ElementType.SHORT;
         _elementClass = Short.TYPE;
         }
      break;
      case INT:
         final int[][][] ints = (int[][][])_ints;
         if( dest instanceof BigArrayJava3D )
         { final int[][][] dest_ints = (int[][][])(((BigArrayJava3D)dest)._ints);

         copyRuns( ints, dest_ints, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _ints = (int[][][])((BigArrayJava3D)dest)._ints;
         _elementType = ElementType.INT;
         _elementClass = Integer.TYPE;
         }
      break;
      case LONG:
         final long[][][] longs = (long[][][])_longs;
         if( dest instanceof BigArrayJava3D )
         { final long[][][] dest_longs = (long[][][])(((BigArrayJava3D)dest)._longs);


         copyRuns( longs, dest_longs, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _longs = (long[][][])((BigArrayJava3D)dest)._longs;
         _elementType = ElementType.LONG;
         _elementClass = Long.TYPE;
         }
      break;
      case FLOAT:
         final float[][][] floats = (float[][][])_floats;
         if( dest instanceof BigArrayJava3D )
         { final float[][][] dest_floats = (float[][][])(((BigArrayJava3D)dest)._floats);


         copyRuns( floats, dest_floats, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _floats = (float[][][])((BigArrayJava3D)dest)._floats;
         _elementType = ElementType.FLOAT;
         _elementClass = Float.TYPE;
         }
      break;
      case DOUBLE:
         final double[][][] doubles = (double[][][])_doubles;
         if( dest instanceof BigArrayJava3D )
         { final double[][][] dest_doubles = (double[][][])(((BigArrayJava3D)dest)._doubles);


         copyRuns( doubles, dest_doubles, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _doubles = (double[][][])((BigArrayJava3D)dest)._doubles;
         _elementType = ElementType.DOUBLE;
         _elementClass = Double.TYPE;
         }
      break;
      case STRING:
         // STRING data lives in _objects, so this branch copies Object rows exactly as the OBJECT
         // branch does.
         final Object[][][] strings = (Object[][][])_objects;
         if( dest instanceof BigArrayJava3D )
         { final Object[][][] dest_strings = (Object[][][])(((BigArrayJava3D)dest)._objects);


         copyRuns( strings, dest_strings, (BigArrayJava3D)dest, srcIndex, destIndex, length);
         }
         else
         { _objects = (Object[][][])((BigArrayJava3D)dest)._objects;
         _elementType = ElementType.STRING;
         _elementClass = Object.class;
         }
      break;
      // VOID and any unlisted type throw here, after the sign checks and before anything is
      // copied.
      default:
         throw new IllegalArgumentException( "Array type: " + _elementType);
      }

   }

   /**
    * Copies length elements from flat index srcIndex of src to flat index destIndex of dst, one
    * run at a time; a run ends where a row of either array ends. Each index is split with the
    * dimensions of its own array.
    */
   private void copyRuns( final Object[] src, final Object[] dst, final BigArrayJava3D dest, long srcIndex, long destIndex, long length)
   {
      // Example with this array at _n1=4, _n2=3 and dest at _n1=6, _n2=2, copying 7 elements from
      // srcIndex 2 to destIndex 3. The copy takes runs of 2, 1, 3 and 1 elements, each ending
      // where a source or destination row ends.
      while( length > 0 )
      { final long s1 = srcIndex % _n1, s2 = (srcIndex / _n1) % _n2, s3 = srcIndex / _n12;
      final long d1 = destIndex % dest._n1, d2 = (destIndex / dest._n1) % dest._n2, d3 = destIndex / dest._n12;
      // n is the smallest of what is left, the room to the end of the source row and the room to
      // the end of the destination row, so a single System.arraycopy never crosses into another
      // row array. Every pass copies at least one element while both row lengths are positive, so
      // the loop ends.
      final long n = Math.min( length, Math.min( (long)_n1-s1, (long)dest._n1-d1));
      // Sheet and row are reached through Object[] casts, and each row is passed as a plain
      // Object. System.arraycopy accepts any pair of arrays and throws ArrayStoreException when
      // the two rows have different element types.
      System.arraycopy( ((Object[])src[(int)s3])[(int)s2], (int)s1, ((Object[])dst[(int)d3])[(int)d2], (int)d1, (int)n);
      // All three counters advance by the same n, so length reaching zero marks exactly the end of
      // both ranges.
      srcIndex += n; destIndex += n; length -= n;
      }
   }

   public void copyold( final long srcIndex, final IBigArray dest, final long destIndex, long length)
   {

      long srcIndex_i1 = srcIndex;
      long srcIndex_i2 = Math.abs(srcIndex / (long)_n1);
      srcIndex_i1 -= srcIndex_i2 * _n1;
      long srcIndex_i3 = Math.abs(srcIndex_i2 / (long)_n2);
      srcIndex_i2 -= srcIndex_i3 * (long)_n2;
      if( srcIndex_i1 < 0 || srcIndex_i2 < 0 || srcIndex_i3<0 ) throw new BigArrayIndexOutOfBoundsException( srcIndex);

      long destIndex_i1 = destIndex;
      long destIndex_i2 = Math.abs(destIndex / (long)_n1);
      destIndex_i1 -= destIndex_i2 * _n1;
      long destIndex_i3 = Math.abs(destIndex_i2 / (long)_n2);
      destIndex_i2 -= destIndex_i3 * (long)_n2;
      if( destIndex_i1 < 0 || destIndex_i2 < 0 || destIndex_i3<0 ) throw new BigArrayIndexOutOfBoundsException( destIndex);

      final long recordLength = Math.min( (long)_n1-srcIndex_i1, (long)_n1-destIndex_i1);

      long length_i1 = length;
      long length_i2 = Math.abs(length / (long)_n12);
      length_i1 -= length_i2 * _n1;
      long length_i3 = Math.abs(length_i2 / (long)_n2);
      length_i2 -= length_i3 * (long)_n2;
      if( length_i1 < 0 || length_i2 < 0 || length_i3<0 ) throw new BigArrayIndexOutOfBoundsException( length);
      final long traceCount = Math.min( (long)_n2-srcIndex_i2, (long)_n2-destIndex_i2);
      final long sheetCount = Math.min( (long)_n3-srcIndex_i3, (long)_n3-destIndex_i3);

      switch( _elementType)
      { case OBJECT:
      { final Object[][][] objects = (Object[][][])_objects;

      if( dest instanceof BigArrayJava3D )
      { final Object[][][] dest_objects = (Object[][][])(((BigArrayJava3D)dest)._objects);

      for( long i3=0; i3<sheetCount && length>0; i3++)
      { for( long i2=0; i2<traceCount && length>0; i2++)
      { 
      for( long i1=0; i1<recordLength && length>0; i1++, length--)
      {
         dest_objects[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
               objects[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
         srcIndex_i1++; destIndex_i1++;
         if( srcIndex_i1 == _n1 )
         { srcIndex_i2++; srcIndex_i1=0; }
         if( srcIndex_i2 == _n2 )
         { srcIndex_i3++; srcIndex_i2=0; }
         if( destIndex_i1 == _n1 )
         { destIndex_i2++; destIndex_i1=0; }
         if( destIndex_i2 == _n2 )
         { destIndex_i3++; destIndex_i2=0; }
      }
      }
      }
      }
      else
      { _objects = (Object[][][])((BigArrayJava3D)dest)._objects;
      _elementType = ElementType.OBJECT;
      _elementClass = Object.class;
      }
      }
      break;
      case BYTE:
      { final byte[][][]  bytes = (byte[][][])_bytes;
      if( dest instanceof BigArrayJava3D )
      { final byte[][][] dest_bytes = (byte[][][])(((BigArrayJava3D)dest)._bytes);

      for( long i3=0; i3<sheetCount && length>0; i3++)
      { for( long i2=0; i2<traceCount && length>0; i2++)
      { 
      for( long i1=0; i1<recordLength && length>0; i1++, length--)
      {
         dest_bytes[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
               bytes[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
         srcIndex_i1++; destIndex_i1++;
         if( srcIndex_i1 == _n1 )
         { srcIndex_i2++; srcIndex_i1=0; }
         if( srcIndex_i2 == _n2 )
         { srcIndex_i3++; srcIndex_i2=0; }
         if( destIndex_i1 == _n1 )
         { destIndex_i2++; destIndex_i1=0; }
         if( destIndex_i2 == _n2 )
         { destIndex_i3++; destIndex_i2=0; }
      }
      }
      }
      }
      else
      { _bytes = (byte[][][])((BigArrayJava3D)dest)._bytes;
      _elementType = ElementType.BYTE;
      _elementClass = Byte.TYPE;
      }
      }
      break;
      case SHORT:
         final short[][][] shorts = (short[][][])_shorts;
         if( dest instanceof BigArrayJava3D )
         { final short[][][] dest_shorts = (short[][][])(((BigArrayJava3D)dest)._shorts);

         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_shorts[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  shorts[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _shorts = (short[][][])((BigArrayJava3D)dest)._shorts;
         _elementType = ElementType.SHORT;
         _elementClass = Short.TYPE;
         }
      break;
      case INT:
         final int[][][] ints = (int[][][])_ints;
         if( dest instanceof BigArrayJava3D )
         { final int[][][] dest_ints = (int[][][])(((BigArrayJava3D)dest)._ints);

         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_ints[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  ints[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _ints = (int[][][])((BigArrayJava3D)dest)._ints;
         _elementType = ElementType.INT;
         _elementClass = Integer.TYPE;
         }
      break;
      case LONG:
         final long[][][] longs = (long[][][])_longs;
         if( dest instanceof BigArrayJava3D )
         { final long[][][] dest_longs = (long[][][])(((BigArrayJava3D)dest)._longs);


         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_longs[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  longs[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _longs = (long[][][])((BigArrayJava3D)dest)._longs;
         _elementType = ElementType.LONG;
         _elementClass = Long.TYPE;
         }
      break;
      case FLOAT:
         final float[][][] floats = (float[][][])_floats;
         if( dest instanceof BigArrayJava3D )
         { final float[][][] dest_floats = (float[][][])(((BigArrayJava3D)dest)._floats);


         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_floats[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  floats[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _floats = (float[][][])((BigArrayJava3D)dest)._floats;
         _elementType = ElementType.FLOAT;
         _elementClass = Float.TYPE;
         }
      break;
      case DOUBLE:
         final double[][][] doubles = (double[][][])_doubles;
         if( dest instanceof BigArrayJava3D )
         { final double[][][] dest_doubles = (double[][][])(((BigArrayJava3D)dest)._doubles);


         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_doubles[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  doubles[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _doubles = (double[][][])((BigArrayJava3D)dest)._doubles;
         _elementType = ElementType.DOUBLE;
         _elementClass = Double.TYPE;
         }
      break;
      case STRING:
         final Object[][][] strings = (Object[][][])_objects;
         if( dest instanceof BigArrayJava3D )
         { final Object[][][] dest_strings = (Object[][][])(((BigArrayJava3D)dest)._objects);


         for( long i3=0; i3<sheetCount && length>0; i3++)
         { for( long i2=0; i2<traceCount && length>0; i2++)
         { 
         for( long i1=0; i1<recordLength && length>0; i1++, length--)
         {
            dest_strings[(int)destIndex_i3][(int)destIndex_i2][(int)destIndex_i1] = 
                  strings[(int)srcIndex_i3][(int)srcIndex_i2][(int)srcIndex_i1] ;
            srcIndex_i1++; destIndex_i1++;
            if( srcIndex_i1 == _n1 )
            { srcIndex_i2++; srcIndex_i1=0; }
            if( srcIndex_i2 == _n2 )
            { srcIndex_i3++; srcIndex_i2=0; }
            if( destIndex_i1 == _n1 )
            { destIndex_i2++; destIndex_i1=0; }
            if( destIndex_i2 == _n2 )
            { destIndex_i3++; destIndex_i2=0; }
         }
         }
         }
         }
         else
         { _objects = (Object[][][])((BigArrayJava3D)dest)._objects;
         _elementType = ElementType.STRING;
         _elementClass = Object.class;
         }
      break;
      default:
         throw new IllegalArgumentException( "Array type: " + _elementType);
      }

   }

   /**
    * Example: _n1=4, _n2=3, index=29 splits into quotient 7, element part 1, sheet 2 and row 1, so
    * reading starts at _objects[2][1][1].
    */
   public <T> void getArray(final T[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   // Division truncates toward zero, so a negative index leaves the element or row part negative,
   // and the check throws. With _n1=4 and _n2=3, -1 gives element -1 and -4 gives row -1. Only
   // those two parts are tested; a sheet part outside 0.._n3-1 fails as
   // ArrayIndexOutOfBoundsException at the array access.
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);


   // count is split the same way, only for its sign. Any positive count passes and -1 throws. A
   // negative count that passes, such as -12 with _n1=4 and _n2=3, leaves the loop below unrun.
   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   // Example: _n1=4, _n2=3, index=6, count=7 copies a run of 2 from _objects[0][1][2], a run of 4
   // from _objects[0][2][0] and a run of 1 from _objects[1][0][0].
   while( length > 0 )
   { int len = _n1;
   // The first cap stops at the requested count and the second at the end of the current row, so a
   // single System.arraycopy never spans two row arrays.
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   // _objects holds the rows for both OBJECT and STRING storage. The destination offset start+idx
   // is narrowed to int.
   System.arraycopy( _objects[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   // The element part can only reach _n1 exactly, because len never passes the row end. The carry
   // then moves to the next row, and from the last row of a sheet to row 0 of the next sheet.
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * Same run-by-run copy as the Object overload, reading _bytes. The short, int, long, float and
    * double overloads below differ only in the field they read.
    */
   public void getArray(final byte[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _bytes[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * _shorts is read whatever _elementType says. If it is null, the first run throws
    * NullPointerException, while a count of zero returns without touching it.
    */
   public void getArray(final short[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _shorts[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void getArray(final int[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _ints[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void getArray(final long[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);


   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _longs[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void getArray(final float[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _floats[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * Example with a 10 by 10 sheet, index=95 and count=20: a run of 5 from [0][9][5], then 10 from
    * [1][0][0], then 5 from [1][1][0], crossing from sheet 0 into sheet 1.
    */
   public void getArray(final double[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( _doubles[(int)index_i3][(int)index_i2], (int)index_i1, array, (int)(start+idx), len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * The unchecked cast is erased at run time, so a mismatch between T and the stored object
    * surfaces as ClassCastException where the caller uses the result, not inside this method.
    */
   @SuppressWarnings("unchecked")
   public <T> T getObject( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return (T)_objects[(int)index_i3][(int)index_i2][(int)index_i1]; 
   }


   /**
    * An index at or past the end puts the sheet part at _n3 or more. With _n1=4, _n2=3, _n3=2,
    * index 24 gives sheet 2, row 0, element 0, and _bytes[2] throws
    * ArrayIndexOutOfBoundsException.
    */
   public byte getByte( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _bytes[(int)index_i3][(int)index_i2][(int)index_i1];
   }

   /**
    * Reads _shorts without consulting _elementType; the index is split as in getByte.
    */
   public short getShort( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _shorts[(int)index_i3][(int)index_i2][(int)index_i1];
   }

   public int getInt( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _ints[(int)index_i3][(int)index_i2][(int)index_i1];
   }

   public long getLong( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _longs[(int)index_i3][(int)index_i2][(int)index_i1]; 
   }


   public float getFloat( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _floats[(int)index_i3][(int)index_i2][(int)index_i1];
   }

   /**
    * No conversion happens between typed fields, so on FLOAT storage this read finds _doubles null
    * and throws NullPointerException.
    */
   public double getDouble( final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   return _doubles[(int)index_i3][(int)index_i2][(int)index_i1]; 
   }

   /**
    * Mirror of the Object getArray, with the same index split and runs, but System.arraycopy goes
    * from array into the rows. If the rows came from a wrapped String[][][], an element of another
    * class throws ArrayStoreException, and earlier runs stay written.
    */
   public <T> void putArray(final T[] array, final int start,final int count, final long index)
   { 
      long index_i1 = index;
      long index_i2 = (index / (long)_n1);
      index_i1 -= index_i2 * (long)_n1;
      long index_i3 = (index_i2 / (long)_n2);
      index_i2 -= index_i3 * (long)_n2;
      if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

      long length = count;
      long length_i1 = length;
      long length_i2 = (length / (long)_n1);
      length_i1 -= length_i2 * (long)_n1;
      long length_i3 = (length_i2 / (long)_n2);
      length_i2 -= length_i3 * (long)_n2;
      if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

      long idx = 0;
      while( length > 0 )
      { int len = _n1;
      if( (idx+len) > count ) len = (int)(count-idx);
      if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
      // The source offset start+idx advances by len each run, while the row position carries
      // exactly as in the reads.
      System.arraycopy( array, (int)(start+idx), _objects[(int)index_i3][(int)index_i2], (int)index_i1, len);
      idx += len; length -= len;
      index_i1 += len;
      if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
      if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
      }
   }

   /**
    * Same write loop for _bytes. The short through double overloads that follow differ only in the
    * field written.
    */
   public void putArray(final byte[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _bytes[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void putArray(final short[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _shorts[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void putArray(final int[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _ints[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void putArray(final long[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _longs[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void putArray(final float[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _floats[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void putArray(final double[] array, final int start,final int count, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   System.arraycopy( array, (int)(start+idx), _doubles[(int)index_i3][(int)index_i2], (int)index_i1, len);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * The (T) cast has no run-time effect. Storing into a row whose runtime type is narrower, such
    * as one from a wrapped String[][][], throws ArrayStoreException for a value of another class.
    */
   public <T> void putObject( final T value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _objects[(int)index_i3][(int)index_i2][(int)index_i1] = (T)value; 
   }


   /**
    * Writes one byte at the split position. As with the reads, only the element and row parts are
    * tested, and a sheet past _n3-1 throws from the array access.
    */
   public void putByte( final byte value, final long index)
   { 
      long index_i1 = index;
      long index_i2 = (index / (long)_n1);
      index_i1 -= index_i2 * (long)_n1;
      long index_i3 = (index_i2 / (long)_n2);
      index_i2 -= index_i3 * (long)_n2;
      if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

      _bytes[(int)index_i3][(int)index_i2][(int)index_i1] = value;
   }

   public void putShort( final short value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _shorts[(int)index_i3][(int)index_i2][(int)index_i1] = value;
   }

   public void putInt( final int value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
  if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _ints[(int)index_i3][(int)index_i2][(int)index_i1] = value;
   }

   public void putLong( final long value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _longs[(int)index_i3][(int)index_i2][(int)index_i1] = value; 
   }


   public void putFloat( final float value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _floats[(int)index_i3][(int)index_i2][(int)index_i1] = value;
   }

   public void putDouble( final double value, final long index)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   _doubles[(int)index_i3][(int)index_i2][(int)index_i1] = value; 
   }

   /**
    * Arrays.fill stores the same reference in every slot; objects are not copied. Example: _n1=4,
    * index=3, count=6 fills runs of 1, 4 and 1, ending at element 0 two rows on.
    */
   public <T> void fill( final T value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   // The end bound index_i1+len is exclusive, so each run covers exactly len slots of the current
   // row.
   Arrays.fill( _objects[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * Same run loop as the Object fill, writing value into _bytes. The primitive overloads that
    * follow differ only in the field filled.
    */
   public void fill( final byte value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _bytes[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void fill( final short value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _shorts[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void fill( final int value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _ints[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void fill( final long value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _longs[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void fill( final float value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _floats[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   public void fill( final double value, final long index, final long count)
   { long index_i1 = index;
   long index_i2 = (index / (long)_n1);
   index_i1 -= index_i2 * (long)_n1;
   long index_i3 = (index_i2 / (long)_n2);
   index_i2 -= index_i3 * (long)_n2;
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long length = count;
   long length_i1 = length;
   long length_i2 = (length / (long)_n1);
   length_i1 -= length_i2 * (long)_n1;
   long length_i3 = (length_i2 / (long)_n2);
   length_i2 -= length_i3 * (long)_n2;
   if( length_i1 < 0 || length_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( length);

   long idx = 0;
   while( length > 0 )
   { int len = _n1;
   if( (idx+len) > count ) len = (int)(count-idx);
   if( (index_i1+len) > _n1 ) len = (int)((long)_n1 - index_i1);
   Arrays.fill( _doubles[(int)index_i3][(int)index_i2], (int)index_i1, (int)index_i1+len, value);
   idx += len; length -= len;
   index_i1 += len;
   if( index_i1 == (long)_n1 ) { index_i1 = 0; index_i2++; }
   if( index_i2 == (long)_n2 ) { index_i2 = 0; index_i3++; }
   }
   }

   /**
    * Strided write of value into the object storage.
    */
   public <T> void fill( final T value, final long index, final long count, final long step)
   { 
         // Each target is index + cnt*step and is split directly with _n12 and _n1, so each
         // position is independent of the previous one. Example: _n1=4, _n2=3, index=5, step=12,
         // count=3 writes [0][1][1], [1][1][1] and [2][1][1], the same cell in every sheet.
         for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
         {
            long i3 = i / (long)_n12;
            long i32 = i - i3 * _n12;
            long i2 = (i32) / (long)_n1;
            long i21 = i32 - i2 * _n1;
            long i1 = i21;
            // With _n12=12, positions -1 to -11 give a negative element or row part and throw
            // here. Nothing compares positions with _length, so a position past the storage fails
            // at the array access. A count of zero or less writes nothing, and a step of 0 writes
            // the same slot count times.
            if( i1 < 0 || i2 < 0 ) 
               throw new BigArrayIndexOutOfBoundsException( i);
            _objects[(int)i3][(int)i2][(int)i1] = value;
         }
   }

   /**
    * Dispatches on _elementType: BYTE storage gets value, FLOAT storage gets value widened to
    * float, and storage of any other type is left unchanged.
    */
   public void fill( final byte value, final long index, final long count, final long step)
   {  
      if( _elementType == ElementType.BYTE )
         for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
         {
            long i3 = i / (long)_n12;
            long i32 = i - i3 * _n12;
            long i2 = (i32) / (long)_n1;
            long i21 = i32 - i2 * _n1;
            long i1 = i21;
            if( i1 < 0 || i2 < 0 ) 
               throw new BigArrayIndexOutOfBoundsException( i);
            _bytes[(int)i3][(int)i2][(int)i1] = value;
         }
      else if( _elementType == ElementType.FLOAT )
         for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
         {
            long i3 = i / (long)_n12;
            long i32 = i - i3 * _n12;
            long i2 = (i32) / (long)_n1;
            long i21 = i32 - i2 * _n1;
            long i1 = i21;
            if( i1 < 0 || i2 < 0 ) 
               throw new BigArrayIndexOutOfBoundsException( i);
            // Storing a byte into a float row widens it, so -3 is written as -3.0f.
            _floats[(int)i3][(int)i2][(int)i1] = value;
         }
   }

   public void fill( final short value, final long index, final long count, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         // The mask keeps all 16 bits, so the stored short equals value: -1 becomes 0xFFFF and
         // casts back to -1.
         _shorts[(int)i3][(int)i2][(int)i1] = (short)( (short)value & 0xFFFF);
      }
   }

   /**
    * Same strided walk as the Object fill, writing into _ints. The long, float and double versions
    * below differ only in the field.
    */
   public void fill( final int value, final long index, final long count, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _ints[(int)i3][(int)i2][(int)i1] = value;
      }
   }

   public void fill( final long value, final long index, final long count, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _longs[(int)i3][(int)i2][(int)i1] = value;
      }
   }

   public void fill( final float value, final long index, final long count, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _floats[(int)i3][(int)i2][(int)i1] = value;
      }
   }

   public void fill( final double value, final long index, final long count, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _doubles[(int)i3][(int)i2][(int)i1] = value;
      }
   }

   public ElementType getElementType()
   {return _elementType;}

   /**
    * Splits the start once, then advances the element part by step, carrying whole rows and sheets
    * with the two while loops. Example: _n1=4, _n2=3, index=1, step=6 reads flat 1, 7 and 13, i.e.
    * [0][0][1], [0][1][3] and [1][0][1].
    */
   public <T> void getArray(final T[] array, final int start,final int count, final long index, final long step)
   { long index_i12 = index;
   long index_i3 = (index_i12 / (long)_n12);
   index_i12 -= index_i3 * (long)_n12;
   long index_i2 = (index_i12 / (long)_n1);
   long index_i1 = (index_i12 - index_i2 * (long)_n1);
   if( index_i1 < 0 || index_i2 < 0 ) throw new BigArrayIndexOutOfBoundsException( index);

   long cnt = 0;
   long idx = 0;
   while( cnt < count )
   { 
      // The loops run before each read, which lets one step jump several rows or sheets. They
      // carry only upward: a negative step that takes index_i1 below zero is not borrowed back
      // from the row part, so that access throws ArrayIndexOutOfBoundsException.
      while( index_i1 >= _n1 ) { index_i1 -= _n1; index_i2++; }
      while( index_i2 >= _n2 ) { index_i2 -= _n2; index_i3++; }
      // The (T) cast is unchecked and erased. The element is stored into array as is, and array's
      // own runtime type decides whether ArrayStoreException is thrown.
      array[(int)(start+idx)] = (T)_objects[(int)index_i3][(int)index_i2][(int)index_i1]; 
      cnt++; idx++; index_i1 += step;
   }
   }


   /**
    * Each position index + cnt*step is split afresh, and the values land packed at array[start],
    * array[start+1] and onward, so a step of 0 copies one element count times.
    */
   public void getArray(final byte[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _bytes[(int)i3][(int)i2][(int)i1];
      }
   }


   /**
    * Same strided read into a short array from _shorts. The int, long, float and double versions
    * below differ only in the field and array type.
    */
   public void getArray(final short[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _shorts[(int)i3][(int)i2][(int)i1];
      }
   }


   public void getArray(final int[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _ints[(int)i3][(int)i2][(int)i1];
      }
   }

   public void getArray(final long[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _longs[(int)i3][(int)i2][(int)i1];
      }
   }

   public void getArray(final float[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _floats[(int)i3][(int)i2][(int)i1];
      }
   }

   public void getArray(final double[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = (i / (long)_n12);
         long i32 = i - i3 * _n12;
         long i2 = (i32 / (long)_n1);
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         array[(int)(start+cnt)] = _doubles[(int)i3][(int)i2][(int)i1];
      }
   }

   /**
    * Takes array[start+cnt] for each strided position. With a step of 0, every value goes to the
    * same slot and the last one remains.
    */
   public <T> void putArray(final T[] array, final int start,final int count, final long index, final long step)
   {
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _objects[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)]; 
      }
   }

   /**
    * Same strided write from a byte array into _bytes. The following overloads differ only in the
    * field written.
    */
   public void putArray(final byte[] array, final int start,final int count, final long index, final long step)
   {  
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _bytes[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }


   public void putArray(final short[] array, final int start,final int count, final long index, final long step)
   { 
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _shorts[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }


   public void putArray(final int[] array, final int start,final int count, final long index, final long step)
   {
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _ints[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }

   public void putArray(final long[] array, final int start,final int count, final long index, final long step)
   {
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _longs[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }

   public void putArray(final float[] array, final int start,final int count, final long index, final long step)
   {
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _floats[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }

   public void putArray(final double[] array, final int start,final int count, final long index, final long step)
   {
      for( long i=index, cnt=0; cnt<count; i+=step, cnt++)
      {
         long i3 = i / (long)_n12;
         long i32 = i - i3 * _n12;
         long i2 = (i32) / (long)_n1;
         long i21 = i32 - i2 * _n1;
         long i1 = i21;
         if( i1 < 0 || i2 < 0 ) 
            throw new BigArrayIndexOutOfBoundsException( i);
         _doubles[(int)i3][(int)i2][(int)i1] = array[(int)(start+cnt)];
      }
   }


   /**
    * Replaces only the type tag, and data stays in whatever typed field it was. The switches in
    * copy and in the Object-typed getArray and putArray then follow the new tag.
    */
   public void setElementType( ElementType type)
   {
      _elementType = type;
   }

   /**
    * Changes only what getLength reports. The rows keep their size, and the index methods still
    * split indexes with _n1 and _n2.
    */
   public void setLength( final long length)
   {
      _length = length;
   }

   /**
    * Files storage under the field matching its runtime class. Dimensions, _length and
    * _elementType stay as they were, so the new array must have the current shape and type for the
    * index arithmetic to fit it. Other typed fields keep their earlier arrays, and storage
    * matching none of the tests is kept only in _storage.
    */
   public void setBackingArray(final Object storage)
   {
      _storage = storage;
      if( storage instanceof byte[][][]) _bytes = (byte[][][])storage;
      else if( storage instanceof short[][][] ) _shorts = (short[][][])storage;
      else if( storage instanceof int[][][] ) _ints = (int[][][])storage;
      else if( storage instanceof long[][][] ) _longs = (long[][][])storage;
      else if( storage instanceof float[][][]) _floats = (float[][][])storage;
      else if( storage instanceof double[][][] ) _doubles = (double[][][])storage;
      else if( storage instanceof Object[][][]) _objects = (Object[][][])storage;
   }

   /**
    * Compares enum constants by identity, which for an enum gives the same result as equals.
    */
   public boolean isElementType( final ElementType type)
   {
      return type == _elementType;
   }

   /**
    * Casts array to the typed array for _elementType and hands it to the matching overload. An
    * array of another type throws ClassCastException before anything is copied.
    */
   public void getArray( final Object array, final int start,final int count, final long index)
   { 
      switch( _elementType)
      { case OBJECT:
      case STRING:
         // The Object[] cast selects the generic T[] overload. A String[] argument passes by array
         // covariance, and the copy then throws ArrayStoreException on an element that is not a
         // String.
         getArray( (Object[])array, start, count, index);
	 break;
      case BYTE:
         getArray( (byte[])array, start, count, index);
	 break;
      case SHORT:
         getArray( (short[])array, start, count, index);
	 break;
      case INT:
         getArray( (int[])array, start, count, index);
	 break;
      case LONG:
         getArray( (long[])array, start, count, index);
	 break;
      case FLOAT:
         getArray( (float[])array, start, count, index);
	 break;
      case DOUBLE:
         getArray( (double[])array, start, count, index);
	 break;
      // VOID, which allocate backs with Object rows, and any other unlisted type throw
      // IllegalArgumentException here.
      default:
         throw new IllegalArgumentException( "Array type: " + _elementType);
      }
   }

   /**
    * Same dispatch as the Object-typed getArray, in the writing direction. A mismatched array type
    * throws ClassCastException before any row changes.
    */
   public void putArray( final Object array, final int start,final int count, final long index)
   {
      switch( _elementType)
      { case OBJECT:
      case STRING:
         putArray( (Object[])array, start, count, index);
	 break;
      case BYTE:
         putArray( (byte[])array, start, count, index);
	 break;
      case SHORT:
         putArray( (short[])array, start, count, index);
	 break;
      case INT:
         putArray( (int[])array, start, count, index);
	 break;
      case LONG:
         putArray( (long[])array, start, count, index);
	 break;
      case FLOAT:
         putArray( (float[])array, start, count, index);
	 break;
      case DOUBLE:
         putArray( (double[])array, start, count, index);
	 break;
      default:
         throw new IllegalArgumentException( "Array type: " + _elementType);
      }
   }

   /**
    * Flat index 0 is always the first stored element, so the offset reported is zero.
    */
   public long getOffset()
   {
      return 0L;
   }

   /**
    * The offset is not stored, so getOffset keeps returning zero after this call.
    */
   public void setOffset( final long offset)
   {
   }

   /**
    * Returns the wrapped array by reference. It returns null for instances built from dimensions,
    * or made with the empty constructor, until setBackingArray supplies storage.
    */
   public Object getArrayStorage()
   { return _storage; }

}
