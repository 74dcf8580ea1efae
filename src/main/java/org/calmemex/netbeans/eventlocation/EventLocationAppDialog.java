/*
 * Lets a user edit the file, grid and display settings held in an EventLocationAppParms through a
 * modal Swing dialog, and, when started through main, keeps those settings in a JSON session file
 * under the home directory between runs. main loads the saved parms if the file exists, fills in a
 * default geometry file name, and passes them to runDialog. runDialog blocks until the dialog
 * closes and then returns the dialog's elp. The parms constructor fills the widgets from fileParms
 * and dspParms, which refer to elp's sub-objects, and each button, field or combo handler writes
 * one value back into them as the user acts. After the dialog closes, main writes the result to
 * the session file, copies the event file to a .bak beside it, and exits.
 */
package org.calmemex.netbeans.eventlocation;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.eventlocation.DisplayParms;
import org.calmemex.eventlocation.EventLocationAppParms;
import org.calmemex.eventlocation.FileAndGridParms;
import org.calmemex.eventlocation.ModelParms;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.util.PathUtil;
import org.calmemex.netbeans.util.MessageConsole;
import org.calmemex.parms.JsonUtil;

/**
 * A JDialog whose widgets are bound one by one to fields of an EventLocationAppParms. The form
 * layout in initComponents is generated, while initParms, initConsole and the handlers are written
 * by hand. Of the two constructors, only the parms one sets up elp, fileParms, dspParms and the
 * console.
 */
public class EventLocationAppDialog extends javax.swing.JDialog {

    // Serializable classID
    private static final long serialVersionUID = 1L;
    
    /**
     * Handle to the dialog made by the latest runDialog call, which replaces it each time. The
     * window listener in runDialog reaches the dialog through this field, not through a local.
     * main0 builds its own local dialog and leaves this field untouched.
     */
    public static EventLocationAppDialog dialog;
    /**
     * The parameters this dialog edits and runDialog returns, built from the caller's object by
     * the EventLocationAppParms constructor. Handlers change it only through fileParms and
     * dspParms.
     */
    public EventLocationAppParms elp;
    /**
     * Refers to the same object as elp.fileAndGridParms, so every change a handler makes here is
     * inside the elp that runDialog returns. It stays null when the boolean constructor is used.
     */
    public FileAndGridParms fileParms;
    /**
     * Refers to the same object as elp.displayParms, so the display handlers' changes are returned
     * inside elp. It stays null with the boolean constructor.
     */
    public DisplayParms dspParms;
    public ModelParms modelParms;
 
    /**
     * Set only by initConsole. dispose closes it when it is present.
     */
    private MessageConsole console;
    
    /**
     * Creates new form EventLocationAppDialog
     */
    public EventLocationAppDialog(java.awt.Frame parent, boolean modal) {
        // Only builds the widgets. elp, fileParms, dspParms and console stay null, so the form
        // shows the designer defaults from initComponents. main0 uses this constructor.
        super(parent, modal);
        initComponents();
    }
    
    public EventLocationAppDialog(java.awt.Frame parent, EventLocationAppParms parms) {
        super(parent, true);
        // fileParms and dspParms are read from elp after it is built, so they point at whatever
        // sub-objects elp holds.
        elp = new EventLocationAppParms(parms);
        fileParms = elp.fileAndGridParms;
        dspParms  = elp.displayParms;
        
        // The widgets must exist before initParms sets their text and before initConsole wraps
        // jTextPaneConsole. Calling either of those first would dereference null widget fields.
        initComponents();
        initParms();
        initConsole();
    }
    
    /**
     * Shows a new modal dialog for parms and returns its elp once the dialog is gone. The parent
     * is a fresh JFrame that is never shown.
     */
    public static EventLocationAppParms runDialog(EventLocationAppParms parms) {
        dialog = new EventLocationAppDialog(new javax.swing.JFrame(), parms);
        // Closing from the title bar hides and disposes the dialog. DISPOSE_ON_CLOSE, set in
        // initComponents, disposes it again after this listener runs, so dispose and its
        // console.close can be reached twice on one close.
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override public void windowClosing(java.awt.event.WindowEvent e) {
                dialog.setVisible(false);
                dialog.dispose();
            }
        });

        // Because the dialog is modal, this call blocks the calling thread until the dialog is
        // hidden or disposed, either by Done or by the close box. Only then does the return run.
        dialog.setVisible(true);
        // Holds whatever the handlers committed. Text typed into a field without pressing Enter
        // was never committed, so it is not part of the result.
        return dialog.elp;
    }
    
    /**
     * Joined with the platform separator, giving .calmemex/EventLocation under the home directory
     * on Unix and .calmemex\EventLocation on Windows.
     */
    public static String SESSION_DIR = System.getProperty("user.home") +
                                       File.separator +
                                      ".calmemex" +
                                       File.separator +
                                      "EventLocation";
    
    /**
     * Absolute path of the session JSON file inside SESSION_DIR. main reads it at start and
     * rewrites it after the dialog closes.
     */
    public static String EVENT_LOCATION_PARMS = SESSION_DIR +
                                                File.separator +
                                                "EventLocationAppParms.json";

    /**
     * Stand-alone entry point. It loads or creates the parms, runs the dialog, saves the result,
     * backs up the event file and exits. The dialog is run from the calling thread rather than
     * through EventQueue.
     */
    public static void main(String[] args) {
        File f;
        EventLocationAppParms parms;
        EventLocationAppParms sessionParms = null;
        
        // Creates the session directory on first run, including any missing parents, so the later
        // write to EVENT_LOCATION_PARMS has a folder to go into.
        f = new File(SESSION_DIR);
        if(!f.isDirectory()) {
            f.mkdirs();
        }
        
        // From here on f names the session file. The save after the dialog writes to f's absolute
        // path.
        f = new File(EVENT_LOCATION_PARMS);
        // A missing session file is not an error. sessionParms stays null and defaults are built
        // below.
        if(f.exists()) {
            try {
                sessionParms = (EventLocationAppParms) JsonUtil
                        .fromJsonFile(EventLocationAppParms.class, EVENT_LOCATION_PARMS);
            } catch(SeisException e) {
                // A session file that exists but fails to parse ends the program with a nonzero
                // status before any window opens. Such a file has to be repaired or removed before
                // the dialog can start.
                e.printStackTrace();
                System.exit(500);
            }
        }
        
        // Covers both a missing file and a fromJsonFile call that returns null without throwing.
        if(sessionParms == null) sessionParms = new EventLocationAppParms();
        
        // Gives the geometry button a name to show on a first run; a choice saved in the session
        // file is kept. Example: a fresh session shows geometry.csv, while a saved
        // /data/p1/geom.csv is left as it is.
        if(sessionParms.fileAndGridParms.chanFile == null) {
            sessionParms.fileAndGridParms.chanFile = "geometry.csv";
        }
        
        // Blocks until the dialog closes. parms is the dialog's elp, a separate top-level object
        // from sessionParms.
        parms = runDialog(sessionParms);
        
        // Write the parms as a string
        String buf = JsonUtil.toJsonString(parms);
        
        // Read the string back
        EventLocationAppParms newParms = (EventLocationAppParms)
                JsonUtil.fromJsonString(EventLocationAppParms.class, buf);
        
        // Save the parms to a file and back up the event file
        try {
            // Writes to the path held by f, which is EVENT_LOCATION_PARMS. The object written is
            // newParms, rebuilt from the JSON text, so only what survives toJsonString reaches the
            // file.
            JsonUtil.toJsonFile(newParms, f.getAbsolutePath());
            // The backup source is the event file path held in sessionParms. If that path is null,
            // Paths.get throws and the catch prints it; by then the session file has already been
            // saved.
            Path source = Paths.get(sessionParms.fileAndGridParms.eventFile);
            Path target = Paths.get(sessionParms.fileAndGridParms.eventFile + ".bak");
            // Files.copy with no options throws FileAlreadyExistsException when the .bak already
            // exists, and it also throws if the source is missing. Either way the stack trace is
            // printed and the program still exits normally. Example: events.csv is copied to
            // events.csv.bak only while no events.csv.bak exists yet.
            Files.copy(source, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Ends the JVM with status 0 once the save step is over, whatever that step reported.
        System.exit(0);
    }
    
    /**
     * Copies the current parameter values into the widgets. It only writes to the form and never
     * reads it back, so the parms change only through the handlers. dspParms.imgColorModel and
     * trcColorModel must be non-null, since name() is called on each.
     */
    private void initParms() {
        // The project path is shown in full, while the dataset, geometry and event buttons show
        // only a name taken from their paths.
        jButtonProjectPath.setText(fileParms.projectPath);
        
        jButtonFileSelect.setText(PathUtil.basename(fileParms.jsFileName));
        
        jButtonGeometrySelect.setText(PathUtil.filename(fileParms.chanFile));
        
        jButtonEventSelect.setText(PathUtil.filename(fileParms.eventFile));
        
        // Numbers are shown in Java's own text form, which the handlers' parse methods read back.
        // Example: wx0 = 1500.0 shows as 1500.0, dx = 10.0f as 10.0 and nx = 101 as 101. A large
        // double such as 1.0E7 appears in exponent form, which Double.parseDouble also accepts.
        jTextFieldWx0.setText(Double.toString(fileParms.wx0));
        jTextFieldWy0.setText(Double.toString(fileParms.wy0));
        
        jTextFieldNX.setText(Integer.toString(fileParms.nx));
        jTextFieldNY.setText(Integer.toString(fileParms.ny));
        
        jTextFieldDX.setText(Float.toString(fileParms.dx));
        jTextFieldDY.setText(Float.toString(fileParms.dy));
        
        jTextFieldImgMin.setText(Float.toString(dspParms.minImgValue));
        jTextFieldImgMax.setText(Float.toString(dspParms.maxImgValue));
        // Selects by the enum constant's name. For this non-editable combo,
        // JComboBox.setSelectedItem leaves the current selection as it was when the name is not
        // among its strings.
        jComboBoxImgColor.setSelectedItem(dspParms.imgColorModel.name());
        
        jTextFieldTrcMin.setText(Float.toString(dspParms.minTrcValue));
        jTextFieldTrcMax.setText(Float.toString(dspParms.maxTrcValue));
        jComboBoxTrcColor.setSelectedItem(dspParms.trcColorModel.name());
        
    }
    
    /**
     * Runs after initParms, so the form is already filled before any startup text is printed. Only
     * redirectOut is called here; the handlers report parse errors on System.err.
     */
    private void initConsole() {
        console = new MessageConsole( jTextPaneConsole );
        console.redirectOut();

        // Stamps the start of the session with Instant.toString's ISO-8601 UTC form, followed by
        // the project path.
        System.out.println( java.time.Instant.now() );
        System.out.println("Project Path: " + fileParms.projectPath);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Generated form code. Every widget is created before any is configured, because the
        // layout groups below refer to all of them.
        jTabbedPaneSyn = new javax.swing.JTabbedPane();
        jPanelFiles = new javax.swing.JPanel();
        jLabelProjectPath = new javax.swing.JLabel();
        jButtonProjectPath = new javax.swing.JButton();
        jLabelFileSelect = new javax.swing.JLabel();
        jButtonFileSelect = new javax.swing.JButton();
        jLabelGeometrySelect = new javax.swing.JLabel();
        jButtonGeometrySelect = new javax.swing.JButton();
        jLabelEventSelect = new javax.swing.JLabel();
        jButtonEventSelect = new javax.swing.JButton();
        jPanelDisplay = new javax.swing.JPanel();
        jLabelDisplay = new javax.swing.JLabel();
        jLabelImgMin = new javax.swing.JLabel();
        jLabelImgMax = new javax.swing.JLabel();
        jLabelImgColor = new javax.swing.JLabel();
        jTextFieldImgMin = new javax.swing.JTextField();
        jTextFieldImgMax = new javax.swing.JTextField();
        jComboBoxImgColor = new javax.swing.JComboBox<>();
        jTextFieldTrcMin = new javax.swing.JTextField();
        jLabelTrcMin = new javax.swing.JLabel();
        jTextFieldTrcMax = new javax.swing.JTextField();
        jLabelTrcMax = new javax.swing.JLabel();
        jComboBoxTrcColor = new javax.swing.JComboBox<>();
        jLabelTrcColor = new javax.swing.JLabel();
        jPanelGrid = new javax.swing.JPanel();
        jLabelNX = new javax.swing.JLabel();
        jTextFieldNX = new javax.swing.JTextField();
        jLabelDX = new javax.swing.JLabel();
        jTextFieldDX = new javax.swing.JTextField();
        jLabelNY = new javax.swing.JLabel();
        jTextFieldNY = new javax.swing.JTextField();
        jLabelDY = new javax.swing.JLabel();
        jTextFieldDY = new javax.swing.JTextField();
        jLabelGrid = new javax.swing.JLabel();
        jLabelWx0 = new javax.swing.JLabel();
        jTextFieldWx0 = new javax.swing.JTextField();
        jLabelWy0 = new javax.swing.JLabel();
        jTextFieldWy0 = new javax.swing.JTextField();
        Console = new javax.swing.JLabel();
        jScrollPaneConsole = new javax.swing.JScrollPane();
        jTextPaneConsole = new javax.swing.JTextPane();
        jButtonDone = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog. That ends a blocked modal
        // setVisible(true), so runDialog can return.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabelProjectPath.setText("Project Path");

        jButtonProjectPath.setText("Select Path");
        // Each listener is an anonymous class that forwards to one private handler below, and the
        // handlers hold all of the logic.
        jButtonProjectPath.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonProjectPathActionPerformed(evt);
            }
        });

        jLabelFileSelect.setText("JavaSeis Dataset");

        jButtonFileSelect.setText("Select Path");
        jButtonFileSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFileSelectActionPerformed(evt);
            }
        });

        jLabelGeometrySelect.setText("Geometry File");

        jButtonGeometrySelect.setText("Select File");
        jButtonGeometrySelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGeometrySelectActionPerformed(evt);
            }
        });

        jLabelEventSelect.setText("Event File");

        jButtonEventSelect.setText("Select File");
        jButtonEventSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEventSelectActionPerformed(evt);
            }
        });

        // GroupLayout needs both a horizontal and a vertical group naming every component. The
        // labels form one column and the buttons a second, 18 pixels apart, and each label and
        // button pair shares a baseline row.
        javax.swing.GroupLayout jPanelFilesLayout = new javax.swing.GroupLayout(jPanelFiles);
        jPanelFiles.setLayout(jPanelFilesLayout);
        // The trailing container gap prefers 216 pixels but may grow up to Short.MAX_VALUE, so
        // extra width goes to the right of the buttons.
        jPanelFilesLayout.setHorizontalGroup(
            jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelFilesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelFileSelect)
                    .addComponent(jLabelProjectPath)
                    .addComponent(jLabelGeometrySelect)
                    .addComponent(jLabelEventSelect))
                .addGap(18, 18, 18)
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonEventSelect)
                    .addComponent(jButtonGeometrySelect)
                    .addComponent(jButtonProjectPath)
                    .addComponent(jButtonFileSelect))
                .addContainerGap(216, Short.MAX_VALUE))
        );
        jPanelFilesLayout.setVerticalGroup(
            jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelFilesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelProjectPath)
                    .addComponent(jButtonProjectPath))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelFileSelect)
                    .addComponent(jButtonFileSelect))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelGeometrySelect)
                    .addComponent(jButtonGeometrySelect))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelFilesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelEventSelect)
                    .addComponent(jButtonEventSelect))
                .addContainerGap(104, Short.MAX_VALUE))
        );

        // Tabs appear as Files, Display and Grid, in the order of the addTab calls.
        jTabbedPaneSyn.addTab("Files", jPanelFiles);

        // Font style 1 is Font.BOLD, so the heading is bold 13-point Lucida Grande.
        jLabelDisplay.setFont(new java.awt.Font("Lucida Grande", 1, 13)); // NOI18N
        jLabelDisplay.setText("Display Parameters");

        jLabelImgMin.setText("Image Min Value");

        jLabelImgMax.setText("Image Max Value");

        jLabelImgColor.setText("Image Color Scale");

        // The 0.0 text is a designer default. initParms overwrites it when the parms constructor
        // is used.
        jTextFieldImgMin.setColumns(8);
        jTextFieldImgMin.setText("0.0");
        // A JTextField fires its action only when Enter is pressed in it, so minImgValue changes
        // only then. Leaving the field by mouse or Tab keeps the old value.
        jTextFieldImgMin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldImgMinActionPerformed(evt);
            }
        });

        jTextFieldImgMax.setColumns(8);
        jTextFieldImgMax.setText("0.0");
        jTextFieldImgMax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldImgMaxActionPerformed(evt);
            }
        });

        // Each string must match a PlotColorModel.ColorScale constant name exactly. The handler
        // turns the selection back into a constant with valueOf, which throws
        // IllegalArgumentException for any other string.
        jComboBoxImgColor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GRAY", "SPECTRAL", "PLUS_MINUS", "BLUE_WHITE_RED", "BLACK_WHITE_RED", "PRISM", "JET" }));
        jComboBoxImgColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxImgColorActionPerformed(evt);
            }
        });

        jTextFieldTrcMin.setColumns(8);
        jTextFieldTrcMin.setText("0.0");
        jTextFieldTrcMin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTrcMinActionPerformed(evt);
            }
        });

        jLabelTrcMin.setText("Trace Min Value");

        jTextFieldTrcMax.setColumns(8);
        jTextFieldTrcMax.setText("0.0");
        jTextFieldTrcMax.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTrcMaxActionPerformed(evt);
            }
        });

        jLabelTrcMax.setText("Trace Max Value");

        // Each combo has its own model, so the image and trace scales are chosen independently.
        jComboBoxTrcColor.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GRAY", "SPECTRAL", "PLUS_MINUS", "BLUE_WHITE_RED", "BLACK_WHITE_RED", "PRISM", "JET" }));
        jComboBoxTrcColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxTrcColorActionPerformed(evt);
            }
        });

        jLabelTrcColor.setText("Trace Color Scale");

        javax.swing.GroupLayout jPanelDisplayLayout = new javax.swing.GroupLayout(jPanelDisplay);
        jPanelDisplay.setLayout(jPanelDisplayLayout);
        // The trace rows sit in a TRAILING parallel group together with the image color row, while
        // the image min and max rows form their own sequence. The 2-pixel gap shifts the trace
        // text fields right of the trace combo's left edge.
        jPanelDisplayLayout.setHorizontalGroup(
            jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDisplayLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelDisplay)
                    .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanelDisplayLayout.createSequentialGroup()
                            .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jLabelTrcColor)
                                .addComponent(jLabelTrcMin)
                                .addComponent(jLabelTrcMax))
                            .addGap(22, 22, 22)
                            .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(jComboBoxTrcColor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanelDisplayLayout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jTextFieldTrcMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTextFieldTrcMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                        .addGroup(jPanelDisplayLayout.createSequentialGroup()
                            .addComponent(jLabelImgColor)
                            .addGap(18, 18, 18)
                            .addComponent(jComboBoxImgColor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanelDisplayLayout.createSequentialGroup()
                        .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelImgMin)
                            .addComponent(jLabelImgMax))
                        .addGap(26, 26, 26)
                        .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldImgMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldImgMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(143, Short.MAX_VALUE))
        );
        // From top to bottom: the heading, an unrelated gap, the three image rows, an 18-pixel
        // break, then the three trace rows.
        jPanelDisplayLayout.setVerticalGroup(
            jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelDisplayLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelDisplay)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelImgMin)
                    .addComponent(jTextFieldImgMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelImgMax)
                    .addComponent(jTextFieldImgMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelImgColor)
                    .addComponent(jComboBoxImgColor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTrcMin)
                    .addComponent(jTextFieldTrcMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTrcMax)
                    .addComponent(jTextFieldTrcMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelTrcColor)
                    .addComponent(jComboBoxTrcColor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(10, Short.MAX_VALUE))
        );

        jTabbedPaneSyn.addTab("Display", jPanelDisplay);

        jLabelNX.setText("NX");

        jTextFieldNX.setColumns(6);
        // The designer defaults are 101 here and 10.0 in DX and DY. initParms replaces them from
        // fileParms when the parms constructor is used.
        jTextFieldNX.setText("101");
        jTextFieldNX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldNXActionPerformed(evt);
            }
        });

        jLabelDX.setText("DX");

        jTextFieldDX.setColumns(6);
        jTextFieldDX.setText("10.0");
        jTextFieldDX.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldDXActionPerformed(evt);
            }
        });

        jLabelNY.setText("NY");

        jTextFieldNY.setColumns(6);
        jTextFieldNY.setText("101");
        jTextFieldNY.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldNYActionPerformed(evt);
            }
        });

        jLabelDY.setText("DY");

        jTextFieldDY.setColumns(6);
        jTextFieldDY.setText("10.0");
        jTextFieldDY.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldDYActionPerformed(evt);
            }
        });

        // Style 1 is Font.BOLD, matching the display heading.
        jLabelGrid.setFont(new java.awt.Font("Lucida Grande", 1, 13)); // NOI18N
        jLabelGrid.setText("Grid Definition");

        jLabelWx0.setText("World X0");

        jTextFieldWx0.setColumns(10);
        jTextFieldWx0.setText("0.0");
        jTextFieldWx0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldWx0ActionPerformed(evt);
            }
        });

        jLabelWy0.setText("World Y0");

        jTextFieldWy0.setColumns(10);
        jTextFieldWy0.setText("0.0");
        jTextFieldWy0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldWy0ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanelGridLayout = new javax.swing.GroupLayout(jPanelGrid);
        jPanelGrid.setLayout(jPanelGridLayout);
        // The World X0 row ends at the World Y0 label, and jTextFieldWy0 is added after the whole
        // column of rows. That places it at the right, beyond the DX and DY fields.
        jPanelGridLayout.setHorizontalGroup(
            jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelGridLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelGrid)
                    .addGroup(jPanelGridLayout.createSequentialGroup()
                        .addGroup(jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelGridLayout.createSequentialGroup()
                                .addComponent(jLabelWx0)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldWx0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabelWy0))
                            .addGroup(jPanelGridLayout.createSequentialGroup()
                                .addComponent(jLabelNX)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldNX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabelDX)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldDX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanelGridLayout.createSequentialGroup()
                                .addComponent(jLabelNY)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldNY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabelDY)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextFieldDY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextFieldWy0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        // World X0 and Y0 share one baseline row, followed by the NX and DX row and then the NY
        // and DY row.
        jPanelGridLayout.setVerticalGroup(
            jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelGridLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabelGrid)
                .addGap(18, 18, 18)
                .addGroup(jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelWx0)
                    .addComponent(jTextFieldWx0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelWy0)
                    .addComponent(jTextFieldWy0, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNX)
                    .addComponent(jTextFieldNX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelDX)
                    .addComponent(jTextFieldDX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelGridLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNY)
                    .addComponent(jTextFieldNY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelDY)
                    .addComponent(jTextFieldDY, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(114, Short.MAX_VALUE))
        );

        jTabbedPaneSyn.addTab("Grid", jPanelGrid);

        Console.setText("Console");

        // The text pane sits inside a scroll pane. initConsole later wraps this same pane in the
        // MessageConsole.
        jScrollPaneConsole.setViewportView(jTextPaneConsole);

        jButtonDone.setText("Done");
        jButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDoneActionPerformed(evt);
            }
        });

        // The tabbed pane spans the full width with no margin. The console label and the Done
        // button share a row with flexible space between them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPaneSyn)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPaneConsole, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(Console)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jButtonDone)))
                .addContainerGap())
        );
        // The scroll pane's height is pinned at 133 pixels, since its minimum and maximum are both
        // its preferred size. Resizing the dialog therefore does not change the console height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPaneSyn)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(Console)
                    .addComponent(jButtonDone))
                .addGap(2, 2, 2)
                .addComponent(jScrollPaneConsole, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the dialog to the preferred sizes of the layouts.
        pack();
    }// </editor-fold>                        

    /**
     * Opens a file chooser. It starts in the project directory when one is set and in the
     * chooser's default directory otherwise. Cancelling or closing the chooser leaves chanFile and
     * the button unchanged.
     */
    private void jButtonGeometrySelectActionPerformed(java.awt.event.ActionEvent evt) { 
        
        JFileChooser fc = new JFileChooser();
        // The project path is only a starting point for browsing. A file picked outside it is
        // still stored by its absolute path.
        if(fileParms.projectPath != null) {
            fc.setCurrentDirectory(new File(fileParms.projectPath));
        }
        int returnVal = fc.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            
            jButtonGeometrySelect.setText(
                    PathUtil.basename( file.getAbsolutePath() ) );
            
            fileParms.chanFile = file.getAbsolutePath();
            System.out.println("Input geometry file: " + fileParms.chanFile);
        }
    }         

    /**
     * Uses a directory-only chooser, so a dataset is picked as a folder. The pick is checked by
     * JscAwsS3.isJsAwsS3 before it is stored.
     */
    private void jButtonFileSelectActionPerformed(java.awt.event.ActionEvent evt) { 
        
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if(fileParms.projectPath != null) {
            fc.setCurrentDirectory(new File(fileParms.projectPath));
        }
        int returnVal = fc.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            
            // When the check fails, the button reads Invalid but jsFileName keeps its previous
            // value, so the returned parms still name the last dataset that passed. Example:
            // picking an ordinary folder after a valid one shows Invalid while jsFileName still
            // holds the valid folder's path.
            if( JscAwsS3.isJsAwsS3( file.getAbsolutePath() ) ) {
                jButtonFileSelect.setText( PathUtil.basename( file.getAbsolutePath() ) );
                
                fileParms.jsFileName = file.getAbsolutePath();
                System.out.println("JavaSeis dataset set to: " + fileParms.jsFileName);
            }
            else {
                jButtonFileSelect.setText("Invalid");
                // Reported on System.err, unlike the success message, which goes to System.out.
                System.err.println("JavaSeis dataset set is invalid: " + file.getAbsolutePath());
            }
        }
    }      
    
    /**
     * Same flow as the geometry picker, but it sets eventFile, which main later copies to a .bak.
     * Any file is accepted.
     */
    private void jButtonEventSelectActionPerformed(java.awt.event.ActionEvent evt) { 
        
        JFileChooser fc = new JFileChooser();
        if(fileParms.projectPath != null) {
            fc.setCurrentDirectory(new File(fileParms.projectPath));
        }
        int returnVal = fc.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            
            jButtonEventSelect.setText(
                    PathUtil.basename( file.getAbsolutePath() ) );
            
            fileParms.eventFile = file.getAbsolutePath();
            System.out.println("Input event file: " + fileParms.eventFile);
        }
    }         
    
    /**
     * Commits the World X0 text to fileParms.wx0 when Enter is pressed. The text is trimmed, so "
     * 1500.5 " reads as 1500.5. Text such as "1,500" throws NumberFormatException, which leaves
     * wx0 at its last value and prints an error line.
     */
    private void jTextFieldWx0ActionPerformed(java.awt.event.ActionEvent evt) { 
        // This local default is never stored, because the assignment to fileParms runs only after
        // a successful parse.
        double newX0 = 0.0;
        try {
            newX0 = Double.parseDouble(jTextFieldWx0.getText().trim());
            fileParms.wx0 = newX0;
        }
        catch (NumberFormatException e) {
            System.err.println("World X0 parse error");
        }
    }         
      
    /**
     * Same rule as World X0, applied to wy0: Enter commits the value, and text that fails to parse
     * leaves the old value in place.
     */
    private void jTextFieldWy0ActionPerformed(java.awt.event.ActionEvent evt) { 
        double newY0 = 0.0;
        try {
            newY0 = Double.parseDouble(jTextFieldWy0.getText().trim());
            fileParms.wy0 = newY0;
        }
        catch (NumberFormatException e) {
            System.err.println("World Y0 parse error");
        }
    }         
           
    /**
     * Accepts integers only. "101" sets nx to 101, while "101.0" or "1e2" fails and leaves nx
     * unchanged. Any int is stored as given, including 0 and negative values.
     */
    private void jTextFieldNXActionPerformed(java.awt.event.ActionEvent evt) { 
        int newNX = 0;
        try {
            newNX = Integer.parseInt(jTextFieldNX.getText().trim());
            fileParms.nx = newNX;
        }
        catch (NumberFormatException e) {
            System.err.println("Grid NX parse error");
        }
    }      
    
    /**
     * Parsed as a float to match fileParms.dx. "12.5" gives 12.5f, and Float.parseFloat also
     * accepts forms such as "1e1", which gives 10.0f. A failed parse keeps the old dx.
     */
    private void jTextFieldDXActionPerformed(java.awt.event.ActionEvent evt) { 
        float newDX = 0.0f;
        try {
            newDX = Float.parseFloat(jTextFieldDX.getText().trim());
            fileParms.dx = newDX;
        }
        catch (NumberFormatException e) {
            System.err.println("Grid DX parse error");
        }
    }         
        
    /**
     * Same integer rule as NX, applied to ny.
     */
    private void jTextFieldNYActionPerformed(java.awt.event.ActionEvent evt) { 
        int newNY = 0;
        try {
            newNY = Integer.parseInt(jTextFieldNY.getText().trim());
            fileParms.ny = newNY;
        }
        catch (NumberFormatException e) {
            System.err.println("Grid NY parse error");
        }
    }  
    
    /**
     * Same float rule as DX, applied to dy.
     */
    private void jTextFieldDYActionPerformed(java.awt.event.ActionEvent evt) { 
        float newDY = 0.0f;
        try {
            newDY = Float.parseFloat(jTextFieldDY.getText().trim());
            fileParms.dy = newDY;
        }
        catch (NumberFormatException e) {
            System.err.println("Grid DY parse error");
        }
    }         
                   
    private void jButtonDoneActionPerformed(java.awt.event.ActionEvent evt) { 
        // Closes this dialog, also when main0 made it without runDialog.
        setVisible(false);
        dispose();
    }         
      
    /**
     * Unlike the other pickers, this chooser does not start in the current project path. The
     * chosen directory becomes the starting folder for the geometry, dataset and event pickers
     * from then on, and it does not change any file already chosen.
     */
    private void jButtonProjectPathActionPerformed(java.awt.event.ActionEvent evt) { 
        
        java.io.File file;
        
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        int returnVal = fc.showOpenDialog(this);
        
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
            // Shows the full absolute path, the same way initParms does.
            jButtonProjectPath.setText(file.getAbsolutePath());
            fileParms.projectPath = file.getAbsolutePath();
            System.out.println( "Project Path: " + fileParms.projectPath );            
        }
    }
    
    /**
     * Closes the MessageConsole opened in initConsole before releasing the window. console is
     * assigned only by initConsole, which only the parms constructor calls, so it may be null.
     */
    @Override
    public void dispose() {
        if (console != null) console.close();
        // Releases the window. For a modal dialog this is what lets a blocked setVisible(true)
        // return.
        super.dispose();
    }
    
    /**
     * Commits the text to dspParms.minImgValue on Enter. Example: " -0.5 " becomes -0.5f. The
     * minimum and maximum are committed separately, with no comparison between them.
     */
    private void jTextFieldImgMinActionPerformed(java.awt.event.ActionEvent evt) { 
        try {
            float val = Float.parseFloat(jTextFieldImgMin.getText().trim());
            dspParms.minImgValue = val;
        }
        catch(NumberFormatException e) {
            System.err.println("Min Image Value parse error");
        }
    }         
        
    /**
     * Same commit rule as the minimum, applied to maxImgValue.
     */
    private void jTextFieldImgMaxActionPerformed(java.awt.event.ActionEvent evt) { 
        try {
            float val = Float.parseFloat(jTextFieldImgMax.getText().trim());
            dspParms.maxImgValue = val;
        }
        catch(NumberFormatException e) {
            System.err.println("Max Image Value parse error");
        }
    } 
    
    /**
     * The selected String is turned into the enum constant of the same name. Example: selecting
     * JET calls ColorScale.valueOf("JET"), and a string that names no constant throws
     * IllegalArgumentException.
     */
    private void jComboBoxImgColorActionPerformed(java.awt.event.ActionEvent evt) { 
        String val = (String)jComboBoxImgColor.getSelectedItem();
        dspParms.imgColorModel = PlotColorModel.ColorScale.valueOf(val);
        System.out.println("Image Color Model set to: " + dspParms.imgColorModel);
    } 
    
    /**
     * Same Enter-to-commit parse as the image range, writing dspParms.minTrcValue. A failed parse
     * leaves the value as it was.
     */
    private void jTextFieldTrcMinActionPerformed(java.awt.event.ActionEvent evt) { 
        try {
            float val = Float.parseFloat(jTextFieldTrcMin.getText().trim());
            dspParms.minTrcValue = val;
        }
        catch(NumberFormatException e) {
            System.err.println("Min Trace Value parse error");
        }
    }         
    
    /**
     * Same rule, applied to maxTrcValue.
     */
    private void jTextFieldTrcMaxActionPerformed(java.awt.event.ActionEvent evt) { 
        try {
            float val = Float.parseFloat(jTextFieldTrcMax.getText().trim());
            dspParms.maxTrcValue = val;
        }
        catch(NumberFormatException e) {
            System.err.println("Max Trace Value parse error");
        }
    }         
    
    /**
     * Trace counterpart of the image color handler; it writes trcColorModel.
     */
    private void jComboBoxTrcColorActionPerformed(java.awt.event.ActionEvent evt) { 
        String val = (String)jComboBoxTrcColor.getSelectedItem();
        dspParms.trcColorModel = PlotColorModel.ColorScale.valueOf(val);
        System.out.println("Trace Color Model set to: " + dspParms.trcColorModel);
    }     

    /**
     * A second launcher that shows a bare dialog built with the boolean constructor. No parms are
     * loaded, no console is attached and nothing is saved. main does not call it.
     */
    public static void main0(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Applies the first installed look and feel named Nimbus. If none is installed, the
            // loop ends and the current look and feel stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each way that applying Nimbus can fail is logged at SEVERE, and startup then
            // continues with the current look and feel.
            java.util.logging.Logger.getLogger(EventLocationAppDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(EventLocationAppDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(EventLocationAppDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(EventLocationAppDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the event dispatch thread, so the dialog is built and shown there.
            public void run() {
                // A local variable, so the static dialog field is not set.
                EventLocationAppDialog dialog = new EventLocationAppDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the whole program at once with status 0. The
                        // Done button only disposes the dialog and never reaches this listener.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JLabel Console;
    private javax.swing.JButton jButtonDone;
    private javax.swing.JButton jButtonEventSelect;
    private javax.swing.JButton jButtonFileSelect;
    private javax.swing.JButton jButtonGeometrySelect;
    private javax.swing.JButton jButtonProjectPath;
    /**
     * Hold ColorScale constant names as Strings, which the handlers convert with valueOf.
     */
    private javax.swing.JComboBox<String> jComboBoxImgColor;
    private javax.swing.JComboBox<String> jComboBoxTrcColor;
    private javax.swing.JLabel jLabelDX;
    private javax.swing.JLabel jLabelDY;
    private javax.swing.JLabel jLabelDisplay;
    private javax.swing.JLabel jLabelEventSelect;
    private javax.swing.JLabel jLabelFileSelect;
    private javax.swing.JLabel jLabelGeometrySelect;
    private javax.swing.JLabel jLabelGrid;
    private javax.swing.JLabel jLabelImgColor;
    private javax.swing.JLabel jLabelImgMax;
    private javax.swing.JLabel jLabelImgMin;
    private javax.swing.JLabel jLabelNX;
    private javax.swing.JLabel jLabelNY;
    private javax.swing.JLabel jLabelProjectPath;
    private javax.swing.JLabel jLabelTrcColor;
    private javax.swing.JLabel jLabelTrcMax;
    private javax.swing.JLabel jLabelTrcMin;
    private javax.swing.JLabel jLabelWx0;
    private javax.swing.JLabel jLabelWy0;
    private javax.swing.JPanel jPanelDisplay;
    private javax.swing.JPanel jPanelFiles;
    private javax.swing.JPanel jPanelGrid;
    private javax.swing.JScrollPane jScrollPaneConsole;
    private javax.swing.JTabbedPane jTabbedPaneSyn;
    private javax.swing.JTextField jTextFieldDX;
    private javax.swing.JTextField jTextFieldDY;
    private javax.swing.JTextField jTextFieldImgMax;
    private javax.swing.JTextField jTextFieldImgMin;
    private javax.swing.JTextField jTextFieldNX;
    private javax.swing.JTextField jTextFieldNY;
    private javax.swing.JTextField jTextFieldTrcMax;
    private javax.swing.JTextField jTextFieldTrcMin;
    private javax.swing.JTextField jTextFieldWx0;
    private javax.swing.JTextField jTextFieldWy0;
    /**
     * The pane that initConsole wraps in the MessageConsole.
     */
    private javax.swing.JTextPane jTextPaneConsole;
    // End of variables declaration                   
}
