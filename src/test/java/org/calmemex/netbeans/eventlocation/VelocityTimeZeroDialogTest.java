/*
 * Captures System.out in a buffer, runs VelocityTimeZeroDialog.main on the event thread, moves a
 * slider, clicks Update and types a value into a field, then checks the lines printed for each
 * change. The lines read old and new value after a colon each, so a velocity moved from 1000 to
 * 1500 prints EVENT_LOCATION_VELOCITY:1000.0:1500.0.
 */
package org.calmemex.netbeans.eventlocation;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Test;

public class VelocityTimeZeroDialogTest {

	@Test(timeout = 30000)
	public void mainPrintsEveryPublishedChange() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(buf, true));
		VelocityTimeZeroDialog d = null;
		try {
			SwingUtilities.invokeAndWait(() -> VelocityTimeZeroDialog.main(new String[0]));
			d = Swing.window(VelocityTimeZeroDialog.class);
			// d is reassigned and so cannot be captured by the lambda; this effectively final copy
			// can.
			VelocityTimeZeroDialog dialog = d;
			SwingUtilities.invokeAndWait(() -> {
				for (JSlider s : Swing.find(dialog, JSlider.class))
					if (s.getMaximum() == 2000)
						s.setValue(1500);
				for (AbstractButton b : Swing.find(dialog, AbstractButton.class))
					if (b.getText().equals("Update"))
						b.doClick();
				// main's state subscriber calls updateDone, so the typed value is published too
				JTextField t0 = Swing.find(dialog, JTextField.class).stream()
						.filter(t -> t.getText().equals("5000.0")).findFirst().get();
				// The time zero line checked last goes from 250.0 to this typed 250.5.
				t0.setText("250.5");
				t0.postActionEvent();
			});
		} finally {
			// System.out is restored in finally, before the windows are disposed, so a failing
			// step still hands back the real stream.
			System.setOut(out);
			if (d != null) {
				VelocityTimeZeroDialog dialog = d;
				SwingUtilities.invokeAndWait(() -> {
					dialog.dispose();
					dialog.getOwner().dispose();
				});
			}
		}
		// Read after System.out is restored, so the buffer receives nothing more.
		String s = buf.toString();
		assertTrue(s, s.contains("EVENT_LOCATION_VELOCITY:1000.0:1500.0"));
		assertTrue(s, s.contains("EVENT_LOCATION_STATE:INTERACTION_ACTIVE:UPDATE_REQUESTED"));
		assertTrue(s, s.contains("EVENT_LOCATION_TIME_ZERO:5000.0:250.0"));
		assertTrue(s, s.contains("EVENT_LOCATION_TIME_ZERO:250.0:250.5"));
	}
}
