/*
 * Holds the geometry of one receiver gather: the receiver's group, number and internal index, the
 * source numbers in the gather, and x-y-z coordinates for the receiver and for each source. The
 * constructors differ in how much they derive. The first stores the given arrays. The second looks
 * up coordinates from an ISurveyGeometry for the given source numbers. The third also asks the
 * geometry for the receiver index and the source list after selecting the receiver group. Getters
 * hand back the stored arrays themselves.
 */
package org.calmemex.javaseis.geometry;

/** Information describing the geometry of a receiver gather, where
 *  a gather of sources is returned for a specific receiver, 
 *  defined for a specific ISurveyGeometry object.
 */
public class ReceiverGatherGeometry {
    private int receiverGroup;
    private int receiverNumber;
    private int receiverIndex;
    /**
     * Length of sources; sxyz[j] holds the location of sources[j] for j below size.
     */
    private int size;
    private int [] sources;
    private double [] rxyz;
    private double [][] sxyz;

	public ReceiverGatherGeometry(int receiverGroup, int receiverNumber, int receiverIndex, 
			int [] sourceNumbers, double[] rxyz, double[][] sxyz) {
    	this.receiverGroup = receiverGroup;
        this.receiverNumber = receiverNumber;
		this.receiverIndex = receiverIndex;
        this.sources = sourceNumbers;
        // A null sourceNumbers fails here; rxyz and sxyz are stored without checking that they
        // match size.
        this.size = sources.length;
        this.sxyz = sxyz;
        this.rxyz = rxyz;
	}

	public ReceiverGatherGeometry(int receiverGroup, int receiverNumber, int receiverIndex, int [] sourceNumbers,
            ISurveyGeometry geom) {
	    this.receiverGroup = receiverGroup;
        this.receiverNumber = receiverNumber;
		this.receiverIndex = receiverIndex;
		this.sources = sourceNumbers;
        this.size = sources.length;
		rxyz = geom.getReceiverLocation(receiverNumber);
		sxyz = new double[size][];
		// Filling in source order keeps sxyz[j] paired with sources[j].
		for ( int j=0; j < size; ++j )
			sxyz[j] = geom.getSourceLocation(sources[j]);
	}

	public ReceiverGatherGeometry(int receiverGroup,
			int receiverNumber, ISurveyGeometry geom) {
		this.receiverGroup = receiverGroup;
		this.receiverNumber = receiverNumber;
		this.receiverIndex = geom.getReceiverIndex(receiverNumber);
		// This changes the current receiver group of the shared geometry as a side effect, and it
		// must come before getReceiverGather because that source list depends on the current
		// group.
		geom.setReceiverGroup(receiverGroup);
		rxyz = geom.getReceiverLocation(receiverNumber);
		sources = geom.getReceiverGather(receiverNumber);
		size = sources.length;
		sxyz = new double[size][];
		for ( int j=0; j < size; ++j )
			sxyz[j] = geom.getSourceLocation(sources[j]);
	}

	public int []  getGatherNumbers() { return sources; }
	
	public double[] getReceiverCoords() { return rxyz; }

	public double[][] getGatherCoords() {return sxyz; }
	
	public int getSize() { return size;	}
	
    public int getReceiverGroup() { return receiverGroup; }
    
    public int getReceiverNumber() { return receiverNumber; }
    
    public int getReceiverIndex() { return receiverIndex; }
}
