/*
 * Builds a directory holding three valid DAS files written out of time order, a broken .h5 file
 * and a text file. HDF5Inventory.main turns it into a CSV, and the tests check the header, the
 * line count, the sort order and the parsed attributes. The same CSV feeds HDF5Analysis for
 * per-day file ranges, a gap report and printed gaps. A third test writes one file and checks what
 * DASFileAttributes.main and FindAttribute print, capturing System.out and restoring it in
 * finally.
 */
package org.calmemex.hdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.jhdf.api.Attribute;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HDF5InventoryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Three files out of order, one broken .h5 and one other file -> sorted inventory of three. */
	File inventory() throws Exception {
		File dir = tmp.newFolder("h5");
		DasTestFiles.writeDasFile(dir, "b.h5", 40, 5, 0.5f, 1.02f, "2019-10-01T00:00:30Z",
				"2019-10-01T00:01:00Z");
		DasTestFiles.writeDasFile(dir, "a.h5", 50, 5, 0.5f, 1.02f, "2019-10-01T00:00:00Z",
				"2019-10-01T00:00:30Z");
		DasTestFiles.writeDasFile(dir, "c.h5", 40, 5, 0.5f, 1.02f, "2019-10-02T00:00:10.5Z",
				"2019-10-02T00:00:40Z");
		try (FileWriter fw = new FileWriter(new File(dir, "broken.h5"))) {
			fw.write("not hdf");
		}
		new File(dir, "notes.txt").createNewFile();
		File csv = new File(tmp.getRoot(), "inv.csv");
		// main takes the directory to scan, then the CSV path to write.
		HDF5Inventory.main(new String[] { dir.getPath(), csv.getPath() });
		return csv;
	}

	@Test
	public void inventoryOfDirectory() throws Exception {
		File csv = inventory();
		List<String> lines = Files.readAllLines(csv.toPath());
		assertEquals("#CalmeMex HDF Inventory v1.0", lines.get(0));
		assertEquals(5, lines.size());
		// The names must come back as a, b, c even though b was written first, so the rows are
		// ordered by start time.
		List<DASFileAttributes> list = HDF5Inventory.fromCSV(csv.getPath());
		String[] names = new String[3];
		for (int i = 0; i < 3; i++)
			names[i] = new File(list.get(i).path).getName();
		assertArrayEquals(new String[] { "a.h5", "b.h5", "c.h5" }, names);
		DASFileAttributes a = list.get(0);
		assertEquals(50, a.nt);
		assertEquals(5, a.nx);
		// The 0.5 ms attribute becomes a dt of 0.0005 s.
		assertEquals(0.0005f, a.dt, 0f);
		assertEquals(1.02f, a.dx, 0f);
		assertEquals(new File(a.path).length(), a.lengthInBytes);
		// getCreateParms yields 50, the sample count of a, and not the 40 of b and c.
		assertEquals(50, HDF5Inventory.getCreateParms(list).nt);
		// a span overlaps itself, but not the file that starts as it ends
		assertTrue(a.overlaps(list.subList(0, 1)));
		assertFalse(a.overlaps(list.get(1)));
	}

	@Test
	public void analysisOfInventory() throws Exception {
		HDF5Analysis hda = new HDF5Analysis(inventory().getPath());
		// Day 0 gives file indices 0 and 1 (a and b), and day 1 gives {2, -1} for c alone.
		assertArrayEquals(new int[] { 0, 1 }, hda.getDayFileRange(0));
		assertArrayEquals(new int[] { 2, -1 }, hda.getDayFileRange(1));
		File report = new File(tmp.getRoot(), "gaps.txt");
		hda.timeAnalysis(report.getPath());
		List<String> lines = Files.readAllLines(report.toPath());
		assertEquals(4, lines.size());
		// The last report line starts with file index 2, the 29.5 s span of c (40 - 10.5), and the
		// gap from the end of b to the start of c, 86400 - 60 + 10.5 = 86350.5. The three fields
		// at widths 10, 10 and 10 with two spaces take 32 characters.
		assertEquals(String.format("%10d %10.4f %10.4f", 2, 29.5, 86350.5), lines.get(3).substring(0, 32));
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			hda.printGaps();
		} finally {
			System.setOut(out);
		}
		// printGaps must print exactly two lines for this inventory.
		assertEquals(2, buf.toString().split("\n").length);
	}

	@Test
	public void attributesOfFile() throws Exception {
		// A 2 ms interval and spacing 4, with start and end times 40 ms apart.
		File f = DasTestFiles.writeDasFile(tmp.getRoot(), "t.h5", 20, 3, 2f, 4f,
				"2020-01-01T10:00:00.25Z", "2020-01-01T10:00:00.29Z");
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			DASFileAttributes.main(new String[] { f.getPath() });
			FindAttribute fa = new FindAttribute(f.getPath());
			// With LAST, the search returns the last PartEndTime attribute it meets.
			fa.setFindOption(FindAttribute.FindOption.LAST);
			Attribute attr = fa.findAttribute("PartEndTime");
			assertEquals("2020-01-01T10:00:00.29Z", attr.getData());
		} finally {
			System.setOut(out);
		}
		// Each search prints the nodes it walks; the row line comes after them
		String text = buf.toString();
		assertTrue(text.startsWith("    Acquisition\n        Raw[0]\n"));
		// The row prints dt in seconds (2 ms as 0.002) and the times with millisecond digits, so
		// .25 appears as .250.
		assertTrue(text.contains("\nDASFileAttributes: " + f.getPath() + ", 20, 3, 0.002, 4.0, "
				+ "2020-01-01T10:00:00.250Z, 2020-01-01T10:00:00.290Z, " + f.length() + "\n"));
	}
}
