/*
 * Computes short-window to long-window energy ratios that start at a chosen sample, on one trace
 * or summed over several traces, and scans start samples around a pick. The constructors fix both
 * window lengths in samples and reject any setting outside 0 < short < long < sample count.
 * scanRatio returns the start with the smallest ratio, while scanRange and scanFrame write one
 * ratio per start into a caller array.
 */
package org.calmemex.eventlocation;

public class StaLtaRatio {
    int   nt;     // Number of time samples
    int   nts; // STA window
    int   ntl; // LTA window
    float dts;   // time sampling interval

    double alpha;  // Stabilization factor
    static double ALPHA = 0.001;
    
    public StaLtaRatio(int nsamp, float dtSec, float shortWin, float longWin) {
        this.nt = nsamp;
        this.dts = dtSec;
        // Seconds are rounded to samples, so a 0.05 s window at 0.002 s sampling gives 25 samples.
        this.nts = Math.round(shortWin/dts);
        this.ntl = Math.round(longWin/dts);
        if (nts > 0 && nts < nsamp && ntl > 0 && ntl < nsamp && nts < ntl) {
            alpha = ALPHA;
        } else {
            throw new java.lang.IllegalArgumentException("Invlaid window lengths");
        }
    }

    public StaLtaRatio(int nsamp, int shortWin, int longWin) {
        this.nt = nsamp;
        this.dts = 1;
        this.nts = shortWin;
        this.ntl = longWin;
        if (nts > 0 && nts < nsamp && ntl > 0 && ntl < nsamp && nts < ntl) {
            alpha = ALPHA;
        } else {
            throw new java.lang.IllegalArgumentException("Invlaid window lengths");
        }
    }
    
    public void setAlpha(double value) {
        this.alpha = value;
    }
    
    public int scanRatio(int scanRng, int is0, float[] trc) {
        // The ratio at is0 is the starting best, and only a strictly smaller ratio replaces it, so
        // ties keep the earlier index.
        int imin = is0;
        double rmin = getRatio(is0, trc);
        for(int idt=is0-scanRng; idt<=is0+scanRng; idt++) {
            if(idt<0 || idt > nt) continue;
            double r = getRatio(idt, trc);
            if(r<rmin) {
                rmin = r;
                imin = idt;
            }
        }
        return imin;
    }
    
    public void scanRange(int scanRng, int is0, float[] trc, float[] scan) {
        // Slot j holds the start is0 - scanRng + j, so scan needs 2*scanRng+1 entries; skipped
        // starts leave their slot unchanged.
        for(int idt=is0-scanRng, j=0; j<=2*scanRng; j++, idt++) {
            if(idt<0 || idt > nt) continue;
            scan[j] = (float) getRatio(idt, trc);
        }
    }
    
    public void scanFrame(int scanRng, int is0, int ntrc, float[][] trcs, float[] scan) {
        for(int idt=is0-scanRng, j=0; j<=2*scanRng; j++, idt++) {
            if(idt<0 || idt >nt) continue;
            scan[j] = (float) getRatio(idt, ntrc, trcs);
        }
    }
    
    public double getRatio(int idt, float[] trc) {
        double rmsa = 0;
        double rmsb = 0;
        // Both windows start at idt and include their end sample, so the long sum contains the
        // short sum and the ratio stays between 0 and 1.
        for(int i=idt, is1=idt+nts; i<=is1; i++) {
            if(i<0 || i>=nt) continue;
            rmsa += trc[i]*trc[i];
        }
        for(int i=idt, is1=idt+ntl; i<=is1; i++) {
            if(i<0 || i>=nt) continue;
            rmsb += trc[i]*trc[i];
        }
        if(rmsb>1e-20) {
            return rmsa/rmsb;
        } else {
            return 0;
        }
    }

    public double getRatio(int idt, int ntrc, float[][] trc) {
        double rmsa = 0;
        double rmsb = 0;
        for(int i=idt, is1=idt+nts; i<=is1; i++) {
            if(i<0 || i>=nt) continue;
            for(int j=0; j<ntrc; j++) {
                rmsa += trc[j][i]*trc[j][i];
            }
        }
        for(int i=idt, is1=idt+ntl; i<=is1; i++) {
            if(i<0 || i>=nt) continue;
            for(int j=0; j<ntrc; j++) {
                rmsb += trc[j][i]*trc[j][i];
            }
        }
        if(rmsa==0 && rmsb==0) return 0.0;
        // Alpha damps small denominators: with short energy 1, long energy 4 and alpha 0.001, the
        // result is 1/4.005, about 0.2497.
        double fact = alpha*(rmsa+rmsb);
        return rmsa/(fact + rmsb);
    }

}
