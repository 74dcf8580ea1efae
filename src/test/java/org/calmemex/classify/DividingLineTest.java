package org.calmemex.classify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DividingLineTest {

	@Test
	public void sidesOfTheLines() {
		// IceOnOff: north of the line a-b is on ice, points on the line are not
		assertTrue(IceOnOff.isAbove(new double[] { -123.48, 50.63 }));
		assertFalse(IceOnOff.isAbove(new double[] { -123.47, 50.62 }));
		assertFalse(IceOnOff.isAbove(IceOnOff.b));
		// GlacierEastWest: left of the directed line a-b (heading north-west) is West
		assertTrue(GlacierEastWest.isLeft(0, 0, 0, 1, -1, 0));
		assertTrue(GlacierEastWest.isLeft(466505.0, 5607755.0, 465865.0, 5608745.0, 465000.25, 5609000.75));
		assertFalse(GlacierEastWest.isLeft(466505.0, 5607755.0, 465865.0, 5608745.0, 467000.5, 5607000.5));
	}
}
