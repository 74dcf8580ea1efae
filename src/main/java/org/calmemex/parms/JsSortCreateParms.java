package org.calmemex.parms;

/**
 * Parameters for JsSortCreate: the dataset to sort, the dataset to create, and the trace
 * properties whose values in the first trace of each frame give the new order of the frames,
 * first key first.
 */
public class JsSortCreateParms {

	public String inputPath;
	public String outputPath;
	public String[] sortKeys;
}
