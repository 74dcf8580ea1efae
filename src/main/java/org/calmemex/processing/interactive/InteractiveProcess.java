package org.calmemex.processing.interactive;

import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.parameters.ParameterManager;
import org.calmemex.javaseis.parameters.ParameterPublisher;
import org.calmemex.javaseis.parameters.ParameterSubscriber;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.ProcessSingleFrame;
import org.calmemex.processing.module.filter.CosineBandpassFilterParms;
import org.calmemex.processing.module.filter.FKFilterParms;
import org.javaseis.grid.GridDefinition;
import org.javaseis.util.SeisException;

import edu.mines.jtk.util.ArrayMath;

public class InteractiveProcess {

	public static void main(String[] args) {
		try {
			JavaSeisMovie.arrayMovie(process(1000, 100));
		} catch (SeisException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A frame (1 ms samples, 10 m traces) of a 20 Hz event at 2000 m/s, a 20 Hz event at 20000 m/s and
	 * 80 Hz noise, processed by CosineBandpassFilter and FKFilter; the published parameter "dpass"
	 * then narrows the velocity band to 1000 m/s and the frame is processed again.
	 * @return the input frame, the frame processed, and processed again with the narrow band
	 */
	static float[][][] process(int nt, int ntrc) throws SeisException {
		float dt = 0.001f, dx = 10f;
		float[][] input = new float[ntrc][nt];
		for (int j = 0; j < ntrc; j++) {
			for (int i = 0; i < nt; i++) {
				double t = i*dt;
				input[j][i] = (float) (ricker(t - 0.2 - j*dx/2000) + ricker(t - 0.6 - j*dx/20000)
						+ 0.5*Math.sin(2*Math.PI*80*t));
			}
		}
		GridDefinition grid = new GridDefinition(2, new long[] { nt, ntrc }, new String[] { "TIME", "CHANNEL" },
				new String[] { "SECONDS", "METERS" }, new String[] { "TIME", "SPACE" }, new long[2],
				new long[] { 1, 1 }, new double[2], new double[] { dt, dx });
		CosineBandpassFilterParms bpfp = new CosineBandpassFilterParms();
		FKFilterParms fkfp = new FKFilterParms();
		ProcessSingleFrame psf = new ProcessSingleFrame(new JavaSeisContext(grid),
				new IModuleParameters[] { bpfp, fkfp }, nt);
		float[][][] frames = { input, ArrayMath.copy(input), ArrayMath.copy(input) };
		psf.process(new int[] { 0, 0, 0, 0 }, frames[1]);
		ParameterPublisher dpass = new ParameterPublisher("dpass", fkfp.dpass);
		ParameterManager.addPublisher(dpass);
		ParameterSubscriber sub = psf.getParameterSubscriber("dpass");
		sub.subscribe();
		dpass.publish(new float[] { -1500, -1000, 1000, 1500 });
		psf.process(new int[] { 0, 0, 0, 0 }, frames[2]);
		sub.dispose();
		psf.finish();
		return frames;
	}

	static double ricker(double t) {
		double a = Math.PI*20*t;
		return (1 - 2*a*a)*Math.exp(-a*a);
	}
}
