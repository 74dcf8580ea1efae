/*
 * Creates an empty JavaSeis dataset from a JsCreateParms description. The core create builds the
 * grid, data and trace property definitions and has Seisio create the dataset. It then records the
 * data organization as an extended parameter set and closes the dataset. The other entry points
 * only fill JsCreateParms, from positional arguments, a JSON file or the command line, and then
 * call that core create, wrapping any failure with the parameters in the message.
 */
package org.calmemex.apps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.javaseis.properties.DataDefinition;
import org.javaseis.properties.ParameterSet;
import org.javaseis.properties.TraceProperties;
import org.javaseis.util.SeisException;
import org.calmemex.javaseis.util.StringArrays;
import org.calmemex.parms.JsCreateParms;

public class JsCreate {

	
	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	
	/**
	 * The data organization goes into the extended parameters set "JsCreate".
	 */
	public static JsCreateParms create ( JsCreateParms jsParms) throws SeisException {
		// The axis count comes from axisLengths; physicalOrigins and physicalDeltas must hold at
		// least that many entries, and they are copied into new double arrays of that length.
		int ndim = jsParms.axisLengths.length;
		double[] physicalOrigins = new double[ndim];
		double[] physicalDeltas = new double[ndim];
		for ( int i = 0; i < ndim; i++) {
			physicalOrigins[i] = jsParms.physicalOrigins[i];
			physicalDeltas[i] = jsParms.physicalDeltas[i];
		}
		GridDefinition grid = new GridDefinition ( ndim, jsParms.axisLengths, jsParms.axisLabels,
				jsParms.axisUnits, jsParms.axisDomains, jsParms.logicalOrigins, jsParms.logicalDeltas,
				physicalOrigins, physicalDeltas);
		DataDefinition dataDef = new DataDefinition ( jsParms.dataFormat);
		TraceProperties traceProps = StandardTraceProperties.create ( jsParms.traceProperties);
		Seisio sio = Seisio.create ( jsParms.path, grid, dataDef, traceProps);
		ParameterSet parms = new ParameterSet();
		parms.putString ( "DataOrganization", jsParms.dataOrganization.toString());
		sio.addExtendedParameters ( "JsCreate", parms);
		// The Seisio is closed here, so the dataset must be reopened before it is used.
		sio.close();
		return jsParms;
	}
		
	/**
	 * Arguments: path, axis lengths and logical origins (comma separated); the rest keeps the
	 * defaults of JsCreateParms.
	 */
	public static JsCreateParms create ( String[] args) throws SeisException {
		JsCreateParms jsParms = new JsCreateParms();
		// args must hold at least three entries; for example, "100,50" as the lengths gives a
		// two-dimensional grid.
		jsParms.path = args[0];
		jsParms.axisLengths = StringArrays.stringToLongArray ( args[1]);
		jsParms.logicalOrigins = StringArrays.stringToLongArray ( args[2]);
		return create ( jsParms);
	}

	public static void test () throws SeisException 
    {
		JsCreateParms jsParms = new JsCreateParms();
		jsParms.path = "/tmp/JsCreateTest.js";
		// The grid is 20000 along the first axis and 100 along the second, and the two outer axes
		// have length 1.
		jsParms.axisLengths = new long[] { 20000, 100, 1, 1};
		jsParms.dataOrganization = DataOrganization.CONTINUOUS;
		create ( jsParms);
		System.out.println ( jsParms.toJsonString());
	}
	
	public static JsCreateParms create ( String jsonString) throws SeisException
	{
		JsCreateParms jsParms = null;
		try {
			// jsonString is passed to fromJsonFile, so it is handled as the path of a parameter
			// file.
			jsParms = JsCreateParms.fromJsonFile (jsonString);
		} catch ( JsonSyntaxException ex) {
			ex.printStackTrace();
			throw new RuntimeException("Could not parse input JSON file: " + jsonString);
		} catch ( IOException | JsonIOException ex) {
			ex.printStackTrace();
			throw new RuntimeException("Could not open or read input JSON file: " + jsonString);
		}
		
		try {
			create ( jsParms);
		} catch ( SeisException ex) {
			ex.printStackTrace();
			// The original exception is printed and replaced, so the new SeisException carries
			// only the parameter listing.
			throw new SeisException (
					"Could not create JavaSeis dataset using parameters:\n"
					+ jsParms.toJsonString());
		}
		return jsParms;
	}
	
	public static void createFromArgs( String[] args)
	{
		JsCreateParms jsParms = null;
		try {
			// A single argument is taken as a JSON parameter file; any other count goes to
			// JsCreateParms.fromArgs.
			if ( args.length == 1) {
				jsParms = JsCreateParms.fromJsonFile ( args[0]);
			} else {
				jsParms = JsCreateParms.fromArgs ( args);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new RuntimeException(
					"Could not parse JavaSeisCreate parameters from: " + args[0]);
		} 
		try {
			create ( jsParms);
		} catch (SeisException ex) {
			ex.printStackTrace();
			throw new RuntimeException(
					"JavaSeis Dataset Creation Failed: \n"
					+ jsParms.toJsonString());
		}
		System.out.println (
				"JavaSeis file creation succeeded using parameters: " + jsParms.toJsonString());
	}
	
	public static void main( String[] args) {
		// With no arguments, only the usage text is printed and nothing is created.
		if ( args.length == 0) {
			System.out.println ( JsCreateParms.usage());
			return;
		}
		createFromArgs ( args);
	}
}
