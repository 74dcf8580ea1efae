package org.calmemex.apps;

public class PlaidNoiseAnalysis {

	public static void main( String[] args) {
		throw new Error("Unresolved compilation problems: \n" +
				"\tThe constructor ProcessSingleFrame(IJavaSeisContext, IModuleParameters[], int) is undefined\n" +
				"\tThe method getParameterSubscriber(String) is undefined for the type ProcessSingleFrame\n");
	}
}
