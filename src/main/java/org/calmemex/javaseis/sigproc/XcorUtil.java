package org.calmemex.javaseis.sigproc;

import edu.mines.jtk.util.ArrayMath;
import edu.mines.jtk.util.Stopwatch;

import java.util.Arrays;
import org.calmemex.javaseis.util.RandomRange;

import org.calmemex.javaseis.array.ArrayUtil;
import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.IFFT;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.fft.SeisFftLength;
import org.calmemex.javaseis.plot.PlotVector;
import org.calmemex.javaseis.util.FloatInt;

/**
 * Compute cross correlation for trace pairs
 */
public class XcorUtil {

    /**
     * Output index j holds lag j-(nlag-1), so nxc=2*nlag-1 covers lags -(nlag-1)..nlag-1. kx and
     * ky are the window anchors, set by each xcor* call and read by the xmul* methods.
     */
    int nx, ny, nxc, nlag, nwl, kx, ky;
    float[] xc;

    IFFT fft;

    int nfft, nyq;
    float[] xf, yf, xyf;

    /**
     * Every constructor overwrites alpha. ALPHA only serves as the explicit argument in main.
     */
    static double ALPHA = Float.MIN_VALUE; // smallest positive float

    double alpha = ALPHA;

    /**
     * Instantiate a cross correlation utility
     *
     * @param nsamp Number of lags/samples per trace
     * @param nxcor Number of lags to cross correlate
     * @param nwlen Length in samples of data windows used in normalized xcor
     * @param alpha Stability factor in normalized xcor
     */
    public XcorUtil (int nsamp, int nxcor, int nwlen, double alpha) {
        // x and y are assumed to have the same length, nsamp.
        ny = nx = nsamp;
        nlag = nxcor;
        // Example: nlag=5 gives nxc=9, which covers lags -4..4.
        nxc = 2*nlag-1;
        xc = new float[nxc];
        this.nwl = nwlen;

        // For freq routines, use a padded fft length
        nfft = SeisFftLength.padLength(Math.max(nx,ny),100.0f);
        fft = new SeisFft(nfft,0.0f);
        nyq = 1+nfft/2;
        xf = new float[nfft+2];
        yf = new float[nfft+2];
        xyf = new float[nfft+2];

        this.alpha = alpha;
    }

    /**
     * Instantiate a cross correlation utility
     *
     * @param nsamp Number of lags/samples per trace
     * @param nxcor Number of lags to cross correlate
     * @param nwlen Length in samples of data windows used in normalized xcor
     */
    public XcorUtil (int nsamp, int nxcor, int nwlen) {
        this (nsamp, nxcor, nwlen, 0.01);
    }

    /**
     * Instantiate a cross correlation utility
     *
     * @param nsamp Number of samples per trace
     */
    public XcorUtil (int nsamp) {
        // Example: nsamp=100 gives nlag=49 and nxc=97, with the window covering the whole trace.
        this (nsamp, nsamp/2-1, nsamp, 0.01);
    }

    /**
     * Compute freq domain xcor for window pairs. The output array xc
     * must be length nxcorlags
     *
     * <p>TODO: Need to consider FFT circular issues and the l=+/- conventions! The
     * current implementation assumes x, y are causal</p>
     * @see xcorFreqNorm
     *
     * @param kx Window starting index for x
     * @param x Input data (size>=nx)
     * @param ky Window starting index for y
     * @param y Input data (size>=ny)
     * @param xc Output freq domain sequence of xcor(x,y)
     */
    public void xcorFreq (int kx, float[] x, int ky, float[] y, float[] xc) {
        // kx must be in [0,nx]. The tail from nx-kx to nfft is zeroed because xf is reused, so
        // data left over from a previous call would otherwise leak into the transform.
        int nx1 = nx-kx;
        System.arraycopy(x, kx, xf, 0, nx1);
        Arrays.fill(xf,nx1,nfft,0.0f);
        fft.forward(xf);

        int ny1 = ny-ky;
        System.arraycopy(y, ky, yf, 0, ny1);
        Arrays.fill(yf,ny1,nfft,0.0f);
        fft.forward(yf);

        ComplexArrays.xmul(xyf,xf,yf);
        fft.inverse(xyf);

        // Circular lags 0..nlag-1 go to xc[nlag-1..2*nlag-2]. Negative lags sit at the end of xyf
        // and go to xc[0..nlag-2]. Example with nlag=3, nfft=16: xyf[0..2] go to xc[2..4] and
        // xyf[14..15] go to xc[0..1]. This requires nlag<=nfft.
        System.arraycopy(xyf,0,xc,nlag-1,nlag);
        System.arraycopy(xyf,nfft-nlag+1,xc,0,nlag-1);

    }

    /**
     * Compute freq domain xcor for window pairs with normalization. The output
     * array xc must be length nxcorlags
     *
     * <p>TODO: Need to consider FFT circular issues and the l=+/- conventions!
     * The current implementation assumes x, y are causal</p>
     * @see xcorFreq
     *
     * @param x Input data (size>=nx)
     * @param y Input data (size>=ny)
     * @param xc Output freq domain sequence of xcor(x,y)
     */
    public void xcorFreqNorm (float[] x, float[] y, float[] xc) {
        // The full nx samples from index 0 are used here, with no window offset.
        ArrayUtil.xnorm(nx,x,xf);
        Arrays.fill(xf,nx,nfft,0.0f);
        fft.forward(xf);

        ArrayUtil.xnorm(ny,y,yf);
        Arrays.fill(yf,ny,nfft,0.0f);
        fft.forward(yf);

        ComplexArrays.xmul(xyf,xf,yf);
        fft.inverse(xyf);

        System.arraycopy(xyf,0,xc,nlag-1,nlag);
        System.arraycopy(xyf,nfft-nlag+1,xc,0,nlag-1);

    }

    /**
     * Compute freq domain xcor for window pairs with normalization. The output
     * array xc must be length nxcorlags
     *
     * <p>TODO: Need to consider FFT circular issues and the l=+/- conventions!
     * The current implementation assumes x, y are causal</p>
     * @see xcorFreq
     *
     * @param kx Window starting index for x
     * @param x Input data (size>=nx)
     * @param ky Window starting index for y
     * @param y Input data (size>=ny)
     * @param xc Output freq domain sequence of xcor(x,y)
     */
    public void xcorFreqNorm (int kx, float[] x, int ky, float[] y, float[] xc) {
        int nx1 = nx-kx;
        System.arraycopy(x,kx,xf,0,nx1);
        // The window is copied first and then normalized in place, so the caller's x is not
        // modified.
        ArrayUtil.xnorm(nx1,xf,xf);
        Arrays.fill(xf,nx1,nfft,0.0f);
        fft.forward(xf);

        int ny1 = ny-ky;
        System.arraycopy(y,ky,yf,0,ny1);
        ArrayUtil.xnorm(ny1,yf,yf);
        Arrays.fill(yf,ny1,nfft,0.0f);
        fft.forward(yf);

        ComplexArrays.xmul(xyf,xf,yf);
        fft.inverse(xyf);

        System.arraycopy(xyf,0,xc,nlag-1,nlag);
        System.arraycopy(xyf,nfft-nlag+1,xc,0,nlag-1);

    }

    /**
     * Compute xcor for window pairs. The output array xc must be of length nxc.
     *
     * @param kx Window starting index for x
     * @param x Input data (size>=nx)
     * @param ky Window starting index for y
     * @param y Input data (size>=ny)
     * @param xc Output time domain sequence of xcor(x,y)
     */
    public void xcorUNorm (int kx, float[] x, int ky, float[] y, float[] xc) {
        // The anchors are stored in fields that xmulUNorm reads. A direct xmul* call uses whatever
        // anchors the last xcor* call set, so one instance must not serve concurrent callers.
        this.kx = kx;
        this.ky = ky;
        for (int j=0; j<nxc; j++) {
            // j=0 maps to lag -(nlag-1) and j=nxc-1 maps to lag nlag-1.
            xc[j] = xmulUNorm(j-nlag+1, x,y);
        }
    }

    /**
     * Compute normalized xcor for window pairs. The output array xc must be of
     * length nxc.
     *
     * @param kx Window starting index for x
     * @param x Input data (size>=nx)
     * @param ky Window starting index for y
     * @param y Input data (size>=ny)
     * @param xc Output normalized sequence of xcor(x,y)
     */
    public void xcorNorm (int kx, float[] x, int ky, float[] y, float[] xc) {
        this.kx = kx;
        this.ky = ky;
        for (int j=0; j<nxc; j++) {
            xc[j] = xmulNorm(j-nlag+1, x,y);
        }
    }

    /**
     * Compute zero-mean normalized xcor for window pairs. The output array xc
     * must be of length nxc.
     *
     * @param kx Window starting index for x
     * @param x Input data (size>=nx)
     * @param ky Window starting index for y
     * @param y Input data (size>=ny)
     * @param xc Output znormalized sequence of xcor(x,y)
     *
     */
    public void xcorZNorm (int kx, float[] x, int ky, float[] y, float[] xc) {
        this.kx = kx;
        this.ky = ky;
        for (int j=0; j<nxc; j++) {
            xc[j] = xmulZNorm(j-nlag+1, x,y);
        }
    }

    /**
     * Compute the unnormalized cross correlation x * y over a given range of
     * samples assumed centered at x[kx] or y[ky]
     * <pre>
     *     xm = sum( x[lx1+i] * y[ly1+i] for i< nl)
     * </pre>
     *
     * @param lag The output element index (0<=j<nxc); lag = (j-nl)
     * @param x Input data array (size>=nx)
     * @param y Input data array (size>=ny)
     * @returns The unnormalized cross correlation coefficient
     */
    public float xmulUNorm (int lag, float[] x, float[] y) {
        // maximum reference index for x and y
        int kxm = Math.min(kx+nwl,nx);
        // The window end is clamped to the trace length. The lower bound is index 0, not the
        // anchor, so for lag>0 x samples before kx still contribute.
        int kym = Math.min(ky+nwl,ny);
        float sum = 0.0f;

        // Assume x anchor at kx; y anchor at ky. Note index k=ky+lag = kx
        for (int i=0, ix=kx-lag, iy=ky; i<nlag; i++,ix++,iy++) {
            if ((ix>=0) && (ix<kxm) && (iy>=0) && (iy<kym)) {
                if (ix<0 || ix>=kxm || iy<0 || iy>=kym) continue;
                float val = x[ix]*y[iy];
                sum += val;
            }
        }
        return sum;
    }

    /**
     * Compute the normalized cross correlation x * y over a given range of
     * samples assumed centered at x[kx] or y[ky]
     * <pre>
     *     xm = sum( x[lx1+i] * y[ly1+i] for i< nl)
     *     x2 = sum( x[lx1+i] * x[lx1+i] for i< nl)
     *     y2 = sum( y[ly1+i] * y[ly1+i] for i< nl)
     *     amp = xm / (alpha + sqrt(x2*y2))
     * </pre>
     * where alpha is to avoid divide by zero
     *
     * @param lag The output element index (0<=j<nxc) lag = (j-nl)
     * @param x Input data array (size>=nx)
     * @param y Input data array (size>=ny)
     * @returns The normalized cross correlation coefficient as float
     */
    public float xmulNorm (int lag, float[] x, float[] y) {
        int nc=0;

        // maximum reference index for x and y
        int kxm = Math.min(kx+nwl,nx);
        int kym = Math.min(ky+nwl,ny);
        double xe=0,ye=0,sum=0.0;

        // Assume x anchor at kx; y anchor at ky
        for (int i=0, ix=kx-lag, iy=ky; i<nlag; i++,ix++,iy++) {
            if ((ix>=0) && (ix<kxm) && (iy>=0) && (iy<kym)) {
                double xd = x[ix];
                double yd = y[iy];
                sum += xd*yd;
                xe += xd*xd;
                ye += yd*yd;
            }
            // Note: index k=ky+lag = kx
        }
        // alpha keeps a zero-energy window at 0 instead of NaN. It also biases the result:
        // identical unit-energy windows give 1/(1+0.01), about 0.990, with the default alpha.
        return (float) (sum / (alpha + Math.sqrt(xe)*Math.sqrt(ye)));
    }

    /**
     * Compute the normalized cross correlation x * y over a given range of
     * samples assumed centered at x[kx] or y[ky]
     * <pre>
     *     xm = sum( x[lx1+i] * y[ly1+i] for i< nl)
     *     x2 = sum( x[lx1+i] * x[lx1+i] for i< nl)
     *     y2 = sum( y[ly1+i] * y[ly1+i] for i< nl)
     *     amp = xm / (alpha + sqrt(x2*y2))
     * </pre>
     * where alpha is to avoid divide by zero
     *
     * @param lag The output element index (0<=j<nxc) lag = (j-nl)
     * @param x Input data array (size>=nx)
     * @param y Input data array (size>=ny)
     * @returns The normalized cross correlation coefficient as float
     */
    public static float xmulNorm (int lag, int nlag, int nwl, double alpha, int nx, int kx, float[] x, int ny, int ky, float[] y) {
        // maximum reference index for x and y
        int kxm = Math.min(kx+nwl,nx);
        // Same as the instance xmulNorm, but every value is passed in and no field is touched, so
        // it can be called without an instance.
        int kym = Math.min(ky+nwl,ny);
        double xe=0,ye=0,sum=0.0;

        // Assume x anchor at kx; y anchor at ky
        for (int i=0, ix=kx-lag, iy=ky; i<nlag; i++,ix++,iy++) {
            if ((ix>=0) && (ix<kxm) && (iy>=0) && (iy<kym)) {
                double xd = x[ix];
                double yd = y[iy];
                sum += xd*yd;
                xe += xd*xd;
                ye += yd*yd;
            }
            // Note: index k=ky+lag = kx
        }
        return (float) (sum / (alpha + Math.sqrt(xe)*Math.sqrt(ye)));
    }


    /**
     * Compute zero-mean normalized xcor
     * 
     * @param lag xcor lag. xcor corresponds to xc[lag+nlag-1]
     * @param x Input data array (size>=nx)
     * @param y Input data array (size>=ny)
     * @return The zero-mean normalized cross correlation coefficient for x and y at lag i
     */
    public float xmulZNorm (int lag, float[] x, float[] y) {
        int kxm = Math.min(kx+nwl,nx);
        int kym = Math.min(ky+nwl,ny);
        double xm=0,ym=0;
        int nc=0;

        // compute x,y means
        for (int i=0, ix=kx-lag, iy=ky; i<nlag; i++,ix++,iy++) {
            if ((ix>=0) && (ix<kxm) && (iy>=0) && (iy<kym)) {
                xm += x[ix];
                ym += y[iy];
                nc++;
            }
        }
        // The means divide by the number of pairs that fell inside the bounds.
        double dnl = (nc>0) ? 1.0/nc : 0.0;
        xm = dnl*xm;
        ym = dnl*ym;

        // compute norm xcor coef
        double xe=0,ye=0,sum=0.0;
        // The second pass walks exactly the same index pairs as the mean pass.
        for (int i=0, ix=kx-lag, iy=ky; i<nlag; i++,ix++,iy++) {

            if ((ix>=0) && (ix<kxm) && (iy>=0) && (iy<kym)) {
                double xd = x[ix]-xm;
                double yd = y[iy]-ym;
                sum += xd*yd;
                xe += xd*xd;
                ye += yd*yd;
            }
        }

        return (float) (sum / (alpha + Math.sqrt(xe)*Math.sqrt(ye)));
    }

    /**
     * Find the maximum xcor value and the approximate xcor index in xc[0..ntxc-1]
     * given that xc can be indexed (with negative lags) using something like
     * xc[lag+ntxc/2].
     *
     * @param kx Window anchor index for x
     * @param x Input data for x
     * @param ky Window anchor index for y
     * @param y Input data for y
     */
    public FloatInt getMaxXcor (int kx,float[] x,int ky,float[] y) {
        // Overwrites the internal xc buffer. The returned index refers to xc, and its lag is
        // imax-(nlag-1).
        xcorUNorm(kx, x, ky, y, xc);

        // start search at 0
        int imax = 0;
        float xmax = xc[0];
        for (int i=1; i<nxc; i++) {
            // The strict > keeps the lowest index on ties, which is the most negative lag.
            if (xc[i]>xmax) {
                imax = i;
                xmax = xc[i];
            }
        }
        return new FloatInt(xmax,imax);
    }

    /**
     * Find xcor for a simultaneous list of window pairs. The output xcor
     * must be allocated as xcor(ntrc,nxcorlags).
     *
     * @param kx Window starting index for x
     * @param x Input data for x(ntrc)
     * @param ky Window starting index for y
     * @param y Input data for y(ntrc)
     * @param xcor Output xcor(ntrc, nxcorlags)
     */
    public void getXcor (int ntrc, int kx, float[][] x, int ky, float[][] y, float[][] xcor)  {
        // Each xcor[j] must hold at least nxc values, and x and y need at least ntrc rows.
        for (int j=0; j<ntrc; j++) {
            xcorUNorm(kx, x[j], ky, y[j], xcor[j]);
        }
    }

    /** This approximates the lag offset of a series of windows
     *
     * @param xcor[ntrc, nxcorlags] Input xcor data
     * @return The max xcor index (approximate)
     */
    public FloatInt getMaxXcor (int ntrc, float[][] xcor)  {

        // First get xcor sum of individual xcor traces
        ArrayMath.copy(xcor[0], xc);
        // ntrc must be at least 1, because xcor[0] seeds the sum. Stacking the traces makes the
        // peak reflect the lag they share.
        for (int j=1; j<ntrc; j++) {
            ArrayMath.add(xcor[j],xc,xc);
        }

        // start search at 0
        int imax = 0;
        float xmax = xc[0];
        for (int i=1; i<nxc; i++) {
            if (xc[i]>xmax) {
                imax = i;
                xmax = xc[i];
            }
        }
        return new FloatInt(xmax,imax);
    }

    public static void main1(String[] args) {
        // Times the lag domain and the frequency domain correlations of a random
        // trace with a copy of it delayed by 7 samples; both peak at lag 7.
        int nt = 1000;
        int nl = 50;
        int lag = 7;
        int ntimes = 100;
        float[] x = new float[nt];
        float[] y = new float[nt];
        new RandomRange(-1f, 1f).fill(x);
        System.arraycopy(x, 0, y, lag, nt-lag);
        XcorUtil xcs = new XcorUtil(nt, nl, nt);
        float[] xc = new float[2*nl-1];
        int[] imax = new int[1];

        Stopwatch sw = new Stopwatch();
        sw.start();
        for (int i=0; i<ntimes; i++) xcs.xcorUNorm(0, x, 0, y, xc);
        sw.stop();
        ArrayMath.max(xc, imax);
        System.out.println("xcorUNorm: "+sw.time()+" s, lag "+(imax[0]-nl+1));

        sw.restart();
        for (int i=0; i<ntimes; i++) xcs.xcorFreq(0, x, 0, y, xc);
        sw.stop();
        ArrayMath.max(xc, imax);
        System.out.println("xcorFreq: "+sw.time()+" s, lag "+(imax[0]-nl+1));
    }

    /** Simple test harness */
    public static void main(String[] args) {
        // x is a spike at sample 4 with -0.5 side lobes at samples 2 and 6. y below is x shifted
        // by one sample.
        int nt = 9;
        int nt2 = nt/2;
        int nxc = nt;
        float[] x = new float[nt];
        float[] xc = new float[2*nxc-1];

        x[nt2+2] = -0.5f;
        x[nt2-2] = -0.5f;
        x[nt2] = 1.0f;

        // Create xcor list
        XcorUtil xcs = new XcorUtil(nt,nt,nt);

        // Lag-0 autocorrelation: sum=xe=ye=1.5, so this prints about 1.0 because ALPHA is tiny.
        System.out.println("Norm: "+xmulNorm(0, nt, nt, ALPHA, nt, 0, x, nt, 0, x));

        float[] y = new float[nt];
        y[nt2+3] = -0.5f;
        y[nt2-1] = -0.5f;
        y[nt2+1] = 1.0f;

        new PlotVector("Input",y).display();

        // xcorUNorm should peak at lag 1, which is xc[9], with the value 0.25+1+0.25=1.5.
        xcs.xcorUNorm(0, x, 0, y, xc);
        new PlotVector("xcorUNorm",xc).display();

        xcs.xcorNorm(0, x, 0, y, xc);
        new PlotVector("xcorNorm",xc).display();

        xcs.xcorZNorm(0, x, 0, y, xc);
        new PlotVector("xcorZNorm",xc).display();

        xcs.xcorFreq(0, x, 0, y, xc);
        new PlotVector("xcorFreq",xc).display();

        xcs.xcorFreqNorm(0, x, 0, y, xc);
        new PlotVector("xcorFreqNorm",xc).display();

    }
}
