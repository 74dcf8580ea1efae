/*
 * Stand-in for the JavaSeis core library's DataDefinition, which no package registry serves.
 * It names the sample format of a dataset; the stand-in Seisio stores every format as 32-bit floats.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.properties;

public class DataDefinition {

	String format;

	public DataDefinition(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}
}
