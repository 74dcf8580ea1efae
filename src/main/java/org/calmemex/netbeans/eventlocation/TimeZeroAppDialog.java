/*
 * Builds a non-modal dialog with a text field and a slider for time zero (0 to 10000 ms) and for
 * the time window (0 to 1000 ms), plus Update and Done buttons. The constructor creates one
 * ParameterPublisher per value plus one for the state and registers all three with the shared
 * ParameterManager before building the components; other code attaches listeners through the
 * add...Subscriber methods. A slider move publishes the slider's int and copies it into the text
 * field, while Enter in a field parses it, moves the slider and publishes the exact value unless
 * an Update is pending. Update and Done publish state changes, updateDone reopens text-field
 * publishing, and dispose clears the ParameterManager.
 */
package org.calmemex.netbeans.eventlocation;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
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
 * Model Class: TimeZeroAppDialog
 * 
 * The time zero and time window dialog of EventLocationApp: VelocityTimeZeroDialog without the
 * velocity. Both values are in ms and are published as Double through ParameterManager; Update
 * publishes the state UPDATE_REQUESTED, Done INTERACTION_INACTIVE.
 */
public class TimeZeroAppDialog extends JDialog {
    private static final long serialVersionUID = 1L;
    // Parameter declarations
    public static final String TIME_ZERO = VelocityTimeZeroDialog.TIME_ZERO;
    /**
     * Taken from VelocityTimeZeroDialog, so both dialogs publish under the same parameter and
     * state names.
     */
    public static final String TIME_WIN = VelocityTimeZeroDialog.TIME_WIN;
    public static final String STATE = VelocityTimeZeroDialog.STATE;
    public static final String STATE_ACTIVE = VelocityTimeZeroDialog.STATE_ACTIVE;
    public static final String STATE_UPDATE = VelocityTimeZeroDialog.STATE_UPDATE;
    public static final String STATE_INACTIVE = VelocityTimeZeroDialog.STATE_INACTIVE;

    /**
     * While false (from Update until updateDone), Enter in a text field moves its slider but does
     * not publish the typed value itself.
     */
    private boolean updateDone = true;

    /**
     * Each is created in the constructor with its starting value; the state starts as
     * STATE_INACTIVE.
     */
    ParameterPublisher timeZeroPublisher;
    ParameterPublisher timeWinPublisher;
    ParameterPublisher statePublisher;

    private JButton jButtonDone;
    private JButton jButtonUpdate;
    private JLabel jLabelTimeZero;
    private JLabel jLabelTimeWin;
    private JPanel jPanel1;
    private JSlider jSliderTimeZero;
    private JSlider jSliderTimeWin;
    private JTextField jTextFieldTimeZero;
    private JTextField jTextFieldTimeWin;

    /**
     * Creates new form TimeZeroAppDialog; t0 and twin in ms
     */
    public TimeZeroAppDialog(java.awt.Frame parent, double t0, double twin) {
        // false makes the dialog non-modal, so the caller keeps running while values are
        // published.
        super(parent, false);
        this.timeZeroPublisher = new ParameterPublisher(TIME_ZERO, t0);
        this.timeWinPublisher = new ParameterPublisher(TIME_WIN, twin);
        this.statePublisher = new ParameterPublisher(STATE, STATE_INACTIVE);
        // Registered before any subscriber is added, which needs the names to exist
        ParameterManager.addPublisher(timeZeroPublisher);
        ParameterManager.addPublisher(timeWinPublisher);
        ParameterManager.addPublisher(statePublisher);
        initComponents();
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        java.awt.Font font = new java.awt.Font("Lucida Grande", 0, 10);

        jPanel1 = new JPanel();
        jLabelTimeZero = new JLabel("Time Zero");
        jLabelTimeZero.setFont(font);
        // The field starts with the publisher's own string for t0, not the slider's int.
        jTextFieldTimeZero = new JTextField(timeZeroPublisher.getValueString(), 6);
        jTextFieldTimeZero.setFont(font);
        jTextFieldTimeZero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTzeroActionPerformed(evt);
            }
        });
        // Ticks come from slider(): major every 2500 ms and minor every 500 ms. A t0 above 10000
        // is clamped by JSlider, so 12000 puts the slider at 10000 while the field still shows
        // 12000.
        jSliderTimeZero = slider(10000, 500, "Use slider to set time zero for event location");
        // Set before the listener is attached, so the initial position publishes nothing.
        jSliderTimeZero.setValue(((Double) timeZeroPublisher.getValue()).intValue());
        jSliderTimeZero.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int tmp = jSliderTimeZero.getValue();
                // The int is widened to a double, so the published value stays a Double, which the
                // intValue casts on getValue rely on.
                timeZeroPublisher.publish((double) tmp);
                jTextFieldTimeZero.setText(Integer.toString(tmp));
            }
        });

        jLabelTimeWin = new JLabel("Time Window");
        jLabelTimeWin.setFont(font);
        jTextFieldTimeWin = new JTextField(timeWinPublisher.getValueString(), 6);
        jTextFieldTimeWin.setFont(font);
        jTextFieldTimeWin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTimeWinActionPerformed(evt);
            }
        });
        // Range 0 to 1000 ms; max/4 gives major ticks every 250, the same spacing as the minor
        // ticks.
        jSliderTimeWin = slider(1000, 250, "Use slider to set the time window for event location");
        // Set before the listener, as for time zero, so startup publishes nothing.
        jSliderTimeWin.setValue(((Double) timeWinPublisher.getValue()).intValue());
        jSliderTimeWin.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int tmp = jSliderTimeWin.getValue();
                timeWinPublisher.publish((double) tmp);
                jTextFieldTimeWin.setText(Integer.toString(tmp));
            }
        });

        jButtonUpdate = new JButton("Update");
        jButtonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonUpdateActionPerformed(evt);
            }
        });
        jButtonDone = new JButton("Done");
        jButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDoneActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setAutoCreateContainerGaps(true);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabelTimeZero)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButtonUpdate)
                .addGap(18, 18, 18)
                .addComponent(jButtonDone))
            .addComponent(jSliderTimeZero, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabelTimeWin)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(jSliderTimeWin, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createSequentialGroup()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabelTimeZero)
                .addComponent(jTextFieldTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonUpdate)
                .addComponent(jButtonDone))
            .addComponent(jSliderTimeZero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabelTimeWin)
                .addComponent(jTextFieldTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(jSliderTimeWin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        getContentPane().add(jPanel1);
        pack();
    }

    private static JSlider slider(int max, int tick, String tip) {
        JSlider s = new JSlider(0, max);
        s.setFont(new java.awt.Font("Lucida Grande", 0, 10));
        // Major ticks split the range into quarters. Only labels are painted, since tick marks are
        // not turned on.
        s.setMajorTickSpacing(max / 4);
        s.setMinorTickSpacing(tick);
        s.setPaintLabels(true);
        s.setToolTipText(tip);
        return s;
    }

    private void jTextFieldTzeroActionPerformed(java.awt.event.ActionEvent evt) {
        Double tzero = VelocityTimeZeroDialog.parseField(this, jTextFieldTimeZero, timeZeroPublisher,
                "Time zero must be a number (ms)");
        // A null result means the text was rejected; nothing moves and nothing is published.
        if (tzero == null) return;
        // As in VelocityTimeZeroDialog: the slider publishes its int if it moves, then the typed
        // value follows.
        jSliderTimeZero.setValue(tzero.intValue());
        // While an Update is pending, only the slider's int goes out, and only if the position
        // changed. For example, typing 1500.7 publishes 1500.0 from the slider, and publishes
        // 1500.7 as well only when updateDone is true.
        if (updateDone) timeZeroPublisher.publish(tzero);
    }

    private void jTextFieldTimeWinActionPerformed(java.awt.event.ActionEvent evt) {
        Double tmp = VelocityTimeZeroDialog.parseField(this, jTextFieldTimeWin, timeWinPublisher,
                "Time window must be a number (ms)");
        if (tmp == null) return;
        jSliderTimeWin.setValue(tmp.intValue());
        // Same rule as time zero: the slider's int first, then the exact value only when no Update
        // is pending.
        if (updateDone) timeWinPublisher.publish(tmp);
    }

    private void jButtonUpdateActionPerformed(ActionEvent evt) {
        // Cleared before publishing, so a subscriber that answers at once with updateDone wins
        updateDone = false;
        // Reset first so a repeated press publishes again
        statePublisher.setValue(STATE_ACTIVE);
        // updateDone stays false from here until some caller invokes updateDone().
        statePublisher.publish(STATE_UPDATE);
    }

    private void jButtonDoneActionPerformed(ActionEvent evt) {
        // Done publishes only STATE_INACTIVE. It does not hide or dispose the dialog, and it does
        // not reset updateDone.
        statePublisher.setValue(STATE_ACTIVE);
        statePublisher.publish(STATE_INACTIVE);
    }

    public void addStateSubscriber(ParameterSubscriber sub) {
        // The name is set before subscribing; the constructor has already registered a publisher
        // for each name.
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

    /**
     * Re-enables text-field publishing after an Update round-trip.
     */
    public void updateDone() {
        // Plain flag reset; no value is published.
        updateDone = true;
    }

    @Override
    public void dispose() {
        setVisible(false);
        // As VelocityTimeZeroDialog: clears the shared ParameterManager with this dialog's publishers
        ParameterManager.removeAll();
        // Window closing reaches this override as well through DISPOSE_ON_CLOSE, so the manager is
        // cleared either way before the window is released.
        super.dispose();
    }
}
