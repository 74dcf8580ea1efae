/*
 * Builds a modal dialog with three tabs, Files, Grid and Display, that edits the FileAndGridParms
 * and DisplayParms objects held by an EventLocationParms, writing directly into them. Every text
 * field and both combo boxes call commitFields, which parses the text fields in order and then
 * reads the two color boxes. The four file buttons call selectFile, which stores the chosen path
 * and relabels the button. runDialog blocks until the dialog is hidden and then returns the same
 * parms object it was given.
 */
package org.calmemex.netbeans.eventlocation;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.eventlocation.DisplayParms;
import org.calmemex.eventlocation.EventLocationParms;
import org.calmemex.eventlocation.FileAndGridParms;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.util.PathUtil;

/**
 * Parameter dialog of EventLocation: files, grid and display settings of an EventLocationParms,
 * edited in place. Text values are committed on Enter in any field and on Done.
 */
public class EventLocationDialog extends javax.swing.JDialog {

    // Serializable classID
    private static final long serialVersionUID = 1L;

    /**
     * Static, so it holds only the most recently opened dialog; each runDialog call replaces it.
     */
    public static EventLocationDialog dialog;
    public EventLocationParms parms;
    public FileAndGridParms fileParms;
    public DisplayParms dspParms;

    public EventLocationDialog(java.awt.Frame parent, EventLocationParms parms) {
        // true makes the dialog modal, which is what lets runDialog block inside setVisible.
        super(parent, true);
        this.parms = parms;
        // These fields point at the parms' own members, so every edit lands in the object the
        // caller passed in.
        fileParms = parms.fileAndGridParms;
        dspParms = parms.displayParms;
        initComponents();
    }

    /**
     * Shows the dialog modally; on return parms holds the edited values.
     */
    public static EventLocationParms runDialog(EventLocationParms parms) {
        dialog = new EventLocationDialog(new javax.swing.JFrame(), parms);
        // On a modal dialog setVisible(true) returns only after the dialog is hidden, by Done or
        // by the window's close button, so parms holds the edits by the time it is returned.
        dialog.setVisible(true);
        return parms;
    }

    private void initComponents() {
        // Closing through the window button disposes without calling commitFields, so text typed
        // but not confirmed with Enter is lost; values committed earlier stay in parms.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Event Location Parameters");

        JPanel jPanelFiles = new JPanel(new GridLayout(0, 2, 10, 5));
        jButtonProjectPath = fileButton(jPanelFiles, "Project Path", fileParms.projectPath);
        jButtonFileSelect = fileButton(jPanelFiles, "JavaSeis Dataset", PathUtil.basename(fileParms.jsFileName));
        jButtonGeometrySelect = fileButton(jPanelFiles, "Geometry File", PathUtil.filename(fileParms.chanFile));
        jButtonEventSelect = fileButton(jPanelFiles, "Event File", PathUtil.filename(fileParms.eventFile));

        JPanel jPanelGrid = new JPanel(new GridLayout(0, 2, 10, 5));
        jTextFieldWx0 = field(jPanelGrid, "World X0", Double.toString(fileParms.wx0));
        jTextFieldWy0 = field(jPanelGrid, "World Y0", Double.toString(fileParms.wy0));
        jTextFieldNX = field(jPanelGrid, "NX", Integer.toString(fileParms.nx));
        jTextFieldNY = field(jPanelGrid, "NY", Integer.toString(fileParms.ny));
        jTextFieldDX = field(jPanelGrid, "DX", Float.toString(fileParms.dx));
        jTextFieldDY = field(jPanelGrid, "DY", Float.toString(fileParms.dy));

        JPanel jPanelDisplay = new JPanel(new GridLayout(0, 2, 10, 5));
        jTextFieldImgMin = field(jPanelDisplay, "Image Min", Float.toString(dspParms.minImgValue));
        jTextFieldImgMax = field(jPanelDisplay, "Image Max", Float.toString(dspParms.maxImgValue));
        // colorBox calls name() on the current scale, so imgColorModel and trcColorModel must be
        // non-null when the dialog opens.
        jComboBoxImgColor = colorBox(jPanelDisplay, "Image Color", dspParms.imgColorModel);
        jTextFieldTrcMin = field(jPanelDisplay, "Trace Min", Float.toString(dspParms.minTrcValue));
        jTextFieldTrcMax = field(jPanelDisplay, "Trace Max", Float.toString(dspParms.maxTrcValue));
        jComboBoxTrcColor = colorBox(jPanelDisplay, "Trace Color", dspParms.trcColorModel);

        JTabbedPane jTabbedPane = new JTabbedPane();
        jTabbedPane.addTab("Files", jPanelFiles);
        jTabbedPane.addTab("Grid", jPanelGrid);
        jTabbedPane.addTab("Display", jPanelDisplay);

        jButtonDone = new JButton("Done");
        jButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Committing before hiding makes the last typed values reach parms before
                // runDialog returns.
                commitFields();
                setVisible(false);
                dispose();
            }
        });
        JPanel jPanelDone = new JPanel();
        jPanelDone.add(jButtonDone);

        getContentPane().add(jTabbedPane, BorderLayout.CENTER);
        getContentPane().add(jPanelDone, BorderLayout.SOUTH);
        pack();
    }

    private JButton fileButton(JPanel panel, String label, String text) {
        panel.add(new JLabel(label));
        // A null text, for a path not yet set, shows the label "Select File".
        JButton b = new JButton(text == null ? "Select File" : text);
        b.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // One listener shape serves all four buttons; selectFile tells them apart by
                // object identity.
                selectFile((JButton) evt.getSource());
            }
        });
        panel.add(b);
        return b;
    }

    private JTextField field(JPanel panel, String label, String text) {
        panel.add(new JLabel(label));
        JTextField f = new JTextField(text, 12);
        f.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Enter in any single field commits every field, not only this one.
                commitFields();
            }
        });
        panel.add(f);
        return f;
    }

    private JComboBox<String> colorBox(JPanel panel, String label, PlotColorModel.ColorScale cs) {
        panel.add(new JLabel(label));
        JComboBox<String> c = new JComboBox<>();
        for (PlotColorModel.ColorScale s : PlotColorModel.ColorScale.values()) {
            c.addItem(s.name());
        }
        // The selection is set before the listener is attached, so building the dialog does not
        // trigger a commit.
        c.setSelectedItem(cs.name());
        c.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                commitFields();
            }
        });
        panel.add(c);
        return c;
    }

    /**
     * Copies every field into the parms; a field that does not parse keeps its old value.
     */
    void commitFields() {
        // The parses run in order inside one try, so a bad value stops the chain at that field.
        // Fields before it are already stored, and the bad one and all after it keep their old
        // values. For example, NX set to "abc" stores wx0 and wy0 but leaves nx through
        // maxTrcValue unchanged.
        try {
            fileParms.wx0 = Double.parseDouble(jTextFieldWx0.getText().trim());
            fileParms.wy0 = Double.parseDouble(jTextFieldWy0.getText().trim());
            fileParms.nx = Integer.parseInt(jTextFieldNX.getText().trim());
            fileParms.ny = Integer.parseInt(jTextFieldNY.getText().trim());
            fileParms.dx = Float.parseFloat(jTextFieldDX.getText().trim());
            fileParms.dy = Float.parseFloat(jTextFieldDY.getText().trim());
            dspParms.minImgValue = Float.parseFloat(jTextFieldImgMin.getText().trim());
            dspParms.maxImgValue = Float.parseFloat(jTextFieldImgMax.getText().trim());
            dspParms.minTrcValue = Float.parseFloat(jTextFieldTrcMin.getText().trim());
            dspParms.maxTrcValue = Float.parseFloat(jTextFieldTrcMax.getText().trim());
        } catch (NumberFormatException e) {
            System.err.println("Parameter parse error: " + e.getMessage());
        }
        // The color boxes are read after the try, so they are committed even when a number fails
        // to parse. valueOf cannot fail because every item is one of the enum's own names.
        dspParms.imgColorModel = PlotColorModel.ColorScale.valueOf((String) jComboBoxImgColor.getSelectedItem());
        dspParms.trcColorModel = PlotColorModel.ColorScale.valueOf((String) jComboBoxTrcColor.getSelectedItem());
    }

    private void selectFile(JButton b) {
        JFileChooser fc = new JFileChooser();
        // The project path and the dataset are directories
        if (b == jButtonProjectPath || b == jButtonFileSelect) {
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        // Every chooser except the project one starts in the project directory once that is set.
        if (b != jButtonProjectPath && fileParms.projectPath != null) {
            fc.setCurrentDirectory(new File(fileParms.projectPath));
        }
        // Cancel or an error leaves both parms and the button text unchanged.
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = fc.getSelectedFile().getAbsolutePath();
        if (b == jButtonProjectPath) {
            fileParms.projectPath = path;
            b.setText(path);
        } else if (b == jButtonFileSelect) {
            // Only a directory that JscAwsS3.isJsAwsS3 accepts is stored
            if (JscAwsS3.isJsAwsS3(path)) {
                fileParms.jsFileName = path;
                b.setText(PathUtil.basename(path));
            } else {
                // A rejected directory leaves the previous jsFileName in parms while the button
                // shows "Invalid".
                b.setText("Invalid");
                System.err.println("JavaSeis dataset set is invalid: " + path);
            }
        } else if (b == jButtonGeometrySelect) {
            fileParms.chanFile = path;
            b.setText(PathUtil.filename(path));
        } else {
            // Only the event button is left to reach this branch.
            fileParms.eventFile = path;
            b.setText(PathUtil.filename(path));
        }
        System.out.println("Selected: " + path);
    }

    /**
     * All of these are created in initComponents, which the constructor runs before any listener
     * can fire.
     */
    private JButton jButtonDone;
    private JButton jButtonEventSelect;
    private JButton jButtonFileSelect;
    private JButton jButtonGeometrySelect;
    private JButton jButtonProjectPath;
    private JComboBox<String> jComboBoxImgColor;
    private JComboBox<String> jComboBoxTrcColor;
    private JTextField jTextFieldDX;
    private JTextField jTextFieldDY;
    private JTextField jTextFieldImgMax;
    private JTextField jTextFieldImgMin;
    private JTextField jTextFieldNX;
    private JTextField jTextFieldNY;
    private JTextField jTextFieldTrcMax;
    private JTextField jTextFieldTrcMin;
    private JTextField jTextFieldWx0;
    private JTextField jTextFieldWy0;
}
