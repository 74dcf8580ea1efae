package org.calmemex.processing.module.filter;

import java.util.Arrays;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Kills noisy traces: the loudest traces whose RMS amplitude is above ampThreshold are zeroed, at most
 * killPct percent of the frame; every other trace whose RMS is above softThreshold is scaled down to
 * that RMS.
 */
public class AutoTraceKill implements IProcessModule {

	AutoTraceKillParms parms;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		this.parms = (AutoTraceKillParms) parms;
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		int ntrc = frame.length;
		float[] rms = new float[ntrc];
		for (int j = 0; j < ntrc; j++) {
			double sum = 0;
			for (float v : frame[j]) sum += v*v;
			rms[j] = (float) Math.sqrt(sum/frame[j].length);
		}
		// The kill limit is the RMS of the loudest trace that is still left alone.
		float[] sorted = rms.clone();
		Arrays.sort(sorted);
		int nkill = (int) (0.01f*parms.killPct*ntrc);
		float limit = Math.max(parms.ampThreshold, nkill < ntrc ? sorted[ntrc-1-nkill] : 0f);
		for (int j = 0; j < ntrc; j++) {
			if (rms[j] > limit) {
				Arrays.fill(frame[j], 0f);
			} else if (rms[j] > parms.softThreshold) {
				float scale = parms.softThreshold/rms[j];
				for (int i = 0; i < frame[j].length; i++) frame[j][i] *= scale;
			}
		}
	}

	@Override
	public void finish() throws SeisException {
	}
}
