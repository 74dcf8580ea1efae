package org.calmemex.javaseis.util;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * The position of a frame in an n-dimensional array. The first frameDims axes form the frame;
 * the others are stepped, fastest axis first, from start to end (inclusive) by inc on each axis.
 * Frame axes stay at 0.
 */
public class Position {

	protected int frameDims;
	protected int[] shape;
	protected int[] position;
	protected int[] start;
	protected int[] end;
	protected int[] inc;
	/**
	 * False until first, last, next or setPosition places the position, and again after reset.
	 */
	protected boolean positioned;

	public Position(int[] shape, int frameDims) {
		this.frameDims = frameDims;
		init(shape);
	}

	/**
	 * Takes a new shape, with the full range and the position unset.
	 */
	protected void init(int[] shape) {
		this.shape = shape.clone();
		int n = shape.length;
		position = new int[n];
		start = new int[n];
		end = new int[n];
		inc = new int[n];
		for (int i = 0; i < n; i++) {
			end[i] = shape[i] - 1;
			inc[i] = 1;
		}
		positioned = false;
	}

	/**
	 * The live position array: it is changed in place as the position moves.
	 */
	public int[] getPosition() {
		return position;
	}

	public int[] getShape() {
		return shape;
	}

	public void setPosition(int[] pos) {
		System.arraycopy(pos, 0, position, 0, position.length);
		positioned = true;
	}

	public void setRange(int[] start, int[] end, int[] inc) {
		System.arraycopy(start, 0, this.start, 0, this.start.length);
		System.arraycopy(end, 0, this.end, 0, this.end.length);
		System.arraycopy(inc, 0, this.inc, 0, this.inc.length);
	}

	/**
	 * Fills the caller's arrays with the range.
	 */
	public void getRange(int[] start, int[] end, int[] inc) {
		System.arraycopy(this.start, 0, start, 0, this.start.length);
		System.arraycopy(this.end, 0, end, 0, this.end.length);
		System.arraycopy(this.inc, 0, inc, 0, this.inc.length);
	}

	/**
	 * Before the position is placed, next() goes to the first frame.
	 */
	public boolean hasNext() {
		if (!positioned)
			return true;
		for (int i = frameDims; i < position.length; i++) {
			if (position[i] + inc[i] <= end[i])
				return true;
		}
		return false;
	}

	public boolean hasPrevious() {
		if (!positioned)
			return false;
		for (int i = frameDims; i < position.length; i++) {
			if (position[i] - inc[i] >= start[i])
				return true;
		}
		return false;
	}

	public void next() {
		if (!positioned) {
			first();
			return;
		}
		for (int i = frameDims; i < position.length; i++) {
			if (position[i] + inc[i] <= end[i]) {
				position[i] += inc[i];
				for (int j = frameDims; j < i; j++) {
					position[j] = start[j];
				}
				return;
			}
		}
		throw new NoSuchElementException("No frame after " + Arrays.toString(position));
	}

	public void previous() {
		for (int i = frameDims; i < position.length; i++) {
			if (position[i] - inc[i] >= start[i]) {
				position[i] -= inc[i];
				for (int j = frameDims; j < i; j++) {
					position[j] = lastIndex(j);
				}
				return;
			}
		}
		throw new NoSuchElementException("No frame before " + Arrays.toString(position));
	}

	public void first() {
		for (int i = frameDims; i < position.length; i++) {
			position[i] = start[i];
		}
		positioned = true;
	}

	public void last() {
		for (int i = frameDims; i < position.length; i++) {
			position[i] = lastIndex(i);
		}
		positioned = true;
	}

	public void reset() {
		positioned = false;
	}

	/**
	 * The last index that the range reaches on an axis, e.g. 8 for start 0, end 9, inc 4.
	 */
	int lastIndex(int i) {
		return start[i] + (end[i] - start[i]) / inc[i] * inc[i];
	}

	/**
	 * True when pos has ndim entries, each inside the shape.
	 */
	public static boolean checkPosition(int ndim, int[] shape, int[] pos) {
		if (pos.length != ndim)
			return false;
		for (int i = 0; i < ndim; i++) {
			if (pos[i] < 0 || pos[i] >= shape[i])
				return false;
		}
		return true;
	}
}
