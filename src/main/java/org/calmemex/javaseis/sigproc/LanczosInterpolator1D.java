package org.calmemex.javaseis.sigproc;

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
	
	public LanczosInterpolator1D(int n, int order, int len)
	{
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tPadding1D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a variable\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n");
	}

	public static class CheckSweep
	{
		int it0, itn, ns, nt;
		double dw, w0, we, dt;
		
		public CheckSweep(int nt, float w0, float we, float dw, float dt, float scale)
		{
			throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tThe import org.calmemex.javaseis.sigproc.Padding1D cannot be resolved\n\tPadding1D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tEdgeType cannot be resolved to a variable\n\tCenterType cannot be resolved to a type\n\tCenterType cannot be resolved to a variable\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n");
		}
		
		public void getSweep(float[] sweep)
		{
			throw new Error("Unresolved compilation problem: \n");
		}
		
		public float getValue(float w)
		{
			throw new Error("Unresolved compilation problem: \n");
		}
	}

	void initializeWeights()
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setUniformData(int npad, float[] data)
	{
		throw new Error("Unresolved compilation problem: \n\tPadding1D cannot be resolved to a type\n");
	}

	public void initAccumulant(int len)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void getAccumulant(float[] data)
	{
		throw new Error("Unresolved compilation problem: \n\tPadding1D cannot be resolved to a type\n");
	}
	
	public void setSampleCount(int count)
	{
		throw new Error("Unresolved compilation problems: \n\tPadding1D cannot be resolved to a type\n\tPadding1D cannot be resolved to a type\n\tEdgeType cannot be resolved to a type\n\tCenterType cannot be resolved to a type\n");
	}
	
	public void interpolate(int n, float[] in, float[] out)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
			
	public double interpolate(double x)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void accumulate(int n, float[] in, float[] out)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void accumulate(double x, double y)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void circShift(int n, float[] trace, float shift, float dt)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void lintrp(int n, float[] in, int m, float[] xs, float[] ys)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void printvec(String msg, float[] x)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main2(String[] args)
	{
		throw new Error("Unresolved compilation problems: \n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n");
	}

	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problems: \n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n");
	}

	public static void main1(String[] args)
	{
		throw new Error("Unresolved compilation problems: \n\tRmsReducer1D cannot be resolved to a type\n\tRmsReducer1D cannot be resolved to a type\n");
	}
}
