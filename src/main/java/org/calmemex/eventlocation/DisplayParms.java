/*
 * Holds value limits and colour scales for image and trace plots, defaulting to zero limits with
 * spectral images and gray traces.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;

public class DisplayParms {
       public float minImgValue = 0;
       public float maxImgValue = 0;
       public float minTrcValue = 0;
       public float maxTrcValue = 0;
       public PlotColorModel.ColorScale imgColorModel = PlotColorModel.ColorScale.SPECTRAL;
       public PlotColorModel.ColorScale trcColorModel = PlotColorModel.ColorScale.GRAY;
       
       public DisplayParms(){}
       
       /**
        * Copies every field; the colour scales are enum constants, so sharing them is harmless.
        */
       public DisplayParms(DisplayParms parms){
          minImgValue = parms.minImgValue;
          maxImgValue = parms.maxImgValue;
          minTrcValue = parms.minTrcValue;
          maxTrcValue = parms.maxTrcValue;
          imgColorModel = parms.imgColorModel;
          trcColorModel = parms.trcColorModel;
       }
       
       
}
