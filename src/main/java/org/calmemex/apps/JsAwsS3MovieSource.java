/*
 * Reads a JavaSeis dataset frame by frame for JavaSeisMovie. open connects a read-only Seisio and
 * builds a Position over the grid that steps through frames made of the two fastest axes. Each
 * navigation method first moves the Position, then passes filePosition to the Seisio and reads one
 * frame into frameData, so the order of move, setPosition and readFrame must be kept. Every read
 * method returns the same frameData reference, and close releases the Seisio when viewing ends.
 */
package org.calmemex.apps;

import org.calmemex.javaseis.util.Position;
import org.calmemex.javaseis.plot.IMovieSource;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.javaseis.util.Convert;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;

public class JsAwsS3MovieSource implements IMovieSource {

	URL url;
	File dir;
	Seisio sio;

	int fileDimensions;
	int[] filePosition;
	int[] fileShape;
	float[][] frameData;
	
	private Position position;
	private int[] permutation;
	private MovieParameters parms;
	
	/**
	 * open sets fileDimensions, so it must run before setDefaultPermutation sizes the permutation.
	 */
	public JsAwsS3MovieSource ( String path) throws SeisException {
		open ( path);
		setDefaultPermutation();
	}

	/**
	 * A path that is not a directory is refused with IllegalArgumentException before any Seisio is
	 * created.
	 */
	public JsAwsS3MovieSource ( File file) throws SeisException {
		if ( ! file.isDirectory())
			throw new IllegalArgumentException
			( "File is not a directory: " + file);
		this.open( file.getAbsolutePath());
		setDefaultPermutation();
	}
	
	private void open ( String path) throws SeisException {

		sio = new Seisio(path);
		sio.open ( "r");

        // Axis lengths come back as longs and are narrowed to int for Position and the shape
        // getters.
        fileShape = Convert.longToInt( sio.getGridDefinition().getAxisLengths());
        fileDimensions = sio.getGridDefinition().getNumDimensions();
		// iterate over frames (the two fastest axes form one frame)
		position = new Position( fileShape, 2);
		// Fetched once here and handed to sio after every move of position in the navigation
		// methods below.
		filePosition = position.getPosition();
		frameData = sio.getTraceDataArray();
	}
	
	public void setDefaultPermutation () {
		// Identity order: for example, 4 dimensions give {0, 1, 2, 3}.
		permutation = new int[fileDimensions];
		for ( int i = 0; i < fileDimensions; i++) {
			permutation[i] = i;
		}
	}
	
	@Override
	public boolean hasNext() {
		return position.hasNext();
	}

	@Override
	public float[][] next() {
		float[][] data = null;
		// SeisException is checked, so to fit the Iterator contract it is wrapped in a
		// RuntimeException here.
		try {
			data = nextFrame();
		} catch ( SeisException ex) {
			throw new RuntimeException ( ex);
		}
		return data;
	}

	public float[][] nextFrame() throws SeisException {
		position.next();
		sio.setPosition( filePosition);
		sio.readFrame();
		return frameData;
	}

	public void reset() {
		position.reset();
	}

	public int getDimensions() {
		return fileDimensions;
	}

	public int[] getPosition() {
		return filePosition;
	}

	public int[] getShape() {
		return fileShape;
	}

	/**
	 * Moves both the Position and the Seisio without reading a frame.
	 */
	public void setPosition(int[] positionIn) throws SeisException {
		position.setPosition( positionIn);
		sio.setPosition( filePosition);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException( "remove method is not supported");
	}

	public Iterator<float[][]> iterator() {
		return this;
	}

	/**
	 * first, last and previous return null instead of throwing when the frame cannot be read,
	 * unlike next.
	 */
	public float[][] first() {
		position.first();
		try {
			sio.setPosition( filePosition);
			sio.readFrame();
		} catch ( SeisException ex) {
			return null;
		}
		return frameData;
	}

	public boolean hasPrevious() {
		return position.hasPrevious();
	}

	public float[][] last() {
		position.last();
		try {
			sio.setPosition( filePosition);
			sio.readFrame();
		} catch ( SeisException ex) {
			return null;
		}
		return frameData;
	}
	
	public float[][] previous() {
		position.previous();
		try {
			sio.setPosition( filePosition);
			sio.readFrame();
		} catch ( SeisException ex) {
			return null;
		}
		return frameData;
	}

	public void setRange(int[] start, int[] end, int[] incr) {
		position.setRange( start, end, incr);
	}

	public float[][] getFrameArray() {
		return frameData;
	}

	public void close() {
		try {
			sio.close();
		} catch ( SeisException ex) {
			throw new RuntimeException ( ex);
		}
	}


	public void setShape(int[] shape) {
		throw new UnsupportedOperationException ( "setShape() method is not supported in this implementation");
	}

	public String getStatus() {
		return "JavaSeis frame " + Arrays.toString( filePosition);
	}

	public void getRange(int[] start, int[] end, int[] incr) {
		position.getRange( start, end, incr);
	}

	/**
	 * Null until parameters are set, so JavaSeisMovie builds its defaults from this source.
	 */
	public MovieParameters getMovieParameters() {
		return parms;
	}

	public void setMovieParameters(MovieParameters parms) {
		this.parms = parms;
	}
	
	/**
	 * @param args command line arguments
	 */
	public static void main ( String[] args) {
		try {
			// The first argument is the dataset directory; a SeisException while opening is
			// printed, not rethrown.
			JavaSeisMovie.displayAndWait( new JsAwsS3MovieSource( args[0]));
		} catch ( SeisException ex) {
			ex.printStackTrace();
		}
	}

}
