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
		int ndim = grid.getNumDimensions();
		long[] lengths = grid.getAxisLengths();
		String[] labels = new String[ndim], units = new String[ndim], domains = new String[ndim];
		long[] logicalOrigins = new long[ndim], logicalDeltas = new long[ndim];
		double[] physicalOrigins = new double[ndim], physicalDeltas = new double[ndim];
		for (int i = 0; i < ndim; i++) {
			labels[i] = grid.getAxisLabel(i);
			units[i] = grid.getAxisUnits(i);
			domains[i] = grid.getAxisDomain(i);
			logicalOrigins[i] = grid.getAxisLogicalOrigin(i);
			logicalDeltas[i] = grid.getAxisLogicalDelta(i);
			physicalOrigins[i] = grid.getAxisPhysicalOrigin(i);
			physicalDeltas[i] = grid.getAxisPhysicalDelta(i);
		}
		lengths[axis] = n;
		return new GridDefinition(ndim, lengths, labels, units, domains, logicalOrigins, logicalDeltas,
				physicalOrigins, physicalDeltas);
	}
}
