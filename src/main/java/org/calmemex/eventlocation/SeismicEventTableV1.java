package org.calmemex.eventlocation;

import edu.mines.jtk.util.ArrayMath;

import java.io.IOException;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.coordinates.CoordinateConversion;
import org.calmemex.coordinates.UTMCoord;
import org.calmemex.imageproc.AngleHistogram;
import org.calmemex.javaseis.fft.ComplexArrays;
import org.calmemex.javaseis.fft.SeisFft;
import org.calmemex.javaseis.gwt.WindowWeights;
import org.calmemex.javaseis.sigproc.SparsityPQMean;
import org.calmemex.sigproc.PostPreRatio;

import tech.tablesaw.api.ColumnType;
import tech.tablesaw.api.DoubleColumn;
import tech.tablesaw.api.InstantColumn;
import tech.tablesaw.api.IntColumn;
import tech.tablesaw.api.Table;
import tech.tablesaw.columns.Column;
import tech.tablesaw.io.csv.CsvReadOptions;

/** This class builds a table of time, frequency and histogram attributes for located seismic events. 
 * <p>
 * Columns containing a segment index are maintained using the following:
 * <pre><code>
 * int[][] cableSegments = {
 *      //       start, end, increment
 *      // Lead wraps
 *      { 34,   10,  -1 },
 *      // Lead cable
 *      { 128, 154,   1 },
 *      { 35,   56,   1 },
 *      { 127, 119,  -1 },
 *      // Pipeline
 *      { 77,  57,   -1 },
 *      { 83,  118,   1 },
 *      { 241, 295,   1 },
 *      { 336, 296,  -1 },
 *      // Trail
 *      { 240, 179,  -1 },
 *      { 350, 380,   1 }
 *  };
 *  </code></pre>
 *  
 */
public class SeismicEventTableV1 {

    /**
     * One row per event; the calc methods write into attribute columns looked up by name, so those
     * columns must exist before calculateAttributes runs.
     */
    public Table eventTable;
    
    /**
     * Number of angle histogram bins; getHistogramCols and calcHistograms both use it, so a table
     * built with one value cannot be filled with another.
     */
    public static int NBIN = 6;
    
    /**
     * Each row is {start, end, increment} in trace numbers counted from 1 (trace j is frame row
     * j - 1), inclusive at both ends, with
     * trace count 1 + (end - start) / increment. For example {34, 10, -1} gives 25 traces and
     * {350, 380, 1} gives 31. The ten segments hold 329 traces in all, the longest being {240,
     * 179, -1} with 62.
     */
    public static int[][] cableSegments = { { 34, 10, -1 }, { 128, 154, 1 }, { 35, 56, 1 }, { 127, 119, -1 },
            // Pipeline
            { 77, 57, -1 }, { 83, 118, 1 }, { 241, 295, 1 }, { 336, 296, -1 }, // Trail
            { 240, 179, -1 }, { 350, 380, 1 } };

    /**
     * Counts cable segments only; excludedSegments never get attribute columns.
     */
    public static int nseg = cableSegments.length;

    // Find the maximum number of traces per segment and build the sorted trace order.
    public static int maxTraceCount = 0;
    /**
     * After class init this is 380: 329 cable traces plus 51 excluded, which exactly fills
     * segSort. Together the two tables list every trace from 1 to 380 once, and trace 0 is never
     * listed.
     */
    public static int sortedTraceCount = 0;
    /**
     * The fixed size 380 must stay equal to sortedTraceCount, or the init block writes past the
     * end.
     */
    public static int[] segSort = new int[380];
    public static int[][] excludedSegments = { { 1, 9, 1 }, { 78, 82, 1 }, { 155, 178, 1 }, { 337, 349, 1 } };
    static {
        // Write cursor into segSort, shared by both loops so the excluded traces follow the cable
        // traces.
        int k=0;
        for (int j = 0; j < nseg; j++) {
            int[] s = cableSegments[j];
            int nt = 1 + (s[1] - s[0]) / s[2];
            sortedTraceCount += nt;
            maxTraceCount = Math.max(maxTraceCount, nt);
            // The end must be reachable from the start in steps of the increment, otherwise the
            // loop never stops at s[1].
            for(int i=s[0]; i!=s[1]; i+=s[2]) {
                segSort[k++]=i;
            }
            // The loop stops before the end trace, so it is appended here to keep the end
            // inclusive.
            segSort[k++] = s[1];
        }
        // Excluded segments are appended after the cable segments.
        for (int j = 0; j < excludedSegments.length; j++) {
            // Same expansion as above, for the excluded ranges.
            int[] s = excludedSegments[j];
            int nt = 1 + (s[1] - s[0]) / s[2];
            sortedTraceCount += nt;
            maxTraceCount = Math.max(maxTraceCount, nt);
            for(int i=s[0]; i!=s[1]; i+=s[2]) {
                segSort[k++]=i;
            }
            segSort[k++] = s[1];
        }
    }
    
    /**
     * Expects the location file, UTM latitude zone, UTM longitude zone, x offset, y offset and
     * output CSV path, in that order.
     */
    public static void main(String[] args) {
        run(args, "/Users/analyst/Projects/MeagerDAS/AWS_Filter_Despike.js");
    }

    /**
     * The work of main, on the JscAwsS3 dataset at jsPath.
     */
    static void run(String[] args, String jsPath) {
        float[][] frame = null;
        SeismicEventTableV1 setbl = null;
        JscAwsS3 jscio = null;
        Table tbl = null;
        try {
            setbl = SeismicEventTableV1.fromLocationTable(args[0], args[1], args[2],
                    Double.parseDouble(args[3]), Double.parseDouble(args[4]));
            tbl = setbl.eventTable;
            jscio = new JscAwsS3("default", "default");
            jscio.open(jsPath);
            double dt = jscio.getFileProperties().sampleInterval;
            frame = jscio.allocateTraceArray();
            int is0, is1;
            // Only the frame and volume entries are set, so the first two position entries stay 0
            // for every row.
            int[] pos = new int[4];
            for (int ir = 0; ir < tbl.rowCount(); ir++) {
                System.out.println("row " + ir);
                double t0 = tbl.row(ir).getDouble("t0");
                // Converts t0 by the sample interval to a sample index and starts 64 samples
                // earlier, giving an inclusive 256-sample window. For example, t0 = 2.0 at 0.008 s
                // gives is0 = 186 and is1 = 441. The start is clamped at sample 0.
                is0 = (int) (t0 / dt) - 64;
                if (is0 < 0) is0 = 0;
                is1 = is0 + 255;
                pos[2] = tbl.row(ir).getInt("frame");
                pos[3] = tbl.row(ir).getInt("volume");
                // Fills the reused frame array in place, so each row's attributes must be computed
                // before the next read.
                jscio.getFrameTraces(frame, pos);
                setbl.calculateAttributes(is0, is1, frame, ir);
            }
        } 
        catch(SeisException e) {
            e.printStackTrace();
            // Exit here so the print and write below never run with a null table.
            System.exit(255);
        }
        finally {
            if (jscio != null)
                jscio.shutdown();
        }
        System.out.println(tbl.print(20));
        tbl.write().csv(args[5]);
    }
    
    /** Initialize the event table using a table of event locations.
     * 
     * @param locationTable Header table from the location step of ETL.
     * @param latZone UTM latitude zone for converting x,y to Lat,Lon
     * @param lonZone UTM longitude zone for converting x,y to Lat,Lon
     * @param wx0 Offset to convert to global grid location.
     * @param wy0 Offset to convert to global grid location.
     * @return The event table with locations and empty attribute columns.
     */
    public static SeismicEventTableV1 fromLocationTable(String locationTable, String latZone, String lonZone, double wx0, double wy0) throws SeisException {
        // The location file must match the 14-column layout in readLocationTable, including the
        // t0, frame, volume, x and y columns used later.
        Table tbl = SeismicEventTableV1.readLocationTable(locationTable);
        int nrows = tbl.rowCount();
        // Adds 2 + 80 + 80 + 60 columns for ten segments and six bins, all pre-sized to the row
        // count so rows can be set by index.
        tbl
            .addColumns(SeismicEventTableV1.getLatLonCols(nrows))
            .addColumns(SeismicEventTableV1.getTimeStatCols(nseg, nrows))
            .addColumns(SeismicEventTableV1.getFreqStatCols(nseg, nrows))
            .addColumns(SeismicEventTableV1.getHistogramCols(nseg, NBIN, nrows));
        DoubleColumn xc = tbl.doubleColumn("x");
        DoubleColumn yc = tbl.doubleColumn("y");
        DoubleColumn lat = tbl.doubleColumn("lat");
        DoubleColumn lon = tbl.doubleColumn("lon");
                
        for(int r=0; r<tbl.rowCount(); r++) {
            double x = xc.getDouble(r) + wx0;
            double y = yc.getDouble(r) + wy0;
            UTMCoord utm = CoordinateConversion.fromUTM(latZone, lonZone, x, y);
            // x and y are overwritten with the offset values, so the returned table already holds
            // global coordinates.
            xc.set(r, x);
            yc.set(r, y);
            lat.set(r, utm.lat);
            lon.set(r, utm.lon);
        }
        return new SeismicEventTableV1(tbl);
    }

    /** Wrap an existing event table.
     */
    public SeismicEventTableV1(Table table) {
        eventTable = table;
    }

    /**
     * Column types are inferred from the file, not fixed as in the read methods below.
     */
    public static Table open(String eventFile) throws IOException {
        CsvReadOptions.Builder builder =
                CsvReadOptions.builder(eventFile)
                .separator(',');
        CsvReadOptions options = builder.build();
        Table tbl =  Table.read().usingOptions(options);
        return tbl;
    }
    
    public static Column<?>[] getDetectionCols() {
        return new Column<?>[] {
            InstantColumn.create("UTC Date"),
            IntColumn.create("Time Window"),
            IntColumn.create("Time Group"),
            IntColumn.create(" PPR Count"),
            DoubleColumn.create("Power")
        };
    }

    public static Column<?>[] getLocationCols() {
        return new Column<?>[] {
                DoubleColumn.create("X Location"),
                DoubleColumn.create("Y Location"),
                DoubleColumn.create("Elevation"),
                DoubleColumn.create("RelTimeZero"),
                DoubleColumn.create("TimeWindow"),
                DoubleColumn.create("Velocity")
        };
    }

    /**
     * Created with nrows empty entries so fromLocationTable can set values by row.
     */
    public static Column<?>[] getLatLonCols(int nrows) {
        return new Column<?>[] {
                DoubleColumn.create("Lat", nrows),
                DoubleColumn.create("Lon", nrows)
        };
    }

    /**
     * Eight columns per segment, named with the segment index as suffix; calcTimeStats writes to
     * exactly these names.
     */
    public static Column<?>[] getTimeStatCols(int nseg, int nrows) {
        Column<?>[] cols = new Column<?>[8*nseg];
        int i=0;
        for(int j=0; j<nseg; j++) {
            cols[i++] = DoubleColumn.create("Min_" + j, nrows);
            cols[i++] = DoubleColumn.create("Max_" + j, nrows);
            cols[i++] = DoubleColumn.create("Mean_" + j, nrows);
            cols[i++] = DoubleColumn.create("Std_" + j, nrows);
            cols[i++] = DoubleColumn.create("RMS_" + j, nrows);
            cols[i++] = DoubleColumn.create("Sprs_" + j, nrows);
            cols[i++] = DoubleColumn.create("PPRm_" + j, nrows);
            cols[i++] = DoubleColumn.create("PPRn_" + j, nrows);
        }
        return cols;
    }

    /**
     * Eight columns per segment; the names must match the ones calcFreqStats sets.
     */
    public static Column<?>[] getFreqStatCols(int nseg, int nrows) {
        Column<?>[] cols = new Column<?>[8*nseg];
        int i=0;
        for(int j=0; j<nseg; j++) {
            cols[i++] = DoubleColumn.create("FMax_" + j, nrows);
            cols[i++] = DoubleColumn.create("FMean_" + j, nrows);
            cols[i++] = DoubleColumn.create("FMed_" + j, nrows);
            cols[i++] = DoubleColumn.create("FRMS_" + j, nrows);
            cols[i++] = DoubleColumn.create("FStd_" + j, nrows);
            cols[i++] = DoubleColumn.create("FSkew_" + j, nrows);
            cols[i++] = DoubleColumn.create("FKurt_" + j, nrows);
            cols[i++] = DoubleColumn.create("FSprs_" + j, nrows);
        }
        return cols;
    }

    /**
     * Ordered segment by segment, bins inner, e.g. Bin0_0 through Bin5_0 before Bin0_1.
     */
    public static Column<?>[] getHistogramCols(int nseg, int nbin, int nrows) {
        Column<?>[] cols = new Column<?>[nbin*nseg];
        int k = 0;
        for(int j=0; j<nseg; j++) {
            for(int i=0; i<nbin; i++, k++) {
                cols[k] = DoubleColumn.create("Bin" + i + "_" + j, nrows);
            }
        }
        return cols;
    }

    /**
     * These columns start empty, unlike the pre-sized attribute columns.
     */
    public static Column<?>[] getAttrCols(int nseg, int nattr) {
        Column<?>[] cols = new Column<?>[nseg*nattr];
        int k = 0;
        for(int j=0; j<nseg; j++) {
            for(int i=0; i<nattr; i++, k++) {
                cols[k] = DoubleColumn.create("Seg_" + j + "_Attr_" + i);
            }
        }
        return cols;
    }

    /** Return an array containing the specified segment. 
     * 
     * @param kseg Index of the grid segment. 
     * @param ns Number of samples to be allocated for each trace.
     * @param is0 Starting sample to be copied to the array
     * @param frame Globally sorted frame of all cable traces.
     * @return A 2D gridded segment.
     */
     public float[][] getSegment(int kseg, int ns, int is0, float[][] frame) {
        int[] s = cableSegments[kseg];
        int nt = 1 + (s[1] - s[0]) / s[2];
        // Unlike the two-argument overload, this returns copies, so changes do not reach the input
        // frame.
        float[][] gframe = new float[nt][ns];
        for(int k=0, j=s[0]; k<nt; k++) {
            // Copies samples is0 to is0 + ns - 1; the frame traces must be at least that long.
            System.arraycopy(frame[j - 1], is0, gframe[k], 0, ns);
            j += s[2];
        }
        return gframe;
    }
    
    /**
     * Return an array containing the specified segment.
     * 
     * @param kseg  Index of the grid segment.
     * @param frame Globally sorted frame of all cable traces.
     * @return A 2D grid segment.
     */
    public float[][] getSegment(int kseg, float[][] frame) {
        // Trace rows are shared with the input frame, not copied, so writes through the result
        // change the frame.
        int[] s = cableSegments[kseg];
        int nt = 1 + (s[1] - s[0]) / s[2];
        float[][] sframe = new float[nt][];
        for (int k = 0, j = s[0]; k < nt; k++) {
            sframe[k] = frame[j - 1];
            j += s[2];
        }
        return sframe;
    }
    
    /** Return a sorted and gridded frame. This transforms a frame of JSC traces into 
     * traces grouped by cable segment in the order of the segment table.
     * <ol>
     * <li>This method does not do any kind of antialias windowing.
     * <li>The last trace of each segment is not copied.
     * </ol>
     * 
     * @param ns Number of samples to process.
     * @param frame Frame to be grouped, sorted and copied to a new structure.
     * @param sorted Array to receive the sorted frame. The array will be managed by the calling method.
     */
    public void getSortedFrame(int ns, float[][] frame, float[][] sorted) {
        // k runs across all segments, so sorted needs at least 319 rows (329 cable traces minus
        // one end trace per segment).
        for (int kseg = 0, k = 0; kseg < cableSegments.length; kseg++) {
            int[] s = cableSegments[kseg];
            for (int j = s[0]; j != s[1]; j += s[2], k++) {
                System.arraycopy(frame[j - 1], 0, sorted[k], 0, ns);
            }
        }
    }

    /** Construct a table for reading detection times from a client side table.
     * 
     * @param eventFile Name of the table to load.
     * @throws SeisException when unable to read a table properly.
     */
    public static Table readDetectionTable(String eventFile) throws SeisException {
        Table tbl = null;
        try {
            // Types are matched by position, so the file must have exactly these five columns in
            // this order.
            ColumnType[] colTypes =
                    new ColumnType[] {
                        ColumnType.INSTANT,
                        ColumnType.INTEGER,
                        ColumnType.INTEGER,
                        ColumnType.INTEGER,
                        ColumnType.DOUBLE
                    };
                    CsvReadOptions.Builder builder =
                        CsvReadOptions.builder(eventFile)
                        .separator(',') 
                        .columnTypes(colTypes); 
                    CsvReadOptions options = builder.build();
                    tbl =  Table.read().usingOptions(options);
        } catch (Exception e) {
            // Any read or parse failure, including a column count mismatch, is rethrown as
            // SeisException.
            throw new SeisException("Could not read: " + eventFile, e);
        }
        return tbl;
    }

    /** Construct a table for reading a location and velocity estimate from the client side.
     * 
     * @param eventFile Name of the table to load.
     * @throws SeisException when unable to read a table properly.
     */
    public static Table readLocationTable(String eventFile) throws SeisException {
        Table tbl = null;
        try {
            // Positional types for the 14 columns of the SeismicEvent CSV; a file laid out
            // differently fails to load.
            ColumnType[] colTypes =
                    new ColumnType[] {
                        ColumnType.INSTANT,
                        ColumnType.INTEGER,
                        ColumnType.INTEGER,
                        ColumnType.INTEGER,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.DOUBLE,
                        ColumnType.STRING,
                        ColumnType.STRING,
                        ColumnType.STRING
                    };
                    CsvReadOptions.Builder builder =
                        CsvReadOptions.builder(eventFile)
                        .separator(',') 
                        .columnTypes(colTypes); 
                    CsvReadOptions options = builder.build();
                    tbl =  Table.read().usingOptions(options);
        } catch (Exception e) {
            throw new SeisException("Could not read: " + eventFile, e);
        }
        return tbl;
    }

    /** Calculate all attributes for the specified frame and row of the event table.
     * <p>
     * The actual processing is delegated to additional methods. 
     *
     * @param is0   Start of the analysis window in the frame.
     * @param is1   End of the analysis window in the frame.
     * @param frame Frame of all cable traces.
     * @param jrow  The event row to receive the calculated attributes.
     */
    public void calculateAttributes(int is0, int is1, float[][] frame, int jrow) {
        for (int k = 0; k < nseg; k++) {
            // The segment shares rows with the frame, and the three calculations below only read
            // it.
            float[][] sframe = getSegment(k, frame);
            int ntrc = sframe.length;
            calcTimeStats(is0, is1, ntrc, sframe, jrow, k);
            calcFreqStats(is0, is1, ntrc, sframe, jrow, k);
            calcHistograms(is0, is1, ntrc, sframe, jrow, k);
        }
    }

    /**
     * Calculate time domain attributes and copy the values into the output table.
     * 
     * @param is0   Start of the analysis window in the current frame.
     * @param is1   End of the analysis window in the current frame.
     * @param ntrc  Number of traces in the specified cable segment.
     * @param frame The specific cable segment to be analyzed.
     * @param jrow  The row of the event table receiving the statistics.
     * @param seg Grid segment index for time attributes.
     */
    public void calcTimeStats(int is0, int is1, int ntrc, float[][] frame, int jrow, int seg) {
        DescriptiveStatistics stats = new DescriptiveStatistics();
        SparsityPQMean pqm = new SparsityPQMean();
        for (int j = 0; j < ntrc; j++) {
            // The window is inclusive, so is0 = 186 and is1 = 441 give 256 samples per trace,
            // pooled over all traces of the segment.
            for (int i = is0; i <= is1; i++) {
                stats.addValue(frame[j][i]);
                pqm.add(frame[j][i]);
            }
        }
        eventTable.row(jrow).setDouble("Min_" + seg, stats.getMin());
        eventTable.row(jrow).setDouble("Max_" + seg, stats.getMax());
        eventTable.row(jrow).setDouble("Mean_" + seg, stats.getMean());
        eventTable.row(jrow).setDouble("Std_" + seg, stats.getStandardDeviation());
        // Root mean square of all pooled samples, distinct from the standard deviation above,
        // which is taken about the mean.
        eventTable.row(jrow).setDouble("RMS_" + seg, Math.sqrt(stats.getSumsq() / stats.getN()));
        eventTable.row(jrow).setDouble("Sprs_" + seg, pqm.getResult());

        // Built with the full trace length, since compute receives the window bounds separately.
        PostPreRatio ppr = new PostPreRatio(20, frame[0].length);
        eventTable.row(jrow).setDouble("PPRm_" + seg, ppr.compute(is0, is1, ntrc, frame));
        eventTable.row(jrow).setDouble("PPRn_" + seg, ppr.indexOfMax());
    }

    /**
     * Calculate frequency domain attributes, apply the Fourier Transform, and copy
     * the values into the output table for a single segment.
     * 
     * @param is0 Start of the analysis window in the current frame.
     * @param is1 End of the analysis window in the current frame.
     * @param ntrc Number of traces in the specified cable segment.
     * @param frame The specific cable segment to be analyzed.
     * @param jrow The row of the event table receiving the statistics.
     * @param seg Grid segment index for frequency attributes.
     */
    public void calcFreqStats(int is0, int is1, int ntrc, float[][] frame, int jrow, int seg) {
        // Inclusive window length, e.g. 256 samples for the window used in main.
        int ns = is1 - is0 + 1;
        SeisFft fft = new SeisFft(ns);
        // The taper length is a tenth of the window, 25 samples for 256.
        float[] w = new WindowWeights(ns, ns / 10).getFullForwardWeights();
        // Number of non-negative frequency bins, e.g. 129 for a transform length of 256; sa holds
        // them as interleaved real and imaginary pairs.
        int nyq = 1 + (fft.getLength() / 2);
        float[] sa = new float[2 * nyq];
        DescriptiveStatistics stats = new DescriptiveStatistics();
        SparsityPQMean pqm = new SparsityPQMean();
        for (int j = 0; j < ntrc; j++) {
            // The pad beyond the ns samples is zeroed for each trace.
            ArrayMath.zero(sa);
            System.arraycopy(frame[j], is0, sa, 0, ns);
            ArrayMath.mul(w, sa, sa);
            fft.realToComplex(sa);
            // Amplitudes of all bins from every trace are pooled into one distribution per
            // segment.
            for (int i = 0; i < nyq; i++) {
                double val = ComplexArrays.cabs(sa, i);
                stats.addValue(val);
                pqm.add(val);
            }
        }
        eventTable.row(jrow).setDouble("FMax_" + seg, stats.getMax());
        eventTable.row(jrow).setDouble("FMean_" + seg, stats.getMean());
        eventTable.row(jrow).setDouble("FMed_" + seg, stats.getPercentile(50));
        eventTable.row(jrow).setDouble("FRMS_" + seg, Math.sqrt(stats.getSumsq() / stats.getN()));
        eventTable.row(jrow).setDouble("FStd_" + seg, stats.getStandardDeviation());
        eventTable.row(jrow).setDouble("FSkew_" + seg, stats.getSkewness());
        eventTable.row(jrow).setDouble("FKurt_" + seg, stats.getKurtosis());
        eventTable.row(jrow).setDouble("FSprs_" + seg, pqm.getResult());
    }

    /** Calculate gradient angle histogram bins and copy attributes into the event table.
     *
     * @param is0   Start of the analysis window in the current frame.
     * @param is1   End of the analysis window in the current frame.
     * @param ntrc  Number of traces in the current segment.
     * @param frame The specific cable segment to be analyzed.
     * @param jrow  The row of the event table receiving the histogram values.
     * @param seg Grid segment index for histogram bins.
     */
    public void calcHistograms(int is0, int is1, int ntrc, float[][] frame, int jrow, int seg) {
        
        //Allocate frame arrays for the gradient field.
        int ns = is1 - is0 + 1;
        // These hold the raw time and trace gradients first, and getGradients overwrites them with
        // magnitude and angle.
        float[][] gm = new float[ntrc][ns];
        float[][] ga = new float[ntrc][ns];
        
        // Calculate the gradient fields.
        getGradients(is0, is1, ntrc, frame, gm, ga);
        
        // Get the 2D histogram for the current cable segment.
        AngleHistogram ahist = new AngleHistogram(NBIN);
        // One histogram accumulated over every gradient point of the segment, not per trace.
        float[] h = new float[NBIN];
        for (int j = 0; j < ntrc; j++) {
            for (int i = 0; i < ns; i++) {
                ahist.bin(gm[j][i], ga[j][i], h);
            }
        }
        
        // Copy the histogram values to the event table row.
        for (int i = 0; i < NBIN; i++) {
            eventTable.row(jrow).setDouble("Bin" + i + "_" + seg, h[i]);
        }
    }
    
    /** Calculate the magnitude and angle gradient fields for the specified grid.
     * <p>
     * Edge values are copied from their nearest interior neighbours when gradients
     * cannot be directly calculated, which still allows full use of the gradient
     * arrays in later stages.
     * 
     * @param is0    Start of the analysis window
     * @param is1    End of the analysis window
     * @param n1     Number of traces
     * @param frame  The frame to edge filter
     * @param gm     Magnitude gradient
     * @param ga     Angle gradient
     */
    public void getGradients(int is0, int is1, int n1, float[][] frame, float[][] gm, float[][] ga) {
        // Window length, which must be at least 3 so each edge has an interior neighbour to copy.
        int n0 = (is1 - is0 + 1);
        
        // Time gradient. The ends copy their neighbours.
        for (int j = 0; j < n1; j++) {
            // Central differences without the factor of one half; k is the window-relative index
            // of sample i.
            for (int i = is0 + 1, k = 1; i < is1; i++, k++) {
                gm[j][k] = frame[j][i + 1] - frame[j][i - 1];
            }
            // Left and right edges.
            gm[j][0] = gm[j][1];
            // Edge values duplicate their neighbours so every entry of gm holds a value.
            gm[j][n0 - 1] = gm[j][n0 - 2];
        }
        // Trace gradient. Interior values use central differences and the ends
        // copy their neighbours.
        for (int i = is0, k = 0; i <= is1; i++, k++) {
            // Needs at least 3 traces; the shortest cable segment has 9.
            for (int j = 1; j < n1 - 1; j++) {
                ga[j][k] = frame[j + 1][i] - frame[j - 1][i];
            }
            ga[0][k] = ga[1][k];
            ga[n1 - 1][k] = ga[n1 - 2][k];
        }
        // Magnitude and angle of the gradients.
        for (int j = 0; j < n1; j++) {
            for (int i = 0; i < n0; i++) {
                float g0 = gm[j][i];
                float g1 = ga[j][i];
                // The magnitude is the same whichever order the two gradients are given in.
                gm[j][i] = (float) Math.hypot(g1, g0);
                // atan gives angles in (-pi/2, pi/2), so opposite gradient directions share an
                // angle. A zero time gradient gives plus or minus pi/2, and two zero gradients
                // give NaN.
                ga[j][i] = (float) Math.atan(g1 / g0);
            }
        }
    }
}
