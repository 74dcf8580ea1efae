/*
 * Presents a JscAwsS3 dataset, through JscS3Continuous, as a movie of fixed-length windows over
 * its continuous record. The constructor counts the whole windows and sets the range to all of
 * them. setPosition and the navigation methods read a window into the one frame array, which every
 * read overwrites and every caller shares. The current window number, index, moves by inc[2]
 * within start[2] to end[2].
 */
package org.calmemex.aws.s3;

import java.util.Iterator;

import org.calmemex.javaseis.plot.IMovieSource;
import org.calmemex.javaseis.plot.MovieParameters;
import org.javaseis.util.SeisException;

/**
 * A movie of consecutive windows of a JscAwsS3 dataset read as one continuous record: window k
 * holds samples k*winLen to (k+1)*winLen-1 of every trace. The shape is {winLen, ntrc, nwin, 1}.
 */
public class JscS3WindowedSource implements IMovieSource {

	JscS3Continuous sio;
	int winLen, nwin, index;
	int[] shape, position;
	int[] start, end, inc;
	float[][] frameData;
	MovieParameters movieParms;

	/**
	 * Open a dataset with the "default" AWS profile and region.
	 * @param localPath local dataset directory
	 * @param winLen window length in samples
	 */
	public JscS3WindowedSource(String localPath, int winLen) throws SeisException {
		sio = new JscS3Continuous(localPath, winLen);
		// JscS3Continuous turns a window length of 0 into the frame length, so the length actually
		// used is read back from it.
		this.winLen = sio.getWindowLength();
		int[] fileShape = sio.getFileShape();
		long total = (long) fileShape[0] * fileShape[2] * fileShape[3];
		// Only whole windows count: with 1000 samples per frame, 3 frames, 1 volume and winLen
		// 400, total is 3000 and nwin is 7, and the last 200 samples fall in no window.
		nwin = (int) (total / this.winLen);
		shape = new int[] { this.winLen, fileShape[1], nwin, 1 };
		position = new int[4];
		start = new int[4];
		end = new int[] { shape[0] - 1, shape[1] - 1, nwin - 1, 0 };
		inc = new int[] { 1, 1, 1, 1 };
		frameData = sio.allocateFrame();
		// Starting one before window 0 makes the first next() read window 0, since start[2] is 0
		// and inc[2] is 1.
		index = -1;
	}

	/**
	 * Read window k into the frame array.
	 */
	float[][] read(int k) {
		try {
			setPosition(new int[] { 0, 0, k, 0 });
		} catch (SeisException e) {
			// Iterator methods cannot throw SeisException, so a failed read returns null instead.
			e.printStackTrace();
			return null;
		}
		return frameData;
	}

	@Override
	public void setPosition(int[] position) throws SeisException {
		index = position[2];
		this.position[2] = position[2];
		// The long product keeps the window's start sample from overflowing int.
		sio.getFrameAt((long) position[2] * winLen, winLen, frameData);
	}

	@Override
	public int[] getPosition() {
		return position;
	}

	@Override
	public int[] getShape() {
		return shape;
	}

	@Override
	public int getDimensions() {
		return 4;
	}

	@Override
	public float[][] getFrameArray() {
		return frameData;
	}

	@Override
	public boolean hasPrevious() {
		return index - inc[2] >= start[2];
	}

	@Override
	public boolean hasNext() {
		return index + inc[2] <= end[2];
	}

	@Override
	public float[][] next() {
		return read(index + inc[2]);
	}

	@Override
	public float[][] first() {
		return read(start[2]);
	}

	@Override
	public float[][] last() {
		return read(end[2]);
	}

	@Override
	public void reset() {
		index = start[2] - inc[2];
	}

	@Override
	public float[][] previous() {
		return read(index - inc[2]);
	}

	@Override
	public String getStatus() {
		return "Window " + index + " of " + nwin + ", " + winLen + " samples";
	}

	@Override
	public String toString() {
		return "JscS3WindowedSource " + getStatus();
	}

	@Override
	public Iterator<float[][]> iterator() {
		// The iterator is this object, so iteration and the navigation methods share one index.
		return this;
	}

	@Override
	public void setShape(int[] shape) {
		this.shape = shape;
	}

	@Override
	public void getRange(int[] start, int[] end, int[] inc) {
		System.arraycopy(this.start, 0, start, 0, start.length);
		System.arraycopy(this.end, 0, end, 0, end.length);
		System.arraycopy(this.inc, 0, inc, 0, inc.length);
	}

	@Override
	public void setRange(int[] start, int[] end, int[] step) {
		// The copies keep later changes to the caller's arrays out of the range.
		this.start = start.clone();
		this.end = end.clone();
		this.inc = step.clone();
	}

	@Override
	public MovieParameters getMovieParameters() {
		return movieParms;
	}

	@Override
	public void setMovieParameters(MovieParameters parms) {
		movieParms = parms;
	}

	@Override
	public void close() {
		sio.close();
	}
}
