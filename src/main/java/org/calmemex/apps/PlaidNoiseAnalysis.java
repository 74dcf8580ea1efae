package org.calmemex.apps;

import java.util.Random;

import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.parameters.ParameterManager;
import org.calmemex.javaseis.parameters.ParameterPublisher;
import org.calmemex.javaseis.parameters.ParameterSubscriber;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.ProcessSingleFrame;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.javaseis.util.SeisException;

import edu.mines.jtk.util.ArrayMath;

public class PlaidNoiseAnalysis {

	public static void main( String[] args) {
		try {
			JavaSeisMovie.arrayMovie(analyse(500, 120));
		} catch (SeisException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A frame of a dipping event under plaid noise, noise common to all traces (rows) and noisy traces
	 * (columns), processed by AutoTraceKill and AlphaTrimFilter; the published parameter "oplen" then
	 * changes the filter length from 21 to 41 traces and the frame is processed again.
	 * @return the input frame, the frame processed with oplen 21 and with oplen 41
	 */
	static float[][][] analyse(int nt, int ntrc) throws SeisException {
		float[][] input = plaidFrame(nt, ntrc);
		AutoTraceKillParms atkp = new AutoTraceKillParms();
		AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();
		ProcessSingleFrame psf = new ProcessSingleFrame(JavaSeisContext.simpleContext(2, new int[] { nt, ntrc }),
				new IModuleParameters[] { atkp, atfp }, nt);
		float[][][] frames = { input, ArrayMath.copy(input), ArrayMath.copy(input) };
		psf.process(new int[] { 0, 0, 0, 0 }, frames[1]);
		ParameterPublisher oplen = new ParameterPublisher("oplen", atfp.oplen);
		ParameterManager.addPublisher(oplen);
		ParameterSubscriber sub = psf.getParameterSubscriber("oplen");
		sub.subscribe();
		oplen.publish(41);
		psf.process(new int[] { 0, 0, 0, 0 }, frames[2]);
		sub.dispose();
		psf.finish();
		return frames;
	}

	/**
	 * Event dipping 2 samples per trace, common noise of RMS 20 on every trace, and every 15th trace
	 * noisy with RMS 300.
	 */
	static float[][] plaidFrame(int nt, int ntrc) {
		Random r = new Random(1);
		float[] common = new float[nt];
		for (int i = 0; i < nt; i++) common[i] = 20f*(float) r.nextGaussian();
		float[][] frame = new float[ntrc][nt];
		for (int j = 0; j < ntrc; j++) {
			for (int i = 0; i < nt; i++) {
				double s = (i - 50 - 2*j)/4.0;
				frame[j][i] = common[i] + (float) (30*(1 - 2*s*s)*Math.exp(-s*s) + r.nextGaussian());
				if (j%15 == 7) frame[j][i] += 300f*(float) r.nextGaussian();
			}
		}
		return frame;
	}
}
