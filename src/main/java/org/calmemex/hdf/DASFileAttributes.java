package org.calmemex.hdf;

import io.jhdf.HdfFile;
import io.jhdf.api.Attribute;
import io.jhdf.api.Dataset;
import io.jhdf.exceptions.HdfException;

import java.io.File;
import java.time.Instant;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Aggregated information from DAS HDF file needed for JavaSeis translation.
 */
public class DASFileAttributes implements Comparable<DASFileAttributes>
{

    /**
     * Null after the default constructor; fromCsvRow passes this through unchanged, so a row must
     * not start with a space.
     */
    public String path;            //  Path to File
    public int   nt;                //  Number of Time Samples
    public int   nx;                //  Number of SpaceSamples
    public float dt;                //  Time Increment in Seconds
    public float dx;                //  Space Increment in Meters

    /**
     * Null after the default constructor; compareTo and both overlaps methods need startInstant
     * and endInstant set.
     */
    public Instant startInstant;    //  Time of first sample in file
    public Instant endInstant;      //  Time of last sample in file
    public long lengthInBytes;     //  Length of file in bytes

    double tstart;           //  Time of first sample in file (seconds)
    double tend;             //  Time of last sample in file (seconds)

    HdfFile hdfFile;

    /**
     * Gather information from HDF file.
     *
     * @param fullPath full path to the HDF5 file.
     * @param hdfDataPath path to the internal dataset in the file.
     * @return completed DASFileAttributes with information from file.
     */
    public static DASFileAttributes fromPath(String fullPath, String hdfDataPath)
    {
        File f = new File(fullPath);
        HdfFile hdf = new HdfFile(f);
        try
        {
        // Get Data set dimensions
        Dataset dataset = hdf.getDatasetByPath(hdfDataPath);
        int size[]  = dataset.getDimensions();

        // Get the time values and deltas
        Attribute attr;

        FindAttribute fa = new FindAttribute(hdf);

        attr = fa.findAttribute("PartStartTime");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute PartStartTime");
        }
        // The attribute must be a String that Instant.parse accepts, such as one ending in Z;
        // other types fail the cast and other text throws DateTimeParseException.
        Instant timeStart = Instant.parse((String) attr.getData());

        attr = fa.findAttribute("PartEndTime");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute PartEndTime");
        }
        Instant timeEnd = Instant.parse((String) attr.getData());

        // Output data rate in milliseconds
        attr = fa.findAttribute("OutputDataRate");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute OutputDataRate");
        }
        // OutputDataRate is stored in milliseconds and must be a Float; for example 0.5 becomes
        // 0.0005 seconds.
        float dt = .001f * (Float) attr.getData();

        // Spatial sampling interval in meters
        attr = fa.findAttribute("SpatialSamplingInterval");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute SpatialSamplingInterval");
        }
        float dx = (Float) attr.getData();

        // The dataset must be at least two-dimensional, with time on the first axis and space on
        // the second. The instants go through toString so the constructor can parse them again.
        DASFileAttributes daf = new DASFileAttributes(fullPath, size[0], size[1],
                dt, dx, timeStart.toString(), timeEnd.toString(),
                hdf.size());

        return daf;
        }
        finally
        {
            hdf.close();
        }

    }

    /**
     * Gather information from HDF file.
     *
     * @param hdfFilePath full path to the HDF5 file.
     * @param hdfDataPath path to the internal dataset in the file.
     * @return completed DASFileAttributes with information from file.
     */
    public static DASFileAttributes fromHdfFile(String hdfFilePath, String hdfDataPath)
    {
        // This overload opens the file itself and closes it in finally, including when an
        // attribute is missing.
        HdfFile hdf = new HdfFile(new File(hdfFilePath));
        try
        {
            return fromHdfFile(hdf, hdfFilePath, hdfDataPath);
        }
        finally
        {
            hdf.close();
        }
    }

    /**
     * The caller owns hdf and must close it. Attributes are searched across the whole file, not
     * only on the dataset at hdfDataPath.
     */
    public static DASFileAttributes fromHdfFile(HdfFile hdf, String hdfFilePath, String hdfDataPath)
    {

        Dataset dataset = hdf.getDatasetByPath(hdfDataPath);
        int size[]  = dataset.getDimensions();

        FindAttribute fa = new FindAttribute(hdf);

        // Get the time values and deltas
        Attribute attr;
        attr = fa.findAttribute("PartStartTime");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute PartStartTime");
        }
        Instant timeStart = Instant.parse((String) attr.getData());

        attr = fa.findAttribute("PartEndTime");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute PartEndTime");
        }
        Instant timeEnd = Instant.parse((String) attr.getData());

        // Output data rate in milliseconds
        attr = fa.findAttribute("OutputDataRate");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute OutputDataRate");
        }
        float dt = .001f * (Float) attr.getData();

        // Spatial sampling interval in meters
        attr = fa.findAttribute("SpatialSamplingInterval");
        if (attr == null)
        {
            throw new HdfException("Could not find Attribute SpatialSamplingInterval");
        }
        float dx = (Float) attr.getData();

        DASFileAttributes daf = new DASFileAttributes(hdfFilePath, size[0], size[1],
                dt, dx, timeStart.toString(), timeEnd.toString(),
                hdf.size());

        return daf;
    }

    /**
     * Default constructor.
     */
    public DASFileAttributes()
    {

    }

    /**
     * Full Constructor.
     * <p>
     * Usually loaded using HDF inventory
     * 
     * @param path            full path to HDF file
     * @param nt              number of time samples
     * @param nx              number of spatial samples
     * @param dt              delta time in seconds
     * @param dx              delta space in spatial units
     * @param partStartTime   Java Instant for start of file in UTC
     * @param partEndTime     Java Instant for end of file in UTC
     * @param lengthInBytes   length of this HDF5 file
     */
    public DASFileAttributes(String path, int nt, int nx, float dt, float dx,
            String partStartTime, String partEndTime, long lengthInBytes) {
        this.path = path;
        this.nt = nt;
        this.nx = nx;
        this.dt = dt;
        this.dx = dx;
        this.startInstant = Instant.parse(partStartTime);
        this.endInstant = Instant.parse(partEndTime);
        this.lengthInBytes = lengthInBytes;
    }

    /**
     * Read file attributes from CSV line buffer.
     * 
     * @param buf comma separated value buffer
     * @return new file attributes object from buffer
     */
    public static DASFileAttributes fromCsvRow(String buf)
    {
        Scanner sc = new Scanner(buf);
        // Locale.US makes a period the decimal separator, matching what toCsvRow writes.
        sc.useLocale(Locale.US);
        // Runs of spaces and commas count as one separator, so the ", " that toCsvRow writes
        // parses back. A path cannot contain spaces or commas.
        sc.useDelimiter("[ ,]+");

        // Fields must appear in toCsvRow order. A missing field throws NoSuchElementException, and
        // extra trailing fields are ignored.
        String path = sc.next();
        int nt = sc.nextInt();
        int nx = sc.nextInt();
        float dt = sc.nextFloat();
        float dx = sc.nextFloat();
        String startDate = sc.next();
        String endDate = sc.next();
        long lengthInBytes = sc.nextLong();

        sc.close();
        DASFileAttributes dfa = new DASFileAttributes(path, nt, nx, dt, dx, startDate, endDate,
                lengthInBytes);
        return dfa;
    }

    /**
     * Convert this object to a comma separated value String buffer.
     * 
     * @return CSV buffer String representation of this object
     */
    public String toCsvRow()
    {
        // Field order must match fromCsvRow and the column line written by HDF5Inventory.writeCSV.
        StringBuffer buf = new StringBuffer();
        buf.append(path + ", ");
        buf.append(nt + ", ");
        buf.append(nx + ", ");
        buf.append(dt + ", ");
        buf.append(dx + ", ");
        // Instant.toString gives ISO-8601 text, which fromCsvRow reads back with Instant.parse.
        buf.append(startInstant + ", ");
        buf.append(endInstant + ", ");
        buf.append(lengthInBytes);
        return buf.toString();
    }

    public String toString()
    {
        return toCsvRow();
    }

    /**
     * Does this file overlap the time space of the input file?
     * 
     * @param test
     *            Input file to test
     * @return true if overlapping; false otherwise.
     */
    public boolean overlaps(DASFileAttributes test)
    {
        // An endpoint of test strictly inside this span, or a test span that holds this one,
        // overlaps. A file that starts exactly when this one ends does not count as an overlap.
        if (test.startInstant.isAfter(startInstant) && test.startInstant.isBefore(endInstant))
            return true;
        if (test.endInstant.isAfter(startInstant) && test.endInstant.isBefore(endInstant))
            return true;
        if (!test.startInstant.isAfter(startInstant) && !test.endInstant.isBefore(endInstant))
            return true;
        return false;
    }

    public int getTimeSamples()
    {
        return nt;
    }

    public int getSpaceSamples()
    {
        return nx;
    }

    public float getTimeIncrement()
    {
        return dt;
    }

    public float getSpaceIncrement()
    {
        return dx;
    }

    public Instant getStartTime()
    {
        return startInstant;
    }

    public Instant getEndTime()
    {
        return endInstant;
    }

    /**
     * List of DASFileAttributes to test for overlap
     * 
     * @param list list to test for overlap
     * @return true if any entry of the list overlaps this file; false otherwise.
     */
    public boolean overlaps(List<DASFileAttributes> list)
    {
        for (DASFileAttributes hdfa : list)
        {
            // The entry is the receiver, so this checks whether this file's endpoints lie inside
            // each listed span, or this file holds it.
            if (hdfa.overlaps(this))
                return true;
        }
        return false;
    }

    public int compareTo(DASFileAttributes other)
    {
        // Orders by start time alone, so files with equal start instants compare as 0.
        // Collections.sort in HDF5Inventory.scanHDF relies on this.
        return this.startInstant.compareTo(other.startInstant);
    }

    /**
     * Testing/development main.
     * 
     * @param args HDF5 file path and optional HDF5 dataset path
     */
    public static void main(String[] args)
    {
        if (args == null)
            throw new IllegalArgumentException("No path specified");

        // Default dataset path, used when only the file path is given.
        String dataPath = "Acquisition/Raw[0]/RawData";
        if (args.length > 1)
            dataPath = args[1];

        // An empty args array throws ArrayIndexOutOfBoundsException here.
        DASFileAttributes daf = DASFileAttributes.fromPath(args[0], dataPath);
        System.out.println("DASFileAttributes: " + daf.toCsvRow());
    }

}
