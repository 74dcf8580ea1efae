package org.calmemex.processing.module.filter;

import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;
import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * Parameters for the 'AlphaTrimFilter' module.
 */
public class AlphaTrimFilterParms implements IModuleParameters {

	public float alpha = 70; // percentage of the sorted values trimmed from the mean
	public int oplen = 21; // number of traces in the running window
	public EdgeType edgeType = EdgeType.REFLECT; // padding beyond the first and last trace
	public boolean subtract = true; // output the data minus the trimmed mean, else the trimmed mean

	@Override
	public Class<?> getModuleClass() { return AlphaTrimFilter.class; }

	@Override
	public String getModuleName() { return "AlphaTrimFilter"; }

	@Override
	public String getModuleDescription() { return "Alpha trimmed mean across traces, or the data minus it"; }

	@Override
	public String toJsonString() { return JsonUtil.toJsonString(this); }

	@Override
	public Class<?> getParmsClass() { return AlphaTrimFilterParms.class; }

}
