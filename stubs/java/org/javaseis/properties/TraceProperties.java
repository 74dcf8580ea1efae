/*
 * Stand-in for the JavaSeis core library's TraceProperties, which no package registry serves.
 * Named trace header values (INT, LONG, FLOAT or DOUBLE) for the traces of one frame, held in a
 * buffer of fixed-length records, one per trace; setTraceIndex selects the trace that put/get use.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.properties;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.javaseis.array.ElementType;

public class TraceProperties {

	String[] names;
	ElementType[] types;
	int[] offsets;
	int recordLength;
	ByteBuffer buffer;
	int trace;

	/**
	 * Property definitions; the record buffer holds one trace until a Seisio sizes it to its frame.
	 */
	public TraceProperties(String[] names, ElementType[] types) {
		this(names, types, 1);
	}

	public TraceProperties(String[] names, ElementType[] types, int ntraces) {
		this.names = names.clone();
		this.types = types.clone();
		offsets = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			offsets[i] = recordLength;
			switch (types[i]) {
			case INT:
			case FLOAT:
				recordLength += 4;
				break;
			case LONG:
			case DOUBLE:
				recordLength += 8;
				break;
			default:
				throw new IllegalArgumentException("Trace property " + names[i] + ": type " + types[i] + " is not supported");
			}
		}
		buffer = ByteBuffer.allocate(recordLength * ntraces);
	}

	public String[] getNames() {
		return names.clone();
	}

	public ElementType[] getTypes() {
		return types.clone();
	}

	/** Bytes per trace record. */
	public int getRecordLength() {
		return recordLength;
	}

	/** The records of all traces, trace after trace. */
	public ByteBuffer getBuffer() {
		return buffer;
	}

	public boolean exists(String name) {
		return Arrays.asList(names).contains(name);
	}

	public void setTraceIndex(int index) {
		trace = index;
	}

	int offset(String name, ElementType type) {
		int i = Arrays.asList(names).indexOf(name);
		if (i < 0)
			throw new IllegalArgumentException("Trace property does not exist: " + name);
		if (types[i] != type)
			throw new IllegalArgumentException("Trace property " + name + " is " + types[i] + ", not " + type);
		return trace * recordLength + offsets[i];
	}

	public void putInt(String name, int value) {
		buffer.putInt(offset(name, ElementType.INT), value);
	}

	public void putLong(String name, long value) {
		buffer.putLong(offset(name, ElementType.LONG), value);
	}

	public int getInt(String name) {
		return buffer.getInt(offset(name, ElementType.INT));
	}

	public long getLong(String name) {
		return buffer.getLong(offset(name, ElementType.LONG));
	}

	/** Copies the values of the other's selected trace into this one's, for the properties both have. */
	public void copy(TraceProperties other) {
		for (int i = 0; i < names.length; i++) {
			int j = Arrays.asList(other.names).indexOf(names[i]);
			if (j < 0 || other.types[j] != types[i])
				continue;
			int n = (types[i] == ElementType.INT || types[i] == ElementType.FLOAT) ? 4 : 8;
			for (int k = 0; k < n; k++)
				buffer.put(trace * recordLength + offsets[i] + k,
						other.buffer.get(other.trace * other.recordLength + other.offsets[j] + k));
		}
	}
}
