package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.mosaic.Transcaler;

import java.awt.event.MouseEvent;

/**
 * A cursor pick on a regularly sampled image in a Mosaic tile: the world
 * position (xd, yd) under the cursor and the indices (ix, iy) of the nearest
 * sample. x runs along the tile's horizontal axis and y along its vertical axis.
 */
public class CursorPick {

	public double xd, yd;
	public int ix, iy;
	Sampling sx, sy;

	/**
	 * @param nx Number of samples along the horizontal axis
	 * @param x0 First horizontal value
	 * @param dx Horizontal sample interval
	 * @param ny Number of samples along the vertical axis
	 * @param y0 First vertical value
	 * @param dy Vertical sample interval
	 */
	public CursorPick(int nx, double x0, double dx, int ny, double y0, double dy) {
		sx = new Sampling(nx, dx, x0);
		sy = new Sampling(ny, dy, y0);
	}

	/**
	 * Set the pick to a world position and the sample nearest to it, kept inside the grid.
	 */
	public void setPick(double x, double y) {
		xd = x;
		yd = y;
		ix = sx.indexOfNearest(x);
		iy = sy.indexOfNearest(y);
	}

	/**
	 * Set the pick from the cursor position of a mouse event on a Tile.
	 * @return false when the event does not come from a Tile.
	 */
	public boolean getPick(MouseEvent e) {
		if (!(e.getSource() instanceof Tile)) return false;
		Tile tile = (Tile) e.getSource();
		Transcaler t = tile.getTranscaler();
		// Pixel to normalized coordinate, then to world units through the axis projector.
		setPick(tile.getHorizontalProjector().v(t.x(e.getX())),
				tile.getVerticalProjector().v(t.y(e.getY())));
		return true;
	}
}
