/*
 * Builds and reads a CSV inventory of a directory's HDF5 files, one DASFileAttributes row per
 * file. scanHDF fills the shared hdfList by reading each ".h5" file and sorting by start time, so
 * it must run before writeCSV, getHdfSize or getFileList, which all read that list. fromCSV
 * reverses writeCSV: it demands the exact header line, skips the column-name line and parses each
 * remaining line. getCreateParms checks that a list of files agrees on dt, dx and nx and takes the
 * largest nt.
 */
package org.calmemex.hdf;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.javaseis.util.SeisException;

/**
 * Build a CSV inventory of an HDF5 collection
 * <p>
 * fullPath, nt, nx, dt, dx, startTime, endTime, lengthInBytes
 */
public class HDF5Inventory {

	String inputDir;
	String outputCsv;
	HdfFile hdfFile;
	int nfiles;
	int nt;
	int nx;
	int hdfSize[];

	List<DASFileAttributes> hdfList;
	/**
	 * Static, so each constructor call replaces the dataset path used by every instance and by the
	 * default in main.
	 */
	static String dataPath = "Acquisition/Raw[0]/RawData";

	FileWriter fw;

	static String header = "#CalmeMex HDF Inventory v1.0";

	public HDF5Inventory(String inputHdfPath, String hdfDataPath, String outputCsvFile)
			throws IOException {
		this.inputDir = inputHdfPath;
		dataPath = hdfDataPath;
		this.outputCsv = outputCsvFile;
	}

	/**
	 * Starts from zeros, so an empty list gives {0, 0, 0}; otherwise it holds the largest nt, the
	 * largest nx and the file count.
	 */
	public int[] getHdfSize() {
		int size[] = new int[3];
		for (DASFileAttributes daf : hdfList) {
			size[0] = Math.max(daf.nt, size[0]);
			size[1] = Math.max(daf.nx, size[1]);
		}
		size[2] = hdfList.size();
		return size;
	}

	public List<String> getFileList() {
		List<String> fileList = new ArrayList<>();

		for (DASFileAttributes daf : hdfList)
			fileList.add(daf.path);

		return fileList;
	}

	public void writeCSV() throws IOException {
		// FileWriter truncates any existing file, so the CSV always holds exactly one header, one
		// column line and the current list.
		fw = new FileWriter(outputCsv);
		fw.write(header + "\n");
		fw.write("fullPath, nsamp, nchan, deltaT, deltaX, utcStartTime, utcEndTime, lengthInBytes\n");

		for (DASFileAttributes hdfa : hdfList)
			fw.append(hdfa.toCsvRow() + "\n");

		fw.close();
	}

	public static List<DASFileAttributes> fromCSV(String path) throws IOException {
		List<DASFileAttributes> list = new ArrayList<>();

		Scanner sc = null;
		try {
			sc = new Scanner(new BufferedReader(new FileReader(path)));
		} catch (FileNotFoundException e) {
			throw new IOException("Could not find or open the file " + path, e);
		}
		try {
			sc.useLocale(Locale.US);
			sc.useDelimiter(",| ");

			// Check header field
			if ((!sc.hasNextLine()) || (sc.nextLine().compareTo(header) != 0))
				throw new IOException("Could not find header line in: " + path);

			// Skip line with column ID's
			if (!sc.hasNextLine())
				throw new IOException("Error reading from HDF5Inventory CSV File: " + path);
			sc.nextLine();

			// Read file data
			DASFileAttributes daf = new DASFileAttributes();
			while (sc.hasNext()) {
				// Each whole line goes to fromCsvRow, which splits on runs of spaces and commas
				// and parses the times with Instant.parse.
				daf = DASFileAttributes.fromCsvRow(sc.nextLine());
				list.add(daf);
			}
		} finally {
			sc.close();
		}
		return list;
	}

	/**
	 * Scan a directory for HDF5 Files
	 * 
	 * @return List of DASFileAttributes
	 */
	public List<DASFileAttributes> scanHDF() {

		File f = new File(inputDir);
		if (!f.isDirectory()) {
			throw new IllegalArgumentException("Input file path is not a directory: " + inputDir);
		}
		// File.list gives names in no set order, which is why the list is sorted after scanning.
		String paths[] = f.list();

		hdfList = new ArrayList<>();

		DASFileAttributes daf = null;
		String fullPath = null;

		for (String path : paths) {
			fullPath = inputDir + File.separatorChar + path;

			if (fullPath.endsWith(".h5")) {
				try {

					daf = DASFileAttributes.fromHdfFile(fullPath, dataPath);
					System.gc();
					hdfList.add(daf);
				} catch (Exception e) {
					System.err.println("Errors encountered while processing HDF5 file: " + fullPath);
				}

			}
		}
		// Sorting uses compareTo, so the list runs by ascending start instant.
		Collections.sort(hdfList);

		return hdfList;
	}

	/**
	 * Return milliseconds of the Instant since the epoch.
	 * <p>
	 * Rounds to nearest millisecond.
	 * 
	 * @param instant
	 *            Instant to convert
	 * @return milliseconds of instant since 1970-01-01T00:00:00Z
	 */
	long instantToMillis(Instant instant) {
		// For example, epoch second 10 with nano 500000 is 10.0005 s, 10000.5 ms, which rounds to
		// 10001.
		return (long) Math.round(1000. * (instant.getEpochSecond() + 1.e-9 * instant.getNano()));
	}

	public static HDF5ListParms getCreateParms(List<DASFileAttributes> dfaList)
			throws SeisException {
		double dt, dx;
		int nt, nx;

		// An empty list fails here with an index exception.
		DASFileAttributes dfa = dfaList.get(0);

		nt = dfa.nt;
		nx = dfa.nx;
		dt = dfa.dt;
		dx = dfa.dx;

		for (DASFileAttributes df : dfaList) {
			// Only nt may vary between files; any difference from the first file in dt, dx or nx
			// throws, and the exact float comparison makes even tiny differences fail.
			nt = Math.max(nt, df.nt);

			if ((df.dt != dt) || (df.dx != dx) || (df.nx != nx))
				throw new SeisException("HDF File attribute mismatch: " + df.path);
		}
		return new HDF5ListParms(nt, nx, (int) dfaList.size(), (double) dt, (double) dx);
	}

	/**
	 * Main inventory creation method used for development and testing.
	 * 
	 * @param args
	 *            HDF5 directory path, optional HDF5 data path, and Inventory CSV file path
	 */
	public static void main(String[] args) {
		String dpath = dataPath;
		String hpath = null;
		String cpath = null;

		// Two arguments reuse the static default dataset path; three override it.
		if (args.length == 3) {
			hpath = args[0];
			dpath = args[1];
			cpath = args[2];
		} else if (args.length == 2) {
			hpath = args[0];
			dpath = dataPath;
			cpath = args[1];
		} else
			throw new IllegalArgumentException(
					"Usage: HDF5Inventory hdf5FilePath hdf5DataPath outputCsvFile");

		try {
			HDF5Inventory hdf2j = new HDF5Inventory(hpath, dpath, cpath);
			hdf2j.scanHDF();
			hdf2j.writeCSV();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("IO Excetpion during inventory");
		}
		return;

	}
}
