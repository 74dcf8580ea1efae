/*
 * Interactive Swing viewer that reads seismic events through SeismicDataHandler, migrates each
 * event's traces with SurfaceWaveKmig into an x-y location image, and shows that image beside the
 * traces with predicted arrival curves. The current state lives in sessionParms. Most actions copy
 * it, change the copy and call updateModel. updateModel reopens data, reads an event or trace
 * range, or rebuilds the migrator only when the matching fields differ, then adopts the copy and
 * remigrates. updateView then swaps every plot layer and resyncs the toolbar. main loads saved
 * JSON parameters, runs the parameter dialog, saves the result and builds the window.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.sigproc.Padding1D;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PixelsView;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.mosaic.Tile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.StringTokenizer;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.javaseis.util.SeisException;
import org.calmemex.javaseis.parameters.ParameterSubscriber;
import org.calmemex.javaseis.plot.CursorPick;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.netbeans.eventlocation.EventLocationAppDialog;
import org.calmemex.netbeans.eventlocation.TimeZeroAppDialog;
import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.FKFilterParms;

/**
 * Holds both the model state (samplings, traces, image, coordinate arrays) and the Swing widgets
 * in one instance. updateView removes views that initComponents first adds, so the panels must
 * exist before any update; the constructor ensures this by building the GUI right after the first
 * updateModel.
 */
public class EventLocationApp {

    public boolean interacting = false;
    public boolean reread = false;

    /**
     * Current migration map type, kept in step with the method combo box and with
     * eventParms.mapType, which stores the enum name rather than the combo label.
     */
    public SurfaceWaveKmig.MapType mapType = SurfaceWaveKmig.MapType.STACK_POWER;

    /**
     * Axes for the two images: x and y start at 0 with the grid spacing, time starts at 0 with the
     * trace sample interval, and channel starts at trc1 + 1 with step 1, so trace rows are
     * labelled by one-based channel number.
     */
    public Sampling xSampling;
    public Sampling ySampling;
    public Sampling tSampling;
    public Sampling rSampling;

    public PixelsView pxv1;
    public PixelsView pxv2;
    /**
     * Map coordinates of each loaded trace, taken from columns 0 and 1 of sdh.coords; drawn as
     * marks on the image and used to place the picked-channel mark.
     */
    public float[] rx;
    public float[] ry;

    /**
     * Each PointsView field holds the layer currently on a panel, or null before it is first
     * drawn; the code removes the old layer before adding a new one, so each kind of mark appears
     * once.
     */
    public PointsView rxyView = null;
    public Color rxyColor = Color.BLACK;
    public String rxyStyle = "o";
    public float rxySize = 3;

    /**
     * Row 0 holds each trace's predicted arrival time plus t0; row 1 is row 0 plus twin, so the
     * two curves bracket the migration window.
     */
    public float[][] tt;
    /**
     * Channel number of each trace, trc1 + j + 1, used as the vertical coordinate of the arrival
     * curves on the trace panel.
     */
    public float[] ch;

    public PointsView ttView = null;
    public PointsView tpView = null;
    public Color ttColor = Color.RED;
    public Color tpColor = Color.BLUE;
    public String ttStyle = "-";
    public String tpStyle = "-";
    public float ttSize = 2;
    public float tpSize = 1;

    public PointsView evtView = null;
    public Color evtColor = Color.BLACK;
    public String evtStyle = "S";
    public float evtSize = 10;

    public PointsView srcView = null;
    public Color srcColor = Color.GRAY;
    public String srcStyle = "O";
    public float srcSize = 10;

    /**
     * Converts mouse positions on the image tile to cell indices (ix, iy) and grid coordinates
     * (xd, yd); updateModel rebuilds it on every call because the grid may have changed.
     */
    public CursorPick eventPick;
    public MouseEvent lastPickEvent;

    public PointsView chanView = null;
    public Color chanColor = Color.MAGENTA;
    public String chanStyle = "O";
    public float chanSize = 10;

    /**
     * Same conversion for the trace tile: the horizontal axis is time from 0, the vertical axis is
     * channel starting at chanStart.
     */
    public CursorPick chanPick;
    public MouseEvent lastChanEvent;

    /**
     * rangeTypes and rangeStrings are parallel, so the preset at index i selects the range string
     * at index i; for CUSTOM the range handler keeps the field's text and does not read its entry
     * here.
     */
    public static String[] rangeTypes = {"ALL", "SLOPE", "ICE", "CUSTOM"};
    public static String[] rangeStrings = {"1-380", "20-140", "220-380", "1-380"};
    /**
     * Order must match parseMapType and getMapTypeIndex: index 0 is STACK, 1 is RATIO, 2 is ALPHA.
     */
    public static String[] mapTypes = {"STACK", "RATIO", "ALPHA"};

    public PlotPanel panel1;
    public PlotPanel panel2;

    public SurfaceWaveKmig rfk;
    public SeismicDataHandler sdh;

    /**
     * Filter settings handed to each newly opened SeismicDataHandler while isProc is true.
     */
    public IModuleParameters[] modules;
    /**
     * Starts true to match the PR toggle, which initToolBar creates already selected.
     */
    public boolean isProc = true;
    public boolean isQC = false;

    /**
     * Used by the image click handler to name a picked location and select the matching label in
     * the combo box.
     */
    EventLabels eventLabels = new EventLabels(200, 100, 40);
    /**
     * Per-user folder for the saved startup parameters; main creates it when it is missing.
     */
    public static String SESSION_DIR
            = System.getProperty("user.home")
            + File.separator + ".calmemex"
            + File.separator + "EventLocation";
    public static String EVENT_LOCATION_PARMS
            = SESSION_DIR + File.separator + "EventLocationAppParms.json";
    public static Logger log = Logger.getLogger(EventLocationApp.class.getCanonicalName());

    /**
     * The accepted model state: updateModel compares each incoming parameter set against it and
     * then replaces it.
     */
    public EventLocationAppParms sessionParms = new EventLocationAppParms();

    public EventLocationApp(EventLocationAppParms parms) {

        // A null migrator makes the first updateModel build one from the grid parameters.
        rfk = null;

        //---------- Set up processing modules ----------
        AutoTraceKillParms atkp = new AutoTraceKillParms();
        // Default settings for the three processing modules; updateModel passes them to the data
        // handler in this order when processing is on.
        atkp.killPct = 10;
        atkp.ampThreshold = 100;
        atkp.softThreshold = 50;

        AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();
        atfp.alpha = 70;
        atfp.oplen = 21;
        atfp.edgeType = Padding1D.EdgeType.REFLECT;
        atfp.subtract = true;

        FKFilterParms fkfp = new FKFilterParms();
        fkfp.fpass = new float[]{0, 10, 30, 40};
        fkfp.dpass = new float[]{-10000, -8000, 8000, 10000};
        fkfp.fmin = 10;

        modules = new IModuleParameters[]{atkp, atfp, fkfp};

        //---------- update model and create GUI ----------
        updateModel(parms);
        // initComponents reads the samplings, rfk.img and sdh.trcs that updateModel has just set,
        // and updateView removes views that initComponents creates, so the three calls must run in
        // this order.
        initComponents();
        updateView();
    }

    /**
     * Brings the model in line with parms in stages, each run only when the matching fields differ
     * from sessionParms: open the data file, then read an event or only a new trace range, then
     * rebuild the migrator for a changed grid. The comparisons must all run before sessionParms is
     * replaced below. It then rebuilds samplings, coordinate arrays and pick helpers and
     * remigrates. Open or read failures print the error and end the JVM.
     */
    public void updateModel(EventLocationAppParms parms) {

        log.fine("updateModel");

        // open seismic data handler if new data JavaSeis file
        if ((sdh == null)
                || (sessionParms.fileAndGridParms.jsFileName.compareTo(parms.fileAndGridParms.jsFileName) != 0)) {
            // Reached on the first call or when the file name differs; jButtonProcActionPerformed
            // forces this path by changing the stored name.
            sdh = null;
            try {
                log.fine("  open " + parms.fileAndGridParms.jsFileName);
                sdh = new SeismicDataHandler(parms.fileAndGridParms, 1250);
                if (isProc) {
                    log.fine("  set processing ");
                    sdh.setProcessModules(modules);
                    sdh.setProcessing(isProc);
                }
                // Resetting the index to -1 makes the next test read parms.eventIndex from the new
                // file, unless that index is itself -1.
                sessionParms.eventIndex = -1;
            } catch (Exception e) {
                e.printStackTrace();
                System.err.println(e.getMessage());
                System.exit(-1);
            }
        }

        // open new event if desired or
        // read trace subset if channel range changes
        if (sessionParms.eventIndex != parms.eventIndex) {
            // readEvent stores the event and its channel range into the current sessionParms and
            // loads those traces.
            log.fine("  read event");
            try {
                readEvent(parms.eventIndex);
                // readEvent filled the old sessionParms, which parms replaces below
                parms.eventParms = sessionParms.eventParms;
                parms.fileAndGridParms.chanStart = sessionParms.fileAndGridParms.chanStart;
                parms.fileAndGridParms.chanEnd = sessionParms.fileAndGridParms.chanEnd;
            } catch (SeisException e) {
                e.printStackTrace();
                System.err.println(e.getMessage());
                System.exit(-1);
            }
        } else if ((sessionParms.fileAndGridParms.chanStart != parms.fileAndGridParms.chanStart)
                || (sessionParms.fileAndGridParms.chanEnd != parms.fileAndGridParms.chanEnd)) {

            // Same event with a new channel range reloads only the traces. The handler takes
            // zero-based indices, so channels 20-140 become traces 19-139.
            log.fine("  set trace range");
            sdh.setTraceRange(parms.fileAndGridParms.chanStart - 1, parms.fileAndGridParms.chanEnd - 1);
            sdh.getTraces();
            // Rewrite the event's range text from the numbers, e.g. 20 and 140 give "20-140".
            parms.eventParms.chanRange = String.format("%d-%d", parms.fileAndGridParms.chanStart, parms.fileAndGridParms.chanEnd);
        }

        // create SurfaceWaveKmig if the grid changes
        if ((rfk == null)
                || (sessionParms.fileAndGridParms.nx != parms.fileAndGridParms.nx)
                || (sessionParms.fileAndGridParms.ny != parms.fileAndGridParms.ny)
                || (sessionParms.fileAndGridParms.dx != parms.fileAndGridParms.dx)
                || (sessionParms.fileAndGridParms.dy != parms.fileAndGridParms.dy)) {
            // Only nx, ny, dx and dy trigger a new migrator; changes to other grid fields such as
            // wx0 and wy0 keep the current one.
            rfk = new SurfaceWaveKmig(parms.fileAndGridParms);
        }

        // From here on the new parameters are the session state, and everything below reads them.
        sessionParms = parms;  // update model data

        // x and y start at 0, so picks and event locations are relative to the grid origin; the
        // cursor readout adds wx0 and wy0 only for display.
        xSampling = new Sampling(sessionParms.fileAndGridParms.nx, sessionParms.fileAndGridParms.dx, 0);
        ySampling = new Sampling(sessionParms.fileAndGridParms.ny, sessionParms.fileAndGridParms.dy, 0);
        tSampling = new Sampling(sdh.nt, sdh.dt, 0);
        // Channel axis starts at trc1 + 1, so trace j sits at channel trc1 + j + 1, matching ch
        // below.
        rSampling = new Sampling(sdh.ntrc, 1, sdh.trc1 + 1);

        // Arrays are reallocated at the current range's trace count on every call, so a narrower
        // range gives shorter arrays.
        rx = new float[sdh.ntrc];
        ry = new float[sdh.ntrc];
        tt = new float[2][sdh.ntrc];
        ch = new float[sdh.ntrc];
        for (int j = 0; j < sdh.ntrc; j++) {
            rx[j] = (float) sdh.coords[j][0];
            ry[j] = (float) sdh.coords[j][1];
            ch[j] = sdh.trc1 + j + 1; // includes all traces
        }

        log.fine("  generate image");
        SeismicEventParms eventParms = sessionParms.eventParms;
        // Both zero means no location yet: start at the grid centre, e.g. nx 200 and dx 5 give x
        // 500, with z taken from the elevation of the centre cell.
        if ((eventParms.x == 0) && (eventParms.y == 0)) {
            eventParms.x = sessionParms.fileAndGridParms.dx * sessionParms.fileAndGridParms.nx / 2.0f;
            eventParms.y = sessionParms.fileAndGridParms.dy * sessionParms.fileAndGridParms.ny / 2.0f;
            eventParms.z = rfk.elev[sessionParms.fileAndGridParms.ny / 2][sessionParms.fileAndGridParms.nx / 2];
        }

        eventPick = new CursorPick(
                sessionParms.fileAndGridParms.nx, 0.0, sessionParms.fileAndGridParms.dx,
                sessionParms.fileAndGridParms.ny, 0.0, sessionParms.fileAndGridParms.dy);

        // Seeds the pick with the event's current x, y.
        eventPick.setPick(eventParms.x, eventParms.y);

        chanPick = new CursorPick(
                sdh.nt, 0.0, sdh.dt,
                sdh.ntrc, sessionParms.fileAndGridParms.chanStart, 1.0);

        // eventParms.mapType holds the enum name, e.g. "STACK_POWER"; valueOf throws
        // IllegalArgumentException for any other text.
        mapType = SurfaceWaveKmig.MapType.valueOf(eventParms.mapType);
        // Hand the current traces to the migrator, then image them with the event's t0, twin and
        // velocity; rfk.img then holds the result that updateView draws.
        rfk.setTraces(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
        rfk.migrate(eventParms.t0, eventParms.twin, eventParms.vel, mapType);

    }

    /**
     * Swaps in a caller's migrator, then refreshes. updateModel keeps it when nx, ny, dx and dy
     * match the session, and replaces it otherwise.
     */
    public void locate(SurfaceWaveKmig rockfallKmig, EventLocationAppParms parms) {

        rfk = rockfallKmig;
        updateModel(parms);
        updateView();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        log.fine("initComponents");

        // Builds the two plot panels, the text readouts and the toolbar, then shows the frame.
        // Each call would create a new frame.
        PlotPanel.Orientation orientation = PlotPanel.Orientation.X1RIGHT_X2UP;
        panel1 = new PlotPanel(orientation);
        Tile tile1 = panel1.getTile(0, 0);
        // Cursor motion updates the position readout; clicks pick a source location.
        tile1.addMouseMotionListener(new EventXYLocationHandler());
        tile1.addMouseListener(new EventXYClickHandler());

        // The image is indexed [y][x], so x samples run across and y samples run up.
        pxv1 = panel1.addPixels(xSampling, ySampling, rfk.img);
        pxv1.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv1.setColorModel(PlotColorModel.getColorModel(sessionParms.displayParms.imgColorModel));
        panel1.addColorBar();

        rxyView = panel1.addPoints(rx, ry);
        rxyView.setStyle(rxyStyle);
        rxyView.setMarkColor(rxyColor);
        rxyView.setMarkSize(rxySize);

        panel1.setVLabel("Y (m)");
        panel1.setHLabel("X (m)");
        panel1.setTitle("Event Location Image");
        // Limits span the sample centres, 0 to dx*(nx-1), e.g. nx 200 and dx 5 give 0 to 995.
        panel1.setHLimits(0, sessionParms.fileAndGridParms.dx * (sessionParms.fileAndGridParms.nx - 1));
        panel1.setVLimits(0, sessionParms.fileAndGridParms.dy * (sessionParms.fileAndGridParms.ny - 1));

        panel2 = new PlotPanel(orientation);
        panel2.getTile(0, 0).addMouseMotionListener(new ChanLocationHandler());
        panel2.getTile(0, 0).addMouseListener(new ChanClickHandler());

        // Traces are indexed [trace][time], with time across and channel up.
        pxv2 = panel2.addPixels(tSampling, rSampling, sdh.trcs);
        pxv2.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv2.setColorModel(PlotColorModel.getColorModel(sessionParms.displayParms.trcColorModel));
        // As in updateView, the clips apply only when both limits are nonzero
        if ((sessionParms.displayParms.minTrcValue != 0) && (sessionParms.displayParms.maxTrcValue != 0)) {
            pxv2.setClips(sessionParms.displayParms.minTrcValue, sessionParms.displayParms.maxTrcValue);
        }

        panel2.setVLabel("Channel");
        panel2.setHLabel("Time, ms");
        panel2.setTitle("Recorded Data");

        // lowerPanel holds the two fields that the motion and click handlers write; upperPanel
        // holds the two pick fields.
        JPanel upperPanel = new JPanel(new GridLayout(1, 2, 10, 10));
        JPanel lowerPanel = new JPanel(new GridLayout(1, 2, 10, 10));

        eventPositionField = new JTextField(20);
        eventPositionField.setHorizontalAlignment(JTextField.LEFT);
        eventPositionField.setBorder(BorderFactory.createEtchedBorder());
        eventPositionField.setText("X,Y,Value: ");
        eventPositionField.setEditable(false);
        lowerPanel.add(eventPositionField);

        eventValueField = new JTextField(20);
        eventValueField.setHorizontalAlignment(JTextField.LEFT);
        eventValueField.setBorder(BorderFactory.createEtchedBorder());
        eventValueField.setText("Pick X,Y,Value: ");
        eventValueField.setEditable(false);
        upperPanel.add(eventValueField);

        chanPositionField = new JTextField(20);
        chanPositionField.setHorizontalAlignment(JTextField.RIGHT);
        chanPositionField.setBorder(BorderFactory.createEtchedBorder());
        chanPositionField.setText("Cursor time,chan: ");
        chanPositionField.setEditable(false);
        lowerPanel.add(chanPositionField);

        chanValueField = new JTextField(20);
        chanValueField.setHorizontalAlignment(JTextField.RIGHT);
        chanValueField.setBorder(BorderFactory.createEtchedBorder());
        chanValueField.setText("Nearest Channel: ");
        chanValueField.setEditable(false);
        upperPanel.add(chanValueField);

        initToolBar();

        panel1.setPreferredSize(new Dimension(600, 600));
        panel2.setPreferredSize(new Dimension(600, 600));
        PlotFrame frame = new PlotFrame(panel1, panel2, PlotFrame.Split.HORIZONTAL);
        // Closing the frame ends the JVM.
        frame.setDefaultCloseOperation(PlotFrame.EXIT_ON_CLOSE);
        frame.add(jPanelToolBar, BorderLayout.PAGE_START);
        frame.add(lowerPanel, BorderLayout.SOUTH);
        frame.add(upperPanel, BorderLayout.NORTH);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Creates the toolbar widgets and wires each one to its handler. Each combo box gets its
     * initial selection before its listener is added, so setting up the toolbar starts no model
     * update.
     */
    public void initToolBar() {

        log.fine("initToolbar");

        jToolBar1 = new JToolBar();
        jButtonPrevious = new JButton();
        jButtonNext = new JButton();
        jButtonGoTo = new JButton();
        jButtonProc = new JToggleButton();
        jButtonQC = new JToggleButton();
        jButtonRand = new JButton();
        jTextFieldGoTo = new JTextField();
        jSeparator1 = new JToolBar.Separator();
        jButtonOpen = new JButton();
        jButtonSave = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jButtonT0 = new JButton();
        jSeparator3 = new JToolBar.Separator();
        jTextFieldChanRng = new JTextField();
        jTextFieldPick = new JTextField();

        jToolBar1.setRollover(true);

        jButtonPrevious.setText("<");
        jButtonPrevious.setFocusable(false);
        jButtonPrevious.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonPrevious.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Each listener only forwards to a named handler method further down.
        jButtonPrevious.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonPreviousActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonPrevious);

        jButtonNext.setText(">");
        jButtonNext.setFocusable(false);
        jButtonNext.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonNext.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonNextActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonNext);

        jButtonRand.setText("Rand");
        jButtonRand.setFocusable(false);
        jButtonRand.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonRand.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonRand.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonRandActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonRand);

        jButtonGoTo.setText("GoTo");
        jButtonGoTo.setFocusable(false);
        jButtonGoTo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonGoTo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonGoTo.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonGoToActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonGoTo);

        // Pressing Enter in the index field runs the same go-to as the button.
        jTextFieldGoTo.setColumns(4);
        jTextFieldGoTo.setText(Integer.toString(sessionParms.eventIndex));
        jTextFieldGoTo.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonGoToActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jTextFieldGoTo);
        jToolBar1.add(jSeparator1);

        jButtonQC.setText("QC");
        jButtonQC.setFocusable(false);
        jButtonQC.setSelected(false);
        jButtonQC.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonQCActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonQC);

        jButtonProc.setText("PR");
        jButtonProc.setFocusable(false);
        // Starts selected and green to match isProc = true.
        jButtonProc.setSelected(true);
        jButtonProc.setBackground(Color.GREEN);
        jButtonProc.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonProcActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonProc);
        jToolBar1.add(jSeparator2);

        jButtonT0.setText("T0");
        jButtonT0.setFocusable(false);
        jButtonT0.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonT0.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonT0.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonT0ActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonT0);

        jButtonOpen.setText("Parms");
        jButtonOpen.setFocusable(false);
        jButtonOpen.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonParmsActionPerformed(evt);
                    }
                }
        );

        jToolBar1.add(jButtonOpen);

        jButtonSave.setText("Save");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSave.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jButtonSaveActionPerformed(evt);
                    }

                }
        );

        jToolBar1.add(jButtonSave);
        jToolBar1.add(jSeparator3);

        // Index 0 (STACK) matches the default mapType STACK_POWER.
        this.jComboBoxMethod = new JComboBox<>(mapTypes);
        jComboBoxMethod.setSelectedIndex(0);
        jComboBoxMethod.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxMethodActionPerformed(evt);
            }
        });
        jToolBar1.add(jComboBoxMethod);

        this.jComboBoxRange = new JComboBox<>(rangeTypes);
        jComboBoxRange.setSelectedIndex(0);
        jComboBoxRange.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxRangeActionPerformed(evt);
            }
        });
        jToolBar1.add(jComboBoxRange);

        jTextFieldChanRng.setColumns(6);
        // Shows the current range as start-end, e.g. 1-380.
        jTextFieldChanRng.setText(String.format("%s-%s", sessionParms.fileAndGridParms.chanStart, sessionParms.fileAndGridParms.chanEnd));
        jTextFieldChanRng.addActionListener(
                new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        jTextFieldChanRngActionPerformed(evt);
                    }

                }
        );

        jToolBar1.add(jTextFieldChanRng);

        this.jComboBoxLabel = new JComboBox<>(EventLabels.labelTypes);
        jComboBoxLabel.setSelectedIndex(0);
        jComboBoxLabel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxLabelActionPerformed(evt);
            }

        });
        jToolBar1.add(jComboBoxLabel);

        jTextFieldPick.setColumns(24);
        // Read-only summary of the event, refreshed after picks and in updateView.
        jTextFieldPick.setText(SeismicEvent.eventInfo(sessionParms.eventParms));
        jTextFieldPick.setEditable(false);
        jToolBar1.add(jTextFieldPick);

        jToolBar1.setFloatable(false);

        // GridBagLayout with default constraints keeps the toolbar at its preferred size, centred
        // in the panel.
        jPanelToolBar = new JPanel(new GridBagLayout());
        jPanelToolBar.add(jToolBar1, new GridBagConstraints());

    }

    /**
     * Applies a new map type. The copy carries the enum name; when it matches the session in file,
     * event, range and grid, updateModel reads no new data and keeps the migrator, only
     * remigrating with the new type.
     */
    private void jComboBoxMethodActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingView) {
            return;
        }
        this.mapType = this.parseMapType((String) this.jComboBoxMethod.getSelectedItem());

        EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
        parms.eventParms.mapType = this.mapType.toString();

        log.fine(String.format("jComboBoxMethodAction: %s", parms.eventParms.mapType));
        updateModel(parms);
        updateView();
    }

    /**
     * Maps a combo label to its enum: STACK gives STACK_POWER, RATIO gives WIN_RATIO_RMS, ALPHA
     * gives ALPHA_TRIM, and any other text gives STACK_POWER.
     */
    private SurfaceWaveKmig.MapType parseMapType(String type) {
        SurfaceWaveKmig.MapType mapType;
        switch (type) {
            case "STACK":
                mapType = SurfaceWaveKmig.MapType.STACK_POWER;
                break;

            case "ALPHA":
                mapType = SurfaceWaveKmig.MapType.ALPHA_TRIM;
                break;

            case "RATIO":
                mapType = SurfaceWaveKmig.MapType.WIN_RATIO_RMS;
                break;

            default:
                mapType = SurfaceWaveKmig.MapType.STACK_POWER;
                break;
        }
        return mapType;
    }

    /**
     * Maps a map type name, as events store it, to its combo box index in mapTypes; other names
     * give 0.
     */
    public int getMapTypeIndex(String mapType) {
        int index;
        switch (mapType) {
            case "STACK_POWER":
                index = 0;
                break;

            case "WIN_RATIO_RMS":
                index = 1;
                break;

            case "ALPHA_TRIM":
                index = 2;
                break;

            default:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * fromChanRng tells the range combo handler, when the channel range field's handler calls it,
     * to take the typed range. Setting the field's text fires no action, so fromComboBox stays
     * false. settingView is true while the code itself selects combo box items, whose handlers
     * then do nothing.
     */
    boolean settingView = false;
    boolean fromComboBox = false;
    String rangeString = null;
    boolean fromChanRng = false;

    /**
     * Handles Enter in the range field. The typed text becomes the range, and the work is handed
     * to jComboBoxRangeActionPerformed with fromChanRng set, so that handler reads the field
     * instead of a preset.
     */
    private void jTextFieldChanRngActionPerformed(java.awt.event.ActionEvent evt) {

        if (fromComboBox) {   // set from combo box
            fromComboBox = false;
            jTextFieldChanRng.setText(rangeString);
            return;
        }

        try {
            EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
            String range = jTextFieldChanRng.getText().trim();
            // Here the index only labels the log line: presets map to 0-2 and any other text to 3
            // (CUSTOM).
            int rangeItem = getRangeIndex(range);
            parms.eventParms.chanRange = range;

            log.fine(String.format("jTextFieldChanRngAction: %s %s", range, rangeTypes[rangeItem]));

            // Non-numeric text throws NumberFormatException here, which is caught and reported
            // before the combo handler touches the model.
            int[] rng = parseChanRange(range);
            parms.fileAndGridParms.chanStart = rng[0];
            parms.fileAndGridParms.chanEnd = rng[1];
            fromChanRng = true;
            jComboBoxRangeActionPerformed(evt);

        } catch (NumberFormatException e) {
            System.err.println("Channel Range Parse Error");
        }

    }

    /**
     * Sets the channel range from the preset chosen in the combo box, or from the range field when
     * its handler calls in, then reloads traces, remigrates and redraws.
     */
    private void jComboBoxRangeActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingView) {
            return;
        }

        if (fromChanRng) {    // set from channel range field
            rangeString = jTextFieldChanRng.getText().trim();
            log.fine("jComboBoxRangeAction: from jTextFieldChanRng " + rangeString);
            fromChanRng = false;
        } else {    // selected combo box
            // Presets: ALL gives 1-380, SLOPE gives 20-140, ICE gives 220-380; CUSTOM keeps the
            // field's current text.
            String rangeType = (String) jComboBoxRange.getSelectedItem();

            switch (rangeType) {
                case "ALL":
                    rangeString = rangeStrings[0];
                    break;

                case "SLOPE":
                    rangeString = rangeStrings[1];
                    break;

                case "ICE":
                    rangeString = rangeStrings[2];
                    break;

                default:
                    rangeString = jTextFieldChanRng.getText().trim();
                    break;
            }
            log.fine("jComboBoxRangeAction: from jComboBoxRange " + rangeString);
            jTextFieldChanRng.setText(rangeString);
        }

        // build new parameter set with appropriate channel range
        EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
        // The event index is unchanged, so updateModel takes its trace-range branch instead of
        // rereading the event.
        parms.eventParms.chanRange = rangeString;
        int[] rng = parseChanRange(rangeString);
        parms.fileAndGridParms.chanStart = rng[0];
        parms.fileAndGridParms.chanEnd = rng[1];

        updateModel(parms);
        updateView();
        plotTravelTimes();

    }

    /**
     * Writes the current range text and map type into the event, saves it through the data
     * handler, then redraws the saved-event mark. A save failure prints a message and leaves the
     * mark as it was.
     */
    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            sessionParms.eventParms.chanRange = jTextFieldChanRng.getText().trim();
            // Stored as the enum name, e.g. RATIO is saved as WIN_RATIO_RMS, which getMapTypeIndex
            // later maps back to the combo index.
            sessionParms.eventParms.mapType = parseMapType((String) jComboBoxMethod.getSelectedItem()).toString();

            log.fine("jButtonSaveAction: " + sessionParms.eventParms.eventAttributes());
            sdh.saveEvent(sessionParms.eventParms);

            if (evtView != null) {
                panel1.remove(evtView);
            }

            evtView = panel1.addPoints(new float[]{(float) sessionParms.eventParms.x},
                    new float[]{(float) sessionParms.eventParms.y});
            evtView.setStyle(evtStyle);
            evtView.setMarkColor(evtColor);
            evtView.setMarkSize(evtSize);

        } catch (SeisException e) {
            e.printStackTrace();
            System.out.println("Seismic Event Save Failed: " + e.getMessage());

        }
    }

    /**
     * Stores the chosen label straight into the session event; the label does not affect the
     * image, so no model update or redraw follows.
     */
    private void jComboBoxLabelActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingView) {
            return;
        }
        sessionParms.eventParms.label = (String) jComboBoxLabel.getSelectedItem();
        log.fine("jComboBoxLabelAction: " + sessionParms.eventParms.label);
    }

    /**
     * Finds the trimmed label's position in EventLabels.labelTypes by exact match; an unknown
     * label gives 0, the first entry.
     */
    private int getEventLabelIndex(String labelText) {
        String tmp = labelText.trim();
        for (int i = 0; i < EventLabels.labelTypes.length; i++) {
            if (tmp.compareTo(EventLabels.labelTypes[i]) == 0) {
               return i;
            }
        }
  
       return 0;
    }

    /**
     * Maps a range string to its preset's combo index by exact match after trimming. "1-380" is
     * listed for both ALL and CUSTOM and always maps to ALL (0). Any other text, e.g. "30-90" or
     * "20 - 140", maps to CUSTOM (3).
     */
    private int getRangeIndex(String rangeString) {
        int rangeItem;
        String tmp = rangeString.trim();
        switch (tmp) {
            case "1-380":
                rangeItem = 0;
                break;
            case "20-140":
                rangeItem = 1;
                break;
            case "220-380":
                rangeItem = 2;
                break;
            default:
                rangeItem = 3;
                break;
        }
        return rangeItem;
    }

    /**
     * Lets the user edit all parameters in the dialog; updateModel then redoes only the stages
     * whose fields changed.
     */
    private void jButtonParmsActionPerformed(java.awt.event.ActionEvent evt) {

        EventLocationAppParms parms = EventLocationAppDialog.runDialog(sessionParms);

        System.out.println("Edited sessionParms: ");
        System.out.println(parms.toString());

        updateModel(parms);
        updateView();
    }

    /**
     * Wraps past the last event: with 10 events, index 9 goes to 0. The new index is put in the
     * go-to field, and the go-to handler does the read.
     */
    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
        int index = (sessionParms.eventIndex + 1) % sdh.eventLength;
        log.fine("jButtonNextAction: goTo " + index);
        jTextFieldGoTo.setText(Integer.toString(index));
        jButtonGoToActionPerformed(evt);
    }

    /**
     * Steps back, wrapping from 0 to the last event, e.g. to 9 when there are 10 events.
     */
    private void jButtonPreviousActionPerformed(java.awt.event.ActionEvent evt) {
        int index = sessionParms.eventIndex - 1;
        if (index < 0) {
            index = sdh.eventLength - 1;
        }

        log.fine("jButtonPreviousAction: goTo " + index);
        jTextFieldGoTo.setText(Integer.toString(index));
        jButtonGoToActionPerformed(evt);

    }

    /**
     * Reads the event typed in the go-to field into sessionParms. It then sets the range, method
     * and label widgets from that event with settingView on, so their handlers stay idle, and
     * refreshes. Any exception, including one from non-numeric text, stops the sequence and is
     * printed.
     */
    private void jButtonGoToActionPerformed(java.awt.event.ActionEvent evt) {
        int tmp;
        try {
            tmp = Integer.parseInt(jTextFieldGoTo.getText().trim());
            log.fine("jButtonGoToAction: GoTo " + tmp);
            readEvent(tmp);
            log.fine("  event attributes: " + sessionParms.eventParms.eventAttributes());

            settingView = true;
            jTextFieldChanRng.setText(sessionParms.eventParms.chanRange);
            jComboBoxRange.setSelectedIndex(getRangeIndex(sessionParms.eventParms.chanRange));

            jTextFieldGoTo.setText(Integer.toString(sessionParms.eventIndex));
            jComboBoxMethod.setSelectedIndex(getMapTypeIndex(sessionParms.eventParms.mapType));
            jComboBoxLabel.setSelectedIndex(getEventLabelIndex(sessionParms.eventParms.label));
            settingView = false;

            // The copy matches the session in event index and range, so updateModel rereads
            // nothing and only rebuilds the derived arrays and the image.
            EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
            updateModel(parms);
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Go To Event error");
        }
    }

    /**
     * Picks an index from 0 to eventLength - 1 by rounding a scaled uniform value, then goes to
     * it.
     */
    private void jButtonRandActionPerformed(java.awt.event.ActionEvent evt) {
        int tmp = (int) Math.round(Math.random() * (sdh.eventLength - 1));
        log.fine("jButtonRandAction: goTo " + tmp);
        jTextFieldGoTo.setText(Integer.toString(tmp));
        jButtonGoToActionPerformed(evt);
    }

    /**
     * Only records the toggle state; updateView colours the button from it.
     */
    private void jButtonQCActionPerformed(java.awt.event.ActionEvent evt) {
        log.fine("jButtonQCAction");
        isQC = jButtonQC.isSelected();
    }

    /**
     * Toggles processing and forces the data file to reopen. The copy is taken first, so it keeps
     * the real file name while the session's is overwritten. updateModel then sees a different
     * name and builds a new handler, passing the filter modules only when isProc is true.
     */
    private void jButtonProcActionPerformed(java.awt.event.ActionEvent evt) {
        log.fine("jButtonProcAction");
        isProc = jButtonProc.isSelected();

        EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
        sessionParms.fileAndGridParms.jsFileName = "null";
        sessionParms.fileAndGridParms.jsFileName = "null";
        updateModel(parms);
        updateView();
    }

    /**
     * Loads the event at index into the data handler, takes its parameters as the session event,
     * and limits the traces to the event's stored channel range. It writes into sessionParms
     * directly, so updateModel copies these results into the incoming parameters afterwards.
     */
    private void readEvent(int index) throws SeisException {

        sessionParms.eventIndex = index;
        sdh.read(index);
        sessionParms.eventParms = sdh.getEvent();

        int[] rng = parseChanRange(sessionParms.eventParms.chanRange);
        sessionParms.fileAndGridParms.chanStart = rng[0];
        sessionParms.fileAndGridParms.chanEnd = rng[1];
        // Zero-based trace indices, one below the channel numbers.
        sdh.setTraceRange(rng[0] - 1, rng[1] - 1);
        sdh.getTraces();

    }

    /**
     * Splits on spaces, commas and hyphens and parses the first two tokens, so "20-140", "20,140"
     * and "20 140" all give {20, 140}. Extra tokens are ignored. Fewer than two tokens throw
     * NoSuchElementException, and non-integers throw NumberFormatException.
     */
    private int[] parseChanRange(String range) {

        int[] rng = new int[2];

        StringTokenizer st = new StringTokenizer(range, " ,-");
        rng[0] = Integer.parseInt(st.nextToken());
        rng[1] = Integer.parseInt(st.nextToken());

        return rng;
    }

    /**
     * True while a time-zero dialog is open.
     */
    private boolean t0vActive = false;

    public void jButtonT0ActionPerformed(java.awt.event.ActionEvent evt) {

        // Only one time-zero dialog at a time. The flag returns to false when the dialog
        // reports INTERACTION_INACTIVE or is closed.
        if (t0vActive) {
            return;
        }

        // The dialog works in milliseconds: twin in seconds is passed times 1000, and the change
        // handlers scale values back by 0.001.
        dialog = new TimeZeroAppDialog(new JFrame(), 500, 1000 * sessionParms.eventParms.twin);

        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dialog.dispose();
                t0vActive = false;
            }
        });

        // Time-zero and window changes only redraw the arrival curves; the image is remigrated
        // only when the dialog asks for an update.
        dialog.addTimeZeroSubscriber(
                new TimeZeroChangeHandler());

        dialog.addTimeWinSubscriber(
                new TimeWinChangeHandler());

        dialog.addStateSubscriber(
                new ParameterSubscriber() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                System.out.println(
                        "State Change: " + evt.getOldValue() + " -> " + evt.getNewValue());
                if (evt.getNewValue().equals("UPDATE_REQUESTED")) {
                    // Rebuild from the session, which already holds the t0 and twin the dialog
                    // set, then tell the dialog the update is finished.
                    EventLocationAppParms parms = new EventLocationAppParms(sessionParms);
                    updateModel(parms);
                    updateView();
                    dialog.updateDone();

                } else if (evt.getNewValue().equals("INTERACTION_INACTIVE")) {
                    dialog.dispose();
                    t0vActive = false;
                }
            }
        }
        );

        t0vActive = true;
        dialog.setVisible(true);
    }

    public TimeZeroAppDialog dialog;

    private JButton jButtonGoTo;
    private JButton jButtonRand;
    private JToggleButton jButtonProc;
    private JToggleButton jButtonQC;
    private JButton jButtonNext;
    private JButton jButtonOpen;
    private JButton jButtonPrevious;
    private JButton jButtonSave;
    private JButton jButtonT0;
    private JComboBox<String> jComboBoxRange;
    private JComboBox<String> jComboBoxMethod;
    private JComboBox<String> jComboBoxLabel;
    public JPanel jPanelToolBar;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JTextField jTextFieldGoTo;
    private JTextField jTextFieldChanRng;
    private JTextField jTextFieldPick;
    public JToolBar jToolBar1;

    /**
     * Image value at the grid sample nearest (x1, x2); img is indexed [y][x], so x2 selects the
     * row.
     */
    public float getValueAt(double x1, double x2) {
        return rfk.img[ySampling.indexOfNearest(x2)][xSampling.indexOfNearest(x1)];
    }

    /**
     * Passes the session itself, so every comparison in updateModel matches. No data is reread and
     * the migrator is kept, but samplings, arrays and the image are rebuilt and then redrawn.
     */
    public void update() {
        updateModel(sessionParms);
        updateView();
    }

    /**
     * Replaces every plot layer with one built from the current model, since updateModel may have
     * replaced the image, the traces and the coordinate arrays. It also resyncs the toolbar with
     * the session event, setting the combo boxes under settingView so their handlers start no
     * further update.
     */
    public void updateView() {

        // The colour bar is removed before the old image view and added back after the new one.
        panel1.removeColorBar();
        panel1.remove(pxv1);

        pxv1 = panel1.addPixels(xSampling, ySampling, rfk.img);
        pxv1.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv1.setColorModel(PlotColorModel.getColorModel(sessionParms.displayParms.imgColorModel));
        if ((sessionParms.displayParms.minImgValue != 0) && (sessionParms.displayParms.maxImgValue != 0)) {
            pxv1.setClips(sessionParms.displayParms.minImgValue, sessionParms.displayParms.maxImgValue);
        }

        panel1.addColorBar();

        if (rxyView != null) {
            panel1.remove(rxyView);
        }
        rxyView = panel1.addPoints(rx, ry);
        rxyView.setStyle(rxyStyle);
        rxyView.setMarkColor(rxyColor);
        rxyView.setMarkSize(rxySize);

        SeismicEventParms eventParms = sessionParms.eventParms;
        if (evtView != null) {
            panel1.remove(evtView);
        }

        evtView = panel1.addPoints(new float[]{(float) eventParms.x}, new float[]{(float) eventParms.y});
        evtView.setStyle(evtStyle);
        evtView.setMarkColor(evtColor);
        evtView.setMarkSize(evtSize);

        panel2.remove(pxv2);

        pxv2 = panel2.addPixels(tSampling, rSampling, sdh.trcs);
        // Fit the channel axis to the current range, since the trace count can change between
        // updates.
        panel2.setVLimits(rSampling.getFirst(), rSampling.getLast());
        pxv2.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv2.setColorModel(PlotColorModel.getColorModel(sessionParms.displayParms.trcColorModel));
        if ((sessionParms.displayParms.minTrcValue != 0) && (sessionParms.displayParms.maxTrcValue != 0)) {
            pxv2.setClips(sessionParms.displayParms.minTrcValue, sessionParms.displayParms.maxTrcValue);
        }

        // Redraws the arrival curves for the current event location, t0 and twin.
        plotTravelTimes();

        // Resync the toolbar fields with the session event.
        jTextFieldGoTo.setText(Integer.toString(sessionParms.eventIndex));
        jTextFieldPick.setText(SeismicEvent.eventInfo(eventParms));
        settingView = true;
        jComboBoxLabel.setSelectedIndex(getEventLabelIndex(eventParms.label));
  
        jTextFieldChanRng.setText(eventParms.chanRange);
        jComboBoxMethod.setSelectedIndex(getMapTypeIndex(eventParms.mapType));
        settingView = false;

        // Blue text marks an active toggle, red an inactive one.
        if (isProc) {
            jButtonProc.setForeground(Color.BLUE);
        } else {
            jButtonProc.setForeground(Color.RED);
        }

        if (isQC) {
            jButtonQC.setForeground(Color.BLUE);
        } else {
            jButtonQC.setForeground(Color.RED);
        }

    }

    // log all levels to the console only
    static {
        Handler handlerObj = new ConsoleHandler();
        handlerObj.setLevel(Level.ALL);
        log.addHandler(handlerObj);
        log.setLevel(Level.ALL);
        // Stops records from also reaching the root logger's handlers, so each message is printed
        // once.
        log.setUseParentHandlers(false);
    }

    /**
     * Receives time-zero changes from the dialog in milliseconds and stores them in seconds, e.g.
     * 250 becomes 0.25, then redraws the curves. The new value must be a Double, or the cast
     * fails.
     */
    private class TimeZeroChangeHandler extends ParameterSubscriber {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            sessionParms.eventParms.t0 = (float) (0.001 * (double) evt.getNewValue());
            plotTravelTimes();
        }

    }

    /**
     * Same for the window length, which sets the spacing between the two arrival curves.
     */
    private class TimeWinChangeHandler extends ParameterSubscriber {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            sessionParms.eventParms.twin = (float) (0.001 * (double) evt.getNewValue());
            plotTravelTimes();
        }

    }

    public JTextField eventPositionField;
    public JTextField eventValueField;

    public JTextField chanPositionField;
    public JTextField chanValueField;

    /**
     * Shows the cursor position and the image value under it as the mouse moves or drags over the
     * image.
     */
    private class EventXYLocationHandler implements MouseMotionListener {

        @Override
        public void mouseMoved(MouseEvent event) {
            updateLocation(event);
        }

        @Override
        public void mouseDragged(MouseEvent event) {
            updateLocation(event);
        }

        private void updateLocation(MouseEvent event) {
            if (eventPick.getPick(event)) {
                lastPickEvent = event;
                // The displayed coordinates add the origin wx0, wy0 to the grid-relative pick; the
                // value comes from the picked cell [iy][ix].
                eventPositionField.setText(String.format("Cursor X,Y,Value: [%10.2f, %10.2f, %10.2f]",
                        sessionParms.fileAndGridParms.wx0 + eventPick.xd,
                        sessionParms.fileAndGridParms.wy0 + eventPick.yd,
                        rfk.img[eventPick.iy][eventPick.ix]));
            }
        }
    }

    /**
     * Picks the event location with any mouse button except the primary one. It stores x, y, the
     * cell's elevation and image value, derives a label, marks the point and redraws the arrival
     * curves.
     */
    private class EventXYClickHandler implements MouseListener {

        SurfaceWaveKmig.SearchResult result = rfk.new SearchResult(0, 0, 0.0f);

        private EventXYClickHandler() {
        }

        @Override
        public void mousePressed(MouseEvent event) {
        }

        @Override
        public void mouseReleased(MouseEvent event) {
        }

        @Override
        public void mouseEntered(MouseEvent event) {
        }

        @Override
        public void mouseExited(MouseEvent event) {
        }

        @Override
        public void mouseClicked(MouseEvent event) {

            int button = event.getButton();
            // MouseEvent.BUTTON1 is 1, so primary-button clicks are ignored.
            if (button == 1) {
                return;
            }

            if (eventPick.getPick(event)) {

                SeismicEventParms eventParms = sessionParms.eventParms;

                // Stored grid-relative, without the wx0, wy0 offsets shown in the cursor readout.
                eventParms.x = eventPick.xd;
                eventParms.y = eventPick.yd;
                eventParms.z = rfk.elev[eventPick.iy][eventPick.ix];
                eventParms.power = rfk.img[eventPick.iy][eventPick.ix];
                eventParms.label = eventLabels.getLabel(eventParms.x - 500.0, eventParms.y - 500.0);
                // settingView is false here, so any action event from this selection reaches
                // jComboBoxLabelActionPerformed, which stores the selected item as the label.
                jComboBoxLabel.setSelectedIndex(eventLabels.getLabelIndex(eventParms.x - 500.0, eventParms.y - 500.0));

                jTextFieldPick.setText(SeismicEvent.eventInfo(eventParms));

                // Only one source mark is kept, so the previous one is removed first.
                if (srcView != null) {
                    panel1.remove(srcView);
                }

                srcView = panel1.addPoints(new float[]{(float) eventPick.xd},
                        new float[]{(float) eventPick.yd});
                srcView.setStyle(srcStyle);
                srcView.setMarkColor(srcColor);
                srcView.setMarkSize(srcSize);

                plotTravelTimes();

            }
        }

    }

    private class ChanLocationHandler implements MouseMotionListener {

        @Override
        public void mouseMoved(MouseEvent event) {
            updateLocation(event);
        }

        @Override
        public void mouseDragged(MouseEvent event) {
            updateLocation(event);
        }

        /**
         * Shows time, the row index iy and the trace value under the cursor.
         */
        private void updateLocation(MouseEvent event) {
            if (chanPick.getPick(event)) {
                lastChanEvent = event;
                chanPositionField.setText(String.format("Cursor Time,Chan,Value: [%10.3f, %4d, %12.5g]",
                        chanPick.xd, chanPick.iy, sdh.trcs[chanPick.iy][chanPick.ix]));
            }
        }
    }

    /**
     * Marks on the location image where the clicked channel's trace lies, using that trace's rx,
     * ry.
     */
    private class ChanClickHandler implements MouseListener {

        @Override
        public void mousePressed(MouseEvent event) {
        }

        @Override
        public void mouseReleased(MouseEvent event) {
        }

        @Override
        public void mouseEntered(MouseEvent event) {
        }

        @Override
        public void mouseExited(MouseEvent event) {
        }

        @Override
        public void mouseClicked(MouseEvent event) {

            if (chanPick.getPick(event)) {
                chanPositionField.setText(String.format("Cursor Time,Chan,Value: [%10.3f, %4d, %12.5g]",
                        chanPick.xd, Math.round(chanPick.yd), sdh.trcs[chanPick.iy][chanPick.ix]));

                if (chanView != null) {
                    // The mark lives on the image panel, so it is removed from there.
                    panel1.remove(chanView);
                }

                // Convert the channel coordinate to a trace index and clamp it to the loaded
                // traces, e.g. chanStart 20 and a pick at 25.4 give 5; picks beyond either end
                // land on the first or last trace.
                int chan = (int) Math.round(chanPick.yd) - sessionParms.fileAndGridParms.chanStart;
                chan = Math.min(chan, sdh.ntrc - 1);
                chan = Math.max(chan, 0);

                chanView = panel1.addPoints(new float[]{rx[chan]}, new float[]{ry[chan]});
                chanView.setStyle(chanStyle);
                chanView.setMarkColor(chanColor);
                chanView.setMarkSize(chanSize);

            }
        }

    }

    /**
     * Built on the first plotTravelTimes call; later changes to wx0 or wy0 do not rebuild it.
     */
    TwoPointTravelTime tptt = null;
    /**
     * Fixed constants for TwoPointTravelTime: two x, y points, shifted by wx0 and wy0 into
     * grid-relative coordinates, and the values va and vb.
     */
    static double xi0 = 465515.6;
    static double yi0 = 5607941;
    static double xi1 = 466825.5;
    static double yi1 = 5608647;
    static double va = 500;
    static double vb = 1500;

    /**
     * Computes each trace's predicted arrival from the event's x, y, with 0 as third coordinate,
     * to the trace coordinates, then shifts it by t0 and adds a second curve twin later. Both are
     * plotted against channel number on the trace panel, replacing the previous curves. For
     * example, a 0.8 s travel time with t0 0.2 and twin 0.5 plots at 1.0 and 1.5.
     */
    public void plotTravelTimes() {

        if (ttView != null) {
            panel2.remove(ttView);
        }

        if (tptt == null) {
            tptt = new TwoPointTravelTime(xi0 - sessionParms.fileAndGridParms.wx0,
                    yi0 - sessionParms.fileAndGridParms.wy0,
                    xi1 - sessionParms.fileAndGridParms.wx0,
                    yi1 - sessionParms.fileAndGridParms.wy0,
                    va, vb);
        }

        // Fills tt[0] for every loaded trace; updateModel sized tt to the current trace count.
        tptt.travelTime(sdh.ntrc,
                new double[]{sessionParms.eventParms.x, sessionParms.eventParms.y, 0.0},
                sdh.coords,
                tt[0]);

        for (int j = 0; j < sdh.ntrc; j++) {
            tt[0][j] += sessionParms.eventParms.t0;
            tt[1][j] = tt[0][j] + sessionParms.eventParms.twin;
        }

        ttView = panel2.addPoints(tt[0], ch);
        ttView.setStyle(ttStyle);
        ttView.setLineColor(ttColor);
        ttView.setLineWidth(ttSize);

        if (tpView != null) {
            panel2.remove(tpView);
        }
        tpView = panel2.addPoints(tt[1], ch);
        tpView.setStyle(tpStyle);
        tpView.setLineColor(tpColor);
        tpView.setLineWidth(tpSize);
    }

    // main method for interactive event location GUI
    public static void main(String[] args) {
 
        // Starts the app: ensures the session folder exists, loads saved parameters or defaults,
        // lets the user edit them, saves them as the next run's defaults, backs up the event file
        // and opens the window.
        EventLocationAppParms sessionParms = null;

        // Test for SESSION_DIR
        File f = new File(SESSION_DIR);
        if (!f.isDirectory()) {
            // SESSION_DIR does not exist - creating it
            f.mkdirs();
        }

        // from user parameter file
        f = new File(EVENT_LOCATION_PARMS);
        // Test for startup parameter file; exit on read failure
        if (f.exists()) {
            try {
                sessionParms = (EventLocationAppParms) JsonUtil.fromJsonFile(EventLocationAppParms.class, EVENT_LOCATION_PARMS);
            } catch (SeisException ex) {
                ex.printStackTrace();
                System.exit(500);
            }
        }

        // set nominal paramaters if json doesn't exist
        if (sessionParms == null) {
            sessionParms = new EventLocationAppParms();  // nominal defaults
        }

        // set default channel file if it is null
        if (sessionParms.fileAndGridParms.chanFile == null) {
            sessionParms.fileAndGridParms.chanFile = "geometry.csv";
        }

        // run event location parameter dialog
        EventLocationAppParms parms = EventLocationAppDialog.runDialog(sessionParms);

        // copy the edited parameters through JSON
        String buf = JsonUtil.toJsonString(parms);
        EventLocationAppParms newParms
                = (EventLocationAppParms) JsonUtil.fromJsonString(EventLocationAppParms.class, buf);

        // store parameters in JSON file
        try {
            // Saved to the same path it was loaded from, so the edited values become the next
            // run's starting point.
            JsonUtil.toJsonFile(newParms, f.getAbsolutePath());

            // create a back up copy of the event file
            Path source = Paths.get(sessionParms.fileAndGridParms.eventFile);
            // The backup uses the event file named in the parameters as loaded, before the dialog;
            // a failure here or in the save is printed, and startup continues.
            Path target = Paths.get(sessionParms.fileAndGridParms.eventFile + ".bak");
            Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("Edited sessionParms: " + JsonUtil.toJsonString(newParms));
        // The constructor builds the model and shows the window; main then returns while the
        // window keeps running.
        new EventLocationApp(newParms);

    }

}
