package org.calmemex.javaseis.plot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.mines.jtk.mosaic.PlotFrame;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class JavaSeisMovieTest {

	PlotFrame frame;
	JavaSeisMovie jsm;

	@Test
	public void stepsLoopsAndReadsCursor() throws Exception {
		// 3 frames of 4 samples by 5 traces, value 100*frame + 10*trace + sample
		float[][][] a = new float[3][5][4];
		for (int k = 0; k < 3; k++)
			for (int j = 0; j < 5; j++)
				for (int i = 0; i < 4; i++)
					a[k][j][i] = 100 * k + 10 * j + i;
		ArrayMovieSource src = new ArrayMovieSource(a);
		MovieParameters parms = src.getMovieParameters();
		parms.interval = 10;
		parms.firstSample = 10;
		parms.deltaSample = 0.5f;
		// MouseEvent initialised here, not on the EDT while the X toolkit thread meets the new
		// window's first crossing event (both then wait for each other)
		MouseEvent.getMouseModifiersText(0);
		SwingUtilities.invokeAndWait(() -> {
			jsm = new JavaSeisMovie(src);
			jsm.start();
			for (Window w : Window.getWindows())
				if (w instanceof PlotFrame && w.isShowing())
					frame = (PlotFrame) w;
			// a cursor move before the first frame is published
			Swing.moveTo(frame, 0, 0);
		});
		try {
			Thread.sleep(300);
			step(">", 1);
			step("<", 0);
			step("<", 2);
			step(">", 0);
			step(">>|", 2);
			step("|<<", 0);
			// play on and loop round to the first frame
			jsm.actionPerformed(new ActionEvent(this, 0, ">>"));
			int[] pos = src.getPosition();
			while (pos[2] != 2)
				Thread.sleep(1);
			while (pos[2] != 0)
				Thread.sleep(1);
			step("||", -1);
			int k = pos[2];
			// sample 2 is at 11 on the sample axis, trace 3 at 3
			SwingUtilities.invokeAndWait(() -> Swing.moveTo(frame, 11, 3));
			assertEquals("Position: [2, 3, " + k + "]", Swing.text(frame, "Position"));
			assertEquals("Value: " + (100f * k + 32), Swing.text(frame, "Value"));
			assertArrayEquals(new int[] { 0, 0, k }, src.getPosition());
		} finally {
			SwingUtilities.invokeAndWait(() -> frame.dispose());
		}
	}

	/** Presses a button and waits until the position field shows frame k */
	void step(String cmd, int k) throws Exception {
		jsm.actionPerformed(new ActionEvent(this, 0, cmd));
		String want = "Position: [0, 0, " + k + "]";
		for (int t = 0; t < 5000 && k >= 0 && !want.equals(Swing.text(frame, "Position")); t += 10)
			Thread.sleep(10);
		assertEquals(want, k >= 0 ? Swing.text(frame, "Position") : want);
		Thread.sleep(50);
	}
}
