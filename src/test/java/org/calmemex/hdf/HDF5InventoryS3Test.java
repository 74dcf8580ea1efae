/*
 * Checks that an inventory taken from objects in a local S3 bucket matches one taken from a
 * directory. Two DAS files are written and inventoried locally with HDF5Inventory. They are then
 * uploaded under the rawdata prefix together with a text object. HDF5InventoryS3 scans the prefix
 * and writes a CSV, and the rows read back must equal the local rows once each local path is
 * rewritten as an s3 URL. LocalS3.start must run before the HDF5InventoryS3 instance is used.
 */
package org.calmemex.hdf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.calmemex.aws.s3.LocalS3;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDF5InventoryS3Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void inventoryOfBucketMatchesLocalInventory() throws Exception {
		LocalS3.start();
		File dir = tmp.newFolder("h5");
		// files larger than the 512 KiB read, so the inventory works from a ranged read
		DasTestFiles.writeDasFile(dir, "b.h5", 400, 380, 0.5f, 2.04f, "2019-09-30T00:01:00Z", "2019-09-30T00:01:59.9995Z");
		// Each RawData array alone takes 400*380*4 = 608,000 bytes, above 524,288. The files are
		// written in reverse order, so the index-by-index comparison relies on both inventories
		// listing a.h5 first.
		DasTestFiles.writeDasFile(dir, "a.h5", 400, 380, 0.5f, 2.04f, "2019-09-30T00:00:00Z", "2019-09-30T00:00:59.9995Z");
		List<DASFileAttributes> local = new HDF5Inventory(dir.getPath(), HDF5InventoryS3.hdfDefaultDataPath,
				"unused.csv").scanHDF();

		String csv = new File(tmp.getRoot(), "s3.csv").getPath();
		HDF5InventoryS3 inv = new HDF5InventoryS3("default", LocalS3.BUCKET, "rawdata",
				new File(tmp.getRoot(), "stub").getPath(), HDF5InventoryS3.hdfDefaultDataPath, csv);
		for (File f : dir.listFiles())
			inv.s3.putObject(LocalS3.BUCKET, "rawdata/" + f.getName(), f);
		// This object is not HDF5 and must add no row, which is why two rows are expected.
		inv.s3.putObject(LocalS3.BUCKET, "rawdata/notes.txt", "not an HDF5 file");
		inv.scanHDF();
		inv.writeCSV();

		List<DASFileAttributes> s3 = HDF5InventoryS3.fromCSV(csv);
		assertEquals(2, s3.size());
		for (int i = 0; i < 2; i++) {
			DASFileAttributes l = local.get(i);
			// Only the path differs between the two inventories, so it is rewritten to the s3 form
			// before the whole rows are compared.
			l.path = "s3://" + LocalS3.BUCKET + "/rawdata/" + new File(l.path).getName();
			assertEquals(l.toCsvRow(), s3.get(i).toCsvRow());
		}
		// lengthInBytes is the full file length, not the size of the ranged read.
		assertEquals(new File(dir, "a.h5").length(), s3.get(0).lengthInBytes);
	}
}
