/*
 * Stand-in for the JavaSeis core library's GridDefinition, which no package registry serves.
 * It holds the axes of a dataset: lengths, labels, units, domains, logical and physical origins and deltas.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.grid;

public class GridDefinition {

	long[] lengths;
	String[] labels, units, domains;
	long[] logicalOrigins, logicalDeltas;
	double[] physicalOrigins, physicalDeltas;

	public GridDefinition(int ndim, long[] lengths, String[] labels, String[] units, String[] domains,
			long[] logicalOrigins, long[] logicalDeltas, double[] physicalOrigins, double[] physicalDeltas) {
		this.lengths = lengths.clone();
		this.labels = labels.clone();
		this.units = units.clone();
		this.domains = domains.clone();
		this.logicalOrigins = logicalOrigins.clone();
		this.logicalDeltas = logicalDeltas.clone();
		this.physicalOrigins = physicalOrigins.clone();
		this.physicalDeltas = physicalDeltas.clone();
		if (lengths.length != ndim)
			throw new IllegalArgumentException("GridDefinition: " + lengths.length + " axis lengths for " + ndim + " dimensions");
	}

	public int getNumDimensions() {
		return lengths.length;
	}

	public long[] getAxisLengths() {
		return lengths.clone();
	}

	public long getAxisLength(int axis) {
		return lengths[axis];
	}

	public String[] getAxisLabels() {
		return labels.clone();
	}

	public String[] getAxisUnits() {
		return units.clone();
	}

	public String[] getAxisDomains() {
		return domains.clone();
	}

	public long[] getAxisLogicalOrigins() {
		return logicalOrigins.clone();
	}

	public long[] getAxisLogicalDeltas() {
		return logicalDeltas.clone();
	}

	public double[] getAxisPhysicalOrigins() {
		return physicalOrigins.clone();
	}

	public double[] getAxisPhysicalDeltas() {
		return physicalDeltas.clone();
	}

	public double getAxisPhysicalDelta(int axis) {
		return physicalDeltas[axis];
	}
}
