/*
 * Stand-in for the JavaSeis core library's SeisException, which no package registry serves.
 * Only the members this project calls; see README.md, "Stand-ins".
 */
package org.javaseis.util;

import java.io.IOException;

public class SeisException extends IOException {

	private static final long serialVersionUID = 1L;

	public SeisException() {
		super();
	}

	public SeisException(String message) {
		super(message);
	}

	public SeisException(String message, Throwable cause) {
		super(message, cause);
	}
}
