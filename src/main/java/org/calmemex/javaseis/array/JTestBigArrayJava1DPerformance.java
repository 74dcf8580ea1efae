/*
 * JUnit tests that time transposes, setShape and reshape on two- and three-dimensional INT
 * MultiArrays of about 512 MB. Every test keeps a 1601-sample fastest axis and derives the other
 * sizes from getSize() at 4 bytes per element. Each test measures wall-clock time from just before
 * MultiArray.factory to just after the operation, and logs the elapsed seconds and the input size
 * at FINE level. No test asserts anything, so each passes unless an operation throws.
 */
package org.calmemex.javaseis.array;

import java.util.Arrays;
import java.util.logging.Logger;

import org.javaseis.array.ElementType;
import org.junit.Test;

/**
 * Performance tests for MultiArray setShape and reshape.
 */
@Deprecated public class JTestBigArrayJava1DPerformance {

    /**
     * FINE is below the default INFO level of java.util.logging, so these messages appear only
     * when logging is configured lower.
     */
    private static final Logger LOG = Logger.getLogger(JTestBigArrayJava1DPerformance.class.getName());

    /**
     * 32 * 2^24 = 536,870,912 bytes, the total budget that every test divides by 4 bytes per INT
     * element.
     */
    private long getSize() {
        return 32L * (1L << 24);
    }

    /*
     * Assumes 1601 samples in fastest axis.
     */

    @Test
    public void Test12Transpose2D() {
        final int samples = 1601;
        final long size = getSize();
        // 536,870,912 / (4 * 1601) = 536,870,912 / 6,404, which truncates to 83,833, giving a 1601
        // x 83,833 array.
        final int traces = (int) (size / (4 * samples));
        final int[] shape = { samples, traces };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shape);
        // allocate() falls inside the timed span, so the logged time covers both allocation and
        // transpose.
        ma.allocate();
        ma.transpose(TransposeType.T21);
        final long stop = System.currentTimeMillis();
        // 4 * 1601 * 83,833 = 536,866,532 bytes, about 512 Mb; the 4L literal makes the whole
        // product long.
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("Transpose 21.  " + "Input shape = " + Arrays.toString(shape) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestSetShape0() {
        final int samples = 1601;
        // Integer halving gives samplesOut = 800.
        final int samplesOut = samples / 2;
        final int samplesIn = samples;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int[] shapeIn = { samplesIn, traces };
        final int[] shapeOut = { samplesOut, traces };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        // No allocate() call precedes setShape here, so only the shape change on a freshly built
        // array is timed.
        ma.setShape(shapeOut);
        final long stop = System.currentTimeMillis();
        // The logged size is that of the input shape, not the smaller output shape.
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("SetShape on axis = 0.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestreShape0() {
        final int samples = 1601;
        final int samplesOut = samples / 2;
        final int samplesIn = samples;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int[] shapeIn = { samplesIn, traces };
        final int[] shapeOut = { samplesOut, traces };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        // Uses the same input and output shapes as TestSetShape0, so the two logged times compare
        // reshape with setShape.
        ma.reshape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("reshape on axis = 0.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestSetShape1() {
        final int samples = 1601;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int tracesIn = traces;
        // Halves the slow axis instead: 83,833 / 2 = 41,916 traces.
        final int tracesOut = traces / 2;
        final int[] shapeIn = { samples, tracesIn };
        final int[] shapeOut = { samples, tracesOut };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        ma.setShape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("SetShape on axis = 1.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void Testreshape1() {
        final int samples = 1601;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int tracesIn = traces;
        final int tracesOut = traces / 2;
        final int[] shapeIn = { samples, tracesIn };
        final int[] shapeOut = { samples, tracesOut };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        // Uses the same shapes as TestSetShape1, so the reshape time can be set against the
        // setShape time.
        ma.reshape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("reshape on axis = 1.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestSetShape01() {
        final int samples = 1601;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int tracesIn = traces;
        final int tracesOut = traces / 2;
        final int samplesIn = samples;
        final int samplesOut = samples / 2;
        final int[] shapeIn = { samplesIn, tracesIn };
        // Both axes are halved, giving an output shape of 800 x 41,916.
        final int[] shapeOut = { samplesOut, tracesOut };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        ma.setShape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("SetShape on axis = 0 and 1.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void Testreshape01() {
        final int samples = 1601;
        final long size = getSize();
        final int traces = (int) (size / (4 * samples));
        final int tracesIn = traces;
        final int tracesOut = traces / 2;
        final int samplesIn = samples;
        final int samplesOut = samples / 2;
        final int[] shapeIn = { samplesIn, tracesIn };
        final int[] shapeOut = { samplesOut, tracesOut };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(2, ElementType.INT, 1, shapeIn);
        // Uses the same shapes as TestSetShape01, so the two calls are compared on identical
        // input.
        ma.reshape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * traces;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("reshape on axis = 0 and 1.  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestTranspose132() {
        final int samples = 1601;
        final int tpf = 1001;
        final long size = getSize();
        // 4 * 1601 * 1001 = 6,410,404 still fits in int; 536,870,912 / 6,410,404 truncates to 83
        // frames.
        final int frames = (int) (size / (4 * samples * tpf));
        final int[] shape = { samples, tpf, frames };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(3, ElementType.INT, 1, shape);
        ma.allocate();
        ma.transpose(TransposeType.T132);
        final long stop = System.currentTimeMillis();
        // 4 * 1601 * 1001 * 83 = 532,063,532 bytes, about 507 Mb.
        final long b = 4L * samples * tpf * frames;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("Transpose 132.  " + "Input shape = " + Arrays.toString(shape) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestTranspose213() {
        final int samples = 1601;
        final int tpf = 1001;
        final long size = getSize();
        final int frames = (int) (size / (4 * samples * tpf));
        final int[] shape = { samples, tpf, frames };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(3, ElementType.INT, 1, shape);
        ma.allocate();
        // Uses the same 1601 x 1001 x 83 array as TestTranspose132, so the two logged times
        // compare the transpose types.
        ma.transpose(TransposeType.T213);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * tpf * frames;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("Transpose 213.  " + "Input shape = " + Arrays.toString(shape) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

    @Test
    public void TestSetShape2() {
        final int samples = 1601;
        final int tpf = 1001;
        final long size = getSize();
        final int frames = (int) (size / (4 * samples * tpf));
        final int framesIn = frames;
        // 83 / 2 gives framesOut = 41; as in the other setShape tests, no allocate() call comes
        // first.
        final int framesOut = frames / 2;
        final int[] shapeIn = { samples, tpf, framesIn };
        final int[] shapeOut = { samples, tpf, framesOut };
        final long start = System.currentTimeMillis();
        final IMultiArray ma = MultiArray.factory(3, ElementType.INT, 1, shapeIn);
        ma.setShape(shapeOut);
        final long stop = System.currentTimeMillis();
        final long b = 4L * samples * tpf * frames;
        final float mb = (float) (b / (1024.0 * 1024.0));
        LOG.fine("SetShape on axis = 2  " + "Input shape = " + Arrays.toString(shapeIn) + " time = "
            + (stop - start) / 1000.0
            + " seconds "
            + " size = "
            + mb
            + " Mb");
    }

}
