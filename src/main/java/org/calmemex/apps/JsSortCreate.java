package org.calmemex.apps;

import org.calmemex.apps.ttran.ParallelTask;

import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;
import org.calmemex.parms.JsSortCreateParms;

public class JsSortCreate extends ParallelTask {

	JsSortCreateParms parms;
	Seisio sio;

	public JsSortCreate(String parmString) throws SeisException {
		super();
		throw new Error("Unresolved compilation problems: \n" +
				"\tThe import org.javaseis.util.PacifierSlf4j cannot be resolved\n" +
				"\tThe import beta.javaseis.io.SortCreate cannot be resolved\n" +
				"\tThe import beta.javaseis.parameters.JsonParameterService cannot be resolved\n" +
				"\tJsonParameterService cannot be resolved\n" +
				"\tlog cannot be resolved\n" +
				"\tPacifierSlf4j cannot be resolved to a type\n" +
				"\tPacifierSlf4j cannot be resolved to a type\n" +
				"\tSortCreate cannot be resolved to a type\n");
	}

	public void run() {
		throw new Error("Unresolved compilation problems: \n" +
				"\tPacifierSlf4j cannot be resolved to a type\n" +
				"\tPacifierSlf4j cannot be resolved to a type\n" +
				"\tSortCreate cannot be resolved to a type\n");
	}

}
