/*
 * Shows frames from an IMovieSource as a pixel image in a Swing window, with playback buttons, an
 * edit menu and position and value readouts. A background SwingWorker (RunMovie) reads the
 * requested state from its own copy of the parameters, pulls frames from the source and publishes
 * them. On the event thread, process() then runs each registered processing step, redraws the
 * pixels view and re-adds the overlays. Buttons and menu items change the worker's state, interval
 * and loop through its synchronized setters, and resetMovie swaps in a new source with a new
 * worker. The movie field stays null until start() calls resetMovie, and the movieExists flag
 * gates both the worker's loop and several menu edits.
 */
package org.calmemex.javaseis.plot;

import edu.mines.jtk.dsp.Sampling;
import edu.mines.jtk.mosaic.PixelsView;
import edu.mines.jtk.mosaic.PlotFrame;
import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.Projector;
import edu.mines.jtk.mosaic.Tile;
import edu.mines.jtk.mosaic.Transcaler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.calmemex.javaseis.util.Position;
import org.calmemex.javaseis.util.StringArrays;
import org.javaseis.util.SeisException;
import org.calmemex.javaseis.plot.MovieParameters.MovieState;

/**
 * The JavaSeisMovie class provides a convenient GUI wrapper built around an
 * IMovieSource interface.
 */
public class JavaSeisMovie implements ActionListener, WindowListener {
	private PlotFrame   plotFrame;
	private PlotPanel   plotPanel;
	private PixelsView  pixelsView;
	private JButton     fwdButton;
	private JButton     bckButton;
	private JButton     quitButton;
	private JButton     firstButton;
	private JButton     lastButton;
	private JButton     ffButton;
	private JButton     rwButton;
	private JButton     pauseButton;
	private JCheckBoxMenuItem loopItem;
	private JTextField  modeField;
	private JTextField  positionField;
	private JTextField  valueField;
	private JTextField  statusField;
	private JMenuBar    menuBar;
	private JPanel      buttonPanel;
	/**
	 * Worker for the current source; a new one replaces it on each resetMovie, and it is null
	 * until start() runs.
	 */
	private RunMovie    movie;
	private IMovieSource    movieSource;
	private List<IMovieOverlay> movieOverlay;
	private List<IMovieProcess> movieProcess;
	/**
	 * Parameters the GUI edits. The worker holds its own copy, so changes reach it only through
	 * its setters, which applyParameters and the menus call.
	 */
	private MovieParameters movieParameters;
	/**
	 * True once a worker has been started for the current source. While it is false, the worker
	 * idles in its wait loop and the color, clip and percent menus leave the parameters untouched.
	 */
	private AtomicBoolean movieExists;
	
	/**
	 * Array returned by the source's getPosition at reset; process() shows it and the mouse
	 * handler works on a clone of it.
	 */
	private int[]       position;
	/**
	 * Source shape, used to clamp the indices the mouse readout derives on the first two axes.
	 */
	private int[]       shape;
	/**
	 * Most recently displayed frame, indexed [trace][sample], as sampleAxis and traceAxis read it.
	 */
	private float[][]   frame;
	
	// -----------------------------------------------------------------------
	// 
	// Private SwingWorker to handle movie status
	// 
	// -----------------------------------------------------------------------

	/**
	 * SwingWorker to perform the actual movie. It can handle running the movie,
	 * or stepping from frame-to-frame
	 */
	private class RunMovie extends SwingWorker<MovieState, float[][]> {

		/**
		 * Source this worker reads and closes when cancelled; it keeps this reference even after
		 * resetMovie drops the outer field.
		 */
		private IMovieSource src;
		private MovieParameters parms;
		
		/**
		 * Initialize the movie instance, with run parameters
		 * 
		 * @param source
		 * @param movieParms
		 */
		public RunMovie(IMovieSource source, MovieParameters movieParms) {
			this.src = source;
			// Copy, so GUI edits to the outer parameters reach the running worker only through the
			// synchronized setters.
			this.parms = new MovieParameters(movieParms);
		}

		/** Method to generate the movie */
		@Override
		protected MovieState doInBackground() throws SeisException {

			// Runs until cancelled. Cancellation is only checked at the top of each pass and while
			// waiting, so a pass already under way finishes first.
			while (true) {
				if (isCancelled()) {
				  // Wrap up movie
				  parms.status = src.getStatus();
				  src.close();
					return parms.state;
				}

				// Wait until a movie exists
				while (!movieExists.get() && !isCancelled()) {
					// Sleeps one interval per check, so a newly set flag is noticed within about
					// one interval.
					pause(parms.interval);
				}
				if (isCancelled()) {
					// Loops back so that the cancel branch at the top closes the source.
					continue;
				}

				// Take action based on GUI commands
				switch (parms.state) {
				// Single-step states publish one frame and then call stepDone to drop back to
				// PAUSE. FF and RW keep publishing until they reach the end without looping, or
				// until a button changes the state.
				case FIRST:
					publish(new float[][][] { src.first() });
					stepDone(MovieState.FIRST);
					break;
				case LAST:
					publish(new float[][][] { src.last() });
					stepDone(MovieState.LAST);
					break;
				case UPDATE:
					// Republishes the source's current frame without moving, which is what
					// update() asks for after the source has changed.
					publish(new float[][][] { src.getFrameArray() });
					stepDone(MovieState.UPDATE);
					break;
				case NEXT:
					// Stepping past the end wraps to the first frame whatever the loop setting is.
					if (!src.hasNext()) {
						publish(new float[][][] { src.first() });
					} else {
						publish(new float[][][] { src.next_2() });
					}
					stepDone(MovieState.NEXT);
					break;
				case BACK:
					// Stepping before the start wraps to the last frame whatever the loop setting
					// is.
					if (!src.hasPrevious()) {
						publish(new float[][][] { src.last() });
					} else {
						publish(new float[][][] { src.previous() });
					}
					stepDone(MovieState.BACK);
					break;
				case FF:
					// Times the fetch so that the pause below tops each frame up to one interval;
					// for example, an interval of 100 ms and a 30 ms fetch sleep 70 ms.
					long t0 = System.currentTimeMillis();
					if (src.hasNext()) {
						publish(new float[][][] { src.next_2() });
					} else if (parms.loop) {
						publish(new float[][][] { src.first() });
					} else {
						// At the end without looping, FF stops, and the worker then idles in
						// PAUSE.
						stepDone(MovieState.FF);
					}
					int t1 = (int) (System.currentTimeMillis() - t0);
					if (parms.interval > t1) {
						pause(parms.interval - t1);
					}
					break;
				// Mirror of FF going backwards, with the same loop, stop and timing rules.
				case RW:
					t0 = System.currentTimeMillis();
					if (src.hasPrevious()) {
						publish(new float[][][] { src.previous() });
					} else {
						if (parms.loop) {
							publish(new float[][][] { src.last() });
						} else {
							stepDone(MovieState.RW);
						}
					}
					t1 = (int) (System.currentTimeMillis() - t0);
					if (parms.interval > t1) {
						pause(parms.interval - t1);
					}
					break;
				default:
					// PAUSE and any other state idle for one interval per pass.
					pause(parms.interval);
				}
			}

		}

		/** Enable looping the movie */
		public synchronized void setMovieLoop(boolean loop) {
			parms.loop = loop;
		}

		/** Set state of movie */
		public synchronized void setMovieState(MovieState movieState) {
			// Takes effect on the worker's next pass; a pass already under way finishes with the
			// old state.
			parms.state = movieState;
		}

		/** Drop to PAUSE after a single step, unless a button set a new state meanwhile */
		private synchronized void stepDone(MovieState step) {
			// For example, pressing > sets NEXT; if >> is pressed while that step runs, the state
			// is FF and is kept rather than overwritten with PAUSE.
			if (parms.state == step)
				parms.state = MovieState.PAUSE;
		}

		/** Set movie frame interval */
		public synchronized void setMovieInterval(int value) {
			parms.interval = value;
		}

		/** Method to update display of movie */
		@Override
		protected void process(List<float[][]> frames) {
			// SwingWorker may coalesce several published frames into one call, so only the newest
			// frame is shown.
			JavaSeisMovie.this.frame = frames.get(frames.size()-1);
			// Each processing step receives the frame before it is drawn, in the order the steps
			// were added; a SeisException aborts the update as an unchecked exception.
			for (IMovieProcess process : movieProcess ) {
				try {
					process.process(position, JavaSeisMovie.this.frame);
				} catch (SeisException ex) {
					throw new RuntimeException(ex);
				}
			}
			// The axes are rebuilt for every frame, so their lengths follow each frame's own size.
			pixelsView.set(sampleAxis(JavaSeisMovie.this.frame), traceAxis(JavaSeisMovie.this.frame),
					JavaSeisMovie.this.frame);
			positionField.setText("Position: " + Arrays.toString(position));
			statusField.setText(movieSource.getStatus());
			// Overlays are re-added after every redraw.
			for (IMovieOverlay overlay : movieOverlay) {
				overlay.addOverlay(plotPanel);
			}
		}
	};

	/**
	 * Logs unrecognized button commands at fine level.
	 */
	private static final Logger log = Logger.getLogger(JavaSeisMovie.class.getName());

  // -----------------------------------------------------------------------
	// Construct the viewer from a movie source
	// -----------------------------------------------------------------------
	
	/** Create the viewer frame from a movie source */
	public JavaSeisMovie(IMovieSource src) {

		this.movieSource = src;
		// Parameters supplied by the source take priority; defaults are built from the source only
		// when it returns none.
		this.movieParameters = src.getMovieParameters();
		if (this.movieParameters == null) {
			this.movieParameters = new MovieParameters(movieSource);
		}
		buildMenuBar();
		buildButtonPanel();

		// Add plot components to the frame
		plotPanel = new PlotPanel();
		// Reads the first frame to size the initial view, so the source sits at its first frame
		// before any worker starts.
		frame = movieSource.first();
		pixelsView = plotPanel.addPixels(sampleAxis(frame), traceAxis(frame), frame);

		// We're ready to accept overlays
		movieOverlay = new ArrayList<IMovieOverlay>();
		movieProcess = new ArrayList<IMovieProcess>();
		
		// Display the components
		plotFrame = new PlotFrame(plotPanel);
		plotFrame.setJMenuBar(menuBar);
		plotFrame.add(buttonPanel, BorderLayout.SOUTH);

		// Set up the status bar
		JPanel statusPanel = new JPanel(new FlowLayout());
		statusField = new JTextField(40);
		statusField.setHorizontalAlignment(SwingConstants.LEFT);
		statusField.setEditable(false);
		statusField.setBorder(BorderFactory.createEtchedBorder());
		statusField.setText(movieSource.getStatus());
		statusPanel.add(statusField);
		plotFrame.add(statusPanel, BorderLayout.NORTH);

		// Monitor mouse for location display
		plotPanel.getTile(0, 0).addMouseMotionListener(new MouseMotionHandler());

		// Starts false, so the first resetMovie has no earlier worker to cancel.
		movieExists = new AtomicBoolean(false);
	}

	// -----------------------------------------------------------------------
	// Allow user to add overlays to the movie
	// -----------------------------------------------------------------------

	/** Make the plot frame appear on the screen */
	public void start() {
		// Disposing rather than exiting on close lets windowClosed fire, which cancels the worker
		// and finishes the processing steps.
		plotFrame.setDefaultCloseOperation(PlotFrame.DISPOSE_ON_CLOSE);
		plotFrame.addWindowListener(this);
		plotFrame.setVisible(true);
		// Launches the first worker and applies the parameters to it.
		resetMovie(this.movieSource);
	}
		
	/** Add an overlay instance to display data on top of the movie */
	public int addOverlay(IMovieOverlay overlay) {
		movieOverlay.add(overlay);
		// Returns the index the overlay received; indexes shift after a removal.
		return movieOverlay.size() - 1;
	}

	/** Remove an overlay instance */
	public boolean removeOverlay(IMovieOverlay overlay) {
		return movieOverlay.remove(overlay);
	}

	/** Add a processing step applied to each frame before display */
	public int addProcess(IMovieProcess process) {
		try {
			// Each step is initialized when added, before it sees any frame. If init fails, the
			// error is rethrown unchecked and the step is not added.
			process.init();
		} catch (SeisException ex) {
			throw new RuntimeException(ex);
		}
		movieProcess.add(process);
		return movieProcess.size() - 1;
	}

	/** Remove an post-processing step */
	public boolean removeProcess(IMovieProcess process) {
		return movieProcess.remove(process);
	}	
	
	// -----------------------------------------------------------------------
	// Private methods to instantiate a new movie
	// -----------------------------------------------------------------------

	private CountDownLatch latch = null;
	
	/**
	 * Only displayAndWait creates the latch, so on other paths it stays null and windowClosed
	 * skips it.
	 */
	private void setLatch() {
		latch = new CountDownLatch(1);
	}

	/** Set up a new movie */
	private void resetMovie(IMovieSource src) {

		// Clearing the flag first parks the worker in its wait loop; the cancelled worker closes
		// its own source once its current pass is done.
		if (movieExists.get()) {
			movieExists.set(false);
			movie.cancel(false);
			// Only the outer reference is dropped; the cancelled worker still holds the old source
			// and closes it.
			movieSource = null;
			System.gc();
		}

		// Alright, we have a new movie
		this.movieSource = src;
		this.movieParameters = src.getMovieParameters();
		if (this.movieParameters == null) {
			this.movieParameters = new MovieParameters(movieSource);
		}
		// Position and shape are fetched once here; the mouse readout relies on both.
		position = movieSource.getPosition();
		shape = movieSource.getShape();
		
    // The worker copies movieParameters at this point, so later edits must go through its setters.
    movie = new RunMovie(movieSource, movieParameters);
    movie.execute();
    // Set after execute, so the new worker's wait loop releases on one of its checks.
    movieExists.set(true);
    // Pushes loop, interval, range and display settings into the new worker and source.
    applyParameters();
	}
	
	/** Axis of the frame's samples, from the movie parameters */
	private Sampling sampleAxis(float[][] f) {
		// The sample count is the inner array length; for example, a 200x500 frame gives 500
		// samples, spaced deltaSample apart starting at firstSample.
		return new Sampling(f[0].length, movieParameters.deltaSample, movieParameters.firstSample);
	}

	/** Axis of the frame's traces, from the movie parameters */
	private Sampling traceAxis(float[][] f) {
		// The trace count is the outer array length, 200 in the same example.
		return new Sampling(f.length, movieParameters.deltaTrace, movieParameters.firstTrace);
	}

	/** Apply the current movie parameters to this movie source */
	private void applyParameters() {
		
		pixelsView.setColorModel(PlotColorModel.getColorModel(movieParameters.colorScale));
		pixelsView.setInterpolation(movieParameters.interp);
		pixelsView.setOrientation(movieParameters.orientation);
		// Only one clip mode is applied. A range with min >= max leaves the view's previous clips
		// in place.
		if (movieParameters.scaling == MovieParameters.Scaling.VALUE) {
		  if (movieParameters.clipMin < movieParameters.clipMax) {
		    pixelsView.setClips(movieParameters.clipMin, movieParameters.clipMax);
		  }
		} else {
		  if (movieParameters.pctMin < movieParameters.pctMax) {
		    pixelsView.setPercentiles(movieParameters.pctMin, movieParameters.pctMax);
		  }
		}		
		// Loop comes from the menu check box, not from movieParameters.
		movie.setMovieLoop(loopItem.getState());
		// The source range is set again on every call, and every movement button makes that call.
		movieSource.setRange(movieParameters.start, movieParameters.end, movieParameters.inc);
		movie.setMovieInterval(movieParameters.interval);
		statusField.setText(movieSource.getStatus());
		
		return;
	}
	
	// -----------------------------------------------------------------------
	// Construct button panel
	// -----------------------------------------------------------------------

	/** Build the button panel */
	private void buildButtonPanel() {

		// Each command string doubles as the icon resource name, and actionPerformed matches these
		// same literals.
		firstButton = makeButton("|<<", "|<<");
		rwButton = makeButton("<<", "<<");
		bckButton = makeButton("<", "<");
		pauseButton = makeButton("||", "||");
		fwdButton = makeButton(">", ">");
		ffButton = makeButton(">>", ">>");
		lastButton = makeButton(">>|", ">>|");
		quitButton = makeButton("X", "X");

		// Shows the symbol of the last mode pressed.
		modeField = new JTextField(4);
		modeField.setHorizontalAlignment(SwingConstants.LEFT);
		modeField.setEditable(false);
		modeField.setBorder(BorderFactory.createEmptyBorder());

		JPanel upperPanel = new JPanel(new FlowLayout());
		upperPanel.add(firstButton);
		upperPanel.add(rwButton);
		upperPanel.add(bckButton);
		upperPanel.add(pauseButton);
		upperPanel.add(fwdButton);
		upperPanel.add(ffButton);
		upperPanel.add(lastButton);
		upperPanel.add(quitButton);
		upperPanel.add(modeField);

		JPanel lowerPanel = new JPanel(new FlowLayout());
		positionField = new JTextField(20);
		positionField.setHorizontalAlignment(SwingConstants.LEFT);
		positionField.setEditable(false);
		positionField.setBorder(BorderFactory.createEtchedBorder());
		positionField.setText("Position:");
		lowerPanel.add(positionField);
		valueField = new JTextField(20);
		valueField.setHorizontalAlignment(SwingConstants.LEFT);
		valueField.setEditable(false);
		valueField.setBorder(BorderFactory.createEtchedBorder());
		valueField.setText("Value:");
		lowerPanel.add(valueField);

		// Two rows: transport controls and mode on top, position and value readouts below.
		buttonPanel = new JPanel(new GridLayout(2, 1));
		buttonPanel.add(upperPanel);
		buttonPanel.add(lowerPanel);

	}

	// -----------------------------------------------------------------------
	// Construct menu bar
	// -----------------------------------------------------------------------

	/** Build the menu bar */
	private void buildMenuBar() {

		menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		JMenu editMenu = new JMenu("Edit");
		menuBar.add(fileMenu);
		menuBar.add(editMenu);

		JMenuItem newAction = new JMenuItem("New");
		JMenuItem openAction = new JMenuItem("Open");
		JMenuItem exitAction = new JMenuItem("Exit");

		JMenuItem parmsAction = new JMenuItem("Parameters");
		// Loop starts checked; the worker picks up its state only when applyParameters runs.
		loopItem = new JCheckBoxMenuItem("Loop", true);
		JMenuItem intervalAction = new JMenuItem("Interval");
		JMenuItem colorAction = new JMenuItem("Color Scale");
		JMenuItem clipAction = new JMenuItem("Clip Range");
		JMenuItem pctAction = new JMenuItem("Clip Percent");
		JMenuItem positionAction = new JMenuItem("Position");
		JMenuItem incrementAction = new JMenuItem("Increments");

		fileMenu.add(newAction);
		fileMenu.add(openAction);
		fileMenu.addSeparator();
		fileMenu.add(exitAction);

		editMenu.add(parmsAction);
    editMenu.addSeparator();
		editMenu.add(loopItem);
		editMenu.add(intervalAction);
		editMenu.add(colorAction);
		editMenu.add(clipAction);
		editMenu.add(pctAction);
		editMenu.add(positionAction);
		editMenu.add(incrementAction);

    // Handle menu actions
    intervalAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // On bad or cancelled input the old interval is restored; a cancelled dialog returns null,
        // which parseInt rejects.
        int oldValue = movieParameters.interval;
        try {
          movieParameters.interval = Integer.parseInt(JOptionPane.showInputDialog(
              plotFrame, "Frame Interval, ms"));
        } catch (Exception ex) {
          movieParameters.interval = oldValue;
          JOptionPane.showMessageDialog(plotFrame, "Invalid Frame Interval");
        }
        // A running worker gets the new interval at once; otherwise applyParameters delivers it
        // later.
        if (movieExists.get()) {
          movie.setMovieInterval(movieParameters.interval);
        }
      }
    });
    
    colorAction.addActionListener(new ActionListener() {
      Object[] choices = PlotColorModel.ColorScale.values();
      @Override
      public void actionPerformed(ActionEvent e) {
        PlotColorModel.ColorScale cs = (PlotColorModel.ColorScale) JOptionPane
            .showInputDialog(plotFrame, "Color Scale", "Set Color Scale",
                JOptionPane.PLAIN_MESSAGE, null, choices, choices[0]);
       // The stored scale and the view change only while a movie exists.
       if (movieExists.get()) {  
         movieParameters.colorScale = cs;
         pixelsView.setColorModel(PlotColorModel.getColorModel(cs));
        }
      }
    });
    
    clipAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Input such as -1,1 must parse to exactly two floats with the first no greater than the
        // second; anything else shows the error dialog.
        float[] range = StringArrays.stringToFloatArray(
            JOptionPane.showInputDialog(plotFrame,
                "Enter clip range (i.e. -1,1)"));
        if (range.length == 2 && range[0] <= range[1]) {
          if (movieExists.get()) {
            // Choosing clips switches the scaling mode, so later calls to applyParameters keep
            // value clipping.
            movieParameters.scaling = MovieParameters.Scaling.VALUE;
            movieParameters.clipMin = range[0];
            movieParameters.clipMax = range[1];
            pixelsView.setClips(range[0], range[1]);
          }
        } else {
          JOptionPane.showMessageDialog(plotFrame, "Invalid clip range");
        }
      }
    });

    pctAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        float[] range = StringArrays.stringToFloatArray(
            JOptionPane.showInputDialog(plotFrame,
                "Enter clip percents (i.e. 0,100)"));
        if (range.length == 2 && range[0] <= range[1]) {
          if (movieExists.get()) {
            // Choosing percentiles switches the scaling mode, so later calls to applyParameters
            // keep percentile clipping.
            movieParameters.scaling = MovieParameters.Scaling.PERCENT;
            movieParameters.pctMin = range[0];
            movieParameters.pctMax = range[1];
            pixelsView.setPercentiles(range[0], range[1]);
          }
        } else {
          JOptionPane.showMessageDialog(plotFrame, "Invalid clip range");
        }
      }
    });

    positionAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        String s = JOptionPane.showInputDialog(plotFrame,
            "Enter position (i.e. 0,1,0,...)");
        // Empty or cancelled input leaves {-1}, which is still passed to checkPosition.
        int[] pos = { -1 };
        if (s != null && s.length() > 0) {
          pos = StringArrays.stringToIntArray(s);
        }
        // The position is checked against the source's dimensions and shape before it is set; on
        // failure the dialog shows the source's description.
        if (Position.checkPosition(movieSource.getDimensions(),
            movieSource.getShape(), pos)) {
          try {
            // No frame is published here; the display changes only when the worker next publishes.
            movieSource.setPosition(pos);
          } catch (SeisException ex) {
            throw new RuntimeException(ex);
          }
        } else {
          JOptionPane.showMessageDialog(plotFrame,
              "Invalid position for IMovieSource:\n" + movieSource.toString());
        }
      }
    });

    parmsAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        MovieParameters m = MovieParameterDialog.showDialog(
            plotFrame, movieSource, movieParameters);
        // A null result leaves the parameters unchanged; otherwise a copy replaces them and is
        // applied at once.
        if (m != null) {
        	movieParameters = new MovieParameters(m);
        	applyParameters();
        }
      }
    });

    openAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
      	IMovieSource newSource;
        try {
					newSource = MovieFileDialog.showDialog(plotFrame);
				} catch (SeisException ex) {
					newSource = null;
				}
        // When the open fails or returns null, the current movie keeps running.
        if (newSource == null) { return; }
        resetMovie(newSource);
      }
    });

    exitAction.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        System.exit(0);
      }
    });
		
	}

	// -----------------------------------------------------------------------
	// Respond to button actions
	// -----------------------------------------------------------------------
	private JButton makeButton(String cmd, String path) {
		JButton b = null;
		// Looks the command up as a class-relative resource; when none is found, the button shows
		// the command as text.
		URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			b = new JButton(new ImageIcon(imgURL, cmd));
		} else {
			b = new JButton(cmd);
		}
		// The action command is the same literal passed in, which actionPerformed compares by
		// reference.
		b.setActionCommand(cmd);
		b.addActionListener(this);
		return b;
	}

	/** Respond to button actions */
	@Override
  public void actionPerformed(ActionEvent e) {
		// Comparing with == works because makeButton stores these same interned literals as the
		// action commands.
		if (">>" == e.getActionCommand()) {
			// Each movement button reapplies the parameters before changing state, so range and
			// interval edits take effect; pause does not.
			applyParameters();
			movie.setMovieState(MovieState.FF);
			modeField.setText(">>");
		} else if ("||" == e.getActionCommand()) {
			movie.setMovieState(MovieState.PAUSE);
			modeField.setText("||");
		} else if ("<<" == e.getActionCommand()) {
			applyParameters();
			movie.setMovieState(MovieState.RW);
			modeField.setText("<<");
		} else if (">" == e.getActionCommand()) {
			applyParameters();
			movie.setMovieState(MovieState.NEXT);
			modeField.setText(">");
		} else if ("<" == e.getActionCommand()) {
			applyParameters();
			movie.setMovieState(MovieState.BACK);
			modeField.setText("<");
		} else if ("|<<" == e.getActionCommand()) {
			applyParameters();
			movie.setMovieState(MovieState.FIRST);
			modeField.setText("|<<");
		} else if (">>|" == e.getActionCommand()) {
			applyParameters();
			movie.setMovieState(MovieState.LAST);
			modeField.setText(">>|");
		} else if ("X" == e.getActionCommand()) {
			System.exit(0);
		} else {
			log.fine("Unrecognized action: " + e.getActionCommand());
		}

	}

	/**
	 * Simple pause method does a try around Thread.sleep, and return whether
	 * the sleep was interrupted
	 */
	public static boolean pause(int timeout) {
		try {
			// Negative timeouts become zero, because Thread.sleep rejects negative values.
			Thread.sleep(Math.max(0, timeout));
		} catch (InterruptedException e) {
			return true;
		}
		return false;
	}
	
  /** Display a movie from a separate thread. This method returns immediately.
   * @param src a JavaSeis movie.
   */
  public static void displayAndWait(final IMovieSource src) {
    
    // Create and start the movie on the event dispatch thread
    final IMovieSource source = src;
    // Runs on the event thread: builds and shows the movie, then creates the latch that
    // windowClosed counts down.
    Runnable displayMovie = new Runnable() {
      @Override
      public void run() {
        JavaSeisMovie jsm = new JavaSeisMovie(source);
        jsm.start();
				jsm.setLatch();
      }
    };
    
    // invokeAndWait cannot be called from the event thread itself, so a helper thread makes the
    // call and this method returns at once.
    final Thread appThread = new Thread () {
      @Override
      public void run() {
        try {
          SwingUtilities.invokeAndWait(displayMovie);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    };
    
    appThread.start();
  }

  /** Display a movie of the frames a[k] of an array, from a separate thread. This method
   * returns immediately.
   * @param a frames, float[n2][n1][n0]
   */
  public static void arrayMovie(float[][][] a) {
    displayAndWait(new ArrayMovieSource(a));
  }

  /** Display the movie, starting it on the event dispatch thread.
   */
  public void display () {
  	try {
  		// start() must run on the event thread; invokeLater queues it and returns without waiting.
  		SwingUtilities.invokeLater(new Runnable() {
  			@Override
  			public void run() {
  				start();
  			}  			
  		});
  	} catch (Exception e) {
  		throw new RuntimeException(e);
  	}
  	return;
  }
  
  /** Update the display of the movie. This would be called after publishing
   * changes to the IMovieSource class.
   */
  public void update () {
  	// The worker republishes the current frame on its next pass and then returns to PAUSE.
  	movie.setMovieState(MovieState.UPDATE);
  }
  
  /** Static version of display(), creating and showing a movie for the
   * given source on the event dispatch thread.
   * @param src
   */
  public static void display(final IMovieSource src) {
  	final IMovieSource source = src;
    try {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          // Builds and starts a viewer without creating the latch.
          new JavaSeisMovie(source).start();
        }
      });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
	/**
	 * As we move the mouse, display the coordinate position and image value
	 * under the cursor.
	 */
	private class MouseMotionHandler implements MouseMotionListener {
		public MouseMotionHandler() {

		}

		@Override
		public void mouseMoved(MouseEvent event) {
			updateLocation(event);
		}

		@Override
		public void mouseDragged(MouseEvent event) {
			updateLocation(event);
		}

		private void updateLocation(MouseEvent event) {

			int x = event.getX();
			int y = event.getY();

			// Only events whose source class is exactly Tile are handled.
			if (event.getSource().getClass() == Tile.class) {
				Tile tile = (Tile) event.getSource();
				Transcaler t = tile.getTranscaler();
				Projector hp = tile.getHorizontalProjector();
				Projector vp = tile.getVerticalProjector();
				// Pixel coordinates are mapped to normalized coordinates by the transcaler, then
				// to axis values by each projector.
				double xVal = hp.v(t.x(x));
				double yVal = vp.v(t.y(y));
				// A copy, so the readout never moves the source's own position.
				int[] position = JavaSeisMovie.this.position.clone();
				// With X1RIGHT_X2UP the horizontal axis is position[0]; otherwise the two axes
				// swap. Axis values become sample and trace indices.
				double s0 = movieParameters.firstSample, ds = movieParameters.deltaSample;
				double t0 = movieParameters.firstTrace, dt = movieParameters.deltaTrace;
				if (movieParameters.orientation == PixelsView.Orientation.X1RIGHT_X2UP) {
					// For example, firstSample 0, deltaSample 0.004 and an x value of 0.1 give
					// sample index 25.
					position[0] = (int) Math.round((xVal - s0) / ds);
					position[1] = (int) Math.round((yVal - t0) / dt);
				} else {
					position[1] = (int) Math.round((xVal - t0) / dt);
					position[0] = (int) Math.round((yVal - s0) / ds);
				}
				// Clamps the indices into the shape; for example, -3 becomes 0, and 600 with
				// shape[0] of 500 becomes 499.
				if (position[0] < 0) {
					position[0] = 0;
				} else if (position[0] >= shape[0]) {
					position[0] = shape[0] - 1;
				}
				if (position[1] < 0) {
					position[1] = 0;
				} else if (position[1] >= shape[1]) {
					position[1] = shape[1] - 1;
				}
				// The frame is indexed [trace][sample], so position[1] selects the trace.
				float zVal = frame[position[1]][position[0]];
				positionField.setText("Position: " + Arrays.toString(position));
				valueField.setText("Value: " + zVal);
			}
		}

	}

	/**
	 * Other window events need no action.
	 */
	@Override
  public void windowActivated(WindowEvent event) {
  }

	@Override
  public void windowClosed(WindowEvent event) {
		// Releases anyone waiting on the latch created by displayAndWait.
		if (latch != null) { latch.countDown(); }
		// Cancelling lets the worker close its source at the top of its next pass.
		movie.cancel(false);
		// Each processing step is finished after the window closes; a failure stops the remaining
		// steps.
		for (IMovieProcess process : movieProcess) {
			try {
				process.finish();
			} catch (SeisException ex) {
				throw new RuntimeException(ex);
			}
		}
  }

	@Override
  public void windowClosing(WindowEvent event) {
  }

	@Override
  public void windowDeactivated(WindowEvent event) {
  }

	@Override
  public void windowDeiconified(WindowEvent event) {
  }

	@Override
  public void windowIconified(WindowEvent event) {
  }

	@Override
  public void windowOpened(WindowEvent event) {
  }
}
