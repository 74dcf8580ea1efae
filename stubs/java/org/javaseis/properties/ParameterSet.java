/*
 * Stand-in for the JavaSeis core library's ParameterSet, which no package registry serves.
 * A named set of text parameters, kept in the order they were put.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.properties;

import java.util.LinkedHashMap;
import java.util.Set;

public class ParameterSet {

	LinkedHashMap<String, String> values = new LinkedHashMap<>();

	public void putString(String name, String value) {
		values.put(name, value);
	}

	/** Null when the parameter is absent. */
	public String getString(String name) {
		return values.get(name);
	}

	public Set<String> getNames() {
		return values.keySet();
	}
}
