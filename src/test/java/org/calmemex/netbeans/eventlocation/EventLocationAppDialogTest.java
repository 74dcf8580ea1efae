/*
 * Runs the event location parameter dialog the two ways it can be started. The first test writes a
 * parms file naming a temporary event file into the session directory, starts main on its own
 * thread, edits one field through the event thread, checks that the dialog's console shows
 * System.out, then presses Done. A security manager turns main's System.exit into an exception so
 * the JVM survives, and the test checks the exit status, the restored System.out, the saved value
 * and a backup of the event file. The second test only opens the form with main0 and closes it
 * with Done.
 */
package org.calmemex.netbeans.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.security.Permission;

import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.calmemex.eventlocation.EventLocationAppParms;
import org.calmemex.javaseis.plot.Swing;
import org.calmemex.parms.JsonUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventLocationAppDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Starts main on a plain thread, as its user does; its System.exit ends that thread, not the JVM */
	@Test(timeout = 60000)
	public void mainEditsAndSavesTheParms() throws Exception {
		File events = tmp.newFile("events.csv");
		EventLocationAppParms p = new EventLocationAppParms();
		// The file really exists, since the test later expects a .bak copy beside this path.
		p.fileAndGridParms.eventFile = events.getPath();
		// The session directory must exist before toJsonFile can write the parms file that main
		// reads.
		new File(EventLocationAppDialog.SESSION_DIR).mkdirs();
		JsonUtil.toJsonFile(p, EventLocationAppDialog.EVENT_LOCATION_PARMS);
		PrintStream out = System.out;
		// A one-element array lets the anonymous Runnable hand the exit exception back to the test
		// thread.
		final SecurityException[] exit = new SecurityException[1];
		Thread main = new Thread(new Runnable() {
			public void run() {
				try {
					EventLocationAppDialog.main(new String[0]);
				} catch (SecurityException e) {
					exit[0] = e;
				}
			}
		});
		// Installed before the thread starts; checkPermission allows everything, while checkExit
		// throws, so System.exit in main unwinds into the catch above instead of stopping the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.start();
			final EventLocationAppDialog d = Swing.window(EventLocationAppDialog.class);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// The nx field is the one showing 101; postActionEvent commits the new text as
					// pressing Enter would, and the saved nx of 81 checked at the end depends on
					// it.
					for (JTextField nx : Swing.find(d, JTextField.class))
						if (nx.getText().equals("101")) {
							nx.setText("81");
							nx.postActionEvent();
						}
					System.out.println("to the console");
				}
			});
			// After the append that the print queued on the event thread
			final String[] console = new String[1];
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					console[0] = Swing.find(d, JTextPane.class).get(0).getText();
				}
			});
			// The line main printed and this test's own print both show in the pane, so System.out
			// goes to the console while the dialog is open.
			assertTrue(console[0].contains("Project Path: ") && console[0].contains("to the console"));
			// Done ends with System.exit(0), which checkExit turns into the exception caught on
			// main's thread; join waits for that thread to end before the results are read.
			Swing.press(d, "Done");
			main.join();
			// The console gave System.out back; a second close (as from the close box) changes nothing
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					d.dispose();
					d.getOwner().dispose();
				}
			});
		} finally {
			// Cleared in finally so later tests run without the exit-blocking manager even when a
			// step above failed.
			System.setSecurityManager(null);
		}
		// If main returned without calling System.exit, exit[0] stays null and this line fails
		// with a NullPointerException.
		assertEquals("exit 0", exit[0].getMessage());
		// The very same stream object must be back in System.out, not just an equivalent one.
		assertSame(out, System.out);
		EventLocationAppParms saved = (EventLocationAppParms) JsonUtil.fromJsonFile(EventLocationAppParms.class,
				EventLocationAppDialog.EVENT_LOCATION_PARMS);
		// Read from the same file that main loaded, so the edited 81 reached disk.
		assertEquals(81, saved.fileAndGridParms.nx);
		assertTrue(new File(events.getPath() + ".bak").exists());
	}

	@Test(timeout = 60000)
	public void main0OpensTheFormAndDoneClosesIt() throws Exception {
		EventLocationAppDialog.main0(new String[0]);
		EventLocationAppDialog d = Swing.window(EventLocationAppDialog.class);
		Swing.press(d, "Done");
		// Done has disposed the dialog, not only hidden it.
		assertFalse(d.isDisplayable());
		// The owner is disposed on the event thread so no window outlives the test.
		SwingUtilities.invokeAndWait(() -> d.getOwner().dispose());
	}
}
