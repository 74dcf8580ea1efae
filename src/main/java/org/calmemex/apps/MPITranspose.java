package org.calmemex.apps;

import java.util.logging.Level;
import java.util.logging.Logger;

import mpi.Intracomm;
import mpi.MPI;
import mpi.MPIException;
import mpi.MPIRuntimeException;


/**
 * This class will perform an MPI transpose on a Java array.
 * <p>
 * The method {@link #ttran(int, Object, int, Object) ttran()} exchanges
 * tiles of a Java array held by each MPI task with every other task.
 */
public class MPITranspose {
	private static Logger _logger = Logger.getLogger( MPITranspose.class.getName());

	/**
	 * These stay -1 until init; while _size is -1, ttran returns at once.
	 */
	private int _size = -1;
	private int _rank = -1;
	private int _pmax = 0;
	private Intracomm _intracomm = null;
	/**
	 * Rank treated as master by isMaster; before init no rank matches.
	 */
	private static final int MASTER = 0;
	/**
	 * Step i uses TRANS_TAG+i, so messages from different steps never match each other.
	 */
	private static final int TRANS_TAG = 202020;
	/**
	 * Constructor. Does basically nothing.
	 */
 	public MPITranspose () {
		_rank = -1;
		_size = -1;
		_pmax = 0;
		_intracomm = null;
	}
	
	/**
	 * Call at most once per process, since it starts MPI. The work runs on a clone of COMM_WORLD
	 * so this class's messages stay apart from other traffic on COMM_WORLD.
	 */
	public boolean init( String[] args) {
		try {
			MPI.Init( args);
		} catch ( MPIException ex) {
			throw new MPIRuntimeException ( ex);
		}
		Intracomm group = (Intracomm) MPI.COMM_WORLD.clone();
		this.init ( group);
		return true;
	}
	
	public boolean isMaster () {
		if ( _rank == MASTER) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * With 5 ranks _pmax becomes 8, so ttran runs steps 1 to 7.
	 */
	public boolean init ( Intracomm commGroup) {
		assert ( commGroup != null);
		try {
			_intracomm = commGroup;
			_size = _intracomm.Size();
			_rank = _intracomm.Rank();
		} catch ( MPIException ex) {
			throw new MPIRuntimeException ( ex);
		}
		// smallest power of two not below the number of ranks
		_pmax = 1;
		while ( _pmax < _size) {
			 _pmax *= 2;
		}
		return true;
	}
	
	/**
	 * Exchange tiles of a Java array pairwise with all other ranks.
	 * <p>
	 * In step <code>i</code> this rank swaps with rank <code>rank ^ i</code>:
	 * the tile at offset <code>startOffset + tileSize * partner</code> of
	 * <code>data</code> is sent to the partner and replaced by the tile
	 * received from it.
	 * 
	 * @param tileSize The number of elements in a tile.
	 * @param data     The array containing the elements to be exchanged.
	 * @param startOffset Offset into <code>data</code> of the first tile; the
	 *                    tile offsets follow from it and the partner rank.
	 * @param buf      Receive buffer holding at least <code>tileSize</code> elements.
	 */
	public <T> void ttran 
		( int tileSize, T data, int startOffset, T buf)
	{
		// A single rank has no partner to exchange with.
		if (_size <= 1) {
			return;
		}
		int offset = startOffset;
		// r and r^i are each other's partner in step i, so both sides agree. Over i = 1.._pmax-1,
		// each rank meets every other rank exactly once.
		for ( int i = 1; i < _pmax; i++) {
			if ( _rank == 0 && _logger.isLoggable( Level.FINE)) {
				_logger.fine ( 
					"Transposing tile "+i+" of "+(_pmax-1));
			}
			
			// Step 1: Calculate send & receive targets
			int myswap = _rank ^ i;
			
			// When the rank count is not a power of two, partners at or above _size do not exist
			// and are skipped. With 5 ranks, rank 1 skips partners 5, 6 and 7.
			if (myswap >= _size ) {
				continue;
			}
			
			// The tile position follows the partner rank: startOffset 1, tileSize 4 and partner 3
			// give offset 13.
			offset = startOffset + tileSize * (myswap);
			
			try {
				// The lower rank sends first and the higher rank receives first, so the blocking
				// calls of each pair match. ANY_SOURCE is safe because only this step's partner
				// sends this tag to this rank.
				if ( myswap > _rank) {
					_intracomm.Send ( 
						data, offset, tileSize
						, MPI.OBJECT, myswap, TRANS_TAG+i);
					_intracomm.Recv (
						buf, 0, tileSize
						, MPI.OBJECT, MPI.ANY_SOURCE, TRANS_TAG+i);
				} else {
					_intracomm.Recv ( 
						buf, 0, tileSize, MPI.OBJECT, MPI.ANY_SOURCE, TRANS_TAG+i);
					_intracomm.Send (
						data, offset, tileSize, MPI.OBJECT, myswap, TRANS_TAG+i);
				}
			} catch ( MPIException ex) {
				throw new MPIRuntimeException ( ex);
			} 
			// The received tile overwrites the sent tile in place; buf is reused on every step.
			System.arraycopy ( buf, 0, data, offset, tileSize);
		}
	}
	
	/**
	 * The outer transpose of a distributed array needs its shape and data, which this class does not
	 * hold (DistributedArray.transposeOuter has them); here only the tile exchange, ttran, is done.
	 */
	public void transposeOuter () {
		throw new UnsupportedOperationException (
			"MPITranspose holds no array: exchange its tiles with ttran");
	}
}
