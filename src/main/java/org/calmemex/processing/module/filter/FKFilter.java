package org.calmemex.processing.module.filter;

import java.util.Arrays;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.IProcessModule;
import org.javaseis.util.SeisException;

/**
 * Frequency - wavenumber filter of a frame. The weight of each (f,k) is the cosine tapered
 * trapezoid of fpass at frequency f times, from fmin up, that of dpass at apparent velocity -f/k
 * (k = 0 is infinite velocity, the common mode). Sample interval (s) and trace spacing (m) are the
 * context's axis 0 and axis 1 deltas.
 */
public class FKFilter implements IProcessModule {

	static final float PAD_PCT = 20f;

	FKFilterParms parms;
	int nt, ntfft, nf, ntrc, nk;
	double dt, dx;
	SeisFft tfft, kfft;
	float[][] spec;
	float[] col;

	@Override
	public void init(IJavaSeisContext context, IModuleParameters parms, int nsamp) throws SeisException {
		this.parms = (FKFilterParms) parms;
		nt = nsamp;
		dt = context.getGridDefinition().getAxisPhysicalDelta(0);
		dx = context.getGridDefinition().getAxisPhysicalDelta(1);
		tfft = new SeisFft(nt, PAD_PCT);
		ntfft = tfft.getLength();
		nf = ntfft/2 + 1;
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		if (frame.length != ntrc) {
			ntrc = frame.length;
			kfft = new SeisFft(ntrc, PAD_PCT, IFFT.Type.COMPLEX);
			nk = kfft.getLength();
			spec = new float[ntrc][ntfft+2];
			col = new float[2*nk];
		}
		for (int j = 0; j < ntrc; j++) {
			System.arraycopy(frame[j], 0, spec[j], 0, nt);
			Arrays.fill(spec[j], nt, ntfft+2, 0f);
			tfft.realToComplex(spec[j]);
		}
		double df = 1.0/(dt*ntfft);
		double dk = 1.0/(dx*nk);
		for (int i = 0; i < nf; i++) {
			double f = i*df;
			float wf = taper(f, parms.fpass);
			Arrays.fill(col, 0f);
			for (int j = 0; j < ntrc; j++) {
				col[2*j] = spec[j][2*i];
				col[2*j+1] = spec[j][2*i+1];
			}
			kfft.forward(col);
			for (int ik = 0; ik < nk; ik++) {
				float w = wf;
				if (f >= parms.fmin) {
					double k = (ik <= nk/2 ? ik : ik - nk)*dk;
					w *= taper(k == 0 ? Double.POSITIVE_INFINITY : -f/k, parms.dpass);
				}
				col[2*ik] *= w;
				col[2*ik+1] *= w;
			}
			kfft.inverse(col);
			for (int j = 0; j < ntrc; j++) {
				spec[j][2*i] = col[2*j];
				spec[j][2*i+1] = col[2*j+1];
			}
		}
		for (int j = 0; j < ntrc; j++) {
			tfft.complexToReal(spec[j]);
			System.arraycopy(spec[j], 0, frame[j], 0, nt);
		}
	}

	@Override
	public void finish() throws SeisException {
	}

	/**
	 * 0 outside c[0]..c[3], 1 from c[1] to c[2], sin squared and cos squared tapers between.
	 */
	static float taper(double x, float[] c) {
		if (x <= c[0] || x >= c[3]) return (x >= c[1] && x <= c[2]) ? 1f : 0f;
		if (x < c[1]) return (float) Math.pow(Math.sin(0.5*Math.PI*(x - c[0])/(c[1] - c[0])), 2);
		if (x <= c[2]) return 1f;
		return (float) Math.pow(Math.cos(0.5*Math.PI*(x - c[2])/(c[3] - c[2])), 2);
	}
}
