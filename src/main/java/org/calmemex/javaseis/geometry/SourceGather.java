package org.calmemex.javaseis.geometry;

/** In-memory representation of a gather of traces, collected for
 *  a common source, in a specific array format, such as a 
 *  array of floats.  This is intended to support flexibility
 *  for a range of data access methods. 
 */
public class SourceGather {
	private SourceGatherGeometry geom;
	private float [][] trcs;	
	private int size;
	
	/** Assign a SourceGatherGeometry and trace data to this SourceGather.
	 *  @param geom the SourceGatherGeometry defining the receivers and coordinates
	 *  for this trace gather.
	 *  @param trcs an float[][] array containing traces ordered to correspond
	 *  to the receivers given in the geom parameter.
	 */
	public SourceGather(SourceGatherGeometry geom, float[][] trcs) {
		// A null geometry or null trcs throws NullPointerException before any field holds the
		// array.
		this.size = geom.getSize();
		this.geom = geom;
		// Extra trace rows are allowed; fewer rows than the geometry size throws.
		if ( trcs.length < size)
			throw new IllegalArgumentException("Trace count mismatch between geometry and trace array");
		this.trcs = trcs;
	}

	/** Assign all geometry and trace data for this source gather.
	 *  @param sourceGroup integer index of the source group for this gather.
	 *  @param sourceNumber integer index of the source for this gather.
	 *  @param sourceIndex integer index of the source for this gather.
	 *  @param receiverNumbers int[] containing the receiver numbers for this gather.
	 *  @param sxyz double[] containing x,y,z coordinates for the source
	 *  location.
	 *  @param rxyz double[][] containing x,y,z coordinates for each receiver
	 *  location.
	 *  @param trcs float[][] containing the traces for this gather, ordered
	 *  in correspondence to the receivers given in receiverNumbers.
     */
	public SourceGather(int sourceGroup, int sourceNumber, int sourceIndex,
			int[] receiverNumbers, double [] sxyz, double[][] rxyz, float[][] trcs) {
		geom = new SourceGatherGeometry(sourceGroup,sourceNumber,sourceIndex,receiverNumbers, sxyz,rxyz);
		this.size = geom.getSize();
		if ( trcs.length < size)
			throw new IllegalArgumentException("Trace count mismatch between geometry and trace array");
		this.trcs = trcs;
	}

	/**
	 * Get number of traces in this gather.
	 */
	public int getSize() {
		// Same value as the cached size, since the geometry's size is fixed once it is built.
		return geom.getSize();
	}
	
	/** Get traces in this gather.
	 *  @return a float[][] containing traces in this gather.  The order of
	 *  the traces corresponds to the receivers given in getReceivers().
	 */
	public float[][] getTraces() {
		// Returns the stored array, not a copy.
		return trcs;
	}
	
	/** Return receiver numbers for this gather.
	 *  @return int[] containing the receiver numbers for each trace in
	 *  this gather.
	 */
	public int [] getReceivers() {
		return geom.getGatherNumbers();
	}
	
	/** Get geometry of this gather.
	 *  @return SourceGatherGeometry encapsulating the geometry specific to
	 *  this gather.
	 */
	public SourceGatherGeometry getGeometry() {
		return geom;
	}
	
	/** Get source coordinates for this gather.
	 *  @return double[] containing x,y,z coordinates for the source
	 *  in this gather.
	 */
	public double [] getSourceCoordinates() {
		return geom.getSourceCoords();
	}
	
	/** Get receiver coordinates for this gather.
	 *  @return double[][] containing x,y,z coordinates for each receiver
	 *  in this gather.
	 */
	public double [][] getReceiverCoordinates() {
		return geom.getGatherCoords();
	}
	
}
