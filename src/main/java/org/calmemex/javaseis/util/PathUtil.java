package org.calmemex.javaseis.util;

import java.io.File;

/**
 * Short names of file paths for display.
 */
public class PathUtil {

	/**
	 * Last component of the path ("/a/b/events.csv" gives "events.csv"); null gives null.
	 */
	public static String filename(String path) {
		if (path == null)
			return null;
		return new File(path).getName();
	}

	/**
	 * Last component of the path without its extension ("/a/b/Synth.js" gives "Synth"); null gives
	 * null.
	 */
	public static String basename(String path) {
		String name = filename(path);
		if (name == null || name.lastIndexOf('.') <= 0)
			return name;
		return name.substring(0, name.lastIndexOf('.'));
	}
}
