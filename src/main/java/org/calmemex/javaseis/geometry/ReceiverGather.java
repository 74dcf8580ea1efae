package org.calmemex.javaseis.geometry;

/** In-memory representation of a gather of traces, collected at
 *  a common receiver, in a specific array format, such as a 
 *  array of floats.  This is intended to support flexibility
 *  for a range of data access methods. 
 */
public class ReceiverGather {
	private ReceiverGatherGeometry geom;
	private float [][] trcs;
	private int size;
	
	/** Assign a ReceiverGatherGeometry and trace data to this ReceiverGather.
	 *  @param geom the ReceiverGatherGeometry defining the sources and 
	 *  coordinates for this trace gather.
	 *  @param trcs an float[][] array containing traces ordered to correspond
	 *  to the sources given in the geom parameter.
	 */
	public ReceiverGather(ReceiverGatherGeometry geom, float[][] trcs) {
		// The geometry is kept by reference, not copied.
		this.geom = geom;
        size = geom.getSize();
		this.trcs = trcs;
		// Extra trace rows beyond the geometry size are allowed; fewer rows throws. A null trcs
		// throws NullPointerException.
		if ( trcs.length < size)
			throw new IllegalArgumentException("Trace count mismatch between geometry and trace array");
	}

	/** Assign all geometry and trace data for this receiver gather.
	 *  @param receiverGroup integer index of the receiver group for this gather.
	 *  @param receiverNumber integer index of the receiver for this gather.
	 *  @param receiverIndex integer index of the receiver for this gather.
	 *  @param sourceNumbers int[] containing the source numbers for this gather.
	 *  @param rxyz double[] containing x,y,z coordinates for the receiver
	 *  location.
	 *  @param sxyz double[][] containing x,y,z coordinates for each source
	 *  location.
	 *  @param trcs float[][] containing the traces for this gather, ordered
	 *  in correspondence to the sources given in sourceNumbers.
     */
	public ReceiverGather(int receiverGroup, int receiverNumber, int receiverIndex,
                int [] sourceNumbers, double[] rxyz, double[][] sxyz, float[][] trcs) {
		this.geom = new ReceiverGatherGeometry(
				receiverGroup, receiverNumber, receiverIndex, sourceNumbers, rxyz, sxyz);
        size = geom.getSize();
		// The check runs before trcs is stored, so a failing call keeps no reference to the array.
		if ( trcs.length < size)
			throw new IllegalArgumentException("Trace count mismatch between geometry and trace array");
		this.trcs = trcs;
	}

	/**
	 * Get number of traces in this gather.
	 */
	public int getSize() {
		// Reads the count from the geometry and not from the cached size; both match because the
		// geometry's size never changes after it is built.
		return geom.getSize();
	}
	
	/** Get traces in this gather.
	 *  @return a float[][] containing traces in this gather.  The order of
	 *  the traces corresponds to the sources given in getSources().
	 */
	public float[][] getTraces() {
		// Returns the stored array itself, so changes by the caller are visible in this gather.
		return trcs;
	}
		
	/** Return source numbers for this gather.
	 *  @return int[] containing the source numbers for each trace in
	 *  this gather.
	 */
	public int [] getSources() {
		return geom.getGatherNumbers();
	}
	
    /** Get geometry of this gather.
	 *  @return ReceiverGatherGeometry encapsulating the geometry specific to
	 *  this gather.
	 */
	public ReceiverGatherGeometry getGeometry() {
		return geom;
	}
	
	/** Get receiver coordinates for this gather.
	 *  @return double[] containing x,y,z coordinates for the receiver
	 *  in this gather.
	 */
	public double [] getReceiverCoordinates() {
		return geom.getReceiverCoords();
	}
	
	/** Get source coordinates for this gather.
	 *  @return double[][] containing x,y,z coordinates for each source
	 *  in this gather.
	 */
	public double [][] getSourceCoordinates() {
		return geom.getGatherCoords();
	}
	
}
