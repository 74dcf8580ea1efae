/*
 * Drives the event-location workflow end to end. It builds input files from EventData and a
 * generated channel table, lets EventLocationDialog edit the parameters, and opens EventLocation
 * on them. It then checks frame stepping, map types, the velocity/time-zero dialog, the arrival
 * search, mouse picks on both panels and saving to the event CSV. Every widget access goes through
 * edt, which runs a Callable with invokeAndWait and returns its result, so Swing state is touched
 * only on the event thread. Widgets are found by their shown text, item or slider maximum.
 */
package org.calmemex.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.calmemex.netbeans.eventlocation.EventLocationDialog;
import org.calmemex.netbeans.eventlocation.VelocityTimeZeroDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventLocationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The dataset and events of EventData, a channel table of receivers across the grid */
	static FileAndGridParms files(File dir) throws Exception {
		FileAndGridParms fp = new FileAndGridParms();
		fp.jsFileName = new File(dir, "ev.js").getPath();
		fp.eventFile = new File(dir, "events.csv").getPath();
		fp.chanFile = new File(dir, "chan.txt").getPath();
		EventData.write(fp.jsFileName, fp.eventFile);
		// The grid origin is parsed from entries 2 and 3 of EventData.UTM, and the channel table
		// below is laid out relative to it.
		fp.wx0 = Double.parseDouble(EventData.UTM[2]);
		fp.wy0 = Double.parseDouble(EventData.UTM[3]);
		StringBuilder sb = new StringBuilder("chan x y z\n");
		// There is one row per trace, and receiver j sits at (wx0 + 100 + 2j, wy0 + 300 + j,
		// 1950); for example, j = 10 is at wx0 + 120, wy0 + 310.
		for (int j = 0; j < EventData.NTRC; j++)
			sb.append((j + 1) + " " + (fp.wx0 + 100 + 2 * j) + " " + (fp.wy0 + 300 + j) + " 1950.0\n");
		Files.write(new File(fp.chanFile).toPath(), sb.toString().getBytes());
		return fp;
	}

	static <T> T edt(Callable<T> c) throws Exception {
		// A one-element array carries the result out of the lambda, since a lambda cannot assign a
		// local of the enclosing method.
		Object[] r = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				r[0] = c.call();
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so they are wrapped here, and
				// invokeAndWait hands the failure to the test thread as an
				// InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	static void select(Window w, String item) throws Exception {
		edt(() -> {
			// Every combo box that holds the item selects it, and boxes without it are left
			// unchanged.
			for (JComboBox<?> c : Swing.find(w, JComboBox.class))
				for (int i = 0; i < c.getItemCount(); i++)
					if (item.equals(c.getItemAt(i)))
						c.setSelectedIndex(i);
			return null;
		});
	}

	/** Type into the field that shows old and press Enter */
	static void type(Window w, String old, String text) throws Exception {
		edt(() -> {
			// The first field whose text equals old is used, and get() throws
			// NoSuchElementException if none matches; postActionEvent fires its action listeners
			// as Enter would.
			JTextField f = Swing.find(w, JTextField.class).stream().filter(t -> t.getText().equals(old))
					.findFirst().get();
			f.setText(text);
			f.postActionEvent();
			return null;
		});
	}

	/** Move the slider of maximum max */
	static void slide(Window w, int max, int value) throws Exception {
		edt(() -> {
			// The slider is told apart by its maximum, so max must match exactly one slider's
			// range.
			Swing.find(w, JSlider.class).stream().filter(s -> s.getMaximum() == max).findFirst().get().setValue(value);
			return null;
		});
	}

	/** Click with the given button at world coordinates x, y of the tile */
	static void click(Tile tile, int button, double x, double y) throws Exception {
		edt(() -> {
			// World coordinates go through the projector to normalized units and then through the
			// transcaler to pixels, so the click lands where the point is drawn.
			int px = tile.getTranscaler().x(tile.getHorizontalProjector().u(x));
			int py = tile.getTranscaler().y(tile.getVerticalProjector().u(y));
			// Any button other than 1 gets the button-3 mask.
			int mask = button == 1 ? MouseEvent.BUTTON1_DOWN_MASK : MouseEvent.BUTTON3_DOWN_MASK;
			// Only a MOUSE_CLICKED event with click count 1 is dispatched, with no press or
			// release before it.
			tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED, 0, mask, px, py, 1, false, button));
			return null;
		});
	}

	@Test(timeout = 180000)
	public void dialogThenLocatesStepsPicksAndSaves() throws Exception {
		EventLocationParms parms = new EventLocationParms();
		parms.fileAndGridParms = files(tmp.getRoot());
		parms.eventIndex = 1;
		// As main: the dialog edits parms in place, then the viewer opens on them
		SwingUtilities.invokeLater(() -> EventLocationDialog.runDialog(parms));
		EventLocationDialog d = Swing.window(EventLocationDialog.class);
		// Replacing 101 with 81 and pressing Done leaves 81 in parms.fileAndGridParms.nx, so the
		// dialog wrote into the same object the viewer gets.
		type(d, "101", "81");
		Swing.press(d, "Done");
		assertEquals(81, parms.fileAndGridParms.nx);
		EventLocation app = edt(() -> new EventLocation(parms));
		Window f = SwingUtilities.getWindowAncestor(app.panel1);
		try {
			assertEquals(1, app.eventParms.frame);
			// The > button moves from frame 1 to 3, and typing 0 into the field that shows 2 then
			// sets frame 0.
			Swing.press(f, ">");
			assertEquals(3, app.eventParms.frame);
			type(f, "2", "0");
			assertEquals(0, app.eventParms.frame);

			// The image is deep-copied, so the comparison sees a change whether rfk.img is
			// rewritten in place or replaced.
			float[][] img = edt(() -> ArrayMath.copy(app.rfk.img));
			select(f, "WIN_RATIO_RMS");
			assertEquals(SurfaceWaveKmig.MapType.WIN_RATIO_RMS, app.mapType);
			assertFalse(Arrays.deepEquals(img, app.rfk.img));
			select(f, "SLOPE");
			assertEquals(151, app.sdh.ntrc);

			Swing.press(f, "V-T0");
			VelocityTimeZeroDialog v = Swing.window(VelocityTimeZeroDialog.class);
			// The slider with maximum 10000 is set to 300, and dispT0 reads 0.3, a factor of
			// 1/1000.
			slide(v, 10000, 300);
			assertEquals(0.3f, app.dispT0, 1e-6f);
			img = edt(() -> ArrayMath.copy(app.rfk.img));
			// The image is captured after the slider moved, so only Update must change it.
			Swing.press(v, "Update");
			assertFalse(Arrays.deepEquals(img, app.rfk.img));
			edt(() -> {
				// Closing through WINDOW_CLOSING, then reopening and pressing Done, covers both
				// ways of leaving the dialog.
				v.dispatchEvent(new WindowEvent(v, WindowEvent.WINDOW_CLOSING));
				return null;
			});
			Swing.press(f, "V-T0");
			Swing.press(Swing.window(VelocityTimeZeroDialog.class), "Done");

			// Search shows the sector marks and moves the arrival line to post/pre ratio peaks
			float[] tt = app.tt[0].clone();
			Swing.press(f, "Search");
			assertNotNull(app.scView);
			assertFalse(Arrays.equals(tt, app.tt[0]));
			// Search toggles: the first press creates scView and the second removes it.
			Swing.press(f, "Search");
			assertNull(app.scView);

			// A right click at world (300, 400) on the first panel moves the event x to within 10
			// of 300.
			click(app.panel1.getTile(0, 0), 3, 300, 400);
			assertEquals(300, app.eventParms.x, 10);
			click(app.panel2.getTile(0, 0), 1, 0.5, 50);
			assertNotNull(app.chanView);
			// Save writes to the CSV the viewer was opened on, and entry 0 read back must hold the
			// edited x and t0.
			Swing.press(f, "Save");
			SeismicEventParms saved = SeismicEvent.getArray(parms.fileAndGridParms.eventFile)[0];
			assertEquals(app.eventParms.x, saved.x, 1e-3);
			assertEquals(app.eventParms.t0, saved.t0, 1e-6f);
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
