package org.calmemex.netbeans.eventlocation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * For window tests: the showing window of a class and the components of a type in a container.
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
}
