/*
 * Shows a modal, three-tab editor for a copy of a MovieParameters and returns that copy, or null
 * when cancelled. showDialog builds a new dialog on each call. The constructor copies the given
 * parameters into the static movieParameters before building the tab panels, because every control
 * reads its starting value from that copy and its listener writes edits straight back into it.
 * Since the dialog is modal, setVisible(true) in showDialog blocks until a button hides it, and
 * the parameters passed in stay unchanged.
 */
package org.calmemex.javaseis.plot;

import edu.mines.jtk.mosaic.PixelsView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.calmemex.javaseis.util.StringArrays;

public class MovieParameterDialog extends JDialog{

	private static final long serialVersionUID = 1L;

	/**
	 * Both statics are replaced on every showDialog call, and the listeners reach the current
	 * dialog and copy through them.
	 */
	private static MovieParameterDialog dialog;
	private static MovieParameters movieParameters;

	private MovieParameterDialog(Frame frame, IMovieSource ms, MovieParameters mp) 
	{
		// The true argument makes the dialog modal, which is what lets showDialog read the result
		// right after setVisible returns.
		super(frame, "Movie Parameters", true);
		// The copy constructor clones the position arrays and the status string, so edits made
		// here never reach mp itself.
		movieParameters = new MovieParameters(mp);

		// BorderLayout for the dialog object (this)
		Container contentPane = getContentPane();

		// Create all components
		JPanel appearPanel = createAppearancePanel();
		// The panels must be built after the copy above, since each one reads its starting values
		// from movieParameters.
		JPanel scalePanel = createScalePanel();
		JPanel positionPanel = createPositionPanel();

		// Create a tabbed pane with the three panels
		JTabbedPane tabPanel = new JTabbedPane();
		tabPanel.add("Appearance", appearPanel);
		tabPanel.add("Scaling", scalePanel);
		tabPanel.add("Position", positionPanel);

		// Add the tabbed pane to the content pane
		contentPane.add(tabPanel);

		JButton applyButton = new JButton("Apply");
		applyButton.setActionCommand("Apply");
		applyButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Apply only hides the dialog; the listeners have already written every edit into
				// movieParameters, and hiding releases the blocked setVisible call in showDialog.
				dialog.setVisible(false);	
			}
		});

		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Null tells the caller of showDialog that the edits were cancelled; closing the
				// window with its frame button hides it without this step and so returns the
				// edited copy.
				movieParameters = null;
				dialog.setVisible(false);
			}
		});


		JPanel buttonPanel = new JPanel();
		buttonPanel.add(applyButton);
		buttonPanel.add(cancelButton);
		contentPane.add(buttonPanel, BorderLayout.PAGE_END);

		pack();
		setLocationRelativeTo(frame);	
	}

	private JPanel createAppearancePanel(){

		// Color scale
		JLabel colorLabel = new JLabel("Color Scale");
		final JComboBox colorChooser = new JComboBox(PlotColorModel.ColorScale.values());
		// The combo box lists values() in declaration order, so an enum's ordinal is its index.
		// Selecting before the listener is added keeps this first selection from writing back.
		colorChooser.setSelectedIndex(movieParameters.colorScale.ordinal());
		colorChooser.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
				movieParameters.colorScale = (PlotColorModel.ColorScale) colorChooser.getSelectedItem();

			}
		});

		//Image interpolation scheme
		JLabel interpLabel = new JLabel("Interpolation");
		final JComboBox interpChooser = new JComboBox(PixelsView.Interpolation.values());
		interpChooser.setSelectedIndex(movieParameters.interp.ordinal());
		interpChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				movieParameters.interp = (PixelsView.Interpolation) interpChooser.getSelectedItem();
			}
		});

		//Plot orientation
		JLabel orientLabel = new JLabel("Orientation");
		final JComboBox orientChooser = new JComboBox(PixelsView.Orientation.values());
		orientChooser.setSelectedIndex(movieParameters.orientation.ordinal());
		orientChooser.addActionListener(new ActionListener() {		
			public void actionPerformed(ActionEvent e) {
				movieParameters.orientation = (PixelsView.Orientation) orientChooser.getSelectedItem();
			}
		});

		//Frame interval
		JLabel intervalLabel = new JLabel("Frame Interval, ms ");

		// The listener is registered for all property changes, so it may run on events other than
		// a committed edit. It reparses the trimmed text each time, so " 250 " gives 250 ms, while
		// text that is not an integer throws NumberFormatException inside the listener.
		final JFormattedTextField intervalField = new JFormattedTextField(Integer.toString(movieParameters.interval));
		intervalField.setColumns(8);
		intervalField.addPropertyChangeListener(new PropertyChangeListener() {		
			public void propertyChange(PropertyChangeEvent e) {
				movieParameters.interval = Integer.parseInt(intervalField.getText().trim());
			}
		});

		//Loop show
		final JCheckBox loopButton = new JCheckBox("Continous movie loop", null, movieParameters.loop);
		// The loop box is added below the grid, so it has no matching row in the label and field
		// panels.
		loopButton.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
				movieParameters.loop = loopButton.isSelected();
			}
		});

		// Labels Panel
		JPanel labelPanel = new JPanel(new GridLayout(0, 1));
		// GridLayout(0, 1) stacks one component per row, so each label lines up with the field
		// added in the same order below.
		labelPanel.add(colorLabel);
		labelPanel.add(interpLabel);
		labelPanel.add(orientLabel);
		labelPanel.add(intervalLabel);

		// Fields panel
		JPanel fieldPanel = new JPanel(new GridLayout(0, 1));
		fieldPanel.add(colorChooser);
		fieldPanel.add(interpChooser);
		fieldPanel.add(orientChooser);
		fieldPanel.add(intervalField);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		panel.add(labelPanel, BorderLayout.CENTER);
		panel.add(fieldPanel, BorderLayout.LINE_END);
		panel.add(loopButton, BorderLayout.SOUTH);

		return panel;		
	}

	private JPanel createScalePanel(){

		//Scaling by min and max values
		JLabel vminLabel = new JLabel("Min value");
		// The min and max fields are parsed the same way as the interval, so "1.5" stores 1.5f and
		// text that is not a number throws inside the listener.
		final JFormattedTextField vminField = new JFormattedTextField(Float.toString(movieParameters.clipMin));
		vminField.setColumns(10);
		vminField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				movieParameters.clipMin = Float.parseFloat(vminField.getText());				
			}			
		});

		JLabel vmaxLabel = new JLabel("Max value");
		final JFormattedTextField vmaxField = new JFormattedTextField(Float.toString(movieParameters.clipMax));
		vmaxField.setColumns(10);
		vmaxField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				movieParameters.clipMax = Float.parseFloat(vmaxField.getText());				
			}			
		});


		//Scaling by percents
		JLabel pminLabel = new JLabel("Min percent");
		final JFormattedTextField pminField = new JFormattedTextField(Float.toString(movieParameters.pctMin));
		pminField.setColumns(10);
		pminField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				movieParameters.pctMin = Float.parseFloat(pminField.getText());				
			}			
		});

		JLabel pmaxLabel = new JLabel("Max percent");
		final JFormattedTextField pmaxField = new JFormattedTextField(Float.toString(movieParameters.pctMax));
		pmaxField.setColumns(10);
		pmaxField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				movieParameters.pctMax = Float.parseFloat(pmaxField.getText());			
			}			
		});

		//Scaling method
		JLabel scaleLabel = new JLabel("Scaling");
		final JComboBox scaleChooser = new JComboBox(MovieParameters.Scaling.values());
		scaleChooser.setSelectedIndex(movieParameters.scaling.ordinal());
		scaleChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				movieParameters.scaling = (MovieParameters.Scaling) scaleChooser.getSelectedItem();	
				// Scaling has only VALUE and PERCENT, so the else branch means PERCENT. Only the
				// pair of fields in use is enabled, and the disabled pair keeps its values in
				// movieParameters.
				if(movieParameters.scaling == MovieParameters.Scaling.VALUE){
					pminField.setEnabled(false);
					pmaxField.setEnabled(false);
					vminField.setEnabled(true);
					vmaxField.setEnabled(true);
				}else{
					pminField.setEnabled(true);
					pmaxField.setEnabled(true);
					vminField.setEnabled(false);
					vmaxField.setEnabled(false);
				}
			}
		});

		JPanel labelPanel = new JPanel(new GridLayout(0, 1));
		labelPanel.add(scaleLabel);
		labelPanel.add(vminLabel);
		labelPanel.add(vmaxLabel);
		labelPanel.add(pminLabel);
		labelPanel.add(pmaxLabel);

		JPanel fieldPanel = new JPanel(new GridLayout(0, 1));
		fieldPanel.add(scaleChooser);
		fieldPanel.add(vminField);
		fieldPanel.add(vmaxField);
		fieldPanel.add(pminField);
		fieldPanel.add(pmaxField);

		// This repeats the listener's logic for the starting scaling, because the listener fires
		// only when the user changes the selection.
		if(movieParameters.scaling == MovieParameters.Scaling.VALUE){
			pminField.setEnabled(false);
			pmaxField.setEnabled(false);
			vminField.setEnabled(true);
			vmaxField.setEnabled(true);
		}else{
			pminField.setEnabled(true);
			pmaxField.setEnabled(true);
			vminField.setEnabled(false);
			vmaxField.setEnabled(false);
		}

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		panel.add(labelPanel, BorderLayout.CENTER);
		panel.add(fieldPanel, BorderLayout.LINE_END);

		return panel;

	}

	private JPanel createPositionPanel(){

		//Shape of the source, for reference
		JLabel shapeLabel = new JLabel("Shape " + Arrays.toString(movieParameters.shape));

		//First position of the range
		JLabel startLabel = new JLabel("Start position");
		// The text is converted both ways by StringArrays, and the field starts from the copy's
		// start array.
		final JFormattedTextField startField = new JFormattedTextField(StringArrays.intArrayToString(movieParameters.start));
		startField.setColumns(16);
		startField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// A list of the wrong length is not taken.
				int[] a = StringArrays.stringToIntArray(startField.getText());
				// A list of the right length is stored without checking it against shape;
				// MovieParameters.checkParameters is the check against a source. For example, with
				// ndim 3, text giving two values leaves start at its last accepted array.
				if(a.length == movieParameters.ndim) movieParameters.start = a;
			}
		});

		//Last position of the range
		JLabel endLabel = new JLabel("End position");
		final JFormattedTextField endField = new JFormattedTextField(StringArrays.intArrayToString(movieParameters.end));
		endField.setColumns(16);
		endField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				int[] a = StringArrays.stringToIntArray(endField.getText());
				// The end field follows the same rule: a list of the wrong length is dropped, and
				// the previous end stays in place.
				if(a.length == movieParameters.ndim) movieParameters.end = a;
			}
		});

		//Step between frames on each axis
		JLabel incLabel = new JLabel("Increment");
		final JFormattedTextField incField = new JFormattedTextField(StringArrays.intArrayToString(movieParameters.inc));
		incField.setColumns(16);
		incField.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				int[] a = StringArrays.stringToIntArray(incField.getText());
				// Increments are taken on the same length rule; checkIncrement in
				// MovieParameters.checkParameters is what tests their values.
				if(a.length == movieParameters.ndim) movieParameters.inc = a;
			}
		});

		// Row order must match fieldPanel: start, end, increment.
		JPanel labelPanel = new JPanel(new GridLayout(0, 1));
		labelPanel.add(startLabel);
		labelPanel.add(endLabel);
		labelPanel.add(incLabel);

		JPanel fieldPanel = new JPanel(new GridLayout(0, 1));
		fieldPanel.add(startField);
		fieldPanel.add(endField);
		fieldPanel.add(incField);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		// The shape label sits above the rows as a reference for the start and end values; it is
		// not editable.
		panel.add(shapeLabel, BorderLayout.NORTH);
		panel.add(labelPanel, BorderLayout.CENTER);
		panel.add(fieldPanel, BorderLayout.LINE_END);

		return panel;
	}

	/**
	 * Returns the edited copy after Apply or after the window is closed, or null after Cancel; the
	 * call blocks until then.
	 */
	public static MovieParameters showDialog(Component frameComponent, IMovieSource ms, MovieParameters mp)
	{

		// JOptionPane returns the frame that holds frameComponent, falling back to its root frame
		// when there is none, so the dialog always has an owner to center on.
		Frame frame = JOptionPane.getFrameForComponent(frameComponent);
		dialog = new MovieParameterDialog(frame, ms, mp);
		dialog.setVisible(true);
		// This reads the static at return time, so it holds null only when Cancel ran during this
		// call.
		return movieParameters;	  
	}
	
}
