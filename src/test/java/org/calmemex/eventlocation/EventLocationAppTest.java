/*
 * Drives EventLocationApp through its Swing controls using helpers from EventLocationTest. One
 * test starts main as a user would, answers the parameter dialog and checks that the CSV's event
 * opens. The other builds the app directly, then steps through events, changes the map type,
 * channel range and t0, clicks the plots and saves, checking the session parameters and the saved
 * CSV along the way. Both tests close every window at the end.
 */
package org.calmemex.eventlocation;

import static org.calmemex.eventlocation.EventLocationTest.click;
import static org.calmemex.eventlocation.EventLocationTest.edt;
import static org.calmemex.eventlocation.EventLocationTest.files;
import static org.calmemex.eventlocation.EventLocationTest.select;
import static org.calmemex.eventlocation.EventLocationTest.slide;
import static org.calmemex.eventlocation.EventLocationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.util.ArrayMath;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.calmemex.netbeans.eventlocation.EventLocationAppDialog;
import org.calmemex.netbeans.eventlocation.TimeZeroAppDialog;
import org.calmemex.parms.JsonUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventLocationAppTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Starts main on a plain thread, as its user does: the dialog, then the app on the CSV's event */
	@Test(timeout = 120000)
	public void mainOpensTheDialogThenTheEvent() throws Exception {
		// files builds the data and event files in the temporary folder.
		EventLocationAppParms parms = new EventLocationAppParms();
		parms.fileAndGridParms = files(tmp.getRoot());
		parms.eventIndex = 1;
		new File(EventLocationApp.SESSION_DIR).mkdirs();
		// main reads its parameters from this session file, so the file is written before main
		// starts.
		JsonUtil.toJsonFile(parms, EventLocationApp.EVENT_LOCATION_PARMS);
		// main runs off the event dispatch thread so the test can press the dialog's Done button
		// meanwhile; join then waits for main to return before the frame is checked.
		Thread main = new Thread(new Runnable() {
			public void run() {
				EventLocationApp.main(new String[0]);
			}
		});
		main.start();
		try {
			Swing.press(Swing.window(EventLocationAppDialog.class), "Done");
			main.join();
			assertNotNull(Swing.text(Swing.window(PlotFrame.class), "F 1 V 0"));
			// A .bak copy of the event file is expected after the app opens.
			assertTrue(new File(parms.fileAndGridParms.eventFile + ".bak").exists());
		} finally {
			// Runs even when an assertion fails, so no window is left open.
			Swing.close(List.of(), 0);
		}
	}

	@Test(timeout = 180000)
	public void locatesStepsPicksAndSaves() throws Exception {
		EventLocationAppParms parms = new EventLocationAppParms();
		parms.fileAndGridParms = files(tmp.getRoot());
		parms.eventIndex = 1;
		// The app is built on the event dispatch thread through edt, which hands back the result.
		EventLocationApp app = edt(() -> new EventLocationApp(parms));
		Window f = SwingUtilities.getWindowAncestor(app.panel1);
		try {
			// Opens on the CSV's event 1 (frame 1), not on the default event of the parms
			assertEquals(1, app.sessionParms.eventParms.frame);
			assertEquals("1-380", app.sessionParms.eventParms.chanRange);
			// ">" moves from event index 1 to 2, whose frame is 3.
			Swing.press(f, ">");
			assertEquals(2, app.sessionParms.eventIndex);
			assertEquals(3, app.sessionParms.eventParms.frame);
			// Replacing the text 2 with 0 switches to event 0, which is on frame 0 with the label
			// none.
			type(f, "2", "0");
			assertEquals(0, app.sessionParms.eventParms.frame);
			assertEquals("none", app.sessionParms.eventParms.label);

			// The image is copied before the change so the comparison sees a real difference.
			float[][] img = edt(() -> ArrayMath.copy(app.rfk.img));
			select(f, "RATIO");
			assertEquals("WIN_RATIO_RMS", app.sessionParms.eventParms.mapType);
			assertFalse(Arrays.deepEquals(img, app.rfk.img));
			select(f, "SLOPE");
			assertEquals(121, app.sdh.ntrc);
			// The channel count follows the inclusive range: 20-140 gives 121 traces and 5-24
			// gives 24-5+1 = 20.
			type(f, "20-140", "5-24");
			assertEquals(20, app.sdh.ntrc);

			Swing.press(f, "T0");
			TimeZeroAppDialog t0 = Swing.window(TimeZeroAppDialog.class);
			// Setting the slider to 300 gives a t0 of 0.3.
			slide(t0, 10000, 300);
			assertEquals(0.3f, app.sessionParms.eventParms.t0, 1e-6f);
			img = edt(() -> ArrayMath.copy(app.rfk.img));
			// The image changes only after Update is pressed, not when the slider moves.
			Swing.press(t0, "Update");
			assertFalse(Arrays.deepEquals(img, app.rfk.img));
			// After the close box the T0 button opens the dialog again
			edt(() -> {
				// Sends the same event as the window's close box.
				t0.dispatchEvent(new WindowEvent(t0, WindowEvent.WINDOW_CLOSING));
				return null;
			});
			Swing.press(f, "T0");
			Swing.press(Swing.window(TimeZeroAppDialog.class), "Done");

			// A click with button 3 at 300, 400 is expected to set the event x within 10 of 300.
			click(app.panel1.getTile(0, 0), 3, 300, 400);
			assertEquals(300, app.sessionParms.eventParms.x, 10);
			// A click on the second panel opens the channel view and fills the cursor readout.
			click(app.panel2.getTile(0, 0), 1, 0.5, 10);
			assertNotNull(app.chanView);
			assertTrue(app.chanPositionField.getText().startsWith("Cursor Time,Chan,Value"));

			Swing.press(f, "Save");
			// The first row of the saved CSV must match the current session: x, map type, channel
			// range and t0.
			SeismicEventParms saved = SeismicEvent.getArray(parms.fileAndGridParms.eventFile)[0];
			assertEquals(app.sessionParms.eventParms.x, saved.x, 1e-3);
			assertEquals("WIN_RATIO_RMS", saved.mapType);
			assertEquals("5-24", saved.chanRange);
			assertEquals(0.3f, saved.t0, 1e-6f);
		} finally {
			Swing.close(List.of(), 0);
		}
	}
}
