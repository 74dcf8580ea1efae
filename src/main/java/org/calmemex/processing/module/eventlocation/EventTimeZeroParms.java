package org.calmemex.processing.module.eventlocation;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * A sample set of parameters for the 'EventTimeZero' module.
 */
public class EventTimeZeroParms implements IModuleParameters {

	public int ntw; // length of the 'temporal window' in which time distances for spatial estimation of time zero are computed
	public int ic0; // index of the frame with respect to which a 'time zero' map is computed and displayed
	public int icn; // number of consecutive frames where epoch values rising above a given threshold are shown (with different
	                // degrees of transparency) as colored disks.
	
	@Override
	public Class<?> getModuleClass() {
		return EventTimeZero.class;
	}

	@Override
	public String getModuleName() { return "EventTimeZero"; }

	@Override
	public String getModuleDescription() { return "Estimate time zero for seismic event detection"; }

	@Override
	public String toJsonString() {
		return JsonUtil.toJsonString(this);
	}

	@Override
	public Class getParmsClass() throws ClassNotFoundException { 
		return EventTimeZeroParms.class;
	}

}
