/*
 * Builds a table of seismic events and fills it with statistics for each cable segment, computed
 * from frames of trace data. fromLocationTable reads a location CSV with fixed column types,
 * shifts its x and y offsets by a survey origin, converts them to latitude and longitude, and adds
 * empty statistics columns for each segment. calculateAttributes splits a frame into the segments
 * of cableSegments and writes eight statistics per segment into one row. main runs the whole path
 * from location file to output CSV, reading one window of samples per row from a continuous
 * dataset.
 */
package org.calmemex.eventlocation;

import java.io.IOException;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscS3Continuous;
import org.calmemex.coordinates.CoordinateConversion;
import org.calmemex.coordinates.UTMCoord;
import org.calmemex.javaseis.sigproc.SparsityPQMean;
import org.calmemex.sigproc.PostPreRatio;

import tech.tablesaw.api.ColumnType;
import tech.tablesaw.api.DoubleColumn;
import tech.tablesaw.api.InstantColumn;
import tech.tablesaw.api.IntColumn;
import tech.tablesaw.api.Table;
import tech.tablesaw.columns.Column;
import tech.tablesaw.io.csv.CsvReadOptions;

public class SeismicEventTable {
    public Table eventTable;
    /**
     * Each row is {first trace, last trace, step}, and both ends are included. The step's sign
     * gives the direction: {34,10,-1} covers 25 traces, from 34 down to 10.
     * Traces count from 1, as channels do, so trace j is row j-1 of a frame.
     */
    public static int[][] cableSegments = {
            {34     ,10  , -1},
            {128    ,154 ,  1},
            { 35    ,56  ,  1},
            {127    ,119 , -1},
            {77     ,57  , -1},
            {83     ,118 ,  1},
            {241    ,295 ,  1},
            {336    ,296 , -1},
            {240    ,179 , -1},
            {350    ,380 ,  1}};

    public static int nseg = cableSegments.length;
    public static int maxTraceCount = 0;
    public static int segmentTraceCount = 0;
    public static int exclTraceCount;
    /**
     * Every trace number in segment order, cable segments first and excluded ones after; the 329
     * cable traces and 51 excluded traces fill all 380 entries, each trace from 1 to 380 once.
     */
    public static int segSort[] = new int[380];
    /**
     * Same row layout as cableSegments; these traces are counted and placed in segSort, but no
     * segment used for statistics includes them.
     */
    public static int [][] excludedSegments = {
            {1,9,       1},
            {78,82,     1},
            {155,178,   1},
            {337,349,   1}};
    
    static {
        int k = 0;
        for(int j = 0; j < nseg; j++) {
            int[] rng = cableSegments[j];
            // Count from the ends and step, e.g. {34,10,-1} gives 1 + (10-34)/-1 = 25; the ends
            // must differ by a multiple of the step.
            int ntrc = 1 + (rng[1]-rng[0])/rng[2];
            segmentTraceCount += ntrc;
            // After the loop maxTraceCount is 62, from {240,179,-1}, and segmentTraceCount is 329.
            maxTraceCount = Math.max(maxTraceCount,ntrc);
            // Stops before rng[1], so ascending and descending ranges work alike and the end is
            // added on the next line; a row with equal ends yields one trace.
            for(int i = rng[0]; i != rng[1]; i+=rng[2]) {
                segSort[k++] = i;
            }
            segSort[k++] = rng[1];  // account for last index in series
        }
        exclTraceCount = 0;
        for(int j = 0; j < excludedSegments.length; j++) {
            int[] rng = excludedSegments[j];
            int ntrc = 1 + (rng[1]-rng[0])/rng[2];
            // Sums to 51 over the four excluded rows; their largest row has 24 traces, so
            // maxTraceCount stays 62.
            exclTraceCount += ntrc;
            maxTraceCount = Math.max(maxTraceCount,ntrc);
            for(int i = rng[0]; i != rng[1]; i+=rng[2]) {
                segSort[k++] = i;
            }
            segSort[k++] = rng[1];  // account for last index in series

        }
    }
    
    /**
     * Create an event table from a location table.
     * @param locationTable Location table file name
     * @param wx0 Origin of the survey in UTM coordinates/m
     * @param wy0 Origin of the survey in UTM coordinates/m
     * @throws SeisException
     */
    public static SeismicEventTable fromLocationTable(String locationTable, String latZone, String lonZone, double wx0,  double wy0) throws SeisException {
        // Columns are read by position with fixed types, so the file must have the fourteen
        // columns readLocationTable expects.
        Table tbl = readLocationTable(locationTable);
        int rc = tbl.rowCount();
        tbl.addColumns(getLatLonCols(rc));
        // Adds eight empty statistics columns per segment, 80 in all, which calculateAttributes
        // fills later.
        tbl.addColumns(getTimeStatCols(nseg,rc));
        DoubleColumn xc = tbl.doubleColumn("x");
        DoubleColumn yc = tbl.doubleColumn("y");
        DoubleColumn lat = tbl.doubleColumn("lat");
        DoubleColumn lon = tbl.doubleColumn("lon");
        for(int r = 0; r < tbl.rowCount(); r++) {
            // x and y hold offsets from the survey origin; adding wx0 and wy0 gives absolute UTM
            // values, e.g. x 120 with wx0 500000 gives 500120, which replaces the offset in the
            // table.
            double x = xc.getDouble(r) + wx0;
            double y = yc.getDouble(r) + wy0;
            UTMCoord utm = CoordinateConversion.fromUTM(latZone, lonZone, x, y);
            xc.set(r, x);
            yc.set(r, y);
            lat.set(r, utm.lat);
            lon.set(r, utm.lon);
        }
        return new SeismicEventTable(tbl);
    }
    
    public SeismicEventTable(Table table) {
        eventTable = table;
    }
    
    
    public static Table open(String eventFile) throws IOException { 
        // Column types are left for the CSV reader to infer.
        CsvReadOptions.Builder builder = CsvReadOptions.builder(eventFile).separator(',');
        CsvReadOptions options = builder.build(); 
        Table tbl = Table.read().usingOptions(options);
        return tbl;
    }
    
    public static Column<?>[] getDetectionCols() {
        return new Column<?>[] {
                InstantColumn.create("UTC Date"),
                IntColumn.create("Time Window"),
                IntColumn.create("Time Group"),
                IntColumn.create("PPR Count"),
                DoubleColumn.create("Power")};   
    }
    public static Column<?>[] getLocationCols() {
        return new Column<?>[] {
                DoubleColumn.create("X Location"),
                DoubleColumn.create("Y Location"),
                DoubleColumn.create("Elevation"),
                DoubleColumn.create("RelTimeZero"),
                DoubleColumn.create("TimeWindow"),
                DoubleColumn.create("Velocity")};   
    }
    
    public static Column<?>[] getLatLonCols(int nrows) {
        return new Column<?>[] {
                DoubleColumn.create("Lat",nrows),
                DoubleColumn.create("Lon",nrows)};
    }

    public static Column<?>[] getTimeStatCols(int nseg, int nrows) {
        // Columns are created per segment in the order Min, Max, Mean, Std, RMS, Sprs, PPRm, PPRn,
        // with the segment number as suffix; calcTimeStats finds them by these names.
        Column<?>[] cols = new Column<?>[8*nseg];
        int i = 0;
        for(int j = 0; j < nseg; j++) {
            cols[i++] = DoubleColumn.create("Min_" + j,nrows);
            cols[i++] = DoubleColumn.create("Max_" + j,nrows);
            cols[i++] = DoubleColumn.create("Mean_" + j,nrows);
            cols[i++] = DoubleColumn.create("Std_" + j,nrows);
            cols[i++] = DoubleColumn.create("RMS_" + j,nrows);
            cols[i++] = DoubleColumn.create("Sprs_" + j,nrows);
            cols[i++] = DoubleColumn.create("PPRm_" + j,nrows);
            cols[i++] = DoubleColumn.create("PPRn_" + j,nrows);
        }
        return cols;
    }
    
    /**
     * Get a cable segment 
     * @param kseg Index of segment in segment table
     * @param ns Number of samples
     * @param is0 Start sample
     * @param frame Input frame
     * @return New frame limited to time segment
     */
    public float[][] getSegment(int kseg, int ns, int is0, float[][] frame) {
        int[] rng = cableSegments[kseg];
        int ntrc = 1 + (rng[1]-rng[0])/rng[2];
        float[][] gframe = new float[ntrc][ns];
        int j = rng[0];
        for(int k = 0; k < ntrc; k++) {
            // Copies ns samples from is0, so is0 + ns must not exceed the trace length; for
            // segment 0, trace 34 becomes row 0 and trace 10 becomes row 24.
            System.arraycopy(frame[j-1], is0, gframe[k], 0, ns);
            j += rng[2];
        }
        return gframe;
    }

    public float[][] getSegment(int kseg, float[][] frame) {
        int[] rng = cableSegments[kseg];
        int ntrc = 1 + (rng[1]-rng[0])/rng[2];
        float[][] sframe = new float[ntrc][];
        int j = rng[0];
        for(int k = 0; k < ntrc; k++) {
            // Rows are shared, not copied, so writing into the result writes into frame.
            sframe[k] = frame[j-1];
            j += rng[2];
        }
        return sframe;
    }

    public void getSortedFrame(int ns, float[][] frame, float[][] sorted) {
        int k = 0;
        for(int kseg = 0; kseg < cableSegments.length; kseg++) {
            int[] rng = cableSegments[kseg];
            int j = rng[0];
            // Writes the cable traces back to back in segment order and skips the excluded traces,
            // so sorted needs at least 329 rows of ns samples.
            while(j != rng[1]) {
                System.arraycopy(frame[j-1], 0, sorted[k], 0, ns);
                j += rng[2];
                k++;
            }
            // The loop stops before the end of the range, so the end trace is copied here.
            System.arraycopy(frame[rng[1]-1], 0, sorted[k], 0, ns);  // account for last index in series
            k++;
        }
    }
    
    public static Table readDetectionTable(String eventFile) throws SeisException {
        Table tbl = null;
        try {
            // Five columns by position: a timestamp, three integers and a double.
            ColumnType[] colTypes = {
                    ColumnType.INSTANT,
                    ColumnType.INTEGER,     // (Sample) Time Window
                    ColumnType.INTEGER,     // (Sample) Time Group
                    ColumnType.INTEGER,     // PPRCount
                    ColumnType.DOUBLE};     // Power
            CsvReadOptions.Builder builder = CsvReadOptions.builder(eventFile)
                    .separator(',')
                    .columnTypes(colTypes);
            CsvReadOptions options = builder.build(); 
            tbl = Table.read().usingOptions(options);
        } catch (Exception e) {
            throw new SeisException("Could not read: " + eventFile,e);
        }
        return tbl;
    }

    public static Table readLocationTable(String eventFile) throws SeisException {
        Table tbl = null;
        try {
            // Fourteen columns by position, those of the SeismicEvent CSV. The last three are read
            // as text.
            ColumnType[] colTypes = {
                    ColumnType.INSTANT,     // UTC Date
                    ColumnType.INTEGER,     // (Sample) Time Window
                    ColumnType.INTEGER,     // (Sample) Time Group
                    ColumnType.INTEGER,     // PPRCount
                    ColumnType.DOUBLE,      // Power
                    ColumnType.DOUBLE,      // X Location
                    ColumnType.DOUBLE,      // Y Location
                    ColumnType.DOUBLE,      // Elevation
                    ColumnType.DOUBLE,      // RelTimeZero
                    ColumnType.DOUBLE,      // TimeWindow
                    ColumnType.DOUBLE,      // Velocity
                    ColumnType.STRING,
                    ColumnType.STRING,
                    ColumnType.STRING};
            CsvReadOptions.Builder builder = CsvReadOptions.builder(eventFile)
                    .separator(',')
                    .columnTypes(colTypes);
            CsvReadOptions options = builder.build(); 
            tbl = Table.read().usingOptions(options);
        } catch (Exception e) {
            throw new SeisException("Could not read: " + eventFile,e);
        }
        return tbl;
    }

    public void calculateAttributes(int is0, int is1, float[][] frame, int jrow) {
        for(int k = 0; k < nseg; k++) {
            // Each segment's rows are views into frame, so no samples are copied, and every
            // segment writes into the same row jrow.
            float[][] sframe = getSegment(k,frame);
            int ntrc = sframe.length;
            calcTimeStats(is0, is1, ntrc, sframe, jrow,k);
        }
    }
    
    public void calcTimeStats(int is0, int is1, int ntrc, float[][] frame, int jrow, int seg) {
        
        // Both accumulators take every sample from is0 to is1 inclusive on every trace of the
        // segment, e.g. 25 traces over samples 0 to 255 give 6400 values.
        DescriptiveStatistics stats = new DescriptiveStatistics();
        SparsityPQMean pqm = new SparsityPQMean();
        for(int j = 0; j < ntrc; j++) {
            for(int i = is0; i <= is1; i++) {
                stats.addValue(frame[j][i]);
                pqm.add(frame[j][i]);
            }
        }
        // Row jrow must exist and the columns from getTimeStatCols must be present, as they are
        // after fromLocationTable.
        eventTable.row(jrow).setDouble("Min_" + seg, stats.getMin());
        eventTable.row(jrow).setDouble("Max_" + seg,stats.getMax());
        eventTable.row(jrow).setDouble("Mean_" + seg,stats.getMean());
        // DescriptiveStatistics gives the sample standard deviation, dividing by n-1.
        eventTable.row(jrow).setDouble("Std_" + seg,stats.getStandardDeviation());
        // Divides the sum of squares by the count, e.g. values 3 and 4 give sqrt(25/2), about
        // 3.54; with is0 > is1 there are no values and the result is NaN.
        eventTable.row(jrow).setDouble("RMS_" + seg,Math.sqrt(stats.getSumsq()/stats.getN()));
        eventTable.row(jrow).setDouble("Sprs_" + seg,pqm.getResult());
        // Built with the segment's trace length; PPRm stores the value compute returns and PPRn
        // the index from indexOfMax.
        PostPreRatio ppr = new PostPreRatio(20,frame[0].length);
        eventTable.row(jrow).setDouble("PPRm_" + seg,ppr.compute(is0,is1,ntrc,frame));
        eventTable.row(jrow).setDouble("PPRn_" + seg,ppr.indexOfMax());
    }
    
    public static void main(String[] args) {
        float[][] trcs = null;
        Table tbl = null;
        SeismicEventTable setbl = null;
        JscS3Continuous jscio = null;
        int nsamp = 256;
        try {
            // Arguments are location CSV, latitude zone, longitude zone, origin x, origin y,
            // continuous dataset path and output CSV.
            setbl = SeismicEventTable.fromLocationTable(
                    args[0],  
                    args[1],
                    args[2], 
                    Double.parseDouble(args[3]), 
                    Double.parseDouble(args[4]));
            tbl = setbl.eventTable;
            jscio = new JscS3Continuous(args[5],256);
            trcs = jscio.allocateFrame();
            for(int ir = 0; ir < tbl.rowCount(); ir++) {
                System.out.println("row " + ir);
                // Each row must have t0, volume and frame columns, read by name.
                double t0 = tbl.row(ir).getDouble("t0");
                int volume = tbl.row(ir).getInt("volume");
                int frame = tbl.row(ir).getInt("frame");
                // Converts the row's frame, volume and time to a sample index in the continuous
                // data; a window of nsamp samples from there is then read into trcs.
                long is0 = jscio.getContinuousSample(frame, volume, t0);
                jscio.getFrameAt(is0,nsamp, trcs);
                // The statistics cover the whole window, samples 0 to 255.
                setbl.calculateAttributes(0, nsamp-1, trcs, ir);
            }
        } catch (SeisException e) {
            e.printStackTrace();
            // On any SeisException the run ends with status 255 and no CSV is written.
            System.exit(255);
        } finally {
            if (jscio != null)
                jscio.shutdown();
        }
        // Prints up to 20 rows, then writes the whole table to the output CSV.
        System.out.println(tbl.print(20));
        tbl.write().csv(args[6]);
    }



}
