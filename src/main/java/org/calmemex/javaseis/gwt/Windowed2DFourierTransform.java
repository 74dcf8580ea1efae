package org.calmemex.javaseis.gwt;

import java.io.Serializable;

import org.calmemex.javaseis.distributed.DistributedArray;

import org.calmemex.javaseis.gwt.WindowedFourierTransform;

public class Windowed2DFourierTransform implements Serializable {
    
  
  private static final long serialVersionUID = 1L;
  private WindowedFourierTransform _wftx, _wfty;
  private boolean _complex;
  
  private int _nwinxnkx, _nwinynky, _nsample, _ntrace;
  private int _winlenx, _winleny, _nwx, _nwy, _nfx, _nfy;
  private float _taperPerc;

  public Windowed2DFourierTransform(int nsample, int ntrace) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, float winLenX,
      float winLenY, float taperPerc, float freqX) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }
  
  public Windowed2DFourierTransform(int nsample, int ntrace, float winLenX,
      float winLenY, float taperPerc, float freqX, boolean complex) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, float winLenX, float winLenY,
      float taperPerc, float freqX, float freqY, int nwx, int nwy, int nfx) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, float winLenX, float winLenY,
      float taperPerc, float freqX, float freqY, int nwx, int nwy, int nfx,
      int nfy) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }
  
  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx, int nwy, int nfx, int nfy) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx, int nwy,
      int nfx, int nfy, int complexFlag) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window weightsType, Window1D.Type scope, int nfx, int nfy, int winLen,
      WindowWeights.Window weightsType2) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window weightsType, Window1D.Type scope, int nfx, int nfy, int winLenX,
      int winLenY, WindowWeights.Window weightType) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      WindowWeights.Window wTypex, WindowWeights.Scale wScalex, Window1D.Type scope, int nfx,
      int nfy, int winLenX, int winLenY, WindowWeights.Window wTypey, WindowWeights.Scale wScaley) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      Window1D.Type window, int nfx, int nfy, int winLen) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  public Windowed2DFourierTransform(int nsample, int ntrace, int nwx,
      Window1D.Type window, int nfx, int nfy, int winLenX, int winLenY) {
    throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.array.TransposeType cannot be resolved"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type"
        + "\n");
  }

  private void initializeParameters() {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }
  
  public WindowedFourierTransform[] getWfts() {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public int[] getWindowFftLengths() {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public float getTaperPerc() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void setTapePerc(float taperPerc) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getWindowCounts() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getFrequencyCounts() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getInverseLengths() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getForwardLengths() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getInverseArrayLengths() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getForwardArrayLengths() {
    throw new Error("Unresolved compilation problem: \n");
  }

  public float[][] allocate2D(){
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void forward(float[] in, float[] out) {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void copyForward(float[][] in, int nx, int ny, float[] out, int outOffset) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void inverse(float[] in, float[] out) {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void copyInverse(float[][] in, int nx, int ny, float[] out, int outOffset) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  
  public float[][] forward(float[][] in) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void forward(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public float[] flatten(int nx, int ny, float[][] in){
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void flatten(int nx, int ny, float[][] in, float[] out){
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public float[][] unflatten(int nx, int ny, float[] in){
    throw new Error("Unresolved compilation problem: \n");
  }
  
  public void unflatten(int nx, int ny, float[] in, float[][] out){
    throw new Error("Unresolved compilation problem: \n");
  }
  
  private void oldForward(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problems: \n\tWindowedFourierTransform cannot be resolved to a type\n\tWindowedFourierTransform cannot be resolved to a type\n\tTransposeType cannot be resolved to a variable\n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void forward(DistributedArray array) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public float[][] inverse(float[][] in) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void inverse(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problem: \n");
  }
  
  private void oldInverse(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tTransposeType cannot be resolved to a variable\n");
  }

  public void inverse(DistributedArray array) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getWindowIndex(int[] indices) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public int[] getWindowCenter(int[] indices) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public int[] globalToWindow(int[] indices) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void bandFilter(float[][] in, float[] weights, float fmax) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  private void pFilter(float[][] in, float[] out, float[] weights, float fmax) {
    throw new Error("Unresolved compilation problem: \n");
  }
  public void pFilter(float[][] in, float[] out, float[] weights) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void pFilter(float[][] in, float fmaxx, float[] out, float[] weights) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void pFilter(float[][] in, float fmaxx, float fmaxy, float[] out,
      float[] weights) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  private void tpFilter(float[][] in, float[][] out, float fmax) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void tpFilter(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void tpFilter(float[][] in, float fmaxx, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void tpFilter(float[][] in, float fmaxx, float fmaxy, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }
  
  private void xtpFilter(float[][] in, float[][] out, float fmax) {
    throw new Error("Unresolved compilation problem: \n");
  }

  public void xtpFilter(float[][] in, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void xtpFilter(float[][] in, float fmaxx, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }

  public void xtpFilter(float[][] in, float fmaxx, float fmaxy, float[][] out) {
    throw new Error("Unresolved compilation problem: \n\tWindowedFourierTransform cannot be resolved to a type\n");
  }
}
