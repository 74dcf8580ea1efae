/*
 * Mutable holder for file locations and a regular grid definition, with defaults and a copy
 * constructor that duplicates every field.
 */
package org.calmemex.eventlocation;

public class FileAndGridParms {
	public String awsProfile;
	public String awsRegion;
	public String projectPath;
	public String jsFileName;
	public String elevationFile;
	public String eventFile;
	public String outputFile;
	public String chanFile;
	public int chanStart;
	public int chanEnd;
	public double wx0;
	public double wy0;
	public int nx;
	public int ny;
	public float dx;
	public float dy;
	
	public FileAndGridParms() {
		awsProfile    = "default";
		awsRegion     = "default";
		projectPath   = System.getProperty("user.home");
		jsFileName    = "SelectFile";
		eventFile     = "SelectFile";
		outputFile    = "SelectFile";
		elevationFile = "0";
		chanFile      = null;
		chanEnd       = 0;
		chanStart     = 0;
		wx0 = 0.0;
		wy0 = 0.0;
		// The default grid is 101 by 101 nodes at spacing 10, which spans 100 intervals, or 1000
		// units, on each axis.
		nx = 101;
		ny = 101;
		dx = 10.0f;
		dy = 10.0f;
	}
	
	/**
	 * Every String except elevationFile is copied with new String, so a null awsProfile,
	 * awsRegion, projectPath, jsFileName, eventFile or outputFile throws NullPointerException;
	 * chanFile is the only one checked for null.
	 */
	public FileAndGridParms(FileAndGridParms parms) {
		awsProfile    = new String(parms.awsProfile);
		awsRegion     = new String(parms.awsRegion);
		projectPath   = new String(parms.projectPath);
		jsFileName    = new String(parms.jsFileName);
		elevationFile = parms.elevationFile;
		eventFile     = new String(parms.eventFile);
		outputFile    = new String(parms.outputFile);
		if (parms.chanFile != null) {
			chanFile      = new String(parms.chanFile); 
		}
		else {
			chanFile = null;
		}
		chanStart     = parms.chanStart;
		chanEnd       = parms.chanEnd;
		wx0 = parms.wx0;
		wy0 = parms.wy0;
		nx = parms.nx;
		ny = parms.ny;
		dx = parms.dx;
		dy = parms.dy;
	}
}
