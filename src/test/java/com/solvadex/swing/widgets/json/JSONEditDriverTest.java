/*
 * Drives the JSON editor on the Swing event thread: it edits the text, presses OK, then checks
 * that the dialog's message is the edited JSON and that the frame is gone.
 */
package com.solvadex.swing.widgets.json;

import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Test;

public class JSONEditDriverTest {

	@Test
	public void editsAndReturnsJson() throws Exception {
		SwingUtilities.invokeAndWait(() -> JSONEditDriver.main(new String[0]));
		JSONEditFrame frame = Swing.window(JSONEditFrame.class);
		// edited is read back from the frame, so the assertion compares against the text actually
		// shown, whether or not the replace matched.
		SwingUtilities.invokeAndWait(() -> frame.textArea.setText(frame.getJson().replace("40.0", "45.0")));
		String edited = frame.getJson();
		// invokeLater lets the test thread go on to find the dialog while the event thread handles
		// the click.
		SwingUtilities.invokeLater(() -> frame.okButton.doClick());
		JDialog dialog = Swing.window(JDialog.class);
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(dialog::dispose);
		assertEquals(edited, pane.getMessage());
		assertEquals(false, frame.isDisplayable());
	}
}
