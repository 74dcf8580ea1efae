package org.calmemex.processing.interactive;

public class InteractiveProcess {

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n\tThe method getParameterSubscriber(String) is undefined for the type ProcessSingleFrame\n");
	}

}
