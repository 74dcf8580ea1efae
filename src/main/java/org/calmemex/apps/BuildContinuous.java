package org.calmemex.apps;

import java.io.IOException;
import java.time.Instant;

import org.javaseis.io.Seisio;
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

    public void writeContinuous() throws SeisException  {
        throw new Error("Unresolved compilation problem: \n\tThe method copy(TraceProperties) is undefined for the type TraceProperties\n");
    }

    public void initJavaSeis(String inputJavaSeisPath, String outputJavaSeisPath) throws IOException {
        throw new Error("Unresolved compilation problems: \n\tThe method getExtendedParameters(String) is undefined for the type Seisio\n\tGridModifier cannot be resolved\n\tGridModifier cannot be resolved\n\tGridModifier cannot be resolved\n\tGridModifier cannot be resolved\n\tGridModifier cannot be resolved\n\tThe method create(VirtualFolders, int) in the type Seisio is not applicable for the arguments (String, GridDefinition, DataDefinition, TraceProperties)\n");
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
