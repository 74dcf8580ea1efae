package org.calmemex.apps;

public class ViewSpectralAnalysis {

	public static void main0( String[] args) throws Exception {
		throw new Error("Unresolved compilation problems: \n" +
				"\tCosineBellSweep cannot be resolved\n" +
				"\tCosineBellSweep cannot be resolved\n" +
				"\tSpectralParms cannot be resolved to a type\n" +
				"\tSpectralParms cannot be resolved to a type\n" +
				"\tFreqScaling cannot be resolved to a variable\n" +
				"\tSpectralAnalysis cannot be resolved\n");
	}
	
	public static void main( String[] args) {
		throw new Error("Unresolved compilation problems: \n" +
				"\tSpectralParms cannot be resolved to a type\n" +
				"\tSpectralParms cannot be resolved to a type\n" +
				"\tFreqScaling cannot be resolved to a variable\n" +
				"\tSpectralAnalysis cannot be resolved\n");
	}
}
