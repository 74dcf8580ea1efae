package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TwoPointTravelTimeTest {

	@Test
	public void pathAcrossTheBoundary() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			TwoPointTravelTime.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String[] out = buf.toString().split("tt = ");
		// 475.08 m from (466025, 5608045), below the line, to (466335, 5608405), above it; the
		// line cuts the path at 0.884 of its length: 0.884*475.08/500 + 0.116*475.08/1500
		assertEquals(0.87672027, Double.parseDouble(out[1].split("\\s")[0]), 1e-7);
		assertEquals(0.87672027, Double.parseDouble(out[2].split("\\s")[0]), 1e-7);
	}
}
