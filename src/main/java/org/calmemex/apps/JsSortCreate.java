/*
 * Sorts a JavaSeis dataset into a new dataset by the given keys, as one ParallelTask. The
 * constructor parses the JSON parameters and opens the input read-only. run hands that Seisio to
 * SortCreate, reports progress through a pacifier and closes the input on success or failure.
 */
package org.calmemex.apps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.calmemex.apps.ttran.ParallelTask;
import org.calmemex.apps.ttran.ParallelTaskExecutor;
import org.calmemex.javaseis.io.SortCreate;
import org.calmemex.javaseis.parameters.JsonParameterService;
import org.javaseis.util.PacifierSlf4j;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;
import org.calmemex.parms.JsSortCreateParms;

public class JsSortCreate extends ParallelTask {

	private static final Logger log = LoggerFactory.getLogger(JsSortCreate.class);

	JsSortCreateParms parms;
	Seisio sio;

	public JsSortCreate(String parmString) throws SeisException {
		super();
		parms = JsonParameterService.fromJsonString(parmString, JsSortCreateParms.class);
		sio = new Seisio(parms.inputPath);
		sio.open("r");
		log.info("Sort " + parms.inputPath + " by " + Arrays.toString(parms.sortKeys) + " into " + parms.outputPath);
	}

	public void run() {
		long[] lengths = sio.getGridDefinition().getAxisLengths();
		// Progress counts frames, the product of all axes above the first two: lengths {1000, 200,
		// 10, 5} give 50.
		long nframe = 1;
		for (int i = 2; i < lengths.length; i++)
			nframe *= lengths[i];
		PacifierSlf4j pacifier = new PacifierSlf4j(log, "JsSortCreate", nframe);
		try {
			new SortCreate(sio, parms.outputPath, parms.sortKeys, pacifier).create();
			sio.close();
		} catch (SeisException | RuntimeException e) {
			log.error("Sort of " + parms.inputPath + " failed", e);
			// The input is closed on failure too; a close error is attached as suppressed to the
			// original exception, which is then rethrown unchecked.
			try {
				sio.close();
			} catch (Exception ce) {
				e.addSuppressed(ce);
			}
			throw new RuntimeException(e.getMessage(), e);
		}
		// Reached only after a successful sort.
		pacifier.finish();
	}

	/**
	 * The argument is the path of a JSON parameter file (see JsSortCreateParms); the sort runs as
	 * a single task of a ParallelTaskExecutor.
	 */
	public static void main(String[] args) throws IOException, ExecutionException {
		if (args.length != 1) {
			System.out.println("Usage: JsSortCreate parms.json  ({\"inputPath\", \"outputPath\", \"sortKeys\": [...]})");
			return;
		}
		// The whole parameter file is read as text with the platform charset and parsed in the
		// constructor.
		String parmString = new String(Files.readAllBytes(Paths.get(args[0])));
		ParallelTaskExecutor pte = new ParallelTaskExecutor(new ParallelTask[] { new JsSortCreate(parmString) }, true);
		pte.start();
		pte.finish();
	}

}
