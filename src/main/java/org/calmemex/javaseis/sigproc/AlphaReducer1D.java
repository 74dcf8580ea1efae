/*
 * Computes a trimmed mean: it sorts a copy of the samples and averages what remains after dropping
 * the same number of sorted values from each end. setLength fixes an odd window length and, from
 * alpha, the kept index range and its reciprocal count, which the fixed-window evaluate methods
 * reuse. The range-taking methods derive their own range from the sample count. All methods sort
 * into the scratch arrays f or d sized by setLength, so a range may hold at most len samples, and
 * calls on one instance share these arrays.
 */
package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

import org.calmemex.sigproc.IReducer1D;

/** Class that evaluates the mean of the middle alpha% of a series of samples. */
public class AlphaReducer1D implements IReducer1D
{
	int len;
	int i1, i2;
	double[] d;
	float[] f;
	double dnorm, alpha;
	float fnorm;
	
	public AlphaReducer1D(float percent, int length)
	{
		alpha = 0.01 * percent;
		setLength(length);
	}
	
	public void setLength(int length)
	{
		int l2 = length/2;
		len = 1+2*l2;
		d = new double[len];
		f = new float[len];
		if (alpha < 0.99f)
		{
			// The window is made odd: length 10 gives l2=5 and len=11; with percent 20,
			// i1=round(0.2*5)=1 and i2=10, so sorted samples 1 to 9 are averaged with dnorm=1/9.
			i1 = (int)Math.round(alpha*l2);
			i2 = len-i1;
			dnorm = 1f / (i2-i1);
		}
		else
		{
			// At alpha 0.99 or more, only the middle sorted sample is kept, which gives the
			// median.
			i1 = l2;
			i2 = i1 + 1;
			dnorm = 1.0;
		}
		fnorm = (float) dnorm;
	}
	
	@Override
	public float evaluate(float[] values)
	{
		System.arraycopy(values, 0, f, 0, len);
		Arrays.sort(f);
		float fsum = 0f;
		for(int i=i1 ; i<i2 ; i++)
			fsum += f[i];
		return fnorm*fsum;
	}
	
	@Override
	public float evaluate(float[] values, int start)
	{
		System.arraycopy(values, start, f, 0, len);
		Arrays.sort(f);
		float fsum = 0f;
		for(int i=i1 ; i<i2 ; i++)
			fsum += f[i];
		return fnorm*fsum;
	}
	
	@Override
	public float evaluate(float[] values, int start, int end)
	{
		int len = end-start;
		System.arraycopy(values, start, f, 0, len);
		Arrays.sort(f, 0, len);
		int lw2 = len/2;
		// The clamp keeps at least one sample: len=4 and alpha=1 give round(2)=2, limited to 1, so
		// the middle two are averaged.
		int i1 = Math.min((int)Math.round(alpha*lw2), (len-1)/2);
		int i2 = len-i1;
		float fsum = 0f;
		for(int i=i1 ; i<i2 ; i++)
			fsum += f[i];
		return fsum / (i2-i1);
	}

	@Override
	public float evaluate(float[] values, int start, int end, int incr)
	{
		int n = 0;
		for(int i=start ; i<end ; i+=incr)
			f[n++] = values[i];
		Arrays.sort(f, 0, n);
		int lw2 = n/2;
		int i1 = Math.min((int)Math.round(alpha*lw2), (n-1)/2);
		int i2 = n-i1;
		float fsum = 0f;
		for(int i=i1 ; i<i2 ; i++)
			fsum += f[i];
		return fsum / (i2-i1);
	}

	@Override
	public double evaluate(double[] values)
	{
		System.arraycopy(values, 0, d, 0, len);
		Arrays.sort(d);
		double dsum = 0.0;
		for(int i=i1 ; i<i2 ; i++)
			dsum += d[i];
		return dnorm*dsum;
	}
	
	@Override
	public double evaluate(double[] values, int start)
	{
		System.arraycopy(values, start, d, 0, len);
		Arrays.sort(d);
		double dsum = 0.0;
		for(int i=i1 ; i<i2 ; i++)
			dsum += d[i];
		return dnorm*dsum;
	}
	
	@Override
	public double evaluate(double[] values, int start, int end)
	{
		int len = end-start;
		System.arraycopy(values, start, d, 0, len);
		Arrays.sort(d, 0, len);
		int lw2 = len/2;
		int i1 = Math.min((int)Math.round(alpha*lw2), (len-1)/2);
		int i2 = len-i1;
		double dsum = 0.0;
		for(int i=i1 ; i<i2 ; i++)
			dsum += d[i];
		return dsum / (i2-i1);
	}

	@Override
	public double evaluate(double[] values, int start, int end, int incr)
	{
		int n = 0;
		for(int i=start ; i<end ; i+=incr)
			d[n++] = values[i];
		Arrays.sort(d, 0, n);
		int lw2 = n/2;
		int i1 = Math.min((int)Math.round(alpha*lw2), (n-1)/2);
		int i2 = n-i1;
		double dsum = 0.0;
		for(int i=i1 ; i<i2 ; i++)
			dsum += d[i];
		return dsum / (i2-i1);
	}
}
