/*
 * Static helpers for plain Java arrays. They cover element-wise conversions between int and
 * Integer and between float and double, zero-padded 2D copies, and a range copy that switches from
 * System.arraycopy to typed loops at large positions. They also allocate arrays and zero scalars
 * from an ElementType, read and write columns of 2D arrays and of flat row-major buffers (real, or
 * complex stored as interleaved pairs), fill nested arrays, normalize, average, and query the
 * shape of nested arrays. The class has no fields, so each method reads its arguments and writes
 * only the arrays passed to it. Several overloads delegate: the array-returning conversions
 * allocate and then call the in-place copies, the public arraycopy overloads forward to the
 * private one, and the 2D complex column helpers forward to their count-taking variants.
 */
package org.calmemex.javaseis.array;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.javaseis.array.ElementType;

public final class ArrayUtil {
    /**
     * Boxes each int into a new Integer array of the same length; a zero-length input gives a
     * zero-length result.
     */
    public static Integer[] intToInteger(final int ai[]) {
        final Integer[] integerArray = new Integer[ai.length];
        for (int i = 0; i < ai.length; i++) {
            integerArray[i] = ai[i];
        }
        return integerArray;
    }

    /**
     * The loop runs over xs.length, so ys must be at least as long as xs; if it is shorter, an
     * ArrayIndexOutOfBoundsException is thrown after the earlier elements are written.
     */
    public static void copyFloatToDouble(final float xs[], final double ys[]) {
        for (int i = 0; i < xs.length; i++) {
            ys[i] = xs[i];
        }
    }

    /**
     * Here the loop runs over ys.length instead, so xs must be at least as long as ys; each cast
     * rounds the double to the nearest float.
     */
    public static void copyDoubleToFloat(final double xs[], final float ys[]) {
        for (int i = 0; i < ys.length; i++) {
            ys[i] = (float) xs[i];
        }
    }

    /**
     * Allocates a double array of f's length and fills it through the in-place overload, so the
     * lengths always match.
     */
    public static double[] copyFloatToDouble(final float[] f) {
        final double[] d = new double[f.length];
        copyFloatToDouble(f, d);
        return d;
    }

    /**
     * Allocates a float array of d's length and fills it through the in-place overload, which
     * narrows each value.
     */
    public static float[] copyDoubleToFloat(final double[] d) {
        final float[] f = new float[d.length];
        copyDoubleToFloat(d, f);
        return f;
    }

    /**
     * Requires axisLen1 no larger than either array's row count, and nn1 no larger than the rows
     * it touches. Example: nn1 = 3, axisLen1 = 2 and a 4 x 5 paddedBuffer give rows 0 and 1 three
     * copied values then two zeros, and rows 2 and 3 all zeros.
     */
    public static void copyWithZeroPad(final int nn1,
            final int axisLen1,
            final float localFrameBuffer[][],
            final float paddedBuffer[][]) {
        // Copies nn1 values of the first axisLen1 rows and zero-fills the rest of paddedBuffer.
        for (int j = 0; j < axisLen1; j++) {
            System.arraycopy(localFrameBuffer[j],
                    0,
                    paddedBuffer[j],
                    0,
                    nn1);
            // Without this fill, any values left in paddedBuffer past nn1 from an earlier use
            // would survive the copy.
            Arrays.fill(paddedBuffer[j],
                    nn1,
                    paddedBuffer[j].length,
                    0.0f);
        }
        // If axisLen1 is at or beyond paddedBuffer.length, this loop does nothing.
        for (int j = axisLen1; j < paddedBuffer.length; j++) {
            Arrays.fill(paddedBuffer[j],
                    0,
                    paddedBuffer[j].length,
                    0.0f);
        }
    }

    /**
     * Copies array to array accounting for arrays that are too large for 2GB
     * limit of System.arrayCopy().
     * 
     * @param src
     * @param srcpos
     * @param dest
     * @param destpos
     * @param length
     * @deprecated
     */
    @Deprecated public static void arraycopy(final Object src,
            final int srcpos,
            final Object dest,
            final int destpos,
            final int length) {
        // With 8 bytes counted per element, a threshold of Integer.MAX_VALUE - 16 sends positions
        // up to 268,435,453 in both arrays to System.arraycopy, and larger ones to the element
        // loops.
        arraycopy(Integer.MAX_VALUE - 16L, src, srcpos, dest, destpos, length);
    }

    /**
     * Arraycopy from srcpos to destpos, using System.arraycopy below "Threshold" bytes.
     * 
     * @param Threshold
     *            Byte offset (8 bytes per element) below which System.arraycopy is used;
     *            otherwise elements are copied in a loop.
     * @param src
     *            Source of data.
     * @param srcpos
     *            position in src to start from
     * @param dest
     *            Destination for data.
     * @param destpos
     *            initial position to copy to in dest.
     * @param length
     *            number of elements to copy.
     * @deprecated
     */
    @Deprecated public static void arraycopy(final Object src,
            final int srcpos,
            final Object dest,
            final int destpos,
            final int length,
            final long Threshold) {
        // Forwards with the threshold moved to the first argument, which is how the private
        // overload's signature differs from this one.
        arraycopy(Threshold, src, srcpos, dest, destpos, length);
    }

    /**
     * Every element is counted as 8 bytes whatever its type, so the threshold compares scaled
     * positions, not true byte sizes; length has no part in choosing the path.
     */
    private static void arraycopy(final long Threshold,
            final Object src,
            final int srcPos,
            final Object dest,
            final int destPos,
            final int length) {
        // The long cast comes before the multiply, so positions from 268,435,456 upward do not
        // overflow int.
        final long srcoffset = 8 * (long) srcPos;
        final long destoffset = 8 * (long) destPos;
        // Both scaled positions must be below the threshold for the native copy; if either one
        // reaches it, the loop path is taken.
        if ((srcoffset < Threshold) && (destoffset < Threshold)) {
            System.arraycopy(src, srcPos, dest, destPos, length);
        } else {
            // On the loop path, the type checks that System.arraycopy makes are done by hand,
            // throwing ArrayStoreException for non-array arguments.
            if (!src.getClass().isArray()) {
                throw new ArrayStoreException("src argument is not an array: " + src);
            }
            if (!dest.getClass().isArray()) {
                throw new ArrayStoreException("dest argument is not an array: " + dest);
            }
            // The runtime classes must be identical, so for example a String[] source with an
            // Object[] destination is rejected here, although System.arraycopy accepts that pair.
            if (src.getClass() != dest.getClass()) {
                throw new IllegalArgumentException("src and dest must be arrays of same type: "
                        + src.getClass()
                        + " != "
                        + dest.getClass());
            }
            // Object[] matches any reference array type, so all non-primitive arrays take this
            // branch. In every branch bounds are checked per element, so an out-of-range index
            // throws only after the earlier elements have been copied.
            if (src instanceof Object[]) {
                final Object[] sa = (Object[]) src;
                final Object[] da = (Object[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof double[]) {
                final double[] sa = (double[]) src;
                final double[] da = (double[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof float[]) {
                final float[] sa = (float[]) src;
                final float[] da = (float[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof long[]) {
                final long[] sa = (long[]) src;
                final long[] da = (long[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof int[]) {
                final int[] sa = (int[]) src;
                final int[] da = (int[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof short[]) {
                final short[] sa = (short[]) src;
                final short[] da = (short[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof char[]) {
                final char[] sa = (char[]) src;
                final char[] da = (char[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof byte[]) {
                final byte[] sa = (byte[]) src;
                final byte[] da = (byte[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else if (src instanceof boolean[]) {
                final boolean[] sa = (boolean[]) src;
                final boolean[] da = (boolean[]) dest;
                for (int i = 0; i < length; i++) {
                    da[destPos + i] = sa[srcPos + i];
                }
            } else {
                throw new IllegalStateException("Unforseen Object class " + src.getClass() + "  src = " + src);
            }
        }
    }

    /**
     * Each primitive ElementType maps to a zero-filled primitive array. OBJECT and any other
     * constant fall through to reflection on et.getElementClass(), and any exception from that
     * path, including a negative length, is wrapped in IllegalStateException.
     */
    public static Object allocateArray(final ElementType et, final int length) {
        Object o = null;
        switch (et) {
            case BYTE:
                o = new byte[length];
                break;
            case SHORT:
                o = new short[length];
                break;
            case INT:
                o = new int[length];
                break;
            case LONG:
                o = new long[length];
                break;
            case FLOAT:
                o = new float[length];
                break;
            case DOUBLE:
                o = new double[length];
                break;
            case BOOLEAN:
                o = new boolean[length];
                break;
            case OBJECT:
            default:
                try {
                    final Class<?> cls = et.getElementClass();
                    o = Array.newInstance(cls, length);
                } catch (final Exception e) {
                    throw new IllegalStateException("Could not instantiate elementClassType for ElementType: " + et, e);
                }
        }
        return o;
    }

    /**
     * Primitive types give a boxed zero or false. Other types go through Class.newInstance, which
     * needs an accessible no-argument constructor; failures are wrapped in IllegalStateException.
     */
    public static Object allocateScalar(final ElementType et) {
        Object o = null;
        switch (et) {
            case BYTE:
                o = (byte) 0;
                break;
            case SHORT:
                o = (short) 0;
                break;
            case INT:
                o = 0;
                break;
            case LONG:
                o = 0L;
                break;
            case FLOAT:
                o = 0.0f;
                break;
            case DOUBLE:
                o = 0.0;
                break;
            case BOOLEAN:
                o = false;
                break;
            case OBJECT:
            default:
                try {
                    final Class<?> cls = et.getElementClass();
                    o = cls.newInstance();
                } catch (final Exception e) {
                    throw new IllegalStateException("Could not instantiate elementClassType for ElementType: " + et, e);
                }
        }
        return o;
    }

    /** **** 2D SingleColumn Utilities *********************************************** */

    /**
     * Gets a column of a 2D array
     * 
     * @param y
     *            2D input array from which to select the column
     * @param iy
     *            column to select
     * @param x
     *            output column as an array
     */
    public static void getColumn(final float y[][], final int iy, final float x[]) {
        // The row count is the shorter of x and y, so extra rows or extra output slots are left
        // untouched; every row visited must have an index iy.
        final int n2 = Math.min(x.length, y.length);
        for (int j = 0; j < n2; j++) {
            x[j] = y[j][iy];
        }
    }

    /**
     * Reads a flat row-major buffer of n2 rows with n1 values each: the column starts at x[i1] and
     * steps n1 per row into y[0..n2-1]. Example: n1 = 4, n2 = 3, i1 = 1 reads x[1], x[5], x[9].
     */
    public static void getColumn(final int n1,
            final int n2,
            final float x[],
            final int i1,
            final float y[]) {
        int ix = i1;
        int iy = 0;
        for (int j = 0; j < n2; j++) {
            y[iy++] = x[ix];
            ix += n1;
        }
    }

    /**
     * The same walk over interleaved complex data, with all indices doubled for the real and
     * imaginary pairs. Example: n1 = 4, i1 = 1 reads x[2], x[3], then x[10], x[11], packing them
     * into y from index 0.
     */
    public static void getColumnComplex(final int n1,
            final int n2,
            final float x[],
            final int i1,
            final float y[]) {
        int ix = 2 * i1;
        int iy = 0;
        for (int j = 0; j < n2; j++) {
            y[iy] = x[ix];
            y[iy + 1] = x[ix + 1];
            iy += 2;
            ix += 2 * n1;
        }
    }

    /**
     * Adds a base offset to each buffer. Example: xo = 100, n1 = 4, i1 = 1 reads x[101], x[105], …
     * into y from index yo.
     */
    public static void getColumn(final int n1,
            final int n2,
            final float x[],
            final int xo,
            final int i1,
            final float y[],
            final int yo) {
        int ix = xo + i1;
        int iy = yo;
        for (int j = 0; j < n2; j++) {
            y[iy] = x[ix];
            iy++;
            ix += n1;
        }
    }

    public static void getColumnComplex(final float y[][], final int iy, final float x[]) {
        // x holds pairs, so at most x.length / 2 rows are read; an x of length 7 gives 3 rows.
        final int n2 = Math.min(x.length / 2, y.length);
        getColumnComplex(n2, y, iy, x);
    }

    /**
     * Complex column iy occupies slots 2 * iy (real) and 2 * iy + 1 (imaginary) of each row, and
     * row j's pair goes to x[2j] and x[2j + 1]. n2 must not exceed y.length or x.length / 2.
     */
    public static void getColumnComplex(final int n2, final float[][] y, final int iy, final float[] x) {
        final int iyr = 2 * iy;
        final int iyi = iyr + 1;
        for (int j = 0; j < n2; j++) {
            x[2 * j] = y[j][iyr];
            x[2 * j + 1] = y[j][iyi];
        }
    }

    /**
     * The offset form of the complex walk: it starts at x[xo + 2 * i1], advances 2 * n1 floats per
     * row, and writes pairs from y[yo].
     */
    public static void getColumnComplex(final int n1,
            final int n2,
            final float x[],
            final int xo,
            final int i1,
            final float y[],
            final int yo) {
        int ix = xo + 2 * i1;
        int iy = yo;
        for (int j = 0; j < n2; j++) {
            y[iy] = x[ix];
            y[iy + 1] = x[ix + 1];
            iy += 2;
            ix += 2 * n1;
        }
    }

    /**
     * The inverse of the 2D getColumn: writes x[j] into row j at index iy, for the shorter of the
     * two lengths.
     */
    public static void putColumn(final float x[], final int iy, final float y[][]) {
        final int n2 = Math.min(x.length, y.length);
        for (int j = 0; j < n2; j++) {
            y[j][iy] = x[j];
        }
    }

    /**
     * Here the roles are swapped relative to getColumn: y is the packed column read from yo, and x
     * is the row-major buffer, written at xo + i1 and then every n1 floats for n2 rows.
     */
    public static void putColumn(final float y[],
            final int yo,
            final int n1,
            final int n2,
            final float x[],
            final int xo,
            final int i1) {
        int ix = xo + i1;
        int iy = yo;
        for (int j = 0; j < n2; j++) {
            x[ix] = y[iy];
            iy++;
            ix += n1;
        }
    }

    public static void putColumnComplex(final float x[], final int iy, final float y[][]) {
        // The row count is capped at x.length / 2 because x holds real and imaginary pairs.
        final int n2 = Math.min(x.length / 2, y.length);
        putColumnComplex(n2, x, iy, y);
    }

    /**
     * Each pair from x goes into the two adjacent slots 2 * iy and 2 * iy + 1 of row j.
     */
    public static void putColumnComplex(final int n2, final float[] x, final int iy, final float[][] y) {
        final int iyr = 2 * iy;
        final int iyi = iyr + 1;
        for (int j = 0; j < n2; j++) {
            y[j][iyr] = x[2 * j];
            y[j][iyi] = x[2 * j + 1];
        }
    }

    /**
     * Scatters n2 pairs read from y at yo into the interleaved buffer x, starting at xo + 2 * i1
     * and stepping 2 * n1 floats per row.
     */
    public static void putColumnComplex(final float y[],
            final int yo,
            final int n1,
            final int n2,
            final float x[],
            final int xo,
            final int i1) {
        int ix = xo + 2 * i1;
        int iy = yo;
        for (int j = 0; j < n2; j++) {
            x[ix] = y[iy];
            x[ix + 1] = y[iy + 1];
            iy += 2;
            ix += 2 * n1;
        }
    }

    /**
     * The offset-free scatter: y[0..n2-1] goes to x[i1], x[i1 + n1], x[i1 + 2 * n1], and so on.
     */
    public static void putColumn(final float y[],
            final int n1,
            final int n2,
            final float x[],
            final int i1) {
        int ix = i1;
        int iy = 0;
        for (int j = 0; j < n2; j++) {
            x[ix] = y[iy];
            iy++;
            ix += n1;
        }
    }

    /**
     * The complex offset-free scatter: n2 pairs from y go into x, starting at 2 * i1 and stepping
     * 2 * n1 floats.
     */
    public static void putColumnComplex(final float y[],
            final int n1,
            final int n2,
            final float x[],
            final int i1) {
        int ix = 2 * i1;
        int iy = 0;
        for (int j = 0; j < n2; j++) {
            x[ix] = y[iy];
            x[ix + 1] = y[iy + 1];
            iy += 2;
            ix += 2 * n1;
        }
    }

    /** Fills nd arrays for n=2..4 with c at each terminal level */

    public static void fill(final float a[][], final float c) {
        // Each row is filled on its own, so jagged rows of different lengths are all filled
        // completely.
        for (int j = 0; j < a.length; j++) {
            Arrays.fill(a[j], c);
        }
    }

    public static void fill(final float a[][][], final float c) {
        // Hands each 2D slice to the 2D fill.
        for (int j = 0; j < a.length; j++) {
            fill(a[j], c);
        }
    }

    public static void fill(final float a[][][][], final float c) {
        // Recurses through the 3D fill, which in turn calls the 2D fill, so every innermost row
        // gets c.
        for (int j = 0; j < a.length; j++) {
            fill(a[j], c);
        }
    }

    /**
     * Normalizes an array in place
     * 
     * @param n
     *            length of array to normalize
     * @param x
     *            array ro normalize
     * @param xn
     *            normalized array (can be same as x)
     * @return norm of original array x
     */
    public static float xnorm(final int n, final float x[], final float xn[]) {
        // The sum of squares is held in double, but each product x[i] * x[i] is formed in float
        // before it is added.
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += x[i] * x[i];
        }
        // A sum below the smallest positive float, including an all-zero input, counts as zero
        // norm: x is copied to xn unchanged and 0 is returned, so no division by zero occurs.
        if (sum < Float.MIN_VALUE) {
            System.arraycopy(x, 0, xn, 0, n);
            return 0.0f;
        }
        // One reciprocal replaces n divisions. Example: x = {3, 4} gives sum 25, xmul 0.2, xn =
        // {0.6, 0.8}, and a return value of 5.
        final float xmul = (float) (1.0 / Math.sqrt(sum));
        for (int i = 0; i < n; i++) {
            xn[i] = xmul * x[i];
        }
        return (float) Math.sqrt(sum);
    }

    /**
     * Returns mean value from a subset of a 1D array of floats.
     * 
     * @param ix0
     *            starting index in array x
     * @param ixn
     *            (exclusive) ending index in array x
     * @param x
     *            array
     * @return mean of x[ix0] .. x[ixn - 1]
     */
    public static float mean(final int ix0, final int ixn, final float x[]) {
        double sum = 0;
        for (int i = ix0; i < ixn; i++) {
            sum += x[i];
        }
        // Example: ix0 = 2, ixn = 5 averages x[2], x[3], x[4]. When ixn equals ix0, the
        // computation is 0 / 0, which yields NaN.
        return (float) (sum / (ixn - ix0));
    }

    /**
     * Gets shape of nD array of unknown type.
     * 
     * @param buf
     *            Nested array
     * @return length of each dimension, or null if buf is not an array
     */
    public static int[] getShape(final Object buf) {
        int ndim = 0;
        // A null buf throws NullPointerException here.
        Class<?> cls = buf.getClass();
        Class<?> elementClass = null;
        // Each getComponentType call strips one array level; for float[][][], ndim becomes 3 and
        // elementClass ends as float.
        while ((cls = cls.getComponentType()) != null) {
            ++ndim;
            elementClass = cls;
        }
        // A non-array input returns null.
        if (ndim == 0) {
            return null;
        }
        final int[] idim = new int[ndim];
        final ElementType et = ElementType.getElementType(elementClass);
        switch (et) {
            // Each level's length is read from the element at index 0, so a jagged array reports
            // only its first branch. Any empty level, including the last, makes Array.get throw
            // ArrayIndexOutOfBoundsException.
            case BYTE: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case SHORT: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case INT: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case LONG: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case FLOAT: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case DOUBLE: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case BOOLEAN: {
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    idim[i] = Array.getLength(otmp);
                    otmp = Array.get(otmp, 0);
                }
                break;
            }
            case OBJECT: {
                // Reference elements are walked by casting to Object[]. A null at index 0 of a
                // non-final level makes the next length read throw NullPointerException.
                Object otmp = buf;
                for (int i = 0; i < ndim; i++) {
                    final Object[] itmp = (Object[]) otmp;
                    idim[i] = itmp.length;
                    otmp = itmp[0];
                }
                break;
            }
            // Any other element type returns null, just as a non-array does.
            default:
                return null;
        }
        return idim;
    }

    /**
     * Counts nesting levels from the class alone without reading any elements, so empty or jagged
     * arrays are handled; a non-array gives 0.
     */
    public static int getDimensions(final Object buf) {
        Class<?> cls = buf.getClass();
        int i = 0;
        while ((cls = cls.getComponentType()) != null) {
            i++;
        }
        return i;
    }

    /**
     * @param shape
     *            array of integers.
     * @return long value of shape product.
     */
    public static long shapeLength(final int[] shape) {
        // The product is taken in long, so {65536, 65536} gives 4,294,967,296 instead of wrapping;
        // an empty shape gives 1.
        long length = 1;
        for (int i = 0; i < shape.length; i++) {
            length *= shape[i];
        }
        return length;
    }
}
