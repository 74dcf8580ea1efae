package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

/**
 * A class for binning an arbitrary number of input values into a fixed number
 * of bins. Input values can be binned using either nearest neighbor binning
 * or linear interpolation between two neighboring bins. Binned values may be
 * sums of an input weight (default 1).
 */
public class BinFloats
{
	/**
	 * Binning algorithm to use. <i>Nearest</i> means place the value
	 * into the single closest bin. <i>Proportional</i> means place the
	 * value into the 2 neighboring bins in proportion to the distance
	 * from each bin.
	 */
	public enum BinType {NEAREST,PROPORTIONAL}
	
	public int nbin;
	public int nb1;
	public int nexcl;
	public float min, max;
	public float delta;
	public float bmin, bmax;
	float[] bins;
	float[] counts;
	BinType binType;
	
	/**
	 * Create an instance of BinFloats for accumulating the values and
	 * number of hits in each bin. Values can be binned proportionally
	 * or to the single nearest bin.
	 * <pre>
	 * float[] oarr; // array of output float values
	 * nint = round((maxp-minp)/dp + 1)
	 * BinFloats bfs = new BinFloats(nint,minp,maxp,BinType.NEAREST);
	 * bfs.bin(oarr); // method calls may be repeated
	 * float[] bins = bfs.getBins();
	 * float[] hits = bfs.getCounts();
	 * </pre>
	 * @param nbin desired number of bins
	 * @param min desired minimum value for first bin
	 * @param max desired maximum value to bin into last bin
	 * @param binType BinType.PROPORTIONAL or BinType.NEAREST
	 */
	public BinFloats(int nbin, float min, float max, BinType binType)
	{
		this.nbin = nbin;
		this.nb1 = nbin-1;
		this.min = min;
		this.max = max;
		this.binType = binType;
		// Bin i is centred at min + i*delta, so nbin 9 over -4..4 gives delta 1. nbin must be at
		// least 2 because nb1 is the divisor.
		this.delta = (max-min)/nb1;
		this.bmin = min - delta;
		this.bmax = max + delta;
		bins = new float[nbin];
		counts = new float[nbin];
		nexcl = 0;
	}

	/**
	 * Default constructor for proportional binning:
	 * <pre>
	 * obins = new BinFloats(nint,minp,maxp,BinType.PROPORTIONAL);
	 * </pre>
	 * See constructor for BinFloats(int,float,float,BinType)
	 * @param nbin desired number of bins
	 * @param min desired minimum value for first bin
	 * @param max desired maximum value to bin into last bin
	 */
	public BinFloats(int nbin, float min, float max)
	{
		this(nbin,min,max,BinType.PROPORTIONAL);
	}
	
	/**
	 * Accumulate a weighted value into the correct bin.
	 * @param value data value.
	 * @param weight weight for data value.
	 * @return bin index for input value.
	 */
	public int bin(float value, float weight)
	{
		// xb is the fractional bin index. Math.round rounds halves up, so a value half a bin below
		// min still lands in bin 0. A value half a bin above max gives nb1+1 and returns -1.
		float xb = (value-min)/delta;
		int ibin = Math.round(xb);
		if(ibin < 0 || ibin > nb1) return -1;
		if(binType == BinType.NEAREST)
		{
			counts[ibin] += 1f;
			bins[ibin] += weight;
			return ibin;
		}

		// binning is PROPORTIONAL so input traces are placed
		// into pairs of neighboring output bins
		float db = xb - ibin; // range is -0.5 to +0.5
		// The edge cases are tested first, so the neighbour index used below is never -1 or nbin.
		// At an edge, the share that would fall outside is dropped, so counts can total less than
		// the number of inputs.
		if(ibin == 0 && db <= 0f)
		{
			// value lies before the first bin: only bin 0 receives it
			float fact = 1f + db; // 0.5 to 1.0
			counts[0] += fact;
			bins[0] += fact*weight;
		}
		else if(ibin == nb1 && db >= 0f)
		{
			// value lies beyond the last bin: only bin n-1 receives it
			float fact = 1f - db; // 1.0 to 0.5
			counts[nb1] += fact;
			bins[nb1] += fact*weight;
		}
		else if(db < 0f)
		{
			// The two shares sum to 1. For example, xb = 1.7 gives 0.7 to bin 2 and 0.3 to bin 1.
			float fact = 1f + db; // range is 0.5 to 1.0
			counts[ibin] += fact;
			bins[ibin] += fact*weight;
			fact = 1f - fact; // range is 0.5 to 0.0
			int ib1 = ibin-1;
			counts[ib1] += fact;
			bins[ib1] += fact*weight;
		}
		else
		{
			float fact = 1f - db; // range is 1.0 to 0.5
			counts[ibin] += fact;
			bins[ibin] += fact*weight;
			fact = 1f - fact; // range is 0.0 to 0.5
			int ib1 = ibin+1;
			counts[ib1] += fact;
			bins[ib1] += fact*weight;
		}
		// The returned index is the rounded bin, even when part of the value went to a neighbour.
		return ibin;
	}
	
	/**
	 * Method to bin a float value into the bins of this object
	 * using unity weight for the value. If the value is within
	 * the range of the bins, return the index of the bin receiving
	 * the proportional count. If not, return -1.
	 * @param value data value.
	 * @return first bin index for input value or -1 if outside bin range.
	 */
	public int bin(float value)
	{
		return bin(value, 1f);
	}
	
	/**
	 * Bin a float array using unity weight.
	 * @param values data array.
	 */
	public void bin(float[] values)
	{
		for(int i=0 ; i< values.length ; i++)
			bin(values[i],1f);
	}
	
	/** Reset the bins and counts to zero. */
	public void reset()
	{
		Arrays.fill(bins,0f);
		Arrays.fill(counts,0f);
	}
	
	/**
	 * Get the array of accumulated weights in each bin.
	 * @return bins array.
	 */
	public float[] getBins()
	{
		// The live array is returned, so later bin or reset calls change what the caller holds.
		return bins;
	}
	
	/**
	 * Get the array of counts of inputs in each bin.
	 * @return counts array.
	 */
	public float[] getCounts()
	{
		return counts;
	}
	
	public static void main(String[] args)
	{
		int nbin = 9;
		float pmin = -4f;
		float pmax = 4f;
		BinFloats bf = new BinFloats(nbin,pmin,pmax,BinType.NEAREST);
		// Quarter steps are exact in float, so each of the 9 bins takes four values. The value 4.5
		// rounds to bin 9 and is rejected.
		for(float i=-4.5f ; i<=4.5f ; i+=0.25f) bf.bin(i,1f);
		System.out.println(Arrays.toString(bf.bins));
		System.out.println(Arrays.toString(bf.counts));
	}

}
