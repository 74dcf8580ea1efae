package com.solvadex.swing.widgets.json;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JSONEditDriverTest {

	static <T extends Window> T find(Class<T> c) throws InterruptedException {
		for (int k = 0; k < 100; k++) {
			for (Window w : Window.getWindows())
				if (c.isInstance(w) && w.isShowing()) return c.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + c.getSimpleName() + " shown");
	}

	@Test
	public void editsAndReturnsJson() throws Exception {
		SwingUtilities.invokeAndWait(() -> JSONEditDriver.main(new String[0]));
		JSONEditFrame frame = find(JSONEditFrame.class);
		SwingUtilities.invokeAndWait(() -> frame.textArea.setText(frame.getJson().replace("40.0", "45.0")));
		String edited = frame.getJson();
		SwingUtilities.invokeLater(() -> frame.okButton.doClick());
		JDialog dialog = find(JDialog.class);
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(dialog::dispose);
		assertEquals(edited, pane.getMessage());
		assertEquals(false, frame.isDisplayable());
	}
}
