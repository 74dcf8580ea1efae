/*
 * Steps a Position over a range of frames on axes 2 and 3, checking the visiting order, moving
 * back and forth, first, last and reset, and the static bounds check.
 */
package org.calmemex.javaseis.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PositionTest {

	@Test
	public void stepsOverRangeFastestAxisFirst() {
		// frames on axes 2 and 3; axis 2 from 0 to 3 by 2 reaches 0 and 2
		Position p = new Position(new int[] { 5, 4, 4, 2 }, 2);
		// The range holds four frames, axis 2 taking 0 and 2 and axis 3 taking 0 and 1; axes 0 and
		// 1 stay 0 in every position.
		p.setRange(new int[] { 0, 0, 0, 0 }, new int[] { 4, 3, 3, 1 }, new int[] { 1, 1, 2, 1 });
		assertFalse(p.hasPrevious());
		assertTrue(p.hasNext());
		// next has to be called before the first getPosition, which then returns the range start.
		p.next();
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, p.getPosition());
		p.next();
		assertArrayEquals(new int[] { 0, 0, 2, 0 }, p.getPosition());
		p.next();
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, p.getPosition());
		p.next();
		assertArrayEquals(new int[] { 0, 0, 2, 1 }, p.getPosition());
		assertFalse(p.hasNext());
		// From the last frame [0,0,2,1], one step back gives [0,0,0,1] and a second gives
		// [0,0,2,0].
		p.previous();
		p.previous();
		assertArrayEquals(new int[] { 0, 0, 2, 0 }, p.getPosition());
		p.first();
		assertFalse(p.hasPrevious());
		p.last();
		assertArrayEquals(new int[] { 0, 0, 2, 1 }, p.getPosition());
		p.reset();
		assertFalse(p.hasPrevious());
		// The last index on every axis (length minus one) passes; index 4 on an axis of length 4
		// fails, as does a negative first entry.
		assertTrue(Position.checkPosition(4, new int[] { 5, 4, 4, 2 }, new int[] { 4, 3, 3, 1 }));
		assertFalse(Position.checkPosition(4, new int[] { 5, 4, 4, 2 }, new int[] { 0, 0, 4, 0 }));
		assertFalse(Position.checkPosition(4, new int[] { 5, 4, 4, 2 }, new int[] { -1 }));
	}
}
