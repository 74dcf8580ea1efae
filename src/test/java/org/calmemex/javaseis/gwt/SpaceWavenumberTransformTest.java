/*
 * Checks that SpaceWavenumberTransform's time-space-wavenumber form rebuilds a dipping event to a
 * relative error below 1e-5. It also checks that the frequency-space-wavenumber form, with the
 * band set in its constructor, loses most of the event, leaving a relative error above 0.9.
 */
package org.calmemex.javaseis.gwt;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpaceWavenumberTransformTest {

	@Test
	public void txkAndXkfFormsRebuildTraces() {
		// The steps of test1, on a dipping event
		float[][] tx = Windowed2DFourierTransformTest.dip(200, 0.004f, 50, 10f, 0.001f);
		SpaceWavenumberTransform swt = new SpaceWavenumberTransform(200, 0.004f, 0f, 50, 10f,
				0f, 0f, 0f, 0f, WindowWeights.Window.COSINE);
		// The array is sized from the transform's own window count, wavenumber count and FFT
		// length, so it matches whatever the constructor derives.
		float[][][] txk = new float[swt.nxwin][swt.nffxw][2*swt.nfft];
		float[][] ty = new float[50][200];
		swt.txToTxk(tx, txk);
		swt.txkToTx(txk, ty);
		assertTrue(SpaceWavenumberTransform.relativeError(tx, ty) < 1e-5);
		// a frequency band removes the rest
		swt = new SpaceWavenumberTransform(200, 0.004f, 0f, 50, 10f, 0f, 0f, 60f, 100f,
				WindowWeights.Window.COSINE);
		float[][][] xkf = new float[swt.nxwin][swt.nffxw][2*swt.nyqt];
		swt.txToXkf(tx, xkf);
		swt.xkfToTx(xkf, ty);
		assertTrue(SpaceWavenumberTransform.relativeError(tx, ty) > 0.9);
	}
}
