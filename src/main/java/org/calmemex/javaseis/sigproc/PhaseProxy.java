package org.calmemex.javaseis.sigproc;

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
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.util.RandomRange cannot be resolved\n\tHilbertTransform cannot be resolved to a type\n\tHilbertTransform cannot be resolved to a type\n\tHilbertTransform cannot be resolved to a type\n\tHilbertTransform cannot be resolved to a type\n\tRandomRange cannot be resolved\n");
  }

  public void getPhaseProxy(float[] u, float[] phs) {
    throw new Error("Unresolved compilation problem: \n\tHilbertTransform cannot be resolved to a type\n");
  }

  public static void main(String[] args) {
    throw new Error("Unresolved compilation problem: \n\tRandomRange cannot be resolved\n");
  }

}
