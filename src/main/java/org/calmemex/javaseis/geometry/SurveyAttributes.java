package org.calmemex.javaseis.geometry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.javaseis.grid.BinGrid;

/** Sampling, UTM zone, bin grid and name of a seismic survey.
 */
public class SurveyAttributes implements ISurveyAttributes, Serializable {
	private static final long serialVersionUID = 1L;
	int nt;
	float dt;
	String utm;
	BinGrid binGrid;
	String name;

	/** Attributes of a survey with nt samples per trace at sample rate dt.
	 */
	public SurveyAttributes(int nt, float dt) {
		this.nt = nt;
		this.dt = dt;
	}

	@Override
	public int getSamplesPerTrace() { return nt; }

	@Override
	public float getSampleRate() { return dt; }

	@Override
	public String getUtm() { return utm; }

	@Override
	public void setUtm(String utm) { this.utm = utm; }

	@Override
	public BinGrid getBinGrid() { return binGrid; }

	@Override
	public void setBinGrid(BinGrid binGrid) { this.binGrid = binGrid; }

	@Override
	public String getName() { return name; }

	@Override
	public void setName(String name) { this.name = name; }

	/** Writes this object to the file path with Java serialization.
	 */
	@Override
	public void store(String path) throws IOException {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path))) {
			oos.writeObject(this);
		}
	}
}
