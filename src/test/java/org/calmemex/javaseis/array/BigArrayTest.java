/*
 * Exercises BigArrayJava3D and BigArrayJava2D through flat element indices. The cases cover
 * wrapping nested storage, copies and strided fills that cross row boundaries, strided reads, and
 * a copy into an array from BigArray.factory. Every check is made by linear index, so the tests
 * rely on elements being numbered row by row.
 */
package org.calmemex.javaseis.array;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.javaseis.array.ElementType;
import org.junit.Test;

public class BigArrayTest {

	@Test
	public void java3DWrapsTheGivenStorage() {
		int[][][] storage = { { { 1, 2 }, { 3, 4 } } };
		BigArrayJava3D a = new BigArrayJava3D(storage);
		// The storage holds 1*2*2 = 4 values, and index 3 is the last of them, 4.
		assertEquals(4, a.getLength());
		assertEquals(4, a.getInt(3));
		// The Object overload gives the same numbering: index 2 is 3.
		assertEquals(3, new BigArrayJava3D((Object) storage).getInt(2));
	}

	@Test
	public void java3DCopiesAcrossRowsOfDifferentLengths() {
		// The source has 24 elements and the destination 30, laid out in rows of different
		// lengths, so a copy of 10 crosses row ends at different places in each. Elements 0 and 11
		// of the destination lie outside the copy and stay zero.
		BigArrayJava3D src = new BigArrayJava3D(ElementType.INT, 4, 3, 2);
		for (int i = 0; i < 24; i++)
			src.putInt(i, i);
		BigArrayJava3D dest = new BigArrayJava3D(ElementType.INT, 5, 2, 3);
		src.copy(3, dest, 1, 10);
		assertEquals(0, dest.getInt(0));
		for (int k = 0; k < 10; k++)
			assertEquals(3 + k, dest.getInt(1 + k));
		assertEquals(0, dest.getInt(11));
	}

	@Test
	public void java3DStridedObjectFill() {
		BigArrayJava3D a = new BigArrayJava3D(ElementType.OBJECT, 3, 2, 1);
		// Filling from index 1 with count 3 and stride 2 sets elements 1, 3 and 5, so element 2
		// stays null.
		a.fill("x", 1, 3, 2);
		assertEquals("x", a.getObject(5));
		assertNull(a.getObject(2));
	}

	@Test
	public void java2DReadsWritesAndCopiesAcrossBlocks() {
		BigArrayJava2D a = new BigArrayJava2D(ElementType.FLOAT, 4, 3, 2);
		// getLength is 10 for these arguments, so the putArray that follows fills every element.
		assertEquals(10, a.getLength());
		a.putArray(new float[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, 0, 10, 0);
		float[] strided = new float[2];
		// Reads two values starting at element 3 with stride 4, that is elements 3 and 7.
		a.getArray(strided, 0, 2, 3, 4);
		assertArrayEquals(new float[] { 3, 7 }, strided, 0f);
		// Sets elements 8 and 9 to 5; the copy below reads only elements 2 to 7, so it sees the
		// original values.
		a.fill(5f, 8, 2);
		assertEquals(5f, a.getFloat(9), 0f);
		IBigArray dest = BigArray.factory(float.class, 6);
		a.copy(2, dest, 0, 6);
		float[] out = new float[6];
		dest.getArray(out, 0, 6, 0);
		assertArrayEquals(new float[] { 2, 3, 4, 5, 6, 7 }, out, 0f);
	}
}
