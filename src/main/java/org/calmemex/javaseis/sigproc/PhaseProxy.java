package org.calmemex.javaseis.sigproc;

import java.util.Arrays;
import org.calmemex.javaseis.util.RandomRange;

import org.calmemex.javaseis.sigproc.HilbertTransform;

/**
 * Extract instantaneous phase proxy.
 */
public class PhaseProxy {

  int ns;
  FftPad fftPad;
  HilbertTransform ht;
  float[] wk;

  public PhaseProxy(int ns) {
    this.ns = ns;
    // Reflect 20 percent of the trace at each end to soften the edges.
    fftPad = new FftPad(ns, 20f, 0f);
    ht = new HilbertTransform(fftPad.nfft);
    wk = fftPad.allocate();
  }

  public void getPhaseProxy(float[] u, float[] phs) {
    // The cosine of the instantaneous phase, u over its envelope; 0 where
    // the envelope is 0.
    Arrays.fill(wk, 0f);
    fftPad.reflectPad(u, wk);
    ht.envelope(wk, wk);
    for (int i = 0; i < ns; i++) {
      phs[i] = (wk[i] > 0f) ? u[i] / wk[i] : 0f;
    }
  }

  public static void main(String[] args) {
    // A 10 Hz cosine with a slowly varying amplitude and a little noise:
    // the phase proxy is close to the cosine alone.
    int ns = 200;
    float dt = 0.004f;
    RandomRange rr = new RandomRange(-1f, 1f);
    float[] u = new float[ns];
    float[] phs = new float[ns];
    for (int i = 0; i < ns; i++) {
      double t = i * dt;
      u[i] = (float) ((1 + 0.5 * Math.sin(2 * Math.PI * t)) * Math.cos(2 * Math.PI * 10 * t)
          + 0.01 * rr.next());
    }
    PhaseProxy pp = new PhaseProxy(ns);
    pp.getPhaseProxy(u, phs);
    for (int i = 0; i < ns; i += 10) {
      System.out.println(i + " u=" + u[i] + " phase proxy=" + phs[i]
          + " cos=" + Math.cos(2 * Math.PI * 10 * i * dt));
    }
  }

}
