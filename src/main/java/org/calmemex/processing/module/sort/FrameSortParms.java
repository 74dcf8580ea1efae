/*
 * Settings of FrameSort in public fields that JsonUtil serializes; sortOrder has no default, so
 * FrameSort.init throws until it is set.
 */
package org.calmemex.processing.module.sort;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

/**
 * Parameters for the 'FrameSort' module.
 */
public class FrameSortParms implements IModuleParameters {

	public FrameSort.SortType sortType = FrameSort.SortType.SORT_ORDER;
	/**
	 * Numbers outside 1..ntrc and repeats are ignored, and unlisted traces follow the listed ones
	 * in their own order.
	 */
	public int[] sortOrder; // channel numbers (from 1) in output order, for SORT_ORDER

	@Override
	public Class<?> getModuleClass() { return FrameSort.class; }

	@Override
	public String getModuleName() { return "FrameSort"; }

	@Override
	public String getModuleDescription() { return "Reorder the traces of a frame"; }

	@Override
	public String toJsonString() { return JsonUtil.toJsonString(this); }

	@Override
	public Class<?> getParmsClass() { return FrameSortParms.class; }

}
