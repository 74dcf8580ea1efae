/*
 * Serves the slices of a 3-D float array as movie frames. A Position over shape {n0, n1, n2} with
 * two frame axes tracks the current frame. Each stepping call moves it, then frame() caches
 * a[position[2]] in frameData, which getFrameArray returns until the next move.
 */
package org.calmemex.javaseis.plot;

import java.util.Iterator;

import org.calmemex.javaseis.util.Position;

/**
 * Plays the frames a[k] of a float[n2][n1][n0] array: shape {n0, n1, n2}, frame axes 0 and 1.
 * Frames are the array's own rows, so a process that changes a frame changes the array.
 */
public class ArrayMovieSource implements IMovieSource {

	float[][][] a;
	int[] shape;
	float[][] frameData;
	MovieParameters parms;
	private Position position;

	public ArrayMovieSource(float[][][] a) {
		this.a = a;
		// Shape is read from a[0] and a[0][0], so the array needs at least one frame and one
		// trace, and every frame is taken to match the first.
		shape = new int[] { a[0][0].length, a[0].length, a.length };
		position = new Position(shape, 2);
		frameData = a[0];
		parms = new MovieParameters(this);
	}

	private float[][] frame() {
		// Only axis 2 selects a frame; axes 0 and 1 index within the returned rows.
		frameData = a[position.getPosition()[2]];
		return frameData;
	}

	@Override
	public void setPosition(int[] pos) {
		position.setPosition(pos);
		frame();
	}

	@Override
	public int[] getPosition() {
		return position.getPosition();
	}

	@Override
	public int[] getShape() {
		return shape;
	}

	@Override
	public int getDimensions() {
		return 3;
	}

	@Override
	public float[][] getFrameArray() {
		return frameData;
	}

	@Override
	public boolean hasPrevious() {
		return position.hasPrevious();
	}

	@Override
	public boolean hasNext() {
		return position.hasNext();
	}

	@Override
	public float[][] next() {
		position.next();
		return frame();
	}

	@Override
	public float[][] first() {
		position.first();
		return frame();
	}

	@Override
	public float[][] last() {
		position.last();
		return frame();
	}

	@Override
	public void reset() {
		// Moves only the position; frameData keeps the last frame until a stepping call or
		// setPosition.
		position.reset();
	}

	@Override
	public float[][] previous() {
		position.previous();
		return frame();
	}

	@Override
	public String getStatus() {
		// The index is zero-based, so the first of five frames reads "Array frame 0 of 5".
		return "Array frame " + position.getPosition()[2] + " of " + shape[2];
	}

	@Override
	public Iterator<float[][]> iterator() {
		return this;
	}

	@Override
	public void setShape(int[] shape) {
		throw new UnsupportedOperationException("setShape() method is not supported in this implementation");
	}

	@Override
	public void getRange(int[] start, int[] end, int[] inc) {
		position.getRange(start, end, inc);
	}

	@Override
	public void setRange(int[] start, int[] end, int[] step) {
		position.setRange(start, end, step);
	}

	@Override
	public MovieParameters getMovieParameters() {
		return parms;
	}

	@Override
	public void setMovieParameters(MovieParameters parms) {
		this.parms = parms;
	}

	@Override
	public void close() {
	}
}
