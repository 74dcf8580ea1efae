/*
 * Runs single modules through ProcessSingleFrame on one synthetic frame of 200 samples by 40
 * traces and checks the output by RMS or by exact values. run builds a two-axis grid with 1 ms
 * samples and 10 m traces, processes the frame at position zero, then calls finish; the module
 * works on the array in place, and run returns that same array. wave makes a sine with linear
 * moveout across traces, and rms measures a window of traces and samples.
 */
package org.calmemex.processing.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.CosineBandpassFilterParms;
import org.calmemex.processing.module.filter.FKFilterParms;
import org.calmemex.processing.module.sort.FrameSortParms;
import org.javaseis.grid.GridDefinition;
import org.junit.Test;

public class ProcessSingleFrameTest {

	static final int NT = 200, NTRC = 40;

	/** 1 ms samples, 10 m traces */
	static float[][] run(IModuleParameters parms, float[][] frame) throws Exception {
		GridDefinition grid = new GridDefinition(2, new long[] { NT, NTRC }, new String[] { "T", "X" },
				new String[] { "SECONDS", "METERS" }, new String[] { "TIME", "SPACE" }, new long[2],
				new long[] { 1, 1 }, new double[2], new double[] { 0.001, 10 });
		ProcessSingleFrame psf = new ProcessSingleFrame(new JavaSeisContext(grid), new IModuleParameters[] { parms }, NT);
		// Results come back in frame itself, which is why the tests assert on the array they
		// passed in.
		psf.process(new int[] { 0, 0, 0, 0 }, frame);
		psf.finish();
		return frame;
	}

	/** sin(2 pi f (t - x/v)) on every trace */
	static float[][] wave(double f, double v) {
		float[][] a = new float[NTRC][NT];
		for (int j = 0; j < NTRC; j++)
			for (int i = 0; i < NT; i++)
				a[j][i] = (float) Math.sin(2*Math.PI*f*(i*0.001 - j*10/v));
		return a;
	}

	static double rms(float[][] a, int j0, int j1, int i0, int i1) {
		double s = 0;
		for (int j = j0; j < j1; j++)
			for (int i = i0; i < i1; i++)
				s += a[j][i]*a[j][i];
		// The mean is taken over (j1-j0)*(i1-i0) samples; a unit sine over whole cycles gives
		// sqrt(0.5), about 0.707, as in the 100-sample windows holding two 20 Hz cycles.
		return Math.sqrt(s/(j1 - j0)/(i1 - i0));
	}

	@Test
	public void autoTraceKillKillsNoisyTrace() throws Exception {
		float[][] a = wave(20, 1000);
		// Trace 5 now has RMS near 707 against about 0.707 on the others; it must come out exactly
		// zero, while its neighbour stays identical.
		for (int i = 0; i < NT; i++) a[5][i] *= 1000;
		float[] quiet = a[6].clone();
		run(new AutoTraceKillParms(), a);
		assertEquals(0, rms(a, 5, 6, 0, NT), 0);
		assertArrayEquals(quiet, a[6], 0);
	}

	@Test
	public void alphaTrimFilterTrimsCommonModeSpike() throws Exception {
		float[][] a = wave(20, 1000);
		// The same +50 at sample 100 on every trace, while the clean value must come back within
		// 0.3.
		for (int j = 0; j < NTRC; j++) a[j][100] += 50;
		float[][] b = wave(20, 1000);
		run(new AlphaTrimFilterParms(), a);
		for (int j = 0; j < NTRC; j++) assertEquals(b[j][100], a[j][100], 0.3);
	}

	@Test
	public void fkFilterRemovesApparentVelocityBand() throws Exception {
		// 20 Hz at 1000 m/s passes, 20 Hz at 50000 m/s (near common mode) is removed
		float[][] pass = run(new FKFilterParms(), wave(20, 1000));
		// At 50000 m/s the moveout is 0.0002 s per trace, a fifth of a sample, so the wave is
		// almost flat across the frame.
		float[][] cut = run(new FKFilterParms(), wave(20, 50000));
		// The windows skip 10 traces and 50 samples at each edge of the frame.
		assertEquals(Math.sqrt(0.5), rms(pass, 10, 30, 50, 150), 0.1);
		assertTrue(rms(cut, 10, 30, 50, 150) < 0.1);
	}

	@Test
	public void cosineBandpassPassesBand() throws Exception {
		float[][] pass = run(new CosineBandpassFilterParms(), wave(20, 1000));
		float[][] cut = run(new CosineBandpassFilterParms(), wave(100, 1000));
		assertEquals(Math.sqrt(0.5), rms(pass, 0, NTRC, 50, 150), 0.05);
		assertTrue(rms(cut, 0, NTRC, 50, 150) < 0.05);
	}

	@Test
	public void frameSortReordersTraces() throws Exception {
		float[][] a = new float[NTRC][NT];
		// Sample 0 of each trace carries its input index plus one, so the output order can be read
		// back.
		for (int j = 0; j < NTRC; j++) a[j][0] = j + 1;
		FrameSortParms p = new FrameSortParms();
		p.sortOrder = new int[] { 3, 1 };
		run(p, a);
		// Input trace 2 (tag 3) ends up first, traces 0 and 1 follow it, and trace 3 keeps its
		// place.
		assertEquals(3, a[0][0], 0);
		assertEquals(1, a[1][0], 0);
		assertEquals(2, a[2][0], 0);
		assertEquals(4, a[3][0], 0);
	}
}
