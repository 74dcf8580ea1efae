package org.calmemex.apps;

import static org.calmemex.javaseis.plot.Swing.find;
import static org.junit.Assert.assertEquals;

import edu.mines.jtk.mosaic.PlotFrame;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsAwsS3MovieSourceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainPlaysADataset() throws Exception {
		String ds = new File(tmp.getRoot(), "s.js").getPath();
		JsCreate.main(new String[] { ds, "4,3,2,2", "1,1,1,1" });
		JsAwsS3MovieSource.main(new String[] { ds });
		PlotFrame f = Swing.window(PlotFrame.class);
		try {
			assertEquals("JavaSeis frame [0, 0, 0, 0]", status(f));
			SwingUtilities.invokeAndWait(() -> {
				for (JButton b : find(f, JButton.class))
					if (">".equals(b.getActionCommand()))
						b.doClick();
			});
			for (int t = 0; t < 500 && !status(f).endsWith("[0, 0, 1, 0]"); t++)
				Thread.sleep(10);
			assertEquals("JavaSeis frame [0, 0, 1, 0]", status(f));
		} finally {
			SwingUtilities.invokeAndWait(() -> f.dispose());
		}
	}

	static String status(PlotFrame f) throws Exception {
		String[] s = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			for (JTextField t : find(f, JTextField.class))
				if (t.getText().startsWith("JavaSeis"))
					s[0] = t.getText();
		});
		return s[0];
	}
}
