package org.calmemex.javaseis.distributed;

/**
 * How the indices of one dimension are dealt to the ranks of a parallel context: BLOCK gives
 * each rank one run of ceil(length/size) indices, CIRCULAR gives index i to rank i%size, NONE
 * keeps every index on every rank.
 */
public class Decomposition {
	public static final int NONE = 0;
	public static final int BLOCK = 1;
	public static final int CIRCULAR = 2;

	private int _type;
	private int _length;
	private int _size;
	private int _blockLength;

	public Decomposition(int type, int length, int size) {
		_type = type;
		_length = length;
		_size = size;
		_blockLength = (type == NONE ? length : (length + size - 1)/size);
	}

	public int getType() {
		return(_type);
	}

	/**
	 * Indices each rank stores, the same on all ranks (the last ranks' runs may be partly padding).
	 */
	public int getBlockLength() {
		return(_blockLength);
	}

	/**
	 * Indices below the global length that the rank holds.
	 */
	public int getLocalLength(int rank) {
		switch(_type) {
			case BLOCK: return(Math.max(0, Math.min(_blockLength, _length - rank*_blockLength)));
			case CIRCULAR: return(Math.max(0, (_length - rank + _size - 1)/_size));
			default: return(_length);
		}
	}

	public int localToGlobal(int rank, int index) {
		switch(_type) {
			case BLOCK: return(rank*_blockLength + index);
			case CIRCULAR: return(index*_size + rank);
			default: return(index);
		}
	}

	/**
	 * The rank's local index of a global index, -1 if the rank does not hold it.
	 */
	public int globalToLocal(int rank, int index) {
		if(_type != NONE && indexToRank(index) != rank) {
			return(-1);
		}
		switch(_type) {
			case BLOCK: return(index - rank*_blockLength);
			case CIRCULAR: return(index/_size);
			default: return(index);
		}
	}

	/**
	 * The rank that holds a global index; with NONE every rank does, and 0 is named.
	 */
	public int indexToRank(int index) {
		switch(_type) {
			case BLOCK: return(index/_blockLength);
			case CIRCULAR: return(index%_size);
			default: return(0);
		}
	}
}
