package org.calmemex.apps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.javaseis.util.SeisException;
import org.calmemex.parms.JsCreateParms;

public class JsCreate {

	
	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	
	public static JsCreateParms create ( JsCreateParms jsParms) throws SeisException {
        throw new Error(
			"Unresolved compilation problems: \n" +
			"\tDataOrganization cannot be resolved\n" +
			"\tStandardTraceProperties cannot be resolved\n" +
			"\tThe method create(VirtualFolders, int) in the type Seisio is not applicable for the arguments (String, GridDefinition, DataDefinition, TraceProperties)\n" +
			"\tThe method addExtendedParameters(String, ParameterSet) is undefined for the type Seisio\n"
		);
	}
		
	public static JsCreateParms create ( String[] args) throws SeisException {
		throw new Error(
			"Unresolved compilation problems: \n" +
			"\tThe method stringToLongArray(String) is undefined for the type StringArrays\n" +
			"\tThe method stringToLongArray(String) is undefined for the type StringArrays\n"
		);
	}

	public static void test () throws SeisException 
    {
		throw new Error(
			"Unresolved compilation problem: \n" +
			"\tCONTINUOUS cannot be resolved or is not a field\n"
		);
	}
	
	/**
	 * The argument is the path of a JSON parameter file, not JSON text. Errors opening or reading
	 * it become RuntimeException, and a creation failure is rethrown as SeisException listing the
	 * parameters.
	 */
	public static JsCreateParms create ( String jsonString) throws SeisException
	{
		JsCreateParms jsParms = null;
		try {
			jsParms = JsCreateParms.fromJsonFile (jsonString);
		} catch ( JsonSyntaxException ex) {
			ex.printStackTrace();
		} catch ( IOException | JsonIOException ex) {
			ex.printStackTrace();
			throw new RuntimeException("Could not open or read input JSON file: " + jsonString);
		}
		
		try {
			create ( jsParms);
		} catch ( SeisException ex) {
			ex.printStackTrace();
			throw new SeisException (
					"Could not create JavaSeis dataset using parameters:\n"
					+ jsParms.toJsonString());
		}
		return jsParms;
	}
	
	/**
	 * Exactly one argument is taken as a JSON file path; any other count is parsed as parameters
	 * by fromArgs. Failures surface as RuntimeException, and success prints the parameters as
	 * JSON.
	 */
	public static void createFromArgs( String[] args)
	{
		JsCreateParms jsParms = null;
		try {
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
		throw new Error(
			"Unresolved compilation problem: \n" +
			"\tThe method usage() is undefined for the type JsCreateParms\n"
		);
	}
}
