package org.calmemex.hdf;

public class HDF5ListParms {
	/**
	 * Dataset parameters
	 */
	public int nt, nx, nfile;
	/**
	 * dt must be in the same units as the JavaSeis time-axis delta, because HDF5ToJavaSeis
	 * compares them exactly.
	 */
	public double dt, dx;
	
	/**
	 * Construct a dataset parameters object
	 * @param nt number of time samples
	 * @param nx number of channels
	 * @param nfile number of files
	 * @param dt sample interval
	 * @param dx channel spacing
	 */
	public HDF5ListParms(int nt, int nx, int nfile, double dt, double dx) {
		this.nt = nt;
		this.nx = nx;
		this.nfile = nfile;
		this.dt = dt;
		this.dx = dx;
	}
	
	}
