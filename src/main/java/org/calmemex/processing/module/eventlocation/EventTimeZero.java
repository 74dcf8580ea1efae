package org.calmemex.processing.module.eventlocation;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Time zero map: for the icn frames from frame ic0 on, the time zero of each trace is the first
 * sample of its ntw sample window of largest energy. The frames pass unchanged; finish prints,
 * for each of those frames, the earliest time zero (s) and the trace that has it.
 */
public class EventTimeZero implements IProcessModule {

	EventTimeZeroParms parms;
	double dt;
	int[][] timeZero;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		this.parms = (EventTimeZeroParms) parms;
		dt = context.getGridDefinition().getAxisPhysicalDelta(0);
		timeZero = new int[this.parms.icn][];
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		int ic = position[2] - parms.ic0;
		if (ic < 0 || ic >= parms.icn) return;
		timeZero[ic] = new int[frame.length];
		for (int j = 0; j < frame.length; j++) {
			float[] trc = frame[j];
			int ntw = Math.min(parms.ntw, trc.length);
			double e = 0;
			for (int i = 0; i < ntw; i++) e += trc[i]*trc[i];
			double emax = e;
			for (int i = ntw; i < trc.length; i++) {
				e += trc[i]*trc[i] - trc[i-ntw]*trc[i-ntw];
				if (e > emax) {
					emax = e;
					timeZero[ic][j] = i - ntw + 1;
				}
			}
		}
	}

	@Override
	public void finish() throws SeisException {
		for (int ic = 0; ic < parms.icn; ic++) {
			if (timeZero[ic] == null) continue;
			int jmin = 0;
			for (int j = 1; j < timeZero[ic].length; j++)
				if (timeZero[ic][j] < timeZero[ic][jmin]) jmin = j;
			System.out.println("EventTimeZero frame " + (parms.ic0 + ic) + ": t0 " + (timeZero[ic][jmin]*dt)
					+ " s at trace " + (jmin + 1));
		}
	}
}
