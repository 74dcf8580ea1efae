/*
 * Synthesizes band-limited seismic traces whose phase and amplitude depend on frequency, through a
 * table of frequency, velocity and Q. The constructor builds a cosine-bell spectrum and scales it
 * so its inverse transform is 1 at time zero. It then picks a0 so the centre-frequency factor has
 * magnitude 1 at the reference distance. Both trace methods multiply that spectrum, bin by bin, by
 * a complex distance and time factor in the shared scratch array ct, inverse-transform it into the
 * caller's trace and optionally add noise. Because ct, cdt and sq are shared scratch, calls on one
 * instance must not overlap. main builds and plots a record section for a receiver table and a
 * source point.
 */
package org.calmemex.eventlocation;

import edu.mines.jtk.util.ArrayMath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;

import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.interpolation.Interpolation;
import org.calmemex.javaseis.plot.PlotArray2D;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.plot.PlotVector;
import org.calmemex.javaseis.synthetic.AddNoiseToTrace;
import org.calmemex.javaseis.synthetic.CosineBellWavelet;

public class DispersedWaveform {
	/*
	 * fb, fl, fh, ft: min, low, high, max frequency f0 = 0.5*(fl+fh) is used
	 * for amplitude normalization at the reference distance
	 * 
	 */

	private int nt, nfft, nyq;
	/**
	 * df is the bin spacing in Hz, dw the same in radians per second, t0 the time shift, a0 the
	 * reference-distance normalization, ar the radiation factor and rmin the distance floor for
	 * spreading.
	 */
	private float df, dw, t0, a0, ar, rmin;
	/**
	 * cw is the wavelet spectrum and ct is complex scratch reused as time-domain output. sq
	 * receives the interpolated slowness and attenuation, and cdt holds one bin's complex factor.
	 */
	private float[] cw, ct, sq, cdt;
	private float dt;
	private float[] fshape;
	/**
	 * Each row holds frequency, slowness (1/velocity) and attenuation df*pi/Q, or 0 when Q is 0.
	 */
	private float[][] fv;
	/**
	 * Only bins if0..ifn are filled; all other bins stay zero.
	 */
	private int if0, ifn;
	SeisFft fft;
	/**
	 * The exponent is stored negated, so pow(r, rexp) gives spreading decay r^-exponent.
	 */
	double rexp;
	boolean rand;
	AddNoiseToTrace antt;

	public DispersedWaveform(int nsamp, float dt, float[] fshape,
			float[][] freqVelQ, float exponent, float refDist, float minDist,
			float time0, float randVar) {
		this(nsamp, dt, fshape, ArrayMath.flatten(freqVelQ), exponent, refDist,
				minDist, time0, randVar);
	}

	public DispersedWaveform(int nsamp, float dt, float[] fshape,
			float[] freqVelQ, float exponent, float refDist, float minDist,
			float time0, float randVar) {
		nt = nsamp;
		this.dt = dt;
		this.fshape = fshape;
		fft = new SeisFft(nt, 100, IFFT.Type.REAL);
		// All spacing derives from the transform length, not nsamp: for example dt=0.004 with
		// nfft=2000 gives df=0.125 Hz.
		nfft = fft.getLength();
		nyq = 1 + nfft / 2;
		df = 1 / (dt * nfft);
		dw = (float) (2 * df * Math.PI);
		// Band edges are rounded to the nearest bin and clamped: with df=0.125, fshape[3]=30 gives
		// bin 240, capped at nyq-1.
		if0 = Math.max(0, (int) (0.5 + fshape[0] / df));
		ifn = Math.min(nyq - 1, (int) (0.5 + fshape[3] / df));
		cw = CosineBellWavelet.createComplexWavelet(nyq, 0, df, fshape[0],
				fshape[1], fshape[2], fshape[3]);
		ct = new float[nfft + 2]; // temp array for time domain
		fft.complexToReal(cw, ct); // scale by max value of 1/nt
		// Dividing by ct[0], the zero-time sample of cw's inverse transform, makes that sample
		// exactly 1.
		ArrayMath.mul(cw, 1.0f / ct[0], cw); // removes 1/nt
		// freqVelQ is read in triples; leftover values after the last full triple are ignored.
		fv = new float[freqVelQ.length / 3][3];

		for (int i = 0, j = 0; i < fv.length; i++) {
			fv[i][0] = freqVelQ[j++];
			fv[i][1] = 1 / freqVelQ[j++];
			float q = freqVelQ[j++];
			// With attenuation df*pi/Q, the later factor exp(-ifc*t*att) equals exp(-pi*f*t/Q) at
			// frequency f = ifc*df.
			if (q != 0)
				fv[i][2] = (float) (df * Math.PI / q);
		}
		sq = new float[2];
		cdt = new float[2];
		rexp = -(double) exponent;
		rmin = minDist;
		ar = 1.0f;
		t0 = time0;
		// a0 and ar must be 1 before the call below, so that it returns the unnormalized amplitude
		// that a0 is then built from.
		a0 = 1.0f;
		// Centre bin of the flat top: with fshape[1]=fshape[2]=17.5 and df=0.125, ifc=140.
		int ifc = Math.round(0.5f * (fshape[1] + fshape[2]) / df);
		float ap[] = new float[2];
		getComplexAmplitude(ifc, refDist, ap);
		a0 = 1 / (ComplexArrays.cabs(ap, 0));
		if (randVar != 0) {
			rand = true;
			// Noise uses a fixed seed of 666.
			antt = new AddNoiseToTrace(nt, dt, 0, fshape, randVar, 666L);
		} else {
			rand = false;
		}
	}

	public void setTimeZero(float timeZero) {
		t0 = timeZero;
	}

	public void setRadiationFactor(float radFact) {
		ar = radFact;
	}

	public void setNoiseLevel(float noiseRmsLevel) {
		if (noiseRmsLevel > 0) {
			rand = true;
			antt = new AddNoiseToTrace(nt, dt, 0, fshape, noiseRmsLevel, 666L);
		} else {
			rand = false;
		}
	}

	/**
	 * Fills only bins if0..ifn of ct with cw times the factor from getComplexAmplitude. Arrival
	 * time therefore grows with distance per frequency (t0 + rdist*slowness(f)), which gives the
	 * dispersion. trc must be large enough for the transform output.
	 */
	public void getDispersedWavelet(float rdist, float[] trc) {
		Arrays.fill(ct, 0.0f);
		for (int i = if0; i <= ifn; i++) {
			getComplexAmplitude(i, rdist, cdt);
			ComplexArrays.mul(ct, i, cw, i, cdt, 0);
		}
		fft.complexToReal(ct, trc);
		if (rand)
			antt.addNoise(trc);
	}

	/**
	 * Interpolates slowness and attenuation at f=ifc*df and sets t=rdist*slowness. Amplitude is
	 * a0*ar*exp(-ifc*t*att)*max(rdist,rmin)^-exponent, and the phase is a delay of t0+t. With
	 * exponent 0.5, rdist=100 gives a spreading factor of 0.1, and rdist=5 with rmin=10 is treated
	 * as 10.
	 */
	private float[] getComplexAmplitude(int ifc, float rdist, float[] ap) {
		Interpolation.interpTuple(fv, ifc * df, sq);
		float t = rdist * sq[0];
		float amp = (float) (a0 * ar * Math.exp(-ifc * t * sq[1])
				* Math.pow(Math.max(rdist, rmin), rexp));
		float phase = (float) (-dw * ifc * (t0 + t));
		ap[0] = (float) (amp * Math.cos(phase));
		ap[1] = (float) (amp * Math.sin(phase));
		return ap;
	}

	/**
	 * Same as getDispersedWavelet, but every frequency is delayed by the given time t alone.
	 * Distance then changes only amplitude and attenuation, not arrival time.
	 */
	public void getWaveletAtTime(float t, float rdist, float[] trc) {
		Arrays.fill(ct, 0.0f);
		for (int i = if0; i <= ifn; i++) {
			getComplexAmpPhase(i, rdist, t, cdt);
			ComplexArrays.mul(ct, i, cw, i, cdt, 0);
		}
		fft.complexToReal(ct, trc);
		if (rand)
			antt.addNoise(trc);
	}

	private float[] getComplexAmpPhase(int ifc, float rdist, float tt,
			float[] ap) {
		Interpolation.interpTuple(fv, ifc * df, sq);
		float t = rdist * sq[0];
		float amp = (float) (a0 * ar * Math.exp(-ifc * t * sq[1])
				* Math.pow(Math.max(rdist, rmin), rexp));
		float phase = (float) (-dw * ifc * tt);
		ap[0] = (float) (amp * Math.cos(phase));
		ap[1] = (float) (amp * Math.sin(phase));
		return ap;
	}

	/**
	 * Sums wavelets at 500, 520 and 580 distance units with noise turned off by clearing rand
	 * directly, then plots the sum.
	 */
	public static void main1(String[] args) {
		int nt = 2000;
		float dt = 0.004f;
		float[] fshape = new float[] { 5, 17.5f, 17.5f, 30 };
		// frequency, velocity, q
		float[] freqVelQ = new float[] { 5, 550, 100, 30, 500, 100 };
		float exponent = 0.5f;
		float refDist = 100f;
		float minDist = 10f;
		float t0 = 0.4f;
		DispersedWaveform dw = new DispersedWaveform(nt, dt, fshape, freqVelQ,
				exponent, refDist, minDist, t0, 0.002f);
		float[] trc = new float[nt];
		dw.rand = false;
		dw.getDispersedWavelet(500, trc);
		float[] sa = new float[nt];
		dw.getDispersedWavelet(520, sa);
		ArrayMath.add(sa, trc, trc);
		dw.getDispersedWavelet(580, sa);
		ArrayMath.add(sa, trc, trc);
		new PlotVector(trc).display();
	}

	/**
	 * Segment endpoints and the two velocities passed to TwoPointTravelTime in main.
	 */
	static double xi0 = 465515.6;
	static double yi0 = 5607941;
	static double xi1 = 466825.5;
	static double yi1 = 5608647;
	static double va = 500.0, vb = 1500;
	static double wx0 = 465635.0, wy0 = 5607750;

	/**
	 * args[0] is the channel table and args[1..3] are the source x, y, z. Travel times are taken
	 * at zero depth, and each trace is shifted so the earliest arrival sits at t0.
	 */
	public static void main(String[] args) {

		int ntrc = 0;
		double[][] xyz = null;
		try {
			// One line is subtracted for the header that loadChanTable skips.
			ntrc = countLinesInFile(args[0]) - 1;
			xyz = new double[ntrc][3];
			loadChanTable(args[0], xyz);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		double[] rang = setRcvrAngle(xyz);
		TwoPointTravelTime tptt = new TwoPointTravelTime(xi0, yi0, xi1, yi1, va,
				vb);
		double[] sxyz = new double[] { Double.parseDouble(args[1]),
				Double.parseDouble(args[2]), Double.parseDouble(args[3]) };
		int nt = 250;
		float dt = 0.008f;
		float[] fshape = new float[] { 5, 17.5f, 17.5f, 30 };
		// frequency, velocity, q
		float[] freqVelQ = new float[] { 5, 550, 100, 30, 500, 100 };
		float exponent = 0.5f;
		float refDist = 100f;
		float minDist = 10f;
		float noiseRms = 0.f;
		float t0 = 0.25f;
		float tmin = Float.MAX_VALUE;
		// reverberation delay/amplitude
		int nmul = 5;
		float[] tmul = new float[] { 0.10f, 0.05f, 0.12f, 0.08f, 0.15f };
		float[] tamp = new float[] { 0.8f, 0.5f, 0.3f, 0.2f, 0.1f };
		DispersedWaveform dw = new DispersedWaveform(nt, dt, fshape, freqVelQ,
				exponent, refDist, minDist, t0, 0.0f);
		float[][] trcs = new float[ntrc][nt];
		float[] sa = new float[nt];
		float tt[] = new float[ntrc];
		AddNoiseToTrace antt = new AddNoiseToTrace(nt, dt, 0, fshape, noiseRms,
				666L);

		for (int j = 0; j < ntrc; j++) {
			tt[j] = (float) tptt.travelTime(sxyz[0], sxyz[1], 0,
					xyz[j][0], xyz[j][1], 0);
			if (tt[j] < tmin)
				tmin = tt[j];
		}
		for (int j = 0; j < ntrc; j++) {
			float tz = tt[j] - tmin + t0;
			float r = (float) rdist(sxyz, xyz[j]);
			// Channels outside indexes 178..352 get five times the radiation factor plus five
			// echoes. tz accumulates, so the echoes fall 0.10, 0.15, 0.27, 0.35 and 0.50 s after
			// the main arrival, scaled by 0.8 down to 0.1.
			if (j < 178 || j > 352) {
				dw.setRadiationFactor(5 * getCosineAmp(sxyz, xyz[j], rang[j]));
				dw.getWaveletAtTime(tz, r, trcs[j]);
				for (int k = 0; k < nmul; k++) {
					tz = tz + tmul[k];
					dw.getWaveletAtTime(tz, r, sa);
					ArrayMath.mul(tamp[k], sa, sa);
					ArrayMath.add(sa, trcs[j], trcs[j]);
				}
			} else {
				dw.setRadiationFactor(getCosineAmp(sxyz, xyz[j], rang[j]));
				dw.getWaveletAtTime(tz, r, trcs[j]);
			}
			antt.addNoise(trcs[j]);
		}

		new PlotArray2D("Traces", PlotColorModel.ColorScale.GRAY, -1f, 1f, trcs)
				.display();
	}

	/**
	 * Skips one header line and then reads channel number, x, y, z per row, requiring the channels
	 * to run 1, 2, 3, … in order. It returns the row count, and chanXYZ must have at least that
	 * many rows. The US locale makes a period the decimal separator.
	 */
	public static int loadChanTable(String chanFile, double[][] chanXYZ) {
		Scanner sc;
		try {
			sc = new java.util.Scanner(new File(chanFile));
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not open file: "
					+ chanFile);
		}
		sc.useLocale(Locale.US);
		sc.nextLine(); // skip header line
		int i = 0;
		try {
			while (sc.hasNext()) {
				int chan = sc.nextInt();
				if (chan != i + 1)
					throw new IllegalArgumentException("Channel mismatch");
				chanXYZ[i][0] = sc.nextDouble();
				chanXYZ[i][1] = sc.nextDouble();
				chanXYZ[i][2] = sc.nextDouble();
				i++;
				if (sc.hasNextLine()) sc.nextLine(); // skip the rest of the line
			}
		} finally {
			sc.close();
		}
		return (i);
	}

	/**
	 * Counts every line, including the header and any blank lines.
	 */
	public static int countLinesInFile(String filePath) throws IOException {
		String line;
		int lines = 0;

		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		while ((line = reader.readLine()) != null) {
			lines++;
		}
		reader.close();
		return lines;
	}

	/**
	 * Each receiver's heading is the atan2 angle between its two neighbours, and the end receivers
	 * use their single neighbour. At least two receivers are required.
	 */
	public static double[] setRcvrAngle(double[][] xyz) {
		int nxy = xyz.length;
		double rang[] = new double[nxy];
		rang[0] = Math.atan2(xyz[1][1] - xyz[0][1], xyz[1][0] - xyz[0][0]);
		for (int i = 1; i < nxy - 1; i++)
			rang[i] = Math.atan2(xyz[i + 1][1] - xyz[i - 1][1], xyz[i + 1][0]
					- xyz[i - 1][0]);
		rang[nxy - 1] = Math.atan2(xyz[nxy - 1][1] - xyz[nxy - 2][1],
				xyz[nxy - 1][0] - xyz[nxy - 2][0]);
		return rang;
	}

	/**
	 * Returns cos² of the angle between the source-to-receiver vector and the receiver heading: 1
	 * along the heading and 0 broadside. A source directly above the receiver in x and y gives
	 * 0/0, which is NaN.
	 */
	public static float getCosineAmp(double[] sxy, double[] rxy, double rang) {
		double dx = rxy[0] - sxy[0];
		double dy = rxy[1] - sxy[1];
		double dot = dx * Math.cos(rang) + dy * Math.sin(rang);
		return (float) (dot * dot / (dx * dx + dy * dy));
	}

	public static double rdist(double[] sxyz, double[] rxyz) {
		return rdist(sxyz[0], rxyz[0], sxyz[1], rxyz[1], sxyz[2], rxyz[2]);
	}

	/**
	 * Arguments interleave the two points per axis (x0, x1, y0, y1, z0, z1), unlike the array
	 * overload.
	 */
	public static double rdist(double x0, double x1, double y0, double y1,
			double z0, double z1) {
		return Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0)
				+ (z1 - z0) * (z1 - z0));
	}
}
