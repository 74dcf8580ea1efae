package org.calmemex.apps;

/** Units of the frequency axis of SpectralAnalysis: Hz, or cycles per sample (Nyquist at 0.5). */
public enum FreqScaling { HERTZ, NORMALIZED }
