package org.calmemex.javaseis.properties;

/**
 * The trace properties of one frame. Select a trace with setTraceIndex, then get its values by
 * property name.
 */
public interface IJscFrameProperties {

	/**
	 * @param traceIndex zero based trace index within the frame
	 */
	void setTraceIndex(int traceIndex);

	/**
	 * @param name trace property name, e.g. REC_XD
	 * @return the value for the current trace: Double, Float, Integer or Long by the property's type
	 */
	Object get(String name);
}
