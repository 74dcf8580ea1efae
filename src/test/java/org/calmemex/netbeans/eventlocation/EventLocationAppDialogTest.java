package org.calmemex.netbeans.eventlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;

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

	@Test(timeout = 60000)
	public void mainStepsEditAndSaveTheParms() throws Exception {
		File json = tmp.newFile("EventLocationAppParms.json");
		File events = tmp.newFile("events.csv");
		EventLocationAppParms p = new EventLocationAppParms();
		p.fileAndGridParms.eventFile = events.getPath();
		JsonUtil.toJsonFile(p, json.getPath());
		PrintStream out = System.out;
		// As main: load, edit in the dialog, save the JSON and back up the event file
		EventLocationAppParms sessionParms = (EventLocationAppParms) JsonUtil
				.fromJsonFile(EventLocationAppParms.class, json.getPath());
		FutureTask<EventLocationAppParms> run = new FutureTask<>(
				() -> EventLocationAppDialog.runDialog(sessionParms));
		SwingUtilities.invokeLater(run);
		EventLocationAppDialog d = Swing.window(EventLocationAppDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			JTextField nx = Swing.find(d, JTextField.class).stream().filter(t -> t.getText().equals("101"))
					.findFirst().get();
			nx.setText("81");
			nx.postActionEvent();
			System.out.println("to the console");
		});
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(Swing.find(d, JTextPane.class).get(0).getText().contains("to the console"));
		Swing.press(d, "Done");
		EventLocationAppParms parms = run.get();
		// The console gave System.out back; a second close (as from the close box) changes nothing
		SwingUtilities.invokeAndWait(d::dispose);
		assertSame(out, System.out);
		JsonUtil.toJsonFile(JsonUtil.fromJsonString(EventLocationAppParms.class, JsonUtil.toJsonString(parms)),
				json.getPath());
		Files.copy(Paths.get(sessionParms.fileAndGridParms.eventFile),
				Paths.get(sessionParms.fileAndGridParms.eventFile + ".bak"));
		EventLocationAppParms saved = (EventLocationAppParms) JsonUtil.fromJsonFile(EventLocationAppParms.class,
				json.getPath());
		assertEquals(81, saved.fileAndGridParms.nx);
		assertTrue(new File(events.getPath() + ".bak").exists());
		SwingUtilities.invokeAndWait(() -> d.getOwner().dispose());
	}

	@Test(timeout = 60000)
	public void main0OpensTheFormAndDoneClosesIt() throws Exception {
		EventLocationAppDialog.main0(new String[0]);
		EventLocationAppDialog d = Swing.window(EventLocationAppDialog.class);
		Swing.press(d, "Done");
		assertFalse(d.isDisplayable());
		SwingUtilities.invokeAndWait(() -> d.getOwner().dispose());
	}
}
