package org.calmemex.processing.module.filter;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.sigproc.BandpassFilter;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Zero phase bandpass filter of every trace, with cosine tapers between the corners fpass; the
 * sample interval is the context's axis 0 delta (s).
 */
public class CosineBandpassFilter implements IProcessModule {

	BandpassFilter bpf;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		CosineBandpassFilterParms p = (CosineBandpassFilterParms) parms;
		float dt = (float) context.getGridDefinition().getAxisPhysicalDelta(0);
		bpf = new BandpassFilter(nsamp, dt, p.padPct, p.fpass[0], p.fpass[1], p.fpass[2], p.fpass[3]);
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		bpf.apply(frame, frame);
	}

	@Override
	public void finish() throws SeisException {
	}
}
