/*
 * Checks that ParameterMap's int, float and double arrays come back equal after a trip through
 * JSON, and that a missing key reads as null. It also checks that JsonInterfaceAdapter lets Gson
 * write an object typed as an interface and read back its concrete class.
 */
package org.calmemex.javaseis.parameters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.google.gson.Gson;

public class ParameterMapTest {

	@Test
	public void keepsIntFloatAndDoubleArrays() {
		ParameterMap map = new ParameterMap();
		map.putIntArray("n", new int[] { 3, -1, 7 });
		map.putFloatArray("f", new float[] { 0.5f, 1e-3f });
		map.putDoubleArray("d", new double[] { Math.PI, -2.25 });
		// The stored string values go to JsonParameterService as alternating key and value pairs,
		// and the resulting JSON is parsed into a new map.
		ParameterMap read = ParameterMap.fromJsonString(
				JsonParameterService.toJsonString(new String[] { "n", map.getParameter("n"), "f",
						map.getParameter("f"), "d", map.getParameter("d") }));
		assertArrayEquals(new int[] { 3, -1, 7 }, read.getIntArray("n"));
		assertArrayEquals(new float[] { 0.5f, 1e-3f }, read.getFloatArray("f"), 0f);
		assertArrayEquals(new double[] { Math.PI, -2.25 }, read.getDoubleArray("d"), 0);
		assertNull(read.getIntArray("missing"));
	}

	/**
	 * Has no members, so reading back a Circle rests on what the adapter records.
	 */
	interface Shape {
	}

	static class Circle implements Shape {
		double radius = 2.5;
	}

	@Test
	public void interfaceAdapterReadsBackTheClass() {
		Gson gson = JsonInterfaceAdapter.getAdapter(Shape.class, null);
		Shape read = gson.fromJson(gson.toJson(new Circle(), Shape.class), Shape.class);
		// The cast succeeds only if the adapter rebuilt a Circle.
		assertEquals(2.5, ((Circle) read).radius, 0);
	}
}
