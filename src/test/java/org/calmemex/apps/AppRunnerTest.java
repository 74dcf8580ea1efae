/*
 * Checks that AppRunner dispatches on its first argument: an unknown name prints a single message,
 * and "jscreate" builds a JavaSeis dataset from the other arguments.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.javaseis.io.Seisio;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppRunnerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dispatchesByAppName() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Standard output goes to a buffer and is restored in finally, so the console comes back
		// even if main throws.
		System.setOut(new PrintStream(b, true));
		try {
			AppRunner.main(new String[] { "nosuchapp", "x" });
		} finally {
			System.setOut(out);
		}
		assertEquals("Application nosuchapp is not available", b.toString().trim());
		// The dataset lives in the temporary folder, which the rule deletes after the test.
		String ds = new File(tmp.getRoot(), "a.js").getPath();
		AppRunner.main(new String[] { "jscreate", ds, "10,5,3,2", "0.001,2,1,1" });
		assertTrue(Seisio.isJavaSeis(ds));
	}
}
