package org.calmemex.parms;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.calmemex.apps.DataOrganization;
import org.calmemex.apps.StandardTraceProperties;
import org.calmemex.javaseis.util.StringArrays;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Parameters for creating a JavaSeis dataset. The defaults are the 4-D DAS layout (time, channel,
 * frame, group) with the DAS trace properties, so a JSON file or the arguments need only give
 * what differs.
 * <p>
 * The physical deltas are floats: HDF5ToJavaSeis compares the time delta exactly with the float
 * sample interval of the HDF5 inventory, in seconds, so a time delta of 0.0005 must be stored as
 * (double)0.0005f.
 */
public class JsCreateParms {

	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	public String path;
	public String[] axisLabels;
	public String[] axisUnits;
	public String[] axisDomains;
	public long[] axisLengths;
	public long[] logicalOrigins;
	public long[] logicalDeltas;
	public float[] physicalOrigins;
	public float[] physicalDeltas;
	public String dataFormat;
	public DataOrganization dataOrganization;
	public String[] traceProperties;

	public JsCreateParms() {
		path = "SelectFile";
		axisLabels = new String[] { "TIME", "CHANNEL", "FRAME", "GROUP" };
		axisUnits = new String[] { "seconds", "meters", "count", "count" };
		axisDomains = new String[] { "time", "space", "time", "time" };
		axisLengths = new long[] { 1000, 100, 1, 1 };
		logicalOrigins = new long[] { 0, 1, 1, 1 };
		logicalDeltas = new long[] { 1, 1, 1, 1 };
		physicalOrigins = new float[] { 0f, 0f, 0f, 0f };
		physicalDeltas = new float[] { 0.0005f, 1f, 1f, 1f };
		dataFormat = "FLOAT";
		dataOrganization = DataOrganization.WINDOWED;
		traceProperties = StandardTraceProperties.DAS.clone();
	}

	public static JsCreateParms fromJsonFile(String path) throws IOException {
		try (Reader r = new FileReader(path)) {
			return gson.fromJson(r, JsCreateParms.class);
		}
	}

	/**
	 * Arguments: path, axis lengths and optionally physical deltas, each list comma separated; the
	 * rest keeps the defaults.
	 */
	public static JsCreateParms fromArgs(String[] args) throws IOException {
		if (args.length < 2 || args.length > 3)
			throw new IOException("Expected 2 or 3 arguments\n" + usage());
		JsCreateParms parms = new JsCreateParms();
		parms.path = args[0];
		parms.axisLengths = StringArrays.stringToLongArray(args[1]);
		if (args.length > 2)
			parms.physicalDeltas = StringArrays.stringToFloatArray(args[2]);
		return parms;
	}

	public String toJsonString() {
		return gson.toJson(this);
	}

	public static String usage() {
		return "Usage: jscreate parms.json\n"
				+ "   or: jscreate path axisLengths [physicalDeltas]\n"
				+ "  parms.json is a JSON file of JsCreateParms, e.g.\n" + new JsCreateParms().toJsonString() + "\n"
				+ "  axisLengths and physicalDeltas are comma separated lists, e.g. 1000,100,10,1 0.0005,1,1,1;\n"
				+ "  the other parameters are those shown above.";
	}
}
