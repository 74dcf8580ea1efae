package org.calmemex.eventlocation;

public class EventOnsetScan {

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n\tThe constructor TimeZeroScan(int, float, int, int, int, boolean) is undefined\n");
	}

}
