package org.calmemex.javaseis.sigproc;

import org.calmemex.javaseis.util.RandomRange;

import org.calmemex.javaseis.fft.SeisFftLength;

/**
 * Class to pad the input data prior to FFT so as to reduce effects of
 * edge discontinuities.
 */
public class FftPad
{
    /** Number of input and output samples. */
    public int ns;

    /** Number of additional samples on each edge. */
    public int npad;

    /** Number of FFT samples (at least ns+2*npad). */
    public int nfft;

    float fact;

    /**
     * Constructor.
     * @param nsamp number of data samples in trace (ns)
     * @param edgePadPct edge pad length as % of nsamp
     * @param fftPadPct minimum rfft length as % larger than necessary
     */
    public FftPad(int nsamp, float edgePadPct, float fftPadPct)
    {
        ns = nsamp;
        // The pad length is truncated toward zero: 10 percent of 1000 samples gives npad 100. npad
        // must not exceed nsamp, or the reflection reads before sample 0.
        npad = (int) (0.01f*edgePadPct*nsamp);
        nfft = SeisFftLength.padLength(nsamp+2*npad, fftPadPct);
        // cos(fact*i) falls from near 1 at i=1 to 0 at i=npad, so each taper ends at zero.
        if (npad > 0) fact = (float)(Math.PI/2/npad);
        else fact = 1f;
    }

    /**
     * @return new array of length nfft to receive a padded trace.
     */
    public float[] allocate()
    {
        return new float[nfft];
    }

    /**
     * Pad input trace beyond ends using half cosine taper.
     * @param inTrace input data trace of length ns.
     * @param padTrace output data trace of length nfft.
     */
    public void reflectPad(float[] inTrace, float[] padTrace)
    {
        System.arraycopy(inTrace, 0, padTrace, 0, ns);
        if (npad < 1) return;
        int i, j, k;
        // Trailing samples are mirrored forward from ns, and leading samples are mirrored back
        // from nfft-1. Samples between the two tapers are not written, so a reused padTrace keeps
        // its old values there.
        for (i = 1, j = ns - 1, k = ns; i <= npad; i++, j--, k++)
            padTrace[k] = (float) (Math.cos(fact*i) * inTrace[j]);
        for (i = 1, j = 0, k = nfft-1; i <= npad; i++, j++, k--)
            padTrace[k] = (float) (Math.cos(fact*i) * inTrace[j]);
    }

    public static void main(String[] args)
    {
        // Pad a short random trace by 25 percent at each end and print both.
        int ns = 16;
        float[] trace = new float[ns];
        new RandomRange(-1f, 1f).fill(trace);
        FftPad fp = new FftPad(ns, 25f, 0f);
        float[] pad = fp.allocate();
        fp.reflectPad(trace, pad);
        System.out.println("ns=" + fp.ns + " npad=" + fp.npad + " nfft=" + fp.nfft);
        for (int i = 0; i < ns; i++) System.out.println(i + " " + trace[i]);
        for (int i = 0; i < fp.nfft; i++) System.out.println(i + " " + pad[i]);
    }
}
