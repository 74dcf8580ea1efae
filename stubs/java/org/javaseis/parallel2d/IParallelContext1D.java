/*
 * Stand-in for the JavaSeis core library's IParallelContext1D, which no package registry serves.
 * Only the members this project calls (none: a survey only stores its context); see README.md, "Stand-ins".
 */
package org.javaseis.parallel2d;

public interface IParallelContext1D {
}
