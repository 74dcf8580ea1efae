package org.calmemex.javaseis.sigproc;

import java.util.Arrays;

import org.calmemex.javaseis.sigproc.Padding1D.CenterType;
import org.calmemex.javaseis.sigproc.Padding1D.EdgeType;

/**
 * Pads an array [n2][n1] with npad1 samples at each end of axis 1 and npad2
 * at each end of axis 2, as Padding1D does on each axis.
 */
public class Padding2D {

	Padding1D pad1, pad2;
	int np1, np2;

	public Padding2D(int n1, int n2, int npad1, int npad2,
			EdgeType etype1, EdgeType etype2, CenterType ctype1, CenterType ctype2) {
		pad1 = new Padding1D(n1, npad1, etype1, ctype1);
		pad2 = new Padding1D(n2, npad2, etype2, ctype2);
		np1 = pad1.getPaddedLength();
		np2 = pad2.getPaddedLength();
	}

	/** A zeroed array of the padded shape. */
	public float[][] allocate() {
		return new float[np2][np1];
	}

	/**
	 * @param in [n2][n1]
	 * @param out [n2+2*npad2][n1+2*npad1]
	 */
	public void pad(float[][] in, float[][] out) {
		for (int k2=0; k2<np2; k2++) {
			int i2 = pad2.index(k2);
			for (int k1=0; k1<np1; k1++) {
				int i1 = pad1.index(k1);
				out[k2][k1] = (i1 < 0 || i2 < 0) ? 0f : in[i2][i1];
			}
		}
	}

	/**
	 * Adjoint of pad: each padded sample is added to the input sample it holds.
	 */
	public void adjoint(float[][] in, float[][] out) {
		for (float[] o : out)
			Arrays.fill(o, 0f);
		for (int k2=0; k2<np2; k2++) {
			int i2 = pad2.index(k2);
			for (int k1=0; k1<np1; k1++) {
				int i1 = pad1.index(k1);
				if (i1 >= 0 && i2 >= 0)
					out[i2][i1] += in[k2][k1];
			}
		}
	}
}
