/*
 * Builds a RegularSurvey2D of 3 shots and 4 receivers whose data encode shot, receiver and sample.
 * It stores the survey, loads it into a plain SeismicSurvey, and compares gathers once the loaded
 * survey is given the original's data source. It also reads the stored survey attributes back with
 * ObjectInputStream and checks the trace index order.
 */
package org.calmemex.javaseis.geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SeismicSurveyTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** 3 shots by 4 receivers; sample t of shot s, receiver r holds 100*s + 10*r + t. */
	private static RegularSurvey2D survey() {
		float[][][] data = new float[3][4][5];
		for (int s = 0; s < 3; s++)
			for (int r = 0; r < 4; r++)
				for (int t = 0; t < 5; t++)
					data[s][r][t] = 100 * s + 10 * r + t;
		// Shots lie at x = 0, 25 and 50, and receivers at x = 10 to 40 with y = 1; each trace has
		// 5 samples at 0.004.
		return new RegularSurvey2D(3, new double[][] { { 0, 0, 0 }, { 25, 0, 0 }, { 50, 0, 0 } }, 4,
				new double[][] { { 10, 1, 0 }, { 20, 1, 0 }, { 30, 1, 0 }, { 40, 1, 0 } }, 5, 0.004f, data);
	}

	@Test
	public void storedAndLoadedSurveyGivesTheSameGathers() throws Exception {
		RegularSurvey2D survey = survey();
		String path = new File(tmp.getRoot(), "survey.geom").getPath();
		survey.store(path);
		SeismicSurvey loaded = new SeismicSurvey();
		loaded.load(path);
		// The loaded survey reads traces only through the data source set here.
		loaded.setDataSource(survey.getDataSource());
		SourceGather expected = survey.getSourceGather(2), actual = loaded.getSourceGather(2);
		assertArrayEquals(expected.getReceivers(), actual.getReceivers());
		assertArrayEquals(expected.getSourceCoordinates(), actual.getSourceCoordinates(), 0);
		assertArrayEquals(expected.getReceiverCoordinates(), actual.getReceiverCoordinates());
		assertArrayEquals(expected.getTraces(), actual.getTraces());
		ReceiverGather rg = loaded.getReceiverGather(1);
		assertArrayEquals(survey.getReceiverGather(1).getReceiverCoordinates(), rg.getReceiverCoordinates(), 0);
		// Trace 2 of receiver gather 1 comes from shot 2: 100*2 + 10*1 + 0 = 210.
		assertEquals(210f, rg.getTraces()[2][0], 0f);

		String attributes = new File(tmp.getRoot(), "survey.attr").getPath();
		survey.getSurveyAttributes().store(attributes);
		// The attributes file holds one serialized ISurveyAttributes object.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(attributes))) {
			ISurveyAttributes read = (ISurveyAttributes) in.readObject();
			assertEquals(5, read.getSamplesPerTrace());
			assertEquals(0.004f, read.getSampleRate(), 0f);
		}
	}

	@Test
	public void traceIndexCountsSourcesFastest() {
		RegularSurvey2D survey = survey();
		// index = nshot*receiver + shot: 3*2 + 1 is shot 1, receiver 2
		float[][] traces = survey.getTraceGather(new int[] { 7, 11 });
		// Index 7 is shot 1, receiver 2, giving 120; index 11 = 3*3 + 2 is shot 2, receiver 3,
		// giving 230.
		assertEquals(120f, traces[0][0], 0f);
		assertEquals(230f, traces[1][0], 0f);
		float[][] out = new float[1][];
		survey.getDataSource().getTraces(new int[] { 7 }, out);
		// assertSame requires both calls to return the same trace array object, not equal copies.
		assertSame(traces[0], out[0]);
	}
}
