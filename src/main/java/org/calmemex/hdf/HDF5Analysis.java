package org.calmemex.hdf;

import java.io.FileWriter;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import org.calmemex.time.TimeUtil;

/**
 * Provides methods for analyzing HDF5 inventory.
 */
public class HDF5Analysis
{

    List<DASFileAttributes> hdfList;

    /**
     * Analyze a previously generated HDF5 inventory
     * 
     * @param csvInputPath Full path to HDF CSV inventory file
     * @throws IOException Thrown if CSV file cannot be opened
     */
    public HDF5Analysis(String csvInputPath) throws IOException
    {
        hdfList = HDF5InventoryS3.fromCSV(csvInputPath);
    }
    
    /**
     * Analyze a List of DASFileAttributes
     * 
     * @param hdfFileList list of DASFileAttributes
     */
    public HDF5Analysis(List<DASFileAttributes> hdfFileList) {
        this.hdfList = hdfFileList;
    }

    /**
     * Return the input list for analysis
     * 
     * @return list of DASFileAttributes being analyzed
     */
    public List<DASFileAttributes> getList()
    {
        return hdfList;
    }

    /**
     * Build a time analysis report for the attributes list
     * 
     * @param outPath absolute path to report file
     * @throws IOException if path does not exist
     */
    public void timeAnalysis(String outPath) throws IOException
    {
        // Throws on an empty list. Rows compare each entry with the entry before it, so the list
        // should be sorted by start time.
        DASFileAttributes daf0 = hdfList.get(0);
        double dt = 0.0;
        
        FileWriter fw = new FileWriter(outPath);
        fw.write("     Index     Length        Gap |          Start Time         |            End Time         |\n");
        String format = "%10d %10.4f %10.4f | %27s | %27s |\n";
        
        // The first file has no predecessor, so its gap is written as 0.0.
        fw.write(String.format(format,0,TimeUtil.difference(daf0.startInstant,daf0.endInstant),0.0,daf0.startInstant,daf0.endInstant));
        
        for(int i=1; i<hdfList.size(); i++) {
            DASFileAttributes daf1 = hdfList.get(i);
            dt = TimeUtil.difference(daf0.endInstant,daf1.startInstant);
            
            fw.write(String.format(format,
                i,
                TimeUtil.difference(daf1.startInstant,daf1.endInstant),
                TimeUtil.difference(daf0.endInstant,daf1.startInstant),
                daf1.startInstant,
                daf1.endInstant
                ));
            // Moves the window forward so the next gap is measured from this file's end.
            daf0 = daf1;
        }
        fw.close();
    }
    
    /**
     * Print a report with time gaps between HDF files
     * @throws IOException  if write fails
     */
    public void printGaps() throws IOException
    {
        DASFileAttributes daf0 = hdfList.get(0);
        double dt = 0.0;
        
        System.out.println("     Index     Length        Gap |            End Time         |          Start Time         |");
        String format = "%10d %10.4f %10.4f | %27s | %27s |";
        
        for(int i=1; i<hdfList.size(); i++) {
            DASFileAttributes daf1 = hdfList.get(i);
            dt = TimeUtil.difference(daf0.endInstant,daf1.startInstant);
            // Only differences above 0.001 are printed, so files that follow each other closely
            // are skipped.
            if(dt > 0.001) {
                System.out.println(String.format(format,
                        i,
                        TimeUtil.difference(daf1.startInstant,daf1.endInstant),
                        TimeUtil.difference(daf0.endInstant,daf1.startInstant),
                        daf0.endInstant,
                        daf1.startInstant
                        ));
            }
            daf0 = daf1;
        }
    }
    
    /**
     * Day 0 is the UTC day of the first file's start. Returns the first and last indices of files
     * that start or end on that day, or -1 where none is found. If only one file matches, end
     * stays -1, and a file that starts before the day and ends after it is not counted.
     */
    public int[] getDayFileRange(int day) {
        int start = -1;
        int end   = -1;
        
        Instant day0 = hdfList.get(0).startInstant.truncatedTo(ChronoUnit.DAYS);
        day0 = day0.plus(day, ChronoUnit.DAYS);
        
        for(int i=0; i<hdfList.size(); i++) {
            DASFileAttributes daf = hdfList.get(i);
            Instant startDay = daf.startInstant.truncatedTo(ChronoUnit.DAYS);
            Instant endDay   = daf.endInstant.truncatedTo(ChronoUnit.DAYS);
            
            if(start < 0) {
                if(startDay.equals(day0) || endDay.equals(day0))
                    start = i;
            }
            else {
                if(startDay.equals(day0) || endDay.equals(day0)) {
                    end = i;
                }
            }
        }
        
        return new int[] {start,end};
    }
    
    public static void main(String[] args) throws IOException
    {
        String csvPath = "/home/analyst/Projects/DasSurvey/s3FullInventory.csv";
        HDF5Analysis hda = new HDF5Analysis(csvPath);
        
        // For example, 15 means fifteen days after the first file's UTC day.
        System.out.println("File range for day " + Arrays.toString( hda.getDayFileRange(15) ));
    }
}
