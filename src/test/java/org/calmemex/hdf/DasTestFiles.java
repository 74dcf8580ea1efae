/*
 * Writes DAS-style HDF5 files with jHDF for other tests. The size-based overload fills a ramp that
 * encodes each sample's channel and time, then hands it to the array overload. That overload
 * creates the Acquisition and Raw[0] groups, their attributes and the dataset. The start and end
 * times are stored exactly as the strings given.
 */
package org.calmemex.hdf;

import io.jhdf.HdfFile;
import io.jhdf.WritableHdfFile;
import io.jhdf.api.WritableGroup;

import java.io.File;

/**
 * Writes small DAS HDF5 files for tests: Acquisition/Raw[0]/RawData int[nt][nx], with the scalar
 * attributes OutputDataRate (ms), SpatialSamplingInterval, PartStartTime and PartEndTime.
 */
public class DasTestFiles {

	/** RawData[it][ix] = 1000 * ix + it. */
	public static File writeDasFile(File dir, String name, int nt, int nx, float dtMs, float dx,
			String start, String end) {
		// For it = 3 and ix = 2 the value is 2003, so a value read back names its own position
		// while nt stays below 1000.
		int[][] data = new int[nt][nx];
		for (int it = 0; it < nt; it++)
			for (int ix = 0; ix < nx; ix++)
				data[it][ix] = 1000 * ix + it;
		return writeDasFile(dir, name, data, dtMs, dx, start, end);
	}

	/** RawData = data[nt][nx]. */
	public static File writeDasFile(File dir, String name, int[][] data, float dtMs, float dx, String start,
			String end) {
		File f = new File(dir, name);
		// The try-with-resources closes the writer before f is returned, so a caller can open the
		// file straight away.
		try (WritableHdfFile hdf = HdfFile.write(f.toPath())) {
			WritableGroup acq = hdf.putGroup("Acquisition");
			acq.putAttribute("SpatialSamplingInterval", Float.valueOf(dx));
			WritableGroup raw = acq.putGroup("Raw[0]");
			// The interval is stored in milliseconds as a Float; the inventory tests read 0.5 back
			// as a dt of 0.0005 s.
			raw.putAttribute("OutputDataRate", Float.valueOf(dtMs));
			raw.putAttribute("PartStartTime", start);
			raw.putAttribute("PartEndTime", end);
			raw.putDataset("RawData", data);
		}
		return f;
	}
}
