package org.calmemex.javaseis.plot;

import java.util.Arrays;

import org.calmemex.javaseis.util.Position;

/**
 * A frame position over a logical shape that may differ from the shape of the file. Both shapes
 * have the same frame axes and the same number of frames; a logical position maps to the file
 * position of the frame with the same ordinal index (fastest axis first).
 */
public class LogicalPosition extends Position {

	private int[] fileShape;
	private int[] filePosition;

	/**
	 * Starts with the logical shape equal to the file shape.
	 */
	public LogicalPosition(int[] fileShape, int frameDims) {
		super(fileShape, frameDims);
		this.fileShape = fileShape.clone();
		filePosition = new int[fileShape.length];
	}

	/**
	 * Sets the logical shape, with the full range and the position unset.
	 */
	public void setShape(int[] logicalShape) {
		if (frameCount(logicalShape) != frameCount(fileShape)
				|| !Arrays.equals(logicalShape, 0, frameDims, fileShape, 0, frameDims))
			throw new IllegalArgumentException("Logical shape " + Arrays.toString(logicalShape)
					+ " does not match file shape " + Arrays.toString(fileShape));
		init(logicalShape);
	}

	private long frameCount(int[] s) {
		long n = 1;
		for (int i = frameDims; i < s.length; i++)
			n *= s[i];
		return n;
	}

	/**
	 * The file position of the current logical position, in an array that this call updates.
	 */
	public int[] getFilePosition() {
		long index = 0;
		for (int i = shape.length - 1; i >= frameDims; i--) {
			index = index * shape[i] + position[i];
		}
		for (int i = 0; i < frameDims; i++) {
			filePosition[i] = position[i];
		}
		for (int i = frameDims; i < fileShape.length; i++) {
			filePosition[i] = (int) (index % fileShape[i]);
			index /= fileShape[i];
		}
		return filePosition;
	}

	/**
	 * True when inc has ndim entries, each at least 1.
	 */
	public static boolean checkIncrement(int ndim, int[] inc) {
		if (inc.length != ndim)
			return false;
		for (int i = 0; i < ndim; i++) {
			if (inc[i] < 1)
				return false;
		}
		return true;
	}
}
