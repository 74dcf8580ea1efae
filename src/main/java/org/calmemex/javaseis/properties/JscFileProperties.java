package org.calmemex.javaseis.properties;

import java.io.File;
import java.io.IOException;

import org.calmemex.parms.JsonUtil;
import org.javaseis.grid.GridDefinition;
import org.javaseis.util.SeisException;

/**
 * The description of a JavaSeis dataset on AWS S3, kept as JSON in the file JscFileProperties.json
 * of the local dataset directory and, as a copy, under the dataset's prefix in its bucket.
 * <p>
 * Axes are 0 samples, 1 traces, 2 frames, 3 volumes. Frames follow each other in time within a
 * volume, and volumes follow each other.
 */
public class JscFileProperties {

	public static final String FILE_NAME = "JscFileProperties.json";

	public String awsBucket;
	public String awsPrefix;
	public String awsRegion;
	/** {nsamp, ntrc, nframe, nvol} */
	public int[] shape;
	/** Sample interval in seconds */
	public double sampleInterval;
	public String[] axisLabels;
	public String[] axisUnits;
	public String[] axisDomains;
	public double[] axisOrigins;
	public double[] axisDeltas;
	/** Trace property names, e.g. REC_XD, and their types: INTEGER, LONG, FLOAT or DOUBLE */
	public String[] tracePropertyNames;
	public String[] tracePropertyTypes;
	/** UTC time of the first sample, ISO-8601 */
	public String startTime;

	/**
	 * @param localPath the local dataset directory
	 * @return the properties read from its JscFileProperties.json
	 */
	public static JscFileProperties fromDirectory(String localPath) throws SeisException {
		return (JscFileProperties) JsonUtil.fromJsonFile(JscFileProperties.class,
				localPath + File.separator + FILE_NAME);
	}

	/**
	 * Write the properties to JscFileProperties.json in a local dataset directory.
	 */
	public void toDirectory(String localPath) throws SeisException {
		try {
			JsonUtil.toJsonFile(this, localPath + File.separator + FILE_NAME);
		} catch (IOException e) {
			throw new SeisException("Could not write " + FILE_NAME + " in " + localPath, e);
		}
	}

	public String toJsonString() {
		return JsonUtil.toJsonString(this);
	}

	public static JscFileProperties fromJsonString(String json) {
		return (JscFileProperties) JsonUtil.fromJsonString(JscFileProperties.class, json);
	}

	/**
	 * @return the 4-D grid: the shape, the axis labels, units, domains and physical origins and
	 *         deltas; logical origins 0 and deltas 1
	 */
	public GridDefinition getGridDefinition() {
		int ndim = shape.length;
		long[] lengths = new long[ndim];
		long[] lorigins = new long[ndim];
		long[] ldeltas = new long[ndim];
		for (int i = 0; i < ndim; i++) {
			lengths[i] = shape[i];
			ldeltas[i] = 1;
		}
		return new GridDefinition(ndim, lengths, axisLabels, axisUnits, axisDomains, lorigins, ldeltas,
				axisOrigins, axisDeltas);
	}

	/**
	 * @return the type of a trace property, or null when the dataset has no such property
	 */
	public String getTracePropertyType(String name) {
		for (int i = 0; i < tracePropertyNames.length; i++)
			if (tracePropertyNames[i].equals(name))
				return tracePropertyTypes[i];
		return null;
	}
}
