/*
 * Checks MultiArray shape bookkeeping, element access, transposes, reshape, copies and views, and
 * runs a performance test class under JUnitCore. checkTranspose stores at every position a value
 * that encodes that position, using value and next. After the transpose it walks the new shape,
 * maps each position back through the axis order to the old one, and compares the stored value.
 */
package org.calmemex.javaseis.array;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.javaseis.array.ElementType;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class MultiArrayTest {

	@Test
	public void performanceTestsPassUnderJUnitRunner() {
		// Any failures of the nested run are listed in the assertion message.
		Result result = JUnitCore.runClasses(JTestBigArrayJava1DPerformance.class);
		assertTrue(result.getFailures().toString(), result.wasSuccessful());
	}

	/** Next position in row-major order (last index fastest); false after the last one. */
	private static boolean next(int[] p, int[] shape) {
		// Works like an odometer: the last index is incremented, and an index that reaches its
		// bound is reset to 0 and carries into the one before it. With shape {2,3}, {0,2} becomes
		// {1,0}. From {1,2} every index resets and false is returned, leaving p at all zeros.
		for (int i = p.length - 1; i >= 0; i--) {
			if (++p[i] < shape[i])
				return true;
			p[i] = 0;
		}
		return false;
	}

	/** Value stored for element e of the position p of an array of the given shape. */
	private static int value(int[] p, int[] shape, int e) {
		// Gives the row-major linear index times 10 plus e, so values stay distinct while count is
		// at most 10. For p {1,2,3} in shape {2,3,4}, v = (1*3 + 2)*4 + 3 = 23 and the value is
		// 230 + e.
		int v = 0;
		for (int i = 0; i < p.length; i++)
			v = v * shape[i] + p[i];
		return 10 * v + e;
	}

	/** Dimension i after the transpose must be dimension order[i] before it. */
	private static void checkTranspose(int[] shape, int count, TransposeType type, int[] order) {
		// Passing a clone keeps this method's shape unchanged whatever the array does with the one
		// it receives.
		IMultiArray a = MultiArray.factory(shape.length, ElementType.INT, count, shape.clone());
		a.allocate();
		int[] p = new int[shape.length];
		// A do-while is needed because next only returns true after it has advanced, so the
		// all-zero position would otherwise be skipped.
		do {
			for (int e = 0; e < count; e++)
				a.putSample(value(p, shape, e), p, e);
		} while (next(p, shape));
		a.transpose(type);
		int[] newShape = new int[shape.length];
		for (int i = 0; i < shape.length; i++)
			newShape[i] = shape[order[i]];
		assertArrayEquals(newShape, a.getShape());
		int[] q = new int[shape.length];
		do {
			for (int i = 0; i < shape.length; i++)
				p[order[i]] = q[i];
			for (int e = 0; e < count; e++)
				assertEquals(type + " at " + java.util.Arrays.toString(q), value(p, shape, e), a.getInt(q, e));
		} while (next(q, newShape));
	}

	@Test
	public void transposesMoveValuesWhereTheShapeSays() {
		// Axis 1 is the last index: T132 swaps indices 0 and 1, T213 indices 1 and 2.
		checkTranspose(new int[] { 3, 4 }, 1, TransposeType.T21, new int[] { 1, 0 });
		checkTranspose(new int[] { 2, 3, 4 }, 1, TransposeType.T132, new int[] { 1, 0, 2 });
		checkTranspose(new int[] { 2, 3, 4 }, 2, TransposeType.T213, new int[] { 0, 2, 1 });
		checkTranspose(new int[] { 2, 3, 4, 5 }, 1, TransposeType.T1243, new int[] { 1, 0, 2, 3 });
		checkTranspose(new int[] { 2, 3, 4, 5 }, 1, TransposeType.T1432, new int[] { 2, 1, 0, 3 });
	}

	@Test
	public void setShapeDerivesLengthsAndCounts() {
		IMultiArray a2 = MultiArray.factory(2, ElementType.INT, 1, new int[] { 3, 4 });
		// For {3,4}, frames hold 12 samples and there are 3 traces of 4.
		assertEquals(12, a2.getFrameLength());
		assertEquals(3, a2.getTotalTraceCount());
		IMultiArray a4 = MultiArray.factory(4, ElementType.FLOAT, 2, new int[] { 2, 3, 4, 5 });
		// With 2 elements per sample over {2,3,4,5}: total 240, frame 4*5*2 = 40, volume 3*4*5*2 =
		// 120, frames 2*3 = 6, traces 2*3*4 = 24, and the sample count 2*3*4*5 = 120 leaves out
		// the element count.
		assertEquals(240, a4.getTotalElementCount());
		assertEquals(40, a4.getFrameLength());
		assertEquals(120, a4.getVolumeLength());
		assertEquals(240, a4.getHypercubeLength());
		assertEquals(6, a4.getTotalFrameCount());
		assertEquals(24, a4.getTotalTraceCount());
		assertEquals(120, a4.getTotalSampleCount());
	}

	@Test
	public void fillPutAndReshapeKeepPositions() {
		IMultiArray a = MultiArray.factory(3, ElementType.FLOAT, 1, new int[] { 2, 3, 4 });
		a.allocate();
		// Twelve values from {1,0,0} fill the whole second 3 by 4 block. putTrace then writes 1 to
		// 4 along the trace at {0,2}, and the single 9 lands inside the filled block.
		a.fill(7f, new int[] { 1, 0, 0 }, 12);
		a.putTrace(new float[] { 1, 2, 3, 4 }, new int[] { 0, 2, 0 });
		a.putSample(9f, new int[] { 1, 1, 3 });
		assertEquals(3f, a.getFloat(new int[] { 0, 2, 2 }), 0f);
		assertEquals(9f, a.getFloat(new int[] { 1, 1, 3 }), 0f);
		assertEquals(7f, a.getFloat(new int[] { 1, 2, 3 }), 0f);
		// reshape keeps linear positions: {0,2,3} is linear 11, which is {2,3} in the 6 by 4
		// shape, and {1,1,3} is linear 19, which is {4,3}.
		a.reshape(2, new int[] { 6, 4 });
		assertEquals(4f, a.getFloat(new int[] { 2, 3 }), 0f);
		assertEquals(9f, a.getFloat(new int[] { 4, 3 }), 0f);
		float[][] frame = new float[6][4];
		a.getFrame(frame, new int[] { 0, 0 });
		// Row 3 is linear 12, the first element of the filled block, while row 1 is {0,1,0}, which
		// was never written.
		assertEquals(7f, frame[3][0], 0f);
		assertEquals(0f, frame[1][0], 0f);
		// Zeroes {3,1} and {3,2} and leaves both neighbours at 7.
		a.zeroFill(new int[] { 3, 1 }, 2);
		assertEquals(7f, a.getFloat(new int[] { 3, 0 }), 0f);
		assertEquals(0f, a.getFloat(new int[] { 3, 2 }), 0f);
		assertEquals(7f, a.getFloat(new int[] { 3, 3 }), 0f);
	}

	@Test
	public void copyConstructorAndViewsHoldTheValues() {
		IMultiArray a = MultiArray.factory(3, ElementType.INT, 1, new int[] { 2, 3, 4 });
		a.allocate();
		a.putSample(5, new int[] { 1, 2, 3 });
		// The copy keeps its own values: the 6 written to a afterwards does not show in it.
		MultiArray copy = new MultiArray(a);
		a.putSample(6, new int[] { 1, 2, 3 });
		assertEquals(5, copy.getInt(new int[] { 1, 2, 3 }));
		// A 2-dimensional view of frame 1 with shape {3,4}; it sees the 6 written to a after the
		// copy.
		IMultiArray frame = a.view(new int[] { 1, 0, 0 }, 2);
		assertArrayEquals(new int[] { 3, 4 }, frame.getShape());
		assertEquals(6, frame.getInt(new int[] { 2, 3 }));
		assertEquals(6, a.view().getInt(new int[] { 1, 2, 3 }));
		// each row of a nested array is one position's elements
		IMultiArray w = MultiArray.wrap(0, new int[] { 2 }, new float[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		// Position 1, element 2 is the third value of the second row.
		assertEquals(6f, w.getFloat(new int[] { 1 }, 2), 0f);
	}
}
