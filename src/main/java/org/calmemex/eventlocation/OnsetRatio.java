/*
 * Energy-ratio onset picker for one trace: getRatio compares the energy after a sample with the
 * energy before it, scanRatio finds the sample with the largest ratio near a start, and scanRange
 * records the ratios around that start.
 */
package org.calmemex.eventlocation;

public class OnsetRatio {
	int nt,ntw;
	float dts;
	
	public OnsetRatio(int nsamp, float dtSec, float winLenSec) {
		nt=nsamp;
		dts=dtSec;
		// For example, a 0.05 s window at 0.002 s sampling gives 25 samples.
		ntw=Math.round(winLenSec/dts);
		if (ntw<=0 || ntw>nsamp) throw new IllegalArgumentException("Invlaid window length");
	}
	
	public int scanRatio(final int scanRng, final int is0, float[] trc) {
		int imin=is0;
		double rmax=getRatio(is0,trc);
		for (int idt=is0-scanRng; idt<=is0+scanRng; idt++) {
			if (idt>=0 && idt<=nt) {
				double r = getRatio(idt,trc);
				if (r>rmax) {
					rmax=r;
					imin=idt;
				}
			}
		}
		// The returned index is the best idt moved ntw samples later, to the end of its
		// after-window.
		return imin+ntw;
	}
	
	/**
	 * scan needs at least 2*scanRng+1 entries; entry j holds the ratio at is0-scanRng+j.
	 */
	public void scanRange(final int scanRng, final int is0, float[] trc, float[] scan) {
		int j=0;
		for (int idt=is0-scanRng; j<=2*scanRng; j++,idt++) {
			if (idt>=0 && idt<=nt) scan[j] = (float)getRatio(idt,trc);
		}	
	}
	
	/**
	 * Ratio of trace energy in the window after idt to the energy in the
	 * window before idt; 0 when the energy before is negligible.
	 */
	public double getRatio(int idt, float[] trc) {
		double rmsa=0.0;
		double rmsb=0.0;
		int is0,is1;
		is0=idt-ntw;
		is1=idt;
		// Each sum covers ntw+1 samples, and both include sample idt.
		for (int i=is0; i<=is1; i++) {
			if (i>=0 && i<nt) {
				rmsb += trc[i]*trc[i];
			}
		}
		is0=idt;
		is1=idt+ntw;
		for (int i=is0; i<=is1; i++) {
			if (i>=0 && i<nt) {
				rmsa += trc[i]*trc[i];
			}
		}
		if (rmsb>1E-20) {
			return rmsa/rmsb;
		}
		else {
			return 0.0;
		}
	}

}
