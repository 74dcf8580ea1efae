package org.calmemex.eventlocation;

import static org.junit.Assert.*;

import edu.mines.jtk.mosaic.PlotFrame;

import javax.swing.SwingUtilities;

import org.calmemex.javaseis.plot.Swing;
import org.junit.Test;

public class EventLabelsTest {

	@Test
	public void mainShowsLabelMap() throws Exception {
		EventLabels.main(new String[0]);
		PlotFrame frame = Swing.window(PlotFrame.class);
		assertEquals(1, frame.getPlotPanel().getTile(0, 0).countTiledViews());
		SwingUtilities.invokeAndWait(frame::dispose);
		// The ellipse of main: inside it 6 above and 7 below its long axis, outside the sectors
		// counted from the 40 degree axis.
		EventLabels evl = new EventLabels(200, 100, 40);
		assertEquals("G_INNER", evl.getLabel(-10, 10));
		assertEquals("S_INNER", evl.getLabel(10, -10));
		assertEquals(0, evl.getLabelIndex(100, 400));
		assertEquals(3, evl.getLabelIndex(-100, -400));
	}
}
