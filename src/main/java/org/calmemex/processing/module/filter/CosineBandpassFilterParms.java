/*
 * Holds the cosine bandpass filter settings in public fields that JsonUtil serializes;
 * getModuleClass is what ProcessSingleFrame uses to create the module by reflection.
 */
package org.calmemex.processing.module.filter;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * Parameters for the 'CosineBandpassFilter' module.
 */
public class CosineBandpassFilterParms implements IModuleParameters {

	/**
	 * Read in order as cut, pass, pass, cut: with the defaults, 5 to 40 Hz pass, and the tapers
	 * span 2 to 5 and 40 to 60 Hz.
	 */
	public float[] fpass = { 2, 5, 40, 60 }; // frequency corners (Hz): cut, pass, pass, cut
	public float padPct = 20; // FFT pad percent

	@Override
	public Class<?> getModuleClass() { return CosineBandpassFilter.class; }

	@Override
	public String getModuleName() { return "CosineBandpassFilter"; }

	@Override
	public String getModuleDescription() { return "Bandpass filter with cosine tapers"; }

	@Override
	public String toJsonString() { return JsonUtil.toJsonString(this); }

	@Override
	public Class<?> getParmsClass() { return CosineBandpassFilterParms.class; }

}
