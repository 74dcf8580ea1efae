package org.calmemex.apps;

/** Parameters of SpectralAnalysis. */
public class SpectralParms {

	/** Plot title */
	public String title;
	/** Sample interval in seconds */
	public float dt;
	/** Units of the frequency axis */
	public FreqScaling freqScaling = FreqScaling.HERTZ;

	public SpectralParms(String title, float dt) {
		this.title = title;
		this.dt = dt;
	}
}
