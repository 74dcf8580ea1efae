package org.calmemex.hdf;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.profile.ProfileCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import io.jhdf.HdfFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.calmemex.aws.s3.JscAwsS3;
import org.javaseis.util.SeisException;

/**
 * Scan an s3 bucket for HDF5 files.  Collect information about each file and
 * write it out as a CSV file for future use.
 */
public class HDF5InventoryS3 {
	
	String hdfBucket;
	String hdfPrefix;
	String hdfTempFile;
	String hdfDataPath;
	String hdfOutputCSV;
	HdfFile hdfFile;
	
	int nfiles, nt, nx;
	int[] hdfSize;
	List<DASFileAttributes> hdfList;
	public static String hdfDefaultDataPath = "Acquisition/Raw[0]/RawData";
	
	FileWriter fw;
	File outputFile;
	
	AWSCredentials credentials = null;
	AmazonS3 s3;
	
	/**
	 * Each stub request covers bytes 0 through MIN_LENGTH inclusive, so 512*1024 + 1 = 524,289
	 * bytes are fetched. Only the HDF5 header and metadata are parsed from it, never the data
	 * payload.
	 */
	static int MIN_LENGTH=512*1024; // Minimum length to read.  Should be larger than status&meta data
	static String header = "#CalmeMex HDF Inventory v1.0";
	
	float pctComplete=0;

	
	/**
	 * Constructor for Inventory object/class
	 * @param awsProfile to use to authenticate with AWS
	 * @param hdfBucket  the HDF bucket name
	 * @param hdfPrefix  the path to the files 
	 * @param hdfTempFile a path for temporary storage
	 * @param hdfDataPath the HDF5 attribute storing the actial data matrix
	 * @param hdfOutputCSV the path to the output CSV file
	 * @throws IOException if anything goes wrong
	 */
	public HDF5InventoryS3(String awsProfile, String hdfBucket, String hdfPrefix, String hdfTempFile, 
				String hdfDataPath, String hdfOutputCSV)
					throws IOException {
		
		try {
			// Setup the S3 credentials and service based on the named profile in the AWS credentials file
			ProfileCredentialsProvider pcp = new ProfileCredentialsProvider(awsProfile);
			credentials = pcp.getCredentials();
			s3 = JscAwsS3.clientBuilder(null)
				  .withCredentials(new AWSStaticCredentialsProvider(credentials)).build();		
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new SeisException("Cannot load AWS credentials from the credential profiles file. Please make sure that your "
					+ "credentials file is at the correct location (~/.aws/credentials), and is in valid format.", e);
		}

		this.hdfBucket = hdfBucket;
		this.hdfPrefix = hdfPrefix;
		this.hdfTempFile = hdfTempFile;
		this.hdfDataPath = hdfDataPath;
		this.hdfOutputCSV = hdfOutputCSV;
		
		if(!s3.doesBucketExistV2(hdfBucket))
			throw new AmazonClientException("AWS S3 Bucket " + hdfBucket + " does not exist or permissions are not valid");

		File outputFile = new File(hdfOutputCSV);
		if(outputFile.exists())
			if(!outputFile.canWrite())
				throw new IOException("Cannot write to output CSV file: " + outputFile.getAbsolutePath());
		// Creating the file now makes a bad output path fail before the scan rather than after it.
		// An existing file is left as it is.
		outputFile.createNewFile();

	}
	
	/**
	 * Write a DASFileAttributes list to a CSV file
	 * @throws IOException if anything goes wrong
	 */
	public void writeCSV()
		throws IOException {
		// The writer truncates the file. scanHDF() must run first, or hdfList is still null.
		fw = new FileWriter(hdfOutputCSV);
		// This line must match header exactly, because fromCSV rejects any file whose first line
		// differs.
		fw.write(header+"\n");
		fw.write("fullPath, nsamp, nchan, deltaT, deltaX, utcStartTime, utcEndTime, lengthInBytes\n");
		for(DASFileAttributes hdfa : hdfList) {
			fw.append(hdfa.toCsvRow() + "\n");
		}
		fw.close();	
		
	}
	
	/**
	 * Build a list of DASFileAttributes objects from an inventory CSV file
	 * @param s the path to the inventory CSV file
	 * @return a List of DASFileAttributes
	 * @throw IOException if there is a problem
	 */
	public static List<DASFileAttributes> fromCSV(String s) throws IOException {
		List<DASFileAttributes> list = new ArrayList<DASFileAttributes>();
		Scanner sc = null;
		
		try {
			sc = new Scanner(new BufferedReader(new FileReader(s)));
		}
		catch(FileNotFoundException fnf) {
			throw new IOException("Could not find or open the file "+s,fnf);
		}
		
		try {
			sc.useLocale(Locale.US);
					
			// Check the header line
			if(!sc.hasNextLine() || sc.nextLine().compareTo(header) != 0)
				throw new IOException("Could not find header line in: " + s);
			
			// Skip the column names line
			if(!sc.hasNextLine()) 
				throw new IOException("Error reading from CalmeMex CSV File: " + s);
			sc.nextLine();
			
			// hasNext() rather than hasNextLine() lets trailing blank lines end the loop instead of
			// reaching fromCsvRow.
			while(sc.hasNext()) {
				String line = sc.nextLine(); 
				
				DASFileAttributes daf = DASFileAttributes.fromCsvRow(line);
				
				// add to the list
				list.add(daf);
			}
		}
		finally {
			sc.close();
		}

		return(list);

	}

	
	/**
	 * Scan an S3 bucket looking for H5 files.  Create a List of DASFileAttributes objects
	 * from data accumulated
	 * @return a List of DASFileAttributes read.
	 * @throw IOException on any errors
	 */
	public List<DASFileAttributes> scanHDF() throws IOException {
		hdfList = new ArrayList<DASFileAttributes>();

		// Get a listing of the objects in the bucket under the prefix.
		List<S3ObjectSummary> s3list = listAllObjects(s3, hdfBucket, hdfPrefix); 

		// Setup inforation needed for loop
		int count = 0;
		File ftmp = new File(hdfTempFile);
		System.out.println(s3list.size() + " Objects found in " + hdfBucket+"/"+hdfPrefix);
		// This counts only the .h5 keys. Being a float, it makes the progress
		// division floating-point.
		float flen = 0; // For calculating progress
		for(S3ObjectSummary o : s3list)
			if(o.getKey().endsWith(".h5")) flen++;

		for(S3ObjectSummary s3obj : s3list) {
			// The match is case-sensitive. Skipped objects do not advance count.
			if(!s3obj.getKey().endsWith(".h5")) continue;
			try {
				// Get the beginning of the file in a temporary local file
				downloadStub(hdfBucket, s3obj.getKey(), 0, MIN_LENGTH, ftmp);
				
				// Create a DASFileAttributes object from the data in the local HDF5 file
				DASFileAttributes daf = DASFileAttributes.fromPath(hdfTempFile, hdfDataPath);
				// fromPath records the temporary file's path, so the S3 URI is put in its place.
				daf.path="s3://" + hdfBucket + "/" + s3obj.getKey();  // Replace temporary path with actual object info
				// The size comes from the listing, because the local stub holds only the first
				// bytes.
				daf.lengthInBytes = s3obj.getSize();
				
				// Add this file to the List
				hdfList.add(daf);
				
				count++;
				pctComplete = (100*count)/flen;
			}
			catch(Exception e) {
				e.printStackTrace();
				// One failing object aborts the whole scan. Entries already added stay in hdfList.
				throw new IOException("Errors encountered while processing HDF5 file: " + s3obj.getKey(), e.getCause());
			}
		}
	
		// This uses DASFileAttributes' natural ordering. The resulting order is what
		// HDF5ToJavaSeis uses as frame indices, so entry i becomes frame i.
		Collections.sort(hdfList);
		return(hdfList);
	}
	
	/**
	 * A wrapper to get over limitation that S3 will only send
	 * a limited number of objects per API request.
	 */
	public static List<S3ObjectSummary> listAllObjects(AmazonS3 s3, String bucket, String prefix) {
	    ArrayList<S3ObjectSummary> keyList = new ArrayList<S3ObjectSummary>();
	    ObjectListing objects = null;
	    
	    // The literal string "null", in any case, is treated like a missing prefix, and the whole
	    // bucket is listed.
	    if(prefix == null || prefix.equalsIgnoreCase("null"))
	    	objects = s3.listObjects(bucket);
	    else
	    	objects = s3.listObjects(bucket, prefix);
	    
	    keyList.addAll(objects.getObjectSummaries());
	    
	    // S3 returns listings in pages, so batches are fetched until one is not truncated.
	    while (objects.isTruncated()) {
	        objects = s3.listNextBatchOfObjects(objects);
	        keyList.addAll(objects.getObjectSummaries());
	    }
	    return(keyList);
	}

	
    /**
     * Downloads the beginning of an S3Object (bytes 0 to MIN_LENGTH) to the specified file.
     * @param bucketName the bucket to download from
     * @param key the object name to download
     * @param startByte not used
     * @param endByte not used
     * @param f the local file to save it into.
     */
	public void downloadStub(String bucketName, String key, int startByte, int endByte, File f) {
		// startByte and endByte are ignored; the range is always 0 through MIN_LENGTH.
		GetObjectRequest rangeObjectRequest = new GetObjectRequest(bucketName, key);
        rangeObjectRequest.setRange(0, MIN_LENGTH);
        
        s3.getObject(rangeObjectRequest, f);
	}
	
	/**
	 * Convert a Java Instant time object to milliseconds since the epoch.
	 * 
	 * @param instant - the Instant to convert
	 * @return the millisecond time value
	 */
	long instantToMillis(Instant instant) {
		// For example, epochSecond 10 and nano 500000000 give 10500.
		return Math.round(  1e3*((double)instant.getEpochSecond() + 1e-9*(double)instant.getNano()));
	}


	/**
	 * A method to return the progress in collecting info
	 * @return the percentage of objects processed so far
	 */
	public float getPctComplete() {
		return pctComplete;
	}

	public static void main(String[] args) {
		try {
			HDF5InventoryS3 hdf2j = new HDF5InventoryS3("default", "example-bucket",
					"sensor_2019-09-30/rawdata", "/tmp/tempData", hdfDefaultDataPath, "/tmp/temp.csv");
			hdf2j.scanHDF();
			hdf2j.writeCSV();
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
}
