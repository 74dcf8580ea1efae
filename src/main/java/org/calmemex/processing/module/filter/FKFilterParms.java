package org.calmemex.processing.module.filter;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * Parameters for the 'FKFilter' module.
 */
public class FKFilterParms implements IModuleParameters {

	public float[] fpass = { 0, 10, 30, 40 }; // frequency corners (Hz): cut, pass, pass, cut
	public float[] dpass = { -10000, -8000, 8000, 10000 }; // apparent velocity corners (m/s): cut, pass, pass, cut
	public float fmin = 10; // frequency (Hz) below which the velocity filter is not applied

	@Override
	public Class<?> getModuleClass() { return FKFilter.class; }

	@Override
	public String getModuleName() { return "FKFilter"; }

	@Override
	public String getModuleDescription() { return "Frequency and apparent velocity filter"; }

	@Override
	public String toJsonString() { return JsonUtil.toJsonString(this); }

	@Override
	public Class<?> getParmsClass() { return FKFilterParms.class; }

}
