/*
 * Starts LocalS3 and writes an existing dataset, then runs JsAwsS3FromFileProperties to create a
 * second one under a new prefix. The test checks that the new dataset copies every property but
 * the prefix, holds no frames, and is not overwritten by createFromExisting.
 */
package org.calmemex.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.aws.s3.JscAwsS3Test;
import org.calmemex.aws.s3.LocalS3;
import org.calmemex.javaseis.properties.JscFileProperties;
import org.javaseis.util.SeisException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsAwsS3FromFilePropertiesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void newDatasetGetsTheExistingDescription() throws Exception {
		LocalS3.start();
		String existing = new File(tmp.getRoot(), "old.js").getPath();
		String created = new File(tmp.getRoot(), "new.js").getPath();
		JscAwsS3Test.writeDataset(existing, "test/old");
		JsAwsS3FromFileProperties.main(new String[] { existing, created, "test/new" });

		JscFileProperties fp = JscFileProperties.fromDirectory(created);
		assertEquals("test/new", fp.awsPrefix);
		// Restoring the old prefix on the copy makes the JSON comparison check every other
		// property for equality.
		fp.awsPrefix = "test/old";
		assertEquals(JscFileProperties.fromDirectory(existing).toJsonString(), fp.toJsonString());
		// The new dataset has its own prefix: it holds no frames yet
		JscAwsS3 jsc = new JscAwsS3("default", "default");
		jsc.open(created);
		float[][] trcs = jsc.allocateTraceArray();
		// No frames were written under "test/new", so the read returns 0 traces.
		assertEquals(0, jsc.getFrameTraces(trcs, new int[4]));
		// An existing dataset is not replaced
		try {
			// The target already exists, so a SeisException is expected; the empty catch accepts
			// it.
			jsc.createFromExisting(existing, created, "test/other", false);
			fail("overwrote " + created);
		} catch (SeisException e) {
		}
		jsc.shutdown();
	}
}
