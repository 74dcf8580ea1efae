/*
 * Tests small tools of the package. It captures stdout while GooglePlaceMarks prints KML
 * placemarks and EventsToJDIList turns a list of event CSVs into a file. It also checks
 * RotatedEllipse values at its centre and axis ends, and the ratios and scan positions of
 * OnsetRatio and StaLtaRatio on a step trace.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes());
		return f;
	}

	@Test
	public void placeMarksAndJdiList() throws Exception {
		File kml = write("a.kml", "<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\">"
				+ "<Document><name>doc</name><Placemark><name>w4-R034</name><LineString><coordinates>"
				+ "-95.03173,30.620573,0 -95.019669,30.620164,0</coordinates></LineString></Placemark>"
				+ "<Placemark><name>P2</name><Point><coordinates>-123.5,50.6,1820.5</coordinates></Point>"
				+ "</Placemark><Placemark><name>A &amp; B</name><Point><coordinates>-123.5,50.6</coordinates></Point>"
				+ "</Placemark><Placemark><Point><coordinates>-120.1,49.1,0</coordinates></Point></Placemark>"
				+ "<Placemark><name>Lake</name><Polygon><outerBoundaryIs><LinearRing><coordinates>-121,50,0"
				+ "</coordinates></LinearRing></outerBoundaryIs><innerBoundaryIs><LinearRing><coordinates>"
				+ "-121.05,50.02,0</coordinates></LinearRing></innerBoundaryIs></Polygon></Placemark>"
				+ "<Placemark><name>Hut</name><Point><coordinates>-122.5,51.5,12</coordinates></Point></Placemark>"
				+ "</Document></kml>");
		// The list file names two event CSVs, and their rows are converted in file order.
		File e1 = write("e1.csv", "id,frame,volume\na,12,3\nb,13,3\n");
		File e2 = write("e2.csv", "id,frame,volume\nc,1,4\n");
		File list = write("list.txt", e1.getPath() + "\n" + e2.getPath() + "\n");
		File out = new File(tmp.getRoot(), "jdi.txt");
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so the printed placemarks can be checked, and it is
		// restored in finally even if main throws.
		System.setOut(new PrintStream(buf));
		try {
			GooglePlaceMarks.main(new String[] { kml.getPath() });
			EventsToJDIList.main(new String[] { list.getPath(), out.getPath() });
		} finally {
			System.setOut(stdout);
		}
		String[] lines = buf.toString().split("\n");
		// Names are quoted, only the first coordinate of the LineString is printed, a missing
		// altitude prints as 0.0, and &amp; comes out as &.
		assertEquals("\"w4-R034\",-95.03173,30.620573,0.0", lines[0]);
		assertEquals("\"P2\",-123.5,50.6,1820.5", lines[1]);
		assertEquals("\"A & B\",-123.5,50.6,0.0", lines[2]);
		// a placemark without a name, then one with two rings, each printed with its name
		assertEquals("\"\",-120.1,49.1,0.0", lines[3]);
		// Lake's inner ring is printed on lines[5], after its outer ring's line.
		assertEquals("\"Lake\",-121.05,50.02,0.0", lines[5]);
		assertEquals("\"Hut\",-122.5,51.5,12.0", lines[6]);
		// Each row becomes volume:frame/, for example a (frame 12, volume 3) gives 3:12/.
		assertEquals(Arrays.asList("3:12/", "3:13/", "4:1/"), Files.readAllLines(out.toPath()));
	}

	@Test
	public void ellipse() {
		// The centre is (100, 200), the semi-axes are 1000 and 500, and the rotation is pi/6.
		// evaluate gives 0 at the centre and 1 at each axis end.
		RotatedEllipse re = new RotatedEllipse(100, 200, 1000, 500, Math.PI / 6);
		assertEquals(0.0, re.evaluate(100, 200), 1e-12);
		// The major-axis end is the centre plus 1000 times (cos 30°, sin 30°), about (966.0,
		// 700.0).
		assertEquals(1.0, re.evaluate(100 + 1000 * Math.cos(Math.PI / 6), 200 + 1000 * Math.sin(Math.PI / 6)), 1e-12);
		// end of the minor axis, perpendicular to theta
		assertEquals(1.0, re.evaluate(100 - 500 * Math.sin(Math.PI / 6), 200 + 500 * Math.cos(Math.PI / 6)), 1e-12);
	}

	@Test
	public void onsetRatios() {
		// quiet trace with a step of amplitude 10 at sample 50
		float[] trc = new float[100];
		for (int i = 0; i < 100; i++)
			trc[i] = (i < 50) ? 1f : 10f;
		OnsetRatio or = new OnsetRatio(100, 0.002f, 0.02f);
		// largest ratio with the window ending on the last quiet sample; the onset is returned after it
		assertEquals(59, or.scanRatio(20, 40, trc));
		// At sample 49 the expected ratio is 1001/11, about 91.0.
		assertEquals((10 * 100 + 1.0) / 11, or.getRatio(49, trc), 1e-9);
		StaLtaRatio sl = new StaLtaRatio(100, 5, 20);
		// smallest ratio: short window all quiet, long window mostly loud
		assertEquals(44, sl.scanRatio(20, 40, trc));
		// At sample 45 the expected ratio is 105/1605, about 0.0654.
		assertEquals(105.0 / 1605, sl.getRatio(45, trc), 1e-9);
		float[][] frame = { trc, trc };
		// Two identical traces double both sums (105 to 210, 1605 to 3210), and the denominator
		// also gains 0.001 * 3420, so the frame ratio is a little below the single-trace one.
		assertEquals(210.0 / (3210 + 0.001 * 3420), sl.getRatio(45, 2, frame), 1e-9);
	}
}
