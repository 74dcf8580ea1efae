package org.calmemex.javaseis.plot;

/*
 * __________________________
 *  PlotScaling.java
 *
 * This class describes how the plot should be scaled. 
 */
public class PlotScaling {
	
	/**
	 * Modes for how min and max are read.
	 */
	public enum Scaling { VALUE, PERCENT, DB }

	Scaling scaling;
	/**
	 * min and max are stored as given, with no check that min is below max.
	 */
	float min;
	float max;
	
	/*
	 * Constructor:
	 * 
	 * Set the scaling to use
	 */
	public PlotScaling(Scaling scaling, float min, float max){
		this.scaling = scaling;
		this.min = min;
		this.max = max;
	}
	
	/*
	 * Provide a string description of the Plot Scaling
	 */
	public String toString(){
		StringBuffer buf = new StringBuffer(this.getClass().getSimpleName());
		buf.append(new StringBuilder("\n Scaling: ").append(scaling).append("\n"));
		buf.append(new StringBuilder(" Min,Max: ").append(min).append(",").append(max));
		return buf.toString();
	}
}
