package org.calmemex.javaseis.geometry;

import java.io.IOException;

import org.javaseis.grid.BinGrid;

/** Maintains the attributes needed to describe the internal structure of 
 *  a seismic survey, but does not implement details of the geometry.
 *  This is a minimal storage structure intended to be used as a component of 
 *  seismic data access methods implemented by e.g. storing data in
 *  parallel files on disk.
 */
public interface ISurveyAttributes {
	/** Get the number of samples representing a trace in this survey.
	 */
	public int getSamplesPerTrace();
	/** Get the sample rate for this survey.
	 */
	public float getSampleRate();
	/** Get the UTM zone of the survey grid.
	 */
	public String getUtm();
	/** Set the UTM zone for the survey.
	 */
	public void setUtm(String utm);
	/** Get the bin grid for survey locations.
	 */
	public BinGrid getBinGrid();
	/** Set the bin grid for survey locations.
	 */
	public void setBinGrid(BinGrid binGrid);
	/** Get the name of this survey, if any.
	 */
	public String getName();
	/** Set the name for this survey.
	 */
	public void setName(String name);
	/** Save this survey's attributes to a filesystem.
	 */
	public void store(String path) throws IOException;

};
