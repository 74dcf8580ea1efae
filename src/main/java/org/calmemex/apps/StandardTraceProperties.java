package org.calmemex.apps;

import org.javaseis.array.ElementType;
import org.javaseis.properties.TraceProperties;

/**
 * The trace properties a dataset can be created with, by name and type. The DAS set is the one
 * HDF5ToJavaSeis fills: time group, time window (file) and channel numbers, and the UTC start and
 * end of the window as seconds and nanoseconds.
 */
public enum StandardTraceProperties {
	TIME_GRP(ElementType.INT),
	TIME_WIN(ElementType.INT),
	CHAN(ElementType.INT),
	UTCSEC_S(ElementType.LONG),
	UTCNAN_S(ElementType.INT),
	UTCSEC_E(ElementType.LONG),
	UTCNAN_E(ElementType.INT);

	public static final String[] DAS = { "TIME_GRP", "TIME_WIN", "CHAN", "UTCSEC_S", "UTCNAN_S", "UTCSEC_E", "UTCNAN_E" };

	public final ElementType type;

	StandardTraceProperties(ElementType type) {
		this.type = type;
	}

	/**
	 * Trace property definitions for the given standard names; an unknown name throws
	 * IllegalArgumentException.
	 */
	public static TraceProperties create(String[] names) {
		ElementType[] types = new ElementType[names.length];
		for (int i = 0; i < names.length; i++) {
			types[i] = valueOf(names[i]).type;
		}
		return new TraceProperties(names, types);
	}
}
