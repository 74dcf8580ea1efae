/*
 * Plots spectra in hertz: main0 plots a synthetic cosine-bell sweep, and main plots one frame read
 * from a JavaSeis dataset.
 */
package org.calmemex.apps;

import java.util.Arrays;

import org.calmemex.javaseis.synthetic.CosineBellSweep;
import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;

public class ViewSpectralAnalysis {

	public static void main0( String[] args) throws Exception {
		// A cosine-bell sweep of 10, 20, 60 and 80 Hz in 1000 samples of 2 ms.
		int nt = 1000;
		float dt = 0.002f;
		float[][] sweep = new float[1][];
		sweep[0] = CosineBellSweep.createTimeDomainWavelet(nt, dt, 0.5f*nt*dt, 10f, 20f, 60f, 80f);
		SpectralParms parms = new SpectralParms("Sweep spectrum", dt);
		parms.freqScaling = FreqScaling.HERTZ;
		SpectralAnalysis.plot(parms, sweep);
	}
	
	public static void main( String[] args) {
		// The frame of dataset args[0] at index args[1] (default 0) on axis 2.
		try {
			Seisio sio = new Seisio(args[0]);
			sio.open("r");
			try {
			// Every index starts at 0; only the axis-2 index is taken from the command line.
			int[] pos = new int[sio.getGridDefinition().getNumDimensions()];
			if (args.length > 1)
				pos[2] = Integer.parseInt(args[1]);
			sio.setPosition(pos);
			sio.readFrame();
			SpectralParms parms = new SpectralParms("Frame " + Arrays.toString(pos),
					(float) sio.getGridDefinition().getAxisPhysicalDelta(0));
			parms.freqScaling = FreqScaling.HERTZ;
			SpectralAnalysis.plot(parms, sio.getTraceDataArray());
			} finally {
				// The dataset is closed even when reading or plotting throws.
				sio.close();
			}
		} catch (SeisException e) {
			System.out.println(e.getMessage());
		}
	}
}
