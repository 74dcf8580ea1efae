package org.calmemex.processing.module.filter;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.sigproc.AlphaReducer1D;
import org.calmemex.javaseis.sigproc.Padding1D;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Running alpha trimmed mean across the traces of a frame, sample by sample, over oplen traces with
 * the frame edges padded by edgeType. With subtract the output is the data minus that mean, which
 * removes noise common to neighbouring traces; else it is the mean itself.
 */
public class AlphaTrimFilter implements IProcessModule {

	AlphaTrimFilterParms parms;
	AlphaReducer1D reducer;
	int nhalf;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		this.parms = (AlphaTrimFilterParms) parms;
		nhalf = this.parms.oplen/2;
		reducer = new AlphaReducer1D(this.parms.alpha, this.parms.oplen);
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		int ntrc = frame.length;
		Padding1D pad = new Padding1D(ntrc, nhalf, parms.edgeType, Padding1D.CenterType.SAMPLE);
		float[] column = new float[ntrc];
		float[] padded = new float[pad.getPaddedLength()];
		for (int i = 0; i < frame[0].length; i++) {
			for (int j = 0; j < ntrc; j++) column[j] = frame[j][i];
			pad.pad(column, padded);
			for (int j = 0; j < ntrc; j++) {
				float mean = reducer.evaluate(padded, j);
				frame[j][i] = parms.subtract ? column[j] - mean : mean;
			}
		}
	}

	@Override
	public void finish() throws SeisException {
	}
}
