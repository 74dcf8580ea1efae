package org.calmemex.processing.module.filter;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * Parameters for the 'AutoTraceKill' module.
 */
public class AutoTraceKillParms implements IModuleParameters {

	public float killPct = 10; // largest percentage of the traces of a frame that may be killed
	public float ampThreshold = 100; // RMS amplitude above which a trace may be killed
	public float softThreshold = 50; // RMS amplitude down to which the other loud traces are scaled

	@Override
	public Class<?> getModuleClass() { return AutoTraceKill.class; }

	@Override
	public String getModuleName() { return "AutoTraceKill"; }

	@Override
	public String getModuleDescription() { return "Kill or scale down traces of high amplitude"; }

	@Override
	public String toJsonString() { return JsonUtil.toJsonString(this); }

	@Override
	public Class<?> getParmsClass() { return AutoTraceKillParms.class; }

}
