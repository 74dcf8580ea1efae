/*
 * Holds the display settings for a trace plot and an FK plot (scaling, color scale and image
 * interpolation) and prints them one per line.
 */
package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PixelsView;

public class FKPlotParameters {
	public PlotScaling trcScaling;
	public PlotScaling fkScaling;
	public PlotColorModel.ColorScale trcColorScale;
	public PlotColorModel.ColorScale fkColorScale;
	public PixelsView.Interpolation interp;
	
	/**
	 * Copies each of the five fields from parms. Only the references are copied, so both instances
	 * share the same scaling and color objects, and a null parms throws NullPointerException.
	 */
	public FKPlotParameters(FKPlotParameters parms)
	{
		this.trcScaling = parms.trcScaling;
		this.fkScaling = parms.fkScaling;
		this.trcColorScale = parms.trcColorScale;
		this.fkColorScale = parms.fkColorScale;
		this.interp = parms.interp;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append( FKPlotParameters.class.getCanonicalName() + "\n");
		buf.append("Trace Plot Scaling: " + this.trcScaling + "\n");
		buf.append("   FK Plot Scaling: " + this.fkScaling + "\n");
		buf.append(" Trace Color Scale: " + this.trcColorScale + "\n");
		buf.append("    FK Color Scale: " + this.fkColorScale + "\n");
		buf.append("     Interpolation: " + this.interp + "\n");
		return buf.toString();
	}

}
