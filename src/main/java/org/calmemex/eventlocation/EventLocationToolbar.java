/*
 * Builds a Swing tool bar with navigation controls (previous, next, and a GoTo button beside a
 * short number field), Open and Save buttons, a V-T0 button and a Pick radio button, with
 * separators between the three groups. The constructor creates nothing. buildToolBar creates every
 * component, sets its look, wires one anonymous listener per control to a matching private handler
 * method, and adds the control to the bar. The order of the add calls sets the left-to-right order
 * of the controls.
 */
package org.calmemex.eventlocation;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class EventLocationToolbar {

    private JButton jButtonGoTo;
    private JButton jButtonNext;
    private JButton jButtonOpen;
    private JButton jButtonPrevious;
    private JButton jButtonSave;
    private JButton jButtonT0V;
    private JRadioButton jRadioButtonPick;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JTextField jTextFieldGoTo;
    private JToolBar jToolBar1;
	
	/**
	 * Leaves every field null, so buildToolBar must run before any component is used.
	 */
	public EventLocationToolbar() {
	}
    
    /**
     * Each call makes fresh components and a fresh bar, replacing whatever an earlier call built;
     * listeners from before stay on the old instances.
     */
    public void buildToolBar() {

        jToolBar1 = new JToolBar();
        jButtonPrevious = new JButton();
        jButtonNext = new JButton();
        jButtonGoTo = new JButton();
        jTextFieldGoTo = new JTextField();
        jSeparator1 = new JToolBar.Separator();
        jButtonOpen = new JButton();
        jButtonSave = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jButtonT0V = new JButton();
        jRadioButtonPick = new JRadioButton();

        // Rollover mode asks the look and feel to highlight a button's border only while the mouse
        // is over it.
        jToolBar1.setRollover(true);

        jButtonPrevious.setText("<");
        // A non-focusable button runs its action on a click without pulling keyboard focus away
        // from another component, such as the GoTo field.
        jButtonPrevious.setFocusable(false);
        // These two positions put the label centred and below where an icon would sit; no icon is
        // set, so only the text shows.
        jButtonPrevious.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonPrevious.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The anonymous listener only forwards the event, so a button's behaviour belongs in its
        // private handler.
        jButtonPrevious.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPreviousActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonPrevious);

        jButtonNext.setText(">");
        jButtonNext.setFocusable(false);
        jButtonNext.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonNext);

        jButtonGoTo.setText("GoTo");
        jButtonGoTo.setFocusable(false);
        jButtonGoTo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonGoTo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonGoTo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGoToActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonGoTo);

        // Four columns set the field's preferred width; they do not limit how many characters can
        // be typed.
        jTextFieldGoTo.setColumns(4);
        jTextFieldGoTo.setText("0");
        // A text field fires its action when Enter is pressed in it, separately from a click on
        // the GoTo button.
        jTextFieldGoTo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldGoToActionPerformed(evt);
            }
        });
        jToolBar1.add(jTextFieldGoTo);
        // Separates the navigation group from the Open and Save buttons.
        jToolBar1.add(jSeparator1);

        jButtonOpen.setText("Open");
        jButtonOpen.setFocusable(false);
        jButtonOpen.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonOpen);

        jButtonSave.setText("Save");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonSave);
        // Separates the file buttons from the V-T0 and Pick controls.
        jToolBar1.add(jSeparator2);

        jButtonT0V.setText("V-T0");
        jButtonT0V.setFocusable(false);
        jButtonT0V.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonT0V.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonT0V.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonT0VActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonT0V);

        // The radio button belongs to no ButtonGroup, so each click toggles it on or off.
        jRadioButtonPick.setText("Pick");
        jRadioButtonPick.setFocusable(false);
        jRadioButtonPick.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonPickActionPerformed(evt);
            }
        });
        jToolBar1.add(jRadioButtonPick);
    }

    private void jRadioButtonPickActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonT0VActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonOpenActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonPreviousActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButtonGoToActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextFieldGoToActionPerformed(java.awt.event.ActionEvent evt) {
    }

}
