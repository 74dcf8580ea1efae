/*
 * Stand-in for the JavaSeis core library's BinGrid, which no package registry serves.
 * Only the members this project calls (none: survey attributes only store it); see README.md, "Stand-ins".
 */
package org.javaseis.grid;

import java.io.Serializable;

public class BinGrid implements Serializable {

	private static final long serialVersionUID = 1L;
}
