/*
 * Wraps one shared Gson instance to write any object as pretty-printed JSON text or a file and to
 * read it back. The caller passes the target class and casts the Object that is returned.
 */
package org.calmemex.parms;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.javaseis.util.SeisException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Read and write parameter objects as JSON (pretty printed, special float values allowed).
 */
public class JsonUtil {

	/**
	 * serializeSpecialFloatingPointValues lets NaN and infinite float or double fields be written;
	 * without it Gson throws on them.
	 */
	static Gson gson = new GsonBuilder().setPrettyPrinting().serializeSpecialFloatingPointValues().create();

	public static String toJsonString(Object o) {
		return gson.toJson(o);
	}

	public static Object fromJsonString(Class<?> c, String json) {
		return gson.fromJson(json, c);
	}

	public static Object fromJsonFile(Class<?> c, String path) throws SeisException {
		try (Reader r = new FileReader(path)) {
			return gson.fromJson(r, c);
		} catch (Exception e) {
			// Any failure, such as a missing file or malformed JSON, becomes a SeisException
			// naming the class and the path, with the cause kept.
			throw new SeisException("Could not read " + c.getSimpleName() + " from JSON file " + path, e);
		}
	}

	public static void toJsonFile(Object o, String path) throws IOException {
		// Unlike fromJsonFile, failures here are not wrapped in SeisException; try-with-resources
		// closes the writer either way.
		try (Writer w = new FileWriter(path)) {
			gson.toJson(o, w);
		}
	}
}
