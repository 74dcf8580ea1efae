package org.calmemex.apps;

import java.util.Arrays;

import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.plot.PlotVector;

/** Mean amplitude spectrum of a set of traces, plotted against frequency. */
public class SpectralAnalysis {

	/**
	 * Mean over the traces of their amplitude spectra, from 0 to Nyquist, shown in a
	 * PlotVector window with the frequency axis parms.freqScaling gives.
	 * @param traces [trace][sample]
	 * @return the spectrum plotted
	 */
	public static float[] plot(SpectralParms parms, float[][] traces) {
		int nt = traces[0].length;
		SeisFft fft = new SeisFft(nt);
		int nfft = fft.getLength();
		int nf = nfft/2 + 1;
		float[] work = new float[nfft+2];
		float[] amp = new float[nf];
		for (float[] trc : traces) {
			System.arraycopy(trc, 0, work, 0, nt);
			Arrays.fill(work, nt, work.length, 0f);
			fft.realToComplex(work);
			for (int k=0; k<nf; k++)
				amp[k] += (float)Math.hypot(work[2*k], work[2*k+1]) / traces.length;
		}
		boolean hz = (parms.freqScaling == FreqScaling.HERTZ);
		float df = hz ? 1f/(nfft*parms.dt) : 1f/nfft;
		new PlotVector(parms.title + (hz ? " (Hz)" : " (cycles per sample)"),
				0f, df, 0f, 0f, amp).display();
		return amp;
	}
}
