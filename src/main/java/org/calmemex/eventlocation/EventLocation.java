/*
 * Reads one recorded seismic event through a data handler, migrates its traces into a power image
 * on an x/y grid, and shows that image beside a time-by-channel trace panel in a Swing frame with
 * a toolbar. updateModel is the central step. It compares the requested parameters with the
 * current ones to decide whether to re-read data, reset the trace range or rebuild the migration
 * object, then rebuilds samplings and receiver arrays and migrates. updateComponents then redraws
 * every view from that shared state (sdh, rfk, eventParms, tt, dispT0). Mouse, toolbar and dialog
 * handlers change eventParms or the display time zero and call plotTravelTimes to redraw the
 * modelled arrival lines; updateModel must run before initComponents, which reads rfk.img,
 * sdh.trcs and the samplings.
 */
package org.calmemex.eventlocation;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PixelsView;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;
import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.util.ArrayMath;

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
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.javaseis.util.SeisException;
import org.calmemex.javaseis.parameters.ParameterSubscriber;
import org.calmemex.javaseis.plot.CursorPick;
import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.netbeans.eventlocation.EventLocationDialog;
import org.calmemex.netbeans.eventlocation.VelocityTimeZeroDialog;
import org.calmemex.parms.JsonUtil;
import org.calmemex.sigproc.PostPreRatio;

public class EventLocation {
    public JTextField eventPositionField;
    public JTextField eventValueField;
    public JTextField chanPositionField;
    public JTextField chanValueField;
    public JPanel jPanelToolBar;
    public JToolBar jToolBar1;
    public PlotPanel panel1;
    public PlotPanel panel2;
    public PixelsView pxv1;
    public PixelsView pxv2;

    public boolean interacting = false;
    /**
     * Selected map type passed to every migrate call; the method combo box replaces it by enum
     * name.
     */
    public SurfaceWaveKmig.MapType mapType = SurfaceWaveKmig.MapType.STACK_POWER;
    /**
     * Grid samplings start at 0, so image axes are metres from the grid origin (wx0, wy0);
     * tSampling is time per sample and rSampling is channel numbers.
     */
    public Sampling xSampling;
    public Sampling ySampling;
    public Sampling tSampling;
    public Sampling rSampling;
    /**
     * Receiver coordinates as floats, one per trace, copied from sdh.coords in updateModel.
     */
    public float[] rx;
    public float[] ry;
    public PointsView rxyView = null;
    public Color rxyColor = Color.BLACK;
    public String rxyStyle = "o";
    public float rxySize = 3f;
    /**
     * Row 0 holds the start line time per trace and row 1 the end line time (start plus twin); ch
     * holds the matching channel numbers for the vertical axis.
     */
    public float[][] tt;
    public float[] ch;
    public PointsView ttView = null;
    public PointsView tpView = null;
    public Color ttColor = Color.RED;
    public Color tpColor = Color.BLUE;
    public String ttStyle = "-";
    public String tpStyle = "-";
    public float ttSize = 2f;
    public float tpSize = 1f;
    /**
     * dispT0 is the display time zero in seconds used for migration and the start lines; baseT0 is
     * its value at the last save, so save can add only the change since then to eventParms.t0.
     */
    public float baseT0;
    public float dispT0;
    public PointsView srcView = null;
    public Color srcColor = Color.DARK_GRAY;
    public String srcStyle = "O";
    public float srcSize = 10f;
    /**
     * Cursor pick on the image grid; its ix/iy index rfk.img and rfk.elev as [iy][ix].
     */
    public CursorPick eventPick;
    public MouseEvent lastPickEvent;
    public PointsView chanView = null;
    public Color chanColor = Color.MAGENTA;
    public String chanStyle = "O";
    public float chanSize = 10f;
    /**
     * Cursor pick on the trace panel, with time horizontal and channel vertical.
     */
    public CursorPick chanPick;
    public MouseEvent lastChanEvent;
    /**
     * These names must match the cases in jComboBoxSortActionPerformed; anything else falls to the
     * ALL range.
     */
    public static String[] rangeTypes = {"ALL", "SLOPE", "ICE"};
    /**
     * Arrays.toString gives "[A, B, C]"; the regex removes the first and last character and the
     * split on ", " yields the bare names in declaration order, so valueOf can map a combo
     * selection back to the enum.
     */
    public static String[] mapTypes = Arrays.toString(SurfaceWaveKmig.MapType.values())
            .replaceAll("^.|.$", "").split(", ");

    /*
     * Sector boundary points
     */
    public double[] scx = new double[]{
        465847.7117,  465960.1601, 466202.2677, 466359.9091, 466412.5549,
        466197.0691,  465989.1362
    };
    /**
     * Sector points are in the same absolute frame as wx0/wy0; initComponents shifts them to
     * grid-relative floats in sfx/sfy.
     */
    public double[] scy = new double[]{
        5608110.48,  5608057.149,  5608191.325,  5608284.059, 5608414.798,
        5608389.458,  5608280.936
    };
    String[] scMark = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * sfx/sfy are sized by scMark, and initComponents writes one entry per scx index, so scx and
     * scy must not be longer than scMark.
     */
    float[] sfx = new float[scMark.length];
    float[] sfy = new float[scMark.length];
    public PointsView scView = null;
    public Color scColor = Color.BLACK;
    public String scStyle = "o";
    public float scSize = 10f;
    /**
     * searchActive shows the sector marks, snaps start lines to post/pre ratio peaks and makes
     * image clicks search for a nearby maximum; synthData replaces recorded traces with a
     * synthetic shot in updateModel.
     */
    boolean searchActive = false;
    boolean synthData = false;

    /**
     * Migration object holding img and elev; rebuilt only when the grid size or spacing changes.
     */
    public SurfaceWaveKmig rfk;

    public SeismicDataHandler sdh;
    public GenerateSyntheticData gsd;
    public FileAndGridParms fileParms;
    public DisplayParms displayParms;
    public SeismicEventParms eventParms;
    public EventLocationParms sessionParms;
    public VelocityTimeZeroDialog dialog;

    /**
     * Session files live under the user's home directory; main creates this directory when it is
     * absent.
     */
    public static String SESSION_DIR =
            System.getProperty("user.home") + File.separator + ".calmemex"
            + File.separator + "EventLocation";
    public static String EVENT_LOCATION_PARMS =
            SESSION_DIR + File.separator + "EventLocationParms.json";

    /**
     * Creates the event location viewer for the given session parameters
     */
    public EventLocation(EventLocationParms parms) {
        // Starting from default parameters makes updateModel see the requested file, range and
        // event as changes, so the first read always happens.
        sessionParms = new EventLocationParms();
        fileParms = sessionParms.fileAndGridParms;
        displayParms = sessionParms.displayParms;
        rfk = null;
        updateModel(parms);
        // initComponents reads rfk.img, sdh.trcs and the samplings, so it must follow updateModel.
        initComponents();
    }

    /**
     * Decides what to redo by comparing parms with the current fileParms and sessionParms; those
     * fields are replaced only near the end, so every comparison sees the previous state.
     */
    public void updateModel(EventLocationParms parms) {
        boolean reRead = false;
        // A new handler is built when none exists or the file name changed, and the data is then
        // read.
        if (sdh == null || !fileParms.jsFileName.equals(parms.fileAndGridParms.jsFileName)) {
            sdh = null;
            /*
               The SeismicDataHandler instance has both file and grid
               information needed to migrate data
             */
            try {
                sdh = new SeismicDataHandler(parms.fileAndGridParms, 1250);
                reRead = true;
            } catch (SeisException e) {
                e.printStackTrace();
                System.err.println(e.getMessage());
                // A handler that cannot be built ends the whole program with status -1.
                System.exit(-1);
            }
        }
        if (fileParms.chanStart != parms.fileAndGridParms.chanStart
                || fileParms.chanEnd != parms.fileAndGridParms.chanEnd) {
            // The trace range is set on the existing handler before the read below, so the new
            // range applies to that read. Channels are numbered from 1, trace indices from 0.
            sdh.setTraceRange(parms.fileAndGridParms.chanStart - 1, parms.fileAndGridParms.chanEnd - 1);
            reRead = true;
        }
        if (sessionParms.eventIndex != parms.eventIndex) {
            reRead = true;
        }

        /*
         * NOW REREAD -OR READ- THE DATA
         */
        if (reRead) {
            try {
                // Reading replaces eventParms with the handler's stored event, so any unsaved pick
                // is lost.
                sdh.read(parms.eventIndex);
                eventParms = sdh.getEvent();
                /*
                 * DEBUG EVENT PARMS BEING READ
                 */
                System.out.println("Event at index " + parms.eventIndex);
                System.out.println(JsonUtil.toJsonString(eventParms));
            } catch (SeisException e) {
                e.printStackTrace();
                System.err.println(e.getMessage());
                System.exit(-1);
            }
        }

        if (synthData) {
            /*
                * SUBSTITUTE SYNTHETIC SHOT FOR RECORDED DATA
             */
            gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
            gsd.setVelocityModel(xi0 - fileParms.wx0, yi0 - fileParms.wy0,
                    xi1 - fileParms.wx0, yi1 - fileParms.wy0, va, vb);
            gsd.calculateSynthetic(new double[]{eventParms.x, eventParms.y, eventParms.z}, 0f);
            ArrayMath.mul(50f, sdh.trcs, sdh.trcs);
        }

        /*
         * THIS INSTANCE OF SURFACE WAVE MIGRATION PERFORMS THE BULK OF THE
         * COMPUTATION WORK
         * A new instance is created for the first event migrated
         * OR when the image grid size or spacing has changed
         */
        if (rfk == null
                || fileParms.nx != parms.fileAndGridParms.nx
                || fileParms.ny != parms.fileAndGridParms.ny
                || fileParms.dx != parms.fileAndGridParms.dx
                || fileParms.dy != parms.fileAndGridParms.dy
                ) {
            // Other changes, such as a new file or channel range, reuse the existing instance; the
            // new traces are handed over below with setTraces.
            rfk = new SurfaceWaveKmig(parms.fileAndGridParms);
        }

        // Adopting the new parameters only after all comparisons keeps the change tests above
        // correct.
        sessionParms = parms;
        fileParms = parms.fileAndGridParms;
        displayParms = parms.displayParms;

        xSampling = new Sampling(fileParms.nx, fileParms.dx, 0);
        ySampling = new Sampling(fileParms.ny, fileParms.dy, 0);
        tSampling = new Sampling(sdh.nt, sdh.dt, 0);
        // Channel axis starts at chanStart with step 1; for example chanStart 20 and 151 traces
        // give channels 20 to 170.
        rSampling = new Sampling(sdh.ntrc, 1, fileParms.chanStart);

        rx = new float[sdh.ntrc];
        ry = new float[sdh.ntrc];
        tt = new float[2][sdh.ntrc];
        ch = new float[sdh.ntrc];
        for (int j = 0; j < sdh.ntrc; j++) {
            rx[j] = (float) sdh.coords[j][0];
            ry[j] = (float) sdh.coords[j][1];
            ch[j] = (float) (fileParms.chanStart + j);
        }
        // An event with both coordinates 0 is treated as unlocated and placed at the grid centre;
        // for example nx 200 and dx 5 give x = 500, and z comes from elev at [ny/2][nx/2].
        if (eventParms.x == 0 && eventParms.y == 0) {
            /* Set to middle */
            eventParms.x = fileParms.dx * fileParms.nx / 2;
            eventParms.y = fileParms.dy * fileParms.ny / 2;
            eventParms.z = rfk.elev[fileParms.ny / 2][fileParms.nx / 2];
        }

        // Both picks are rebuilt on every update so they match the current grid and trace count.
        eventPick = new CursorPick(fileParms.nx, 0, fileParms.dx, fileParms.ny, 0, fileParms.dy);
        eventPick.setPick(eventParms.x, eventParms.y);
        chanPick = new CursorPick(sdh.nt, 0, sdh.dt, sdh.ntrc, fileParms.chanStart, 1);

        // Traces must be set before migrate, which uses them with dispT0, the time window and
        // velocity.
        rfk.setTraces(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);

        rfk.migrate(dispT0, eventParms.twin, eventParms.vel, mapType);

    }

    /**
     * Locates an event with the given migration instance and parameters
     * and refreshes the display
     */
    public void locate(SurfaceWaveKmig rockfallKmig, EventLocationParms parms) {

        rfk = rockfallKmig;

        updateModel(parms);

        updateComponents();
    }

    /**
     * Builds the image panel and trace panel, the readout fields and the toolbar, and shows them
     * in one frame.
     */
    private void initComponents() {
        PlotPanel.Orientation orientation = PlotPanel.Orientation.X1RIGHT_X2UP;
        panel1 = new PlotPanel(orientation);
        Tile tile1 = panel1.getTile(0, 0);
        tile1.addMouseMotionListener(new EventXYLocationHandler());
        tile1.addMouseListener(new EventXYClickHandler());
        pxv1 = panel1.addPixels(xSampling, ySampling, rfk.img);
        pxv1.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv1.setColorModel(PlotColorModel.spectral());
        panel1.addColorBar();

        rxyView = panel1.addPoints(rx, ry);
        rxyView.setStyle(rxyStyle);
        rxyView.setMarkColor(rxyColor);
        rxyView.setMarkSize(rxySize);
        /*
         * Setup sector boundary marks relative to the grid origin
         */
        for (int i = 0; i < scx.length; i++) {
            sfx[i] = (float) (scx[i] - fileParms.wx0);
            sfy[i] = (float) (scy[i] - fileParms.wy0);
        }
        // Adds the sector marks only when search mode is on.
        updateSectors();

        panel1.setVLabel("Y (m)");
        panel1.setHLabel("X (m)");
        panel1.setTitle("Event Location Image");
        // Limits run from 0 to the last grid node, e.g. nx 200 and dx 5 give 0 to 995 m.
        panel1.setHLimits(0, fileParms.dx * (fileParms.nx - 1));
        panel1.setVLimits(0, fileParms.dy * (fileParms.ny - 1));

        panel2 = new PlotPanel(orientation);
        panel2.getTile(0, 0).addMouseMotionListener(new ChanLocationHandler());
        panel2.getTile(0, 0).addMouseListener(new ChanClickHandler());
        pxv2 = panel2.addPixels(tSampling, rSampling, sdh.trcs);
        pxv2.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv2.setColorModel(PlotColorModel.getColorModel(displayParms.trcColorModel));
        // Clips apply only when both limits are non-zero; otherwise the view keeps its default
        // clipping.
        if (displayParms.minTrcValue != 0 && displayParms.maxTrcValue != 0) {
            pxv2.setClips(displayParms.minTrcValue, displayParms.maxTrcValue);
        }
        panel2.setVLabel("Channel");
        panel2.setHLabel("Time, ms");
        panel2.setTitle("Recorded Data");

        JPanel upperPanel = new JPanel(new GridLayout(1, 2, 10, 10));
        JPanel lowerPanel = new JPanel(new GridLayout(1, 2, 10, 10));

        eventPositionField = new JTextField(20);
        eventPositionField.setHorizontalAlignment(SwingConstants.LEFT);
        eventPositionField.setBorder(BorderFactory.createEtchedBorder());
        eventPositionField.setText("X,Y,Value: ");
        eventPositionField.setEditable(false);
        lowerPanel.add(eventPositionField);
        eventValueField = new JTextField(20);
        eventValueField.setHorizontalAlignment(SwingConstants.LEFT);
        eventValueField.setBorder(BorderFactory.createEtchedBorder());
        eventValueField.setText("Pick X,Y,Value: ");
        eventValueField.setEditable(false);
        upperPanel.add(eventValueField);

        chanPositionField = new JTextField(20);
        chanPositionField.setHorizontalAlignment(SwingConstants.RIGHT);
        chanPositionField.setBorder(BorderFactory.createEtchedBorder());
        chanPositionField.setText("Cursor time,chan: ");
        chanPositionField.setEditable(false);
        lowerPanel.add(chanPositionField);
        chanValueField = new JTextField(20);
        chanValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        chanValueField.setBorder(BorderFactory.createEtchedBorder());
        chanValueField.setText("Nearest Channel: ");
        chanValueField.setEditable(false);
        upperPanel.add(chanValueField);

        initToolBar();

        panel1.setPreferredSize(new Dimension(600, 600));
        panel2.setPreferredSize(new Dimension(600, 600));

        // Closing this frame ends the program because of EXIT_ON_CLOSE.
        PlotFrame frame = new PlotFrame(panel1, panel2, PlotFrame.Split.HORIZONTAL);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(jPanelToolBar, BorderLayout.PAGE_START);
        frame.add(lowerPanel, BorderLayout.SOUTH);
        frame.add(upperPanel, BorderLayout.NORTH);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Creates each toolbar control and wires it to its handler; the GoTo button and pressing Enter
     * in its field share one handler, and both text fields start from the session parameters.
     */
    public void initToolBar() {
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
        jTextFieldChanRng = new JTextField();
        jRadioButtonSort = new JRadioButton();
        jRadioButtonSearch = new JRadioButton();
        jRadioButtonSynth = new JRadioButton();
        jTextFieldPick = new JTextField();

        jToolBar1.setRollover(true);

        jButtonPrevious.setText("<");
        jButtonPrevious.setFocusable(false);
        jButtonPrevious.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonPrevious.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonPrevious.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonPreviousActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonPrevious);

        jButtonNext.setText(">");
        jButtonNext.setFocusable(false);
        jButtonNext.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonNext.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonNext.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonNext);

        jButtonGoTo.setText("GoTo");
        jButtonGoTo.setFocusable(false);
        jButtonGoTo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonGoTo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonGoTo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonGoToActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonGoTo);

        jTextFieldGoTo.setColumns(4);
        jTextFieldGoTo.setText(Integer.toString(sessionParms.eventIndex));
        jTextFieldGoTo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonGoToActionPerformed(evt);
            }
        });
        jToolBar1.add(jTextFieldGoTo);

        jToolBar1.add(jSeparator1);

        jButtonOpen.setText("Parms");
        jButtonOpen.setFocusable(false);
        jButtonOpen.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonOpen.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonOpen.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonOpen);

        jButtonSave.setText("Save");
        jButtonSave.setFocusable(false);
        jButtonSave.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonSave.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonSave);

        jToolBar1.add(jSeparator2);

        jComboBoxMethod = new JComboBox<>(mapTypes);
        jComboBoxMethod.setSelectedIndex(0);
        jComboBoxMethod.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBoxMethodActionPerformed(evt);
            }
        });
        jToolBar1.add(jComboBoxMethod);

        jButtonT0V.setText("V-T0");
        jButtonT0V.setFocusable(false);
        jButtonT0V.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonT0V.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonT0V.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonT0VActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonT0V);

        jComboBoxSort = new JComboBox<>(rangeTypes);
        jComboBoxSort.setSelectedIndex(0);
        jComboBoxSort.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBoxSortActionPerformed(evt);
            }
        });
        jToolBar1.add(jComboBoxSort);

        jTextFieldChanRng.setColumns(6);
        // The "start-end" form is what jTextFieldChanRngActionPerformed parses.
        jTextFieldChanRng.setText(String.format("%s-%s",
                fileParms.chanStart,
                fileParms.chanEnd));
        jTextFieldChanRng.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextFieldChanRngActionPerformed(evt);
            }
        });
        jToolBar1.add(jTextFieldChanRng);

        jRadioButtonSort.setText("Sort");
        jRadioButtonSort.setFocusable(false);
        jRadioButtonSort.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonSortActionPerformed(evt);
            }
        });
        jToolBar1.add(jRadioButtonSort);

        jRadioButtonSearch.setText("Search");
        jRadioButtonSearch.setFocusable(false);
        jRadioButtonSearch.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonSearchActionPerformed(evt);
            }
        });
        jToolBar1.add(jRadioButtonSearch);

        jRadioButtonSynth.setText("Synth");
        jRadioButtonSynth.setFocusable(false);
        jRadioButtonSynth.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonSynthActionPerformed(evt);
            }
        });
        jToolBar1.add(jRadioButtonSynth);

        jTextFieldPick.setColumns(32);
        jTextFieldPick.setText(SeismicEvent.eventInfo(eventParms));
        jTextFieldPick.setEditable(false);
        jToolBar1.add(jTextFieldPick);

        jToolBar1.setFloatable(false);

        jPanelToolBar = new JPanel(new GridBagLayout());
        jPanelToolBar.add(jToolBar1, new GridBagConstraints());
    }

    /**
     * Nothing needs re-reading here, so updateModel only remigrates with the newly selected map
     * type before the redraw.
     */
    private void jComboBoxMethodActionPerformed(ActionEvent evt) {
        mapType = SurfaceWaveKmig.MapType.valueOf((String) jComboBoxMethod.getSelectedItem());
        updateModel(sessionParms);
        updateComponents();

    }

    /**
     * Each preset only writes a range into the text field and then applies it through the same
     * path as a typed range.
     */
    private void jComboBoxSortActionPerformed(ActionEvent evt) {
        switch ((String) jComboBoxSort.getSelectedItem()) {
            case "SLOPE":
                jTextFieldChanRng.setText("20-170");
                break;
            case "ICE":
                jTextFieldChanRng.setText("180-330");
                break;
            case "ALL":
            default:
                jTextFieldChanRng.setText("1-380");
                break;
        }
        jTextFieldChanRngActionPerformed(evt);
    }

    /**
     * Sorting uses the start times left in tt[0] by the last plotTravelTimes; the trace view is
     * rebuilt and the lines recomputed for the new trace order.
     */
    private void jRadioButtonSortActionPerformed(ActionEvent evt) {
        if (jRadioButtonSort.isSelected()) {
            sdh.sortBy(tt[0]);
        } else {
            sdh.unsort();
        }
        sortup();
        plotTravelTimes();
    }

    /**
     * Replaces only the trace view after a sort change, leaving the image panel alone.
     */
    private void sortup() {
        panel2.remove(pxv2);
        pxv2 = panel2.addPixels(tSampling, rSampling, sdh.trcs);
        panel2.setVLimits(rSampling.getFirst(), rSampling.getLast());
        pxv2.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv2.setColorModel(PlotColorModel.getColorModel(displayParms.trcColorModel));
        if (displayParms.minTrcValue != 0 && displayParms.maxTrcValue != 0) {
            pxv2.setClips(displayParms.minTrcValue, displayParms.maxTrcValue);
        }
    }

    private void jRadioButtonSearchActionPerformed(ActionEvent evt) {
        if (jRadioButtonSearch.isSelected()) {
            searchActive = true;
        } else {
            searchActive = false;
        }
        // Sector marks and start lines both depend on searchActive, so both are redrawn.
        updateSectors();
        plotTravelTimes();
    }

    /**
     * Turning Synth on only sets the flag and lets update regenerate the synthetic; turning it off
     * re-reads recorded traces, and if that read fails the flag and button go back to on and
     * nothing is redrawn.
     */
    private void jRadioButtonSynthActionPerformed(ActionEvent evt) {
        if (jRadioButtonSynth.isSelected()) {
            synthData = true;
        } else {
            synthData = false;
            try {
                sdh.read();
            } catch (SeisException e) {
                e.printStackTrace();
                synthData = true;
                jRadioButtonSynth.setSelected(true);
                return;
            }
        }
        update();
    }

    private void jButtonSaveActionPerformed(ActionEvent evt) {
        try {
            // Folds the display shift into the event time; for example t0 2.0, baseT0 0.5 and
            // dispT0 0.6 give t0 2.1 and baseT0 0.6, so saving again without changes adds nothing.
            eventParms.t0 = eventParms.t0 + (dispT0 - baseT0);
            baseT0 = dispT0;
            sdh.saveEvent(eventParms);
        } catch (SeisException e) {
            e.printStackTrace();
            System.out.println("Seismic Event Save Failed: " + e.getMessage());
        }
    }

    /**
     * Reapplies the current session parameters and redraws.
     */
    private void jButtonOpenActionPerformed(ActionEvent evt) {
        update();
    }

    private void jButtonNextActionPerformed(ActionEvent evt) {
        EventLocationParms parms = new EventLocationParms(sessionParms);
        // Wraps to event 0 after the last one.
        parms.eventIndex = (parms.eventIndex + 1) % sdh.eventLength;
        // Integer division comes first: nt 1000 and dt 0.002 give 250 samples, i.e. 0.5 s; the
        // other navigation handlers keep the current time zero.
        dispT0 = baseT0 = sdh.dt * (sdh.nt / 4);
        updateModel(parms);
        updateComponents();
    }

    private void jButtonPreviousActionPerformed(ActionEvent evt) {
        EventLocationParms parms = new EventLocationParms(sessionParms);
        parms.eventIndex--;
        // Stepping back from event 0 wraps to the last event.
        if (parms.eventIndex < 0) {
            parms.eventIndex = sdh.eventLength - 1;
        }
        updateModel(parms);
        updateComponents();
    }

    private void jButtonGoToActionPerformed(ActionEvent evt) {
        try {
            // Unparsable text only prints a message; entering the current index does nothing.
            int tmp = Integer.parseInt(jTextFieldGoTo.getText().trim());
            if (sessionParms.eventIndex != tmp) {
                EventLocationParms parms = new EventLocationParms(sessionParms);
                parms.eventIndex = tmp;
                updateModel(parms);
                updateComponents();
            }
        } catch (NumberFormatException e) {
            System.err.println("Go To Event Index parse error");
        }
    }

    private void jTextFieldChanRngActionPerformed(ActionEvent evt) {
        try {
            // Space, comma and dash all separate tokens, so "20-170" and "20, 170" both give 20
            // and 170; extra tokens are ignored and a missing one is caught below.
            StringTokenizer st = new StringTokenizer(jTextFieldChanRng.getText().trim(), " ,-");
            EventLocationParms parms = new EventLocationParms(sessionParms);
            parms.fileAndGridParms.chanStart = Integer.parseInt(st.nextToken());
            parms.fileAndGridParms.chanEnd = Integer.parseInt(st.nextToken());
            updateModel(parms);
            updateComponents();
            plotTravelTimes();
        } catch (NumberFormatException | NoSuchElementException e) {
            System.err.println("Channel Range Parse Error");
        }
    }

    /**
     * True while a V-T0 dialog is open; it blocks a second one.
     */
    private boolean t0vActive = false;
    private javax.swing.JButton jButtonT0V;

    private javax.swing.JButton jButtonGoTo;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JButton jButtonOpen;
    private javax.swing.JButton jButtonPrevious;
    private javax.swing.JButton jButtonSave;
    private javax.swing.JComboBox<String> jComboBoxSort;
    private javax.swing.JComboBox<String> jComboBoxMethod;
    private javax.swing.JTextField jTextFieldChanRng;
    private javax.swing.JRadioButton jRadioButtonSort;
    private javax.swing.JRadioButton jRadioButtonSearch;
    private javax.swing.JRadioButton jRadioButtonSynth;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JTextField jTextFieldGoTo;
    private javax.swing.JTextField jTextFieldPick;

    public void jButtonT0VActionPerformed(ActionEvent evt) {
        // Only one V-T0 dialog at a time. The flag clears when the dialog reports
        // INTERACTION_INACTIVE or is closed.
        if (t0vActive) {
            return;
        }
        // A fresh hidden frame owns the dialog and is disposed with it on every close path.
        final JFrame owner = new JFrame();
        dialog = new VelocityTimeZeroDialog(
                owner, 500.0, 1e3f * eventParms.twin, eventParms.vel);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dialog.dispose();
                owner.dispose();
                t0vActive = false;
            }
        });
        // These three subscribers update time zero, window and velocity live and redraw only the
        // lines; migration waits for an update request.
        dialog.addTimeZeroSubscriber(new TimeZeroChangeHandler());
        dialog.addTimeWinSubscriber(new TimeWinChangeHandler());
        dialog.addVelocitySubscriber(new VelocityChangeHandler());
        dialog.addStateSubscriber(new ParameterSubscriber() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                System.out.println("State Change: " + evt.getOldValue() + " -> " + evt.getNewValue());
                // A requested update re-reads traces (undoing any earlier synthetic overwrite),
                // rebuilds the synthetic if enabled, remigrates with the current values, redraws
                // and tells the dialog it is done.
                if (evt.getNewValue().equals("UPDATE_REQUESTED")) {
                    System.out.println("Update Started ...");
                    System.out.println("  t0 = " + eventParms.t0
                            + "  twin = " + eventParms.twin
                            + "  vel = " + eventParms.vel);

                    try {
                        sdh.read();
                    } catch (SeisException e) {
                        // A failed read is only printed; migration continues with the traces
                        // already in memory.
                        e.printStackTrace();
                    }
                    if (synthData) {
                        gsd = new GenerateSyntheticData(sdh.nt, sdh.dt, sdh.ntrc, sdh.coords, sdh.trcs);
                        gsd.setVelocityModel(xi0 - fileParms.wx0, yi0 - fileParms.wy0,
                                xi1 - fileParms.wx0, yi1 - fileParms.wy0, va, vb);
                        gsd.calculateSynthetic(new double[]{eventParms.x, eventParms.y, eventParms.z}, 0f);
                        ArrayMath.mul(50f, sdh.trcs, sdh.trcs);
                    }
                    rfk.migrate(dispT0, eventParms.twin, eventParms.vel, mapType);
                    updateComponents();
                    dialog.updateDone();
                    System.out.println("... Update Completed");
                } else if (evt.getNewValue().equals("INTERACTION_INACTIVE")) {
                    System.out.println("... Dialog Completed");
                    dialog.dispose();
                    owner.dispose();
                    t0vActive = false;
                }
            }
        });
        t0vActive = true;
        dialog.setVisible(true);

    }

    /**
     * Maps coordinates to the nearest grid node; img is indexed [y][x].
     */
    public float getValueAt(double x1, double x2) {
        return rfk.img[ySampling.indexOfNearest(x2)][xSampling.indexOfNearest(x1)];
    }

    /**
     * Full refresh with unchanged parameters, used by the Parms and Synth buttons.
     */
    public void update() {
        updateModel(sessionParms);
        updateComponents();
    }

    /**
     * Every view is removed and re-added because updateModel may have replaced the arrays behind
     * them; the colour bar goes before the old image and returns after the new one.
     */
    public void updateComponents() {
        panel1.removeColorBar();
        panel1.remove(pxv1);
        pxv1 = panel1.addPixels(xSampling, ySampling, rfk.img);
        pxv1.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv1.setColorModel(PlotColorModel.spectral());
        panel1.addColorBar();

        /*
         * RECEIVER POSITION MARKERS
         */
        if (rxyView != null) {
            panel1.remove(rxyView);
        }
        rxyView = panel1.addPoints(rx, ry);
        rxyView.setStyle(rxyStyle);
        rxyView.setMarkColor(rxyColor);
        rxyView.setMarkSize(rxySize);

        /*
         * UPDATE EVENT LOCATION ON XY PANEL
         */
        if (srcView != null) {
            panel1.remove(srcView);
        }
        // Marks the current event position at its grid-relative coordinates.
        srcView = panel1.addPoints(new float[]{(float) eventParms.x}, new float[]{(float) eventParms.y});
        srcView.setStyle(srcStyle);
        srcView.setMarkColor(srcColor);
        srcView.setMarkSize(srcSize);

        panel2.remove(pxv2);
        pxv2 = panel2.addPixels(tSampling, rSampling, sdh.trcs);
        // Vertical limits are reset so a changed channel range fills the panel.
        panel2.setVLimits(rSampling.getFirst(), rSampling.getLast());
        pxv2.setInterpolation(PixelsView.Interpolation.NEAREST);
        pxv2.setColorModel(PlotColorModel.getColorModel(displayParms.trcColorModel));
        if (displayParms.minTrcValue != 0 && displayParms.maxTrcValue != 0) {
            pxv2.setClips(displayParms.minTrcValue, displayParms.maxTrcValue);
        }
        plotTravelTimes();
        // Toolbar fields are refreshed so they show the parameters actually in effect.
        jTextFieldGoTo.setText(Integer.toString(sessionParms.eventIndex));
        jTextFieldChanRng.setText(String.format("%d-%d",
                fileParms.chanStart,
                fileParms.chanEnd));
        jTextFieldPick.setText(SeismicEvent.eventInfo(eventParms));
    }

    /**
     * Adds or refreshes the sector marks in search mode and removes them otherwise, setting scView
     * to null so a later call does not remove them twice.
     */
    void updateSectors() {
        if (searchActive) {
            if (scView != null) {
                panel1.remove(scView);
            }
            scView = panel1.addPoints(sfx, sfy);
            scView.setStyle(scStyle);
            scView.setMarkColor(scColor);
            scView.setMarkSize(scSize);
        } else if (scView != null) {
            panel1.remove(scView);
            scView = null;
        }
    }
    /**
     * Built once on first use from the grid origin at that time and reused for every later call.
     */
    TwoPointTravelTime tptt = null;
    /**
     * Corners of the two-point velocity model and its two velocities, in the absolute frame;
     * shared by the travel times and the synthetic data.
     */
    static double xi0 = 465515.6, yi0 = 5607941.0;
    static double xi1 = 466825.5, yi1 = 5608647.0;
    static double va = 500, vb = 1500;

    /**
     * Recomputes both arrival lines for the current event, time zero and window, and replaces
     * their views on the trace panel.
     */
    public void plotTravelTimes() {
        if (ttView != null) {
            panel2.remove(ttView);
        }
        if (tptt == null) {
            tptt = new TwoPointTravelTime(xi0 - fileParms.wx0, yi0 - fileParms.wy0,
                    xi1 - fileParms.wx0, yi1 - fileParms.wy0, va, vb);
        }
        // Travel times from the event position at depth 0 to each receiver are written into tt[0].
        tptt.travelTime(sdh.ntrc, new double[]{eventParms.x, eventParms.y, 0}, sdh.coords, tt[0]);
        // The start line is shifted by the display time zero, and the end line lies one time
        // window later. Example: travel time 0.3 s, dispT0 0.5 s and twin 0.2 s give 0.8 s and 1.0
        // s.
        // In search mode the start line moves to the post/pre ratio peak near it, where one is
        // found.
        for (int j = 0; j < sdh.ntrc; j++) {
            tt[0][j] = dispT0 + tt[0][j];
            if (searchActive) {
                tt[0][j] = plotPprTime(j);
            }
            tt[1][j] = tt[0][j] + eventParms.twin;
        }
        // Plotted against ch so times line up with the channel axis of the trace panel.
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
    /**
     * ntPPR goes to the PostPreRatio constructor, nxPPR is the trace half-width around each trace,
     * and rng is reused on every call to pass the range to compute.
     */
    PostPreRatio ppr = null;
    int ntPPR = 20, nxPPR = 3;
    int[] rng = new int[3];
    double PPR_THRESH = 2.0;

    /**
     * Returns the time in seconds of the post/pre ratio maximum near trace j, or the unchanged
     * tt[0][j] when the ratio does not exceed PPR_THRESH; tt[0][j] must already include dispT0.
     */
    public float plotPprTime(int j) {
        if (ppr == null) {
            ppr = new PostPreRatio(ntPPR, sdh.nt);
        }
        // Starts the search window 64 samples before the modelled arrival and clamps it at 0.
        // Example: dt 0.008 and tt[0][j] = 1.0 give 125 - 64 = 61, so samples 61..316 are searched
        // unless that runs past nt - 1.
        int is0 = (int) (tt[0][j] / sdh.dt) - 64;
        if (is0 < 0) {
            is0 = 0;
        }
        // The window spans 256 samples, cut back at nt - 1.
        int is1 = is0 + 255;
        if (is1 >= sdh.nt) {
            is1 = sdh.nt - 1;
        }
        // Traces j-3 to j+3, clipped to the trace count; for example j = 1 gives 0 to 4.
        rng[0] = j - nxPPR;
        if (rng[0] < 0) {
            rng[0] = 0;
        }
        rng[1] = j + nxPPR;
        if (rng[1] >= sdh.ntrc) {
            rng[1] = sdh.ntrc - 1;
        }
        rng[2] = 1;
        double val = ppr.compute(is0, is1, rng, sdh.trcs);
        if (val > PPR_THRESH) {
            // indexOfMax is scaled by dt, so it is read as a sample index.
            return sdh.dt * ppr.indexOfMax();
        } else {
            return tt[0][j];
        }
    }

    /**
     * On hover, shows the absolute cursor position (wx0/wy0 added back) and the image value, only
     * when the pick lands on the grid.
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
                eventPositionField.setText(String.format("Cursor X,Y,Value: [%10.2f, %10.2f, %10.2f]",
                        fileParms.wx0 + eventPick.xd, fileParms.wy0 + eventPick.yd,
                        rfk.img[eventPick.iy][eventPick.ix]));
            }
        }
    }

    /**
     * Right or middle clicks on the image set the event location, optionally snapped to a nearby
     * maximum in search mode.
     */
    private class EventXYClickHandler implements MouseListener {

        /**
         * Needs rfk to exist when initComponents builds this handler.
         */
        SurfaceWaveKmig.SearchResult result = rfk.new SearchResult(0, 0, 0);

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
            /*
             * Left button clicks do not update the selected location
             */
            if (event.getButton() == MouseEvent.BUTTON1) {
                return;
            }
            if (eventPick.getPick(event)) {
                if (searchActive) {
                    // The pick moves to the search result; coordinates are rebuilt from its
                    // indices as dx * ix and dy * iy.
                    result = rfk.search(eventPick, 10);
                    System.out.println(
                            String.format("Search: (%d,%d) : %12.5g --> (%d,%d) : %12.5g",
                                    eventPick.ix, eventPick.iy, rfk.img[eventPick.iy][eventPick.ix],
                                    result.ix, result.iy, result.val));
                    eventPick.xd = fileParms.dx * result.ix;
                    eventPick.yd = fileParms.dy * result.iy;
                    eventPick.ix = result.ix;
                    eventPick.iy = result.iy;
                }
                // Location, elevation and power are written into eventParms in place; they are
                // stored only when Save is pressed.
                eventParms.x = eventPick.xd;
                eventParms.y = eventPick.yd;
                eventParms.z = rfk.elev[eventPick.iy][eventPick.ix];
                eventParms.power = rfk.img[eventPick.iy][eventPick.ix];

                eventValueField.setText(String.format("Pick X,Y,Value: [%10.2f, %10.2f, %10.2f]",
                        eventParms.x, eventParms.y, eventParms.power));
                jTextFieldPick.setText(SeismicEvent.eventInfo(eventParms));

                /*
                 * UPDATE EVENT LOCATION ON XY PANEL
                 */
                if (srcView != null) {
                    panel1.remove(srcView);
                }
                srcView = panel1.addPoints(new float[]{(float) eventPick.xd}, new float[]{(float) eventPick.yd});
                srcView.setStyle(srcStyle);
                srcView.setMarkColor(srcColor);
                srcView.setMarkSize(srcSize);

                // When sorted, the traces are unsorted first so the new times are computed in
                // recorded order, then re-sorted by those times and redrawn.
                if (jRadioButtonSort.isSelected()) {
                    sdh.unsort();
                    plotTravelTimes();
                    sdh.sortBy(tt[0]);
                    sortup();
                }
                plotTravelTimes();
            }
        }
    }

    /**
     * ParameterSubscriber handles change to Time Zero in VelocityTimeZeroDialog
     * - The dialog value is in ms, the display time zero in seconds
     */
    private class TimeZeroChangeHandler extends ParameterSubscriber {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            dispT0 = (float) (0.001 * (Double) evt.getNewValue());
            plotTravelTimes();
        }
    }

    /**
     * ParameterSubscriber handles change to Time Window, the end time of the
     * stacking picks updates in VelocityTimeZeroDialog
     */
    private class TimeWinChangeHandler extends ParameterSubscriber {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            double oldtwin = eventParms.twin;
            // Milliseconds to seconds, as for time zero; only the end lines move.
            eventParms.twin = (float) (0.001 * (Double) evt.getNewValue());
            System.out.println("Time Window: " + oldtwin + " -> " + eventParms.twin);
            plotTravelTimes();
        }
    }

    /**
     * ParameterSubscriber, handles velocity change
     */
    private class VelocityChangeHandler extends ParameterSubscriber {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            double oldVel = eventParms.vel;
            // Velocity is taken unscaled from the dialog.
            eventParms.vel = (float) (1.0 * (Double) evt.getNewValue());
            plotTravelTimes();
        }
    }

    /**
     * Event Handler for cursor in time-channel panel
     */
    private class ChanLocationHandler implements MouseMotionListener {

        @Override
        public void mouseMoved(MouseEvent event) {
            updateLocation(event);
        }

        @Override
        public void mouseDragged(MouseEvent event) {
            updateLocation(event);
        }

        private void updateLocation(MouseEvent event) {
            if (chanPick.getPick(event)) {
                lastChanEvent = event;
                // The middle value is the trace index iy, while a click shows the rounded channel
                // number.
                chanPositionField.setText(String.format("Cursor Time,Chan,Value: [%10.3f, %4d, %12.5g]",
                        chanPick.xd, chanPick.iy, sdh.trcs[chanPick.iy][chanPick.ix]));
            }
        }
    }

    /**
     * Event Handler for clicks in time-channel panel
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
                /*
                 * MARK PICKED CHANNEL POSITION ON XY PANEL
                 */
                if (chanView != null) {
                    panel1.remove(chanView);
                }
                // Channel number to trace index, clamped to the traces present; for example
                // chanStart 20 and a pick at 25.4 give index 5.
                int chan = (int) Math.round(chanPick.yd) - fileParms.chanStart;
                chan = Math.min(chan, sdh.ntrc - 1);
                chan = Math.max(chan, 0);
                chanView = panel1.addPoints(
                        new float[]{rx[chan]},
                        new float[]{ry[chan]});
                chanView.setStyle(chanStyle);
                chanView.setMarkColor(chanColor);
                chanView.setMarkSize(chanSize);
            }
        }
    }

    /**
     * Loads the saved session parameters or defaults, lets the parameter dialog edit them, then
     * opens the viewer.
     */
    public static void main(String[] args) {

        EventLocationParms sessionParms = null;

        File f = new File(SESSION_DIR);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
        f = new File(EVENT_LOCATION_PARMS);
        if (f.exists()) {
            try {
                sessionParms = (EventLocationParms) JsonUtil.fromJsonFile(
                        EventLocationParms.class, EVENT_LOCATION_PARMS);
            } catch (SeisException e) {
                e.printStackTrace();
                // An unreadable parameter file ends the program with status 500.
                System.exit(500);
            }
        }
        if (sessionParms == null) {
            sessionParms = new EventLocationParms();
        }
        // The channel table path is set on every start, replacing any value loaded from the file.
        sessionParms.fileAndGridParms.chanFile =
                "/home/user/data/"
                + "SurveyDAS/CableTrack/ChannelTableV2.txt";
        System.out.println(sessionParms.toString());
        EventLocationDialog.runDialog(sessionParms);
        System.out.println("Edited sessionParms: ");
        System.out.println(sessionParms.toString());
        new EventLocation(sessionParms);

    }
}
