package org.calmemex.javaseis.geometry;

import edu.mines.jtk.util.ArrayMath;

/** A subclass of ISeismicData providing access to 2D
 *  trace data, {@code[S][R][Ns]}, where S is the source index,
 *  R is the receiver index, and Ns is the sample number.
 */
public class SeismicDataArray2D implements ISeismicData {
    /**
     * Holds a reference to the caller's array; nothing is copied.
     */
    float [][][] data;
    int n0,n1;
    
    /** Constructs a new SeismicDataArray2D instance with
     *  the required parameters for local processing of
     *  trace data.
     *  @param n0 the number of sources.
     *  @param n1 the number of receivers.
     *  @param data a reference to a 3D array containing
     *  local regular grid of data.
     */
    public SeismicDataArray2D(int n0, int n1, float[][][] data) {
        this.n0 = n0;
        this.n1 = n1;
        this.data = data;
    }

    /** Get an array of traces by coordinate index, where they are ordered
     *  in the parameter array traceIndexNumbers.
     */
    @Override
    public float[][] getTraces(int [] traceIndexNumbers) {
        float[][] out = new float[traceIndexNumbers.length][];
        int [] ij = new int[2];
        for ( int k=0; k < traceIndexNumbers.length; ++k) {
            ijFromIndex(traceIndexNumbers[k],ij);
            // ij[0] (index % n0) is the source, ij[1] (index / n0) the receiver.
            out[k] = data[ij[0]][ij[1]];
        }
        return out;
    }
    
    /** Get the traces of the source gather at the given source index.
     *  @return the traces of this gather, referencing the internal array.
     */
    @Override
    public float[][] getSourceGatherTraces(int groupIndex, int sourceIndex) {
        // Returns the internal rows, so writing into the result changes the stored data.
        return data[sourceIndex];
    }
    
    /** Get the traces of the receiver gather at the given receiver index.
     *  @return a new array referencing the traces of this gather.
     */
    @Override
    public float[][] getReceiverGatherTraces(int groupIndex, int receiverIndex) {
        // The outer array is new but each row is a stored trace, so changing samples changes the
        // stored data.
        float [][] out = new float[n0][];
        for (int j=0; j < n0; ++j) {
            out[j] = data[j][receiverIndex];
        }
        return out;
    }
	@Override
	public void getTraces(int[] traceIndexNumbers, float[][] out) {
        int [] ij = new int[2];
        for ( int k=0; k < traceIndexNumbers.length; ++k) {
            ijFromIndex(traceIndexNumbers[k],ij);
            out[k] = data[ij[0]][ij[1]];
        }
	}

    /** Copy the traces of the source gather at the given source index
     *  into the given array.
     */
	@Override
	public void getSourceGatherTraces(int groupIndex, int sourceIndex,
			float[][] out) {
		// Copies sample values, so out must already be allocated with the same shape as the
		// gather.
		ArrayMath.copy(data[sourceIndex],out);
	}

    /** Put references to the traces of the receiver gather at the given
     *  receiver index into the given array.
     */
	@Override
	public void getReceiverGatherTraces(int groupIndex, int receiverIndex,
			float[][] out) {
        // Stores references, not copies; out needs at least n0 rows.
        for (int j=0; j < n0; ++j) {
            out[j] = data[j][receiverIndex];
        }
	}


    /**
     * Flattens as index = n0*j + i; for n0=4, i=1, j=2 it gives 9.
     */
    int indexFromIJ(int i, int j) { return n0*j + i; }
    void ijFromIndex(int index, int [] ij) {
        // Inverse of indexFromIJ; index 9 with n0=4 gives ij = {1, 2}.
        ij[0] = index % n0;
        ij[1] = index / n0;
    }
}
