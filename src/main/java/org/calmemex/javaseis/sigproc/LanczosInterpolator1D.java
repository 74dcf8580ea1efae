package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.util.ArrayMath;

import java.util.Arrays;
import java.util.Random;

import org.calmemex.javaseis.sigproc.Padding1D.CenterType;
import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;
import org.calmemex.javaseis.sigproc.Padding1D;

public class LanczosInterpolator1D
{
	int n, order, len, nfs;
	float dfs, fsa;
	int npad;
	Padding1D pad;
	double[][] w;
	float[] p;
	EdgeType etype;
	CenterType ctype;
	static float EPS;
	
	/**
	 * @param n number of uniform samples
	 * @param order Lanczos order, half the number of weights
	 * @param len number of tabled fractional shifts per sample
	 */
	public LanczosInterpolator1D(int n, int order, int len)
	{
		// Weights are tabled at len+1 fractional shifts from 0 to 1 sample.
		this.n = n;
		this.order = order;
		this.len = len;
		nfs = len+1;
		dfs = 1f/len;
		fsa = len;
		npad = order;
		etype = EdgeType.REFLECT;
		ctype = CenterType.SAMPLE;
		initializeWeights();
		setSampleCount(n);
	}

	/**
	 * A test signal of nt samples at interval dt: the mean of cosines of angular frequency
	 * w0, w0+dw, ... up to we (radians per second), tapered to zero over the first and last
	 * scale*nt samples.
	 */
	public static class CheckSweep
	{
		int it0, itn, ns, nt;
		double dw, w0, we, dt;
		
		public CheckSweep(int nt, float w0, float we, float dw, float dt, float scale)
		{
			this.nt = nt;
			this.w0 = w0;
			this.we = we;
			this.dw = dw;
			this.dt = dt;
			ns = 1 + (int)((we-w0)/dw);
			it0 = (int)(scale*nt);
			itn = nt-1-it0;
		}
		
		public void getSweep(float[] sweep)
		{
			for (int it=0; it<nt; it++)
				sweep[it] = getValue(it);
		}
		
		/** Value at w samples from the first. */
		public float getValue(float w)
		{
			double t = w*dt;
			double v = 0.0;
			for (int is=0; is<ns; is++)
				v += Math.cos((w0+is*dw)*t);
			v /= ns;
			if (w < it0)
				v *= 0.5-0.5*Math.cos(Math.PI*w/it0);
			else if (w > itn)
				v *= 0.5-0.5*Math.cos(Math.PI*(nt-1-w)/it0);
			return (float)v;
		}
	}

	void initializeWeights()
	{
		// w[ifs][j] weighs sample j-order+1 from the one a point follows by ifs*dfs,
		// sinc(x)*sinc(x/order) at distance x, normalized to sum 1.
		w = new double[nfs][2*order];
		for (int ifs=0; ifs<nfs; ifs++)
		{
			double sum = 0.0;
			for (int j=0; j<2*order; j++)
			{
				double x = ifs*dfs - (j-order+1);
				double px = Math.PI*x;
				if (Math.abs(x) <= EPS)
					w[ifs][j] = 1.0;
				else if (Math.abs(x) < order)
					w[ifs][j] = Math.sin(px)/px * Math.sin(px/order)/(px/order);
				sum += w[ifs][j];
			}
			for (int j=0; j<2*order; j++)
				w[ifs][j] /= sum;
		}
	}

	public void setUniformData(int npad, float[] data)
	{
		if (npad != this.npad || data.length != n)
		{
			this.npad = npad;
			setSampleCount(data.length);
		}
		pad.pad(data, p);
	}

	public void initAccumulant(int len)
	{
		if (len != n)
			setSampleCount(len);
		Arrays.fill(p, 0f);
	}
	
	public void getAccumulant(float[] data)
	{
		pad.adjoint(p, data);
	}
	
	public void setSampleCount(int count)
	{
		n = count;
		pad = new Padding1D(n, npad, etype, ctype);
		p = new float[pad.getPaddedLength()];
	}
	
	public void interpolate(int n, float[] in, float[] out)
	{
		for (int i=0; i<n; i++)
			out[i] = (float)interpolate(in[i]);
	}
			
	public double interpolate(double x)
	{
		double xp = x + npad;
		int i = (int)Math.floor(xp);
		double[] wf = w[(int)((xp-i)*fsa + 0.5)];
		double sum = 0.0;
		for (int j=0, k=i-order+1; j<2*order; j++, k++)
		{
			if (k >= 0 && k < p.length)
				sum += wf[j]*p[k];
		}
		return sum;
	}
	
	public void accumulate(int n, float[] in, float[] out)
	{
		for (int i=0; i<n; i++)
			accumulate(in[i], out[i]);
	}
	
	public void accumulate(double x, double y)
	{
		double xp = x + npad;
		int i = (int)Math.floor(xp);
		double[] wf = w[(int)((xp-i)*fsa + 0.5)];
		for (int j=0, k=i-order+1; j<2*order; j++, k++)
		{
			if (k >= 0 && k < p.length)
				p[k] += wf[j]*y;
		}
	}
	
	public void circShift(int n, float[] trace, float shift, float dt)
	{
		// Delays the first n samples by shift seconds, wrapping around: trace[i] becomes
		// the old trace at i-shift/dt, which lies g after sample i+ib.
		float[] in = Arrays.copyOf(trace, n);
		double s = shift/dt;
		double g = 1.0 - (s - Math.floor(s));
		int ib = -1 - (int)Math.floor(s);
		double[] wf = w[(int)(g*fsa + 0.5)];
		for (int i=0; i<n; i++)
		{
			double sum = 0.0;
			for (int j=0; j<2*order; j++)
				sum += wf[j]*in[Math.floorMod(i+ib-order+1+j, n)];
			trace[i] = (float)sum;
		}
	}

	public static void lintrp(int n, float[] in, int m, float[] xs, float[] ys)
	{
		for (int i=0; i<m; i++)
		{
			int j = Math.max(0, Math.min(n-2, (int)Math.floor(xs[i])));
			ys[i] = in[j] + (xs[i]-j)*(in[j+1]-in[j]);
		}
	}

	public static void printvec(String msg, float[] x)
	{
		System.out.println(msg + " " + Arrays.toString(x));
	}

	public static void main2(String[] args)
	{
		// Circular shift of a sweep by 3.7 samples and back.
		int nt = 256;
		float dt = 0.004f;
		float w = (float)(2*Math.PI*5);
		CheckSweep cs = new CheckSweep(nt, w, 8*w, w, dt, 0.1f);
		float[] trc = new float[nt];
		cs.getSweep(trc);
		float[] err = new float[nt];
		float[] ref = trc.clone();
		LanczosInterpolator1D li = new LanczosInterpolator1D(nt, 4, 64);
		li.circShift(nt, trc, 3.7f*dt, dt);
		for (int i=0; i<nt; i++)
			err[i] = trc[i] - cs.getValue(i-3.7f);
		RmsReducer1D rms = new RmsReducer1D();
		float eshift = rms.evaluate(err)/rms.evaluate(ref);
		li.circShift(nt, trc, -3.7f*dt, dt);
		printvec("Relative rms error of the shift, and of the shift and back:",
				new float[] {eshift, rms.evaluate(ArrayMath.sub(trc, ref))/rms.evaluate(ref)});
	}

	public static void main(String[] args)
	{
		// A sweep of 5 to 40 Hz in 4 ms samples, interpolated at 2.5 points per sample.
		int nt = 501;
		float dt = 0.004f;
		float w = (float)(2*Math.PI*5);
		CheckSweep cs = new CheckSweep(nt, w, 8*w, w, dt, 0.1f);
		float[] data = new float[nt];
		cs.getSweep(data);
		int m = (int)(2.5f*nt);
		float[] xs = new float[m];
		float[] ye = new float[m];
		float[] yi = new float[m];
		float[] yl = new float[m];
		for (int i=0; i<m; i++)
		{
			xs[i] = i*(nt-1f)/m;
			ye[i] = cs.getValue(xs[i]);
		}
		LanczosInterpolator1D li = new LanczosInterpolator1D(nt, 4, 64);
		li.setUniformData(4, data);
		li.interpolate(m, xs, yi);
		lintrp(nt, data, m, xs, yl);
		RmsReducer1D rms = new RmsReducer1D();
		float ye0 = rms.evaluate(ye);
		printvec("Relative rms error of Lanczos and linear interpolation:",
				new float[] {rms.evaluate(ArrayMath.sub(yi, ye))/ye0, rms.evaluate(ArrayMath.sub(yl, ye))/ye0});
		main1(args);
	}

	public static void main1(String[] args)
	{
		// Dot product test of interpolation and accumulation, <Lx,y> = <x,L'y>.
		int n = 200;
		int m = 350;
		Random r = new Random(1);
		float[] x = new float[n];
		float[] y = new float[m];
		float[] xs = new float[m];
		for (int i=0; i<n; i++)
			x[i] = r.nextFloat()-0.5f;
		for (int i=0; i<m; i++)
		{
			y[i] = r.nextFloat()-0.5f;
			xs[i] = -2f + (n+3)*r.nextFloat();
		}
		LanczosInterpolator1D li = new LanczosInterpolator1D(n, 3, 32);
		li.setUniformData(3, x);
		float[] lx = new float[m];
		li.interpolate(m, xs, lx);
		li.initAccumulant(n);
		li.accumulate(m, xs, y);
		float[] lty = new float[n];
		li.getAccumulant(lty);
		RmsReducer1D rms = new RmsReducer1D();
		printvec("Dot products <Lx,y>, <x,L'y> and rms of Lx:",
				new float[] {ArrayMath.sum(ArrayMath.mul(lx, y)), ArrayMath.sum(ArrayMath.mul(x, lty)), rms.evaluate(lx)});
	}
}
