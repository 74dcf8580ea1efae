package org.calmemex.processing.framework;

/**
 * The parameters of one processing module. They name the module class that ProcessSingleFrame
 * creates for them, and they are plain public fields, so they go to and from JSON as they are.
 */
public interface IModuleParameters {

	/**
	 * @return the module class; it implements IProcessModule and has a public no-argument constructor
	 */
	public Class<?> getModuleClass();

	public String getModuleName();

	public String getModuleDescription();

	public String toJsonString();

	@SuppressWarnings("rawtypes")
	public Class getParmsClass() throws ClassNotFoundException;
}
