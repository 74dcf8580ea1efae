/*
 * A non-modal Swing dialog that lets a user set three numbers (velocity, time zero and time
 * window) with sliders or typed text, and shares them through the static ParameterManager. The
 * constructor registers one publisher per number plus a state publisher, and initComponents builds
 * the controls from the publishers' starting values. Slider moves publish at once; typed values
 * publish only while the static updateDone flag is true. The Update button clears that flag and
 * announces an update request, and the owner sets it back with updateDone(). Subscribers attach by
 * parameter name through the add*Subscriber methods, and dispose() empties the ParameterManager.
 */
package org.calmemex.netbeans.eventlocation;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.calmemex.javaseis.parameters.ParameterManager;
import org.calmemex.javaseis.parameters.ParameterPublisher;
import org.calmemex.javaseis.parameters.ParameterSubscriber;

/**
 * Model Class: VelocityTimeZeroDialog
 * 
 * Provides a dialog window with three JSliders with corresponding 
 * JLabels, representing variables for Velocity, Time Zero and
 * Time Window. Changes in the JSliders result in changes in values
 * for the corresponding variables.
 *  
 * The instance is registered with an associated parameter publisher/subscriber 
 * group, in order to 
 * 1) publish new values of the parameters ({Velocity, Time Zero and Time Window} PUBLISHERS, 
 * each of which delivers a value by publish() method), 
 * 2) set up the type of interaction between the client and
 *    the JSliders ("_ACTIVE", "_INACTIVE" or "_UPDATE", STATE PUBLISHER).
 */

public class VelocityTimeZeroDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    // Parameter declarations
    public static final String VELOCITY = "EVENT_LOCATION_VELOCITY";
    /**
     * Parameter names under which the publishers are registered; subscribers bind to the same
     * strings in the add*Subscriber methods.
     */
    public static final String TIME_ZERO = "EVENT_LOCATION_TIME_ZERO";
    public static final String TIME_WIN = "EVENT_LOCATION_TIME_WIN";
    public static final String STATE = "EVENT_LOCATION_STATE";
    /**
     * Values carried by the STATE parameter; setState matches on exactly these three strings.
     */
    public static final String STATE_ACTIVE = "INTERACTION_ACTIVE";
    public static final String STATE_UPDATE = "UPDATE_REQUESTED";
    public static final String STATE_INACTIVE = "INTERACTION_INACTIVE";

    /**
     * While false, pressing Enter in a text field moves the slider but does not publish the typed
     * value itself. Because it is static, every instance of the dialog shares this one flag.
     */
    private static boolean updateDone = true;

    /**
     * One publisher per parameter, built in the constructor before initComponents reads their
     * values.
     */
    ParameterPublisher velocityPublisher;
    ParameterPublisher timeZeroPublisher;
    ParameterPublisher timeWinPublisher;
    ParameterPublisher statePublisher;

    private JButton jButtonDone;
    private JButton jButtonUpdate;
    private JLabel jLabelTimeZero;
    private JLabel jLabelTimeWin;
    private JLabel jLabelVelocity;
    private JPanel jPanel1;
    private JSlider jSliderTimeZero;
    private JSlider jSliderVelocity;
    private JSlider jSliderTimeWin;
    private JTextField jTextFieldTimeZero;
    private JTextField jTextFieldTimeWin;
    private JTextField jTextFieldVelocity;
    
    /**
     * Creates new form VelocityTimeZeroDialog
     */
    public VelocityTimeZeroDialog(
    		java.awt.Frame parent,
    		double t0, double twin, double vel) {
        // Non-modal, so setVisible returns at once and the sliders can publish while the caller
        // keeps running.
        super(parent, false);
    	// The starting values are passed as doubles, and initComponents casts the stored values
    	// back to Double for the slider positions.
    	this.velocityPublisher = new ParameterPublisher(VELOCITY, vel);
        this.timeZeroPublisher = new ParameterPublisher(TIME_ZERO, t0);
        this.timeWinPublisher = new ParameterPublisher(TIME_WIN, twin);
        this.statePublisher = new ParameterPublisher(STATE, STATE_INACTIVE);
        // Registration happens before any control exists, so the first slider move already reaches
        // the manager.
        ParameterManager.addPublisher(timeZeroPublisher);
        ParameterManager.addPublisher(timeWinPublisher);
        ParameterManager.addPublisher(velocityPublisher);
        ParameterManager.addPublisher(statePublisher);
        // Must run after the publishers are created, because every text field and slider takes its
        // starting value from them.
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Closing the window goes through the overridden dispose(), so it also clears the
        // ParameterManager.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1 = new JPanel();
        jLabelVelocity = new JLabel();
        jLabelVelocity.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jLabelVelocity.setText("Velocity");

        jTextFieldVelocity = new JTextField();
        jTextFieldVelocity.setFont(new java.awt.Font("Lucida Grande", 0, 10)); jTextFieldVelocity.setColumns(6);jTextFieldVelocity.setText(this.velocityPublisher.getValueString());
        jTextFieldVelocity.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldVelocityActionPerformed(evt);
            }
        });

        jSliderVelocity = new JSlider();
        jSliderVelocity.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jSliderVelocity.setMajorTickSpacing(500);
        // The JSlider minimum stays at its default of 0, so the velocity range is 0 to 2000. A
        // starting vel outside that range is clamped by the slider but still shown unclamped in
        // the text field.
        jSliderVelocity.setMaximum(2000);
        jSliderVelocity.setMinorTickSpacing(100);
        jSliderVelocity.setPaintLabels(true);
        jSliderVelocity.setToolTipText("Use slider to set the velocity for event location");
        // The change listener is attached only after this setValue, so placing the slider at its
        // start position publishes nothing.
        Double vtmp = (Double) this.velocityPublisher.getValue();
        jSliderVelocity.setValue(vtmp.intValue());
        jSliderVelocity.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	// Slider positions below 10 are raised to 10 before publishing. For example,
            	// dragging to 0 publishes 10.0 and shows "10", even though the knob stays at 0.
            	int vtmp = Math.max(jSliderVelocity.getValue(),10);
            	velocityPublisher.publish((double)vtmp);
                jTextFieldVelocity.setText(Integer.toString(vtmp));
            }
        });

        jLabelTimeZero = new JLabel();
        jLabelTimeZero.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jLabelTimeZero.setText("Time Zero");

        jTextFieldTimeZero = new JTextField();
        jTextFieldTimeZero.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jTextFieldTimeZero.setColumns(6);
        jTextFieldTimeZero.setText(this.timeZeroPublisher.getValueString());
        jTextFieldTimeZero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTzeroActionPerformed(evt);
            }
        });

        jSliderTimeZero = new JSlider();
        jSliderTimeZero.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jSliderTimeZero.setMajorTickSpacing(500);
        // Time zero ranges from 0 to 10000 on the slider; the labels are painted every 500.
        jSliderTimeZero.setMaximum(10000);
        jSliderTimeZero.setMinorTickSpacing(500);
        jSliderTimeZero.setPaintLabels(true);
        jSliderTimeZero.setToolTipText("Use slider to set time zero for event location");
        Double tzero = (Double) this.timeZeroPublisher.getValue();
        // Truncated to an int. For example, t0 = 5000.7 puts the slider at 5000 while the text
        // field keeps the publisher's full value string.
        jSliderTimeZero.setValue(tzero.intValue());
        // Each slider move publishes the integer position as a double and overwrites the text
        // field, so the field shows whole numbers after any drag.
        jSliderTimeZero.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	int tmp = jSliderTimeZero.getValue();
                timeZeroPublisher.publish((double)tmp);
                jTextFieldTimeZero.setText(Integer.toString(tmp));
            }
        });

        jLabelTimeWin = new JLabel();
        jLabelTimeWin.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jLabelTimeWin.setText("Time Window");

        jTextFieldTimeWin = new JTextField();
        jTextFieldTimeWin.setColumns(4);
        jTextFieldTimeWin.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        jTextFieldTimeWin.setText(this.timeWinPublisher.getValueString());
        jTextFieldTimeWin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTimeWinActionPerformed(evt);
            }
        });

        jSliderTimeWin = new JSlider();
        jSliderTimeWin.setMajorTickSpacing(250);
        // The time-window slider covers 0 to 1000 in steps labelled every 250.
        jSliderTimeWin.setMaximum(1000);
        jSliderTimeWin.setMinorTickSpacing(250);
        jSliderTimeWin.setPaintLabels(true);
        jSliderTimeWin.setToolTipText("Use slider to set time zero for event location");
        // The slider starts at twin, truncated to an int, matching the text field.
        jSliderTimeWin.setValue(((Double) this.timeWinPublisher.getValue()).intValue());
        // Unlike the velocity slider, no lower bound is applied, so a drag to 0 publishes 0.0.
        jSliderTimeWin.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	int tmp = jSliderTimeWin.getValue();
                timeWinPublisher.publish((double)tmp);
                jTextFieldTimeWin.setText(Integer.toString(tmp));
            }
        });
        
        jButtonUpdate = new JButton();
        jButtonUpdate.setText("Update");
        jButtonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUpdateActionPerformed(evt);
            }
        });
        
        jButtonDone = new JButton();
        jButtonDone.setText("Done");
        jButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDoneActionPerformed(evt);
            }
        });
        
        // The inner panel stacks three rows (label and field, then the slider) for time zero,
        // velocity and time window. The Update and Done buttons are pushed to the right of the
        // time-zero row by a stretchable gap.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(jLabelTimeWin)
                .addGap(18, 18, 18)
                .addComponent(jTextFieldTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            	.addComponent(jSliderTimeZero, javax.swing.GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(19, 19, 19)
                    .addComponent(jLabelVelocity)
                    .addGap(18, 18, 18)
                    .addComponent(jTextFieldVelocity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            	.addComponent(jSliderTimeWin, javax.swing.GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addComponent(jSliderVelocity, javax.swing.GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addComponent(jLabelTimeZero)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButtonUpdate)
                .addGap(18, 18, 18)
                .addComponent(jButtonDone)))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTimeZero)
                    .addComponent(jTextFieldTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonUpdate)
                    .addComponent(jButtonDone))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSliderTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldVelocity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelVelocity, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSliderVelocity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTimeWin)
                    .addComponent(jTextFieldTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSliderTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        // The content pane holds only jPanel1, sized to its preferred width with a trailing gap
        // that can grow.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(8, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred layout; the caller still has to make it visible.
        pack();
    }

    /**
     * The number typed in the field, or null after putting the publisher's value back in the field
     * and showing the message.
     */
    static Double parseField(JDialog owner, JTextField field, ParameterPublisher publisher, String message) {
    	// Surrounding whitespace is trimmed first, so " 250 " parses to 250.0. An empty or
    	// non-numeric entry such as "abc" throws, and the catch branch handles it.
    	try {
    		return Double.parseDouble(field.getText().trim());
    	} catch (NumberFormatException e) {
    		// The field is reset before the message box appears, so the rejected text is gone
    		// while the user reads the message.
    		field.setText(publisher.getValueString());
    		JOptionPane.showMessageDialog(owner, message);
    		return null;
    	}
    }

    private void jTextFieldVelocityActionPerformed(java.awt.event.ActionEvent evt) {
    	// Typing 1234.5 and pressing Enter moves the slider to 1234. The slider listener then
    	// publishes 1234.0 and rewrites the field to "1234", after which 1234.5 itself is
    	// published if updateDone is true.
    	Double tmp = parseField(this, jTextFieldVelocity, velocityPublisher, "Velocity must be a number");
    	if (tmp == null) return;
    	// A value outside the slider range is clamped by the slider. For example, typing 5000
    	// fires the listener with 2000, so 2000.0 is published and shown before 5000.0 is
    	// published.
    	this.jSliderVelocity.setValue(tmp.intValue());
    	if (this.updateDone) this.velocityPublisher.publish(tmp);
    }

    private void jTextFieldTimeWinActionPerformed(java.awt.event.ActionEvent evt) {
    	// The parsed window goes straight to the publisher; the slider position is left as it was.
    	Double tmp = parseField(this, jTextFieldTimeWin, timeWinPublisher, "Time window must be a number (ms)");
    	if (tmp == null) return;
    	if (this.updateDone) this.timeWinPublisher.publish(tmp);
   }

    private void jTextFieldTzeroActionPerformed(java.awt.event.ActionEvent evt) {
    	Double tzero = parseField(this, jTextFieldTimeZero, timeZeroPublisher, "Time zero must be a number (ms)");
    	if (tzero == null) return;
    	// The same order as for velocity: the slider listener publishes the truncated value first,
    	// and the exact typed value follows only while updateDone is true.
    	this.jSliderTimeZero.setValue(tzero.intValue());
    	if (this.updateDone) this.timeZeroPublisher.publish(tzero);
    }

	private void jButtonUpdateActionPerformed(ActionEvent evt) {
		// From here until updateDone() is called, typed values stop publishing; slider moves are
		// not affected by the flag.
		this.updateDone = false;
		// The stored state is set to active first, and then the update request is published.
		this.statePublisher.setValue(STATE_ACTIVE);
		this.statePublisher.publish(STATE_UPDATE);
	}

	private void jButtonDoneActionPerformed(ActionEvent evt) {
		// Like Update, the stored state is set to active before publishing. Done leaves the
		// updateDone flag untouched and does not close the dialog itself; the state subscriber
		// decides what happens.
		this.statePublisher.setValue(STATE_ACTIVE);
		this.statePublisher.publish(STATE_INACTIVE);
	}

	/**
	 * Each add*Subscriber method binds the subscriber to a parameter name before calling
	 * subscribe(), so the name must be set first. The dialog keeps no reference to the subscriber.
	 */
	public void addStateSubscriber(ParameterSubscriber sub) {
		sub.setParameter(STATE);
		sub.subscribe();
	}
	public void addTimeZeroSubscriber(ParameterSubscriber sub) {
		sub.setParameter(TIME_ZERO);
		sub.subscribe();
	}
	public void addTimeWinSubscriber(ParameterSubscriber sub) {
		sub.setParameter(TIME_WIN);
		sub.subscribe();
	}

	public void addVelocitySubscriber(ParameterSubscriber sub) {
		sub.setParameter(VELOCITY);
		sub.subscribe();
	}

	/**
	 * Lets the owner re-enable publishing of typed values after it has handled an update request.
	 */
	public void updateDone() {
		this.updateDone = true;
	}
	/**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    	// Test the class
    	final VelocityTimeZeroDialog dialog
    		= new VelocityTimeZeroDialog( 
    				new javax.swing.JFrame(), 5000., 200., 1000.);
    	// In this test harness, closing the window disposes the dialog and ends the JVM.
    	dialog.addWindowListener(new java.awt.event.WindowAdapter() {
    		public void windowClosing(java.awt.event.WindowEvent e) {
    			VelocityTimeZeroDialog vtzd = (VelocityTimeZeroDialog)e.getSource();
    			vtzd.dispose();
    			System.exit(0);
    		}
    	});
    	// The test subscriber acknowledges each update request at once by calling updateDone(),
    	// and quits when Done publishes the inactive state.
    	dialog.addStateSubscriber( new ParameterSubscriber() {
    		public void propertyChange(PropertyChangeEvent evt) {
    			if(evt.getNewValue().equals(STATE_UPDATE)) 
    				dialog.updateDone();
    			else if(evt.getNewValue().equals(STATE_INACTIVE)) {
       				dialog.dispose();
        			System.exit(0);
    			}    			
    		}
    	});
    	// Prints every parameter change from the manager as name:old:new, for example
    	// "EVENT_LOCATION_VELOCITY:1000.0:1010.0".
    	ParameterManager.addListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				System.out.println(evt.getPropertyName()+":"
						+ evt.getOldValue() +":"
						+ evt.getNewValue());
			}
    	});
        dialog.setVisible(true);
    }
    
    /**
     * Hides the window and empties the ParameterManager before the window resources are released
     * by the superclass.
     */
    @Override
    public void dispose(){
    	this.setVisible(false);
    	ParameterManager.removeAll();
    	super.dispose();
    }

	/**
	 * Publishes one of the three state strings. Any other string matches no case and publishes
	 * nothing, while a null argument makes the String switch throw NullPointerException. Unlike
	 * the button handlers, the stored value is not set first.
	 */
	public void setState(String state) {
		switch (state) {
		case STATE_ACTIVE: 
			statePublisher.publish(STATE_ACTIVE);
			break;
		case STATE_INACTIVE: 
			statePublisher.publish(STATE_INACTIVE);
			break;
		case STATE_UPDATE: 
			statePublisher.publish(STATE_UPDATE);
			break;
		}		
	}
}
