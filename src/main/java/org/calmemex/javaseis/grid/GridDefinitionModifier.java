package org.calmemex.javaseis.grid;

import org.javaseis.grid.GridDefinition;

/**
 * Makes modified copies of a GridDefinition; the given grid is left unchanged.
 */
public class GridDefinitionModifier {

	/**
	 * A copy of the grid with the length of one axis set to n.
	 */
	public static GridDefinition setAxisLength(GridDefinition grid, long n, int axis) {
		long[] lengths = grid.getAxisLengths();
		lengths[axis] = n;
		return new GridDefinition(grid.getNumDimensions(), lengths, grid.getAxisLabels(), grid.getAxisUnits(),
				grid.getAxisDomains(), grid.getAxisLogicalOrigins(), grid.getAxisLogicalDeltas(),
				grid.getAxisPhysicalOrigins(), grid.getAxisPhysicalDeltas());
	}
}
