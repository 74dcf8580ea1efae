/*
 * Stand-in for the JavaSeis core library's UniprocessorContext1D, the single-process context, which no
 * package registry serves. Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.parallel2d;

public class UniprocessorContext1D implements IParallelContext1D {

	public UniprocessorContext1D() {
	}
}
