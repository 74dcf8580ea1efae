package org.calmemex.apps;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;

import org.calmemex.javaseis.grid.GridDefinitionModifier;
import org.javaseis.grid.GridDefinition;
import org.javaseis.io.Seisio;
import org.javaseis.properties.ParameterSet;
import org.javaseis.properties.TraceProperties;
import org.javaseis.util.SeisException;

/*===============================================
** Create a continuous JavaSeis dataset
===============================================*/
public class BuildContinuous {
    /**
     * These fields are set up from the two paths passed to the constructor.
     */
    Seisio sioIn;
    Seisio sioOut;
    int ntw,ntc,nchan,nwin,ngrp;
    float dts,dtms,dx;
    Instant contTimeZero, contTimeEnd;

    public BuildContinuous(String inputJavaSeisPath, String outputJavaSeisPath) throws IOException {
         initJavaSeis(inputJavaSeisPath, outputJavaSeisPath);
    }

    /**
     * Each group of windows becomes one frame of ntc samples per channel: every window is placed
     * at its UTC start (UTCSEC_S, UTCNAN_S), counted in samples from contTimeZero; a later window
     * overwrites an overlap, and gaps stay zero. The trace properties are those of the group's
     * first window, with the UTC end of its last.
     */
    public void writeContinuous() throws SeisException  {
        float[][] trcIn = sioIn.getTraceDataArray();
        float[][] trcOut = sioOut.getTraceDataArray();
        TraceProperties tpIn = sioIn.getTraceProperties();
        TraceProperties tpOut = sioOut.getTraceProperties();
        int[] pos = new int[4];
        for (int igrp = 0; igrp < ngrp; igrp++) {
            for (int j = 0; j < nchan; j++) Arrays.fill(trcOut[j], 0.0f);
            int ntrc = 0;
            pos[3] = igrp;
            for (int iwin = 0; iwin < nwin; iwin++) {
                pos[2] = iwin;
                sioIn.setPosition(pos);
                int n = sioIn.readFrame();
                if (n == 0) continue; // window never written
                int it0 = sampleIndex(tpIn);
                for (int j = 0; j < n; j++) {
                    System.arraycopy(trcIn[j], 0, trcOut[j], it0, ntw);
                    tpIn.setTraceIndex(j);
                    tpOut.setTraceIndex(j);
                    if (j >= ntrc) tpOut.copy(tpIn);
                    tpOut.putLong("UTCSEC_E", tpIn.getLong("UTCSEC_E"));
                    tpOut.putInt("UTCNAN_E", tpIn.getInt("UTCNAN_E"));
                }
                ntrc = Math.max(ntrc, n);
            }
            pos[2] = 0;
            sioOut.writeFrame(pos, ntrc);
        }
        sioOut.close();
        sioIn.close();
    }

    /**
     * Sample of the continuous output where the window of trace 0 of tp starts.
     */
    int sampleIndex(TraceProperties tp) {
        tp.setTraceIndex(0);
        Instant start = Instant.ofEpochSecond(tp.getLong("UTCSEC_S"), tp.getInt("UTCNAN_S"));
        return (int) Math.round(Duration.between(contTimeZero, start).toNanos() * 1e-9 / dts);
    }

    /**
     * The input is a windowed DAS dataset [time, channel, window, group] with the HDF5 trace
     * properties; the output has the same axes with ntc time samples and one frame per group.
     * ntc runs from the earliest window start (contTimeZero) to the end of the latest window.
     */
    public void initJavaSeis(String inputJavaSeisPath, String outputJavaSeisPath) throws IOException {
        sioIn = new Seisio(inputJavaSeisPath);
        sioIn.open("r");
        GridDefinition inputGrid = sioIn.getGridDefinition();
        ntw = (int) inputGrid.getAxisLength(0);
        nchan = (int) inputGrid.getAxisLength(1);
        nwin = (int) inputGrid.getAxisLength(2);
        ngrp = (int) inputGrid.getAxisLength(3);
        dts = (float) inputGrid.getAxisPhysicalDelta(0);
        dtms = 1000f*dts;
        dx = (float) inputGrid.getAxisPhysicalDelta(1);

        // Find the earliest and latest window starts over all written windows
        TraceProperties tp = sioIn.getTraceProperties();
        Instant lastStart = null;
        int[] pos = new int[4];
        for (pos[3] = 0; pos[3] < ngrp; pos[3]++) {
            for (pos[2] = 0; pos[2] < nwin; pos[2]++) {
                sioIn.setPosition(pos);
                if (sioIn.readFrame() == 0) continue;
                tp.setTraceIndex(0);
                Instant start = Instant.ofEpochSecond(tp.getLong("UTCSEC_S"), tp.getInt("UTCNAN_S"));
                if (contTimeZero == null || start.isBefore(contTimeZero)) contTimeZero = start;
                if (lastStart == null || start.isAfter(lastStart)) {
                    lastStart = start;
                    contTimeEnd = Instant.ofEpochSecond(tp.getLong("UTCSEC_E"), tp.getInt("UTCNAN_E"));
                }
            }
        }
        if (contTimeZero == null) throw new IOException("No windows written in: " + inputJavaSeisPath);
        ntc = (int) Math.round(Duration.between(contTimeZero, lastStart).toNanos() * 1e-9 / dts) + ntw;
        System.out.println("Start time for continuous data: " + contTimeZero);
        System.out.println("  End time for continuous data: " + contTimeEnd);
        System.out.println("Samples per continuous trace: " + ntc);

        GridDefinition outputGrid = GridDefinitionModifier.setAxisLength(inputGrid, ntc, 0);
        outputGrid = GridDefinitionModifier.setAxisLength(outputGrid, 1, 2);
        sioOut = Seisio.create(outputJavaSeisPath, outputGrid, sioIn.getDataDefinition(), tp);
        ParameterSet parms = new ParameterSet();
        parms.putString("DataOrganization", DataOrganization.CONTINUOUS.toString());
        sioOut.addExtendedParameters("JsCreate", parms);
    }

    /**
     * Expects the input path and then the output path. Fewer arguments throw
     * ArrayIndexOutOfBoundsException. Only an IOException is caught and printed.
     */
    public static void main(String[] args) {
        try {
            BuildContinuous bc = new BuildContinuous(args[0], args[1]);
            bc.writeContinuous();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
