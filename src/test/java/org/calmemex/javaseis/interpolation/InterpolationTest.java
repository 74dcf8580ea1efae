package org.calmemex.javaseis.interpolation;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InterpolationTest {

	@Test
	public void mainSelfCheck() {
		// main checks interpTuple with assert statements, which are on in the test run
		assertTrue(Interpolation.class.desiredAssertionStatus());
		Interpolation.main(new String[0]);
	}
}
