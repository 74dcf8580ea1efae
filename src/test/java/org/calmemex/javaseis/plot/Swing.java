package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.Tile;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * For window tests: the showing window of a class, the components of a type in a container,
 * button presses, the text of a field, waits, a mouse move on a tile, and the closing of the
 * windows a test opened.
 */
public class Swing {

	public static <T extends Window> T window(Class<T> c) throws Exception {
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows())
				if (c.isInstance(w) && w.isShowing())
					return c.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + c.getSimpleName() + " window");
	}

	public static <T> List<T> find(Container root, Class<T> c) {
		List<T> list = new ArrayList<>();
		for (Component k : root.getComponents()) {
			if (c.isInstance(k))
				list.add(c.cast(k));
			if (k instanceof Container)
				list.addAll(find((Container) k, c));
		}
		return list;
	}

	/** Clicks, on the event thread, the buttons of root with the given text */
	public static void press(Container root, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (AbstractButton b : find(root, AbstractButton.class))
				if (text.equals(b.getText()))
					b.doClick();
		});
	}

	/** Clicks the buttons of f with action command cmd and waits until a field shows status */
	public static void step(Container f, String cmd, String status) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (AbstractButton b : find(f, AbstractButton.class))
				if (cmd.equals(b.getActionCommand()))
					b.doClick();
		});
		waitUntil(() -> text(f, status) != null);
	}

	/** Text of the first field of root that contains s, or null; read on the event thread */
	public static String text(Container root, String s) {
		String[] r = new String[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				for (JTextField t : find(root, JTextField.class))
					if (r[0] == null && t.getText().contains(s))
						r[0] = t.getText();
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return r[0];
	}

	public static void waitUntil(BooleanSupplier ok) throws Exception {
		for (int t = 0; !ok.getAsBoolean(); t += 20) {
			if (t > 20000)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** Moves the mouse over the first tile of root to x, y (on its axes); on the event thread */
	public static void moveTo(Container root, double x, double y) {
		Tile tile = find(root, Tile.class).get(0);
		int px = tile.getTranscaler().x(tile.getHorizontalProjector().u(x));
		int py = tile.getTranscaler().y(tile.getVerticalProjector().u(y));
		tile.dispatchEvent(new MouseEvent(tile, MouseEvent.MOUSE_MOVED, 0, 0, px, py, 0, false));
	}

	/**
	 * Waits up to 10 s until n frames not in before show, then disposes on the event thread every
	 * window not in before; returns how many frames of them were displayable.
	 */
	public static int close(List<Window> before, int n) throws Exception {
		int[] shown = new int[1];
		for (int t = 0; t < 200; t++) {
			shown[0] = 0;
			for (Window w : Window.getWindows())
				if (w instanceof Frame && w.isShowing() && !before.contains(w))
					shown[0]++;
			if (shown[0] >= n)
				break;
			Thread.sleep(50);
		}
		shown[0] = 0;
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (!before.contains(w)) {
					if (w instanceof Frame && w.isDisplayable())
						shown[0]++;
					w.dispose();
				}
		});
		return shown[0];
	}
}
