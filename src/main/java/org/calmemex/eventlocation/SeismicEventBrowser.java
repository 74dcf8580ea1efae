package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;
import org.calmemex.javaseis.sigproc.Padding1D;

import edu.mines.jtk.mosaic.PlotPanel;
import edu.mines.jtk.mosaic.PointsView;

import java.awt.Color;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.plot.IMovieOverlay;
import org.calmemex.javaseis.plot.IMovieProcess;
import org.calmemex.javaseis.plot.IMovieSource;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscS3Continuous;
import org.calmemex.processing.framework.IModuleParameters;
import org.calmemex.processing.framework.ProcessSingleFrame;
import org.calmemex.processing.module.filter.AlphaTrimFilterParms;
import org.calmemex.processing.module.filter.AutoTraceKillParms;
import org.calmemex.processing.module.filter.FKFilterParms;

/**
 * One object serves as the movie's frame source, its overlay and its process hook, so every frame,
 * marker and status line comes from the same event index.
 */
public class SeismicEventBrowser implements IMovieSource, IMovieOverlay, IMovieProcess{
	/**
	 * MovieBrowser is a utility for visually examining seismic and move arrivals
	 * with the JavaSeisMovie interface.  Read access is provided according to a table 
	 * of pre-detected event positions and times.  The current implementation does 
	 * not provide additional arguments for moving from frame-to-frame following a 
	 * particular event.
	 * <p>
	 * SeismicEventBrowser implements IMovieSource, IMovieOverlay, IMovieProcess.
	 */
	URL url;
	public JscS3Continuous sio;
	
	int fileDimensions;
	int eventIndex;
	int eventLength;
	int firstEvent;
	int lastEvent;
	int eventIncr;
	/**
	 * Set from the dataset's reported window length, which can differ from the winLength argument.
	 */
	int nsw; // number of samples in window
	int nchan;
	/**
	 * Laid out as {samples per window, channels, events, 1}, so index 2 is the event number.
	 */
	int [] eventShape;
	int [] eventPosition;
	long eventSampleIndex;
	long eventPad;
	
	/**
	 * One buffer sized [channels][samples] is refilled on every read, so a returned frame changes
	 * when the next frame is read.
	 */
	float [][] frameData;
	private int [] permutation;
	SeismicEventParms[] eventArray;
	MovieParameters movieParms;
	ProcessSingleFrame psf;
	IModuleParameters[] moduleParms;
	/**
	 * In noShift mode windows start at the frame/volume origin and t0 is shown by the overlay line
	 * rather than by shifting the data.
	 */
	boolean noShift = false;
	public String saveFile;
	
	/**
	 * Constructs a Seismic Event Browser from an initial set of event detection
	 * times.  MovieBrowser is designed for visually examining seismic events directly
	 * after detection without additional read access.
	 * 
	 * @param awsProfile AWS properties file, or "default" if using the InstanceProfile
	 * @param awsRegion The AWS region (should reside in the same AWS region as the dataset)
	 * @param localPath path to a local .js file suitable for JscS3Continuous
	 * @param eventFile input file containing seismic event positions and times
	 * @param saveFileIn file to save updated event times (allows same file as input)
	 * @param winLength window length in samples 
	 * @param padLength pad length before (and after) event time T0
	 */
	public SeismicEventBrowser(
			String awsProfile,
			String awsRegion,
			String localPath,
			String eventFile,
			String saveFileIn,
			int winLength,
			int padLength) throws SeisException {
		super();				
		try {
			sio = new JscS3Continuous(awsProfile,awsRegion,localPath,winLength);
			nsw = sio.getWindowLength();
			// Zero window and zero pad together select noShift mode. Padding is then not applied,
			// and t0 is edited through the dialog.
			if(winLength == 0 && padLength == 0) noShift = true;
		} catch (Exception e1) {
			e1.printStackTrace();
			throw new SeisException(
					"Could not open input JsAwsS3 dataset " 
					+ localPath, e1.getCause());
		} 
		try {
			eventArray = SeismicEvent.getArray(eventFile);  
						
		} catch (Exception e) {			
			e.printStackTrace();
			throw new SeisException(
					"Could not open input event file " 
						+ eventFile, e.getCause());
		} 
		// saveFile is assigned only in noShift mode. The dialog's Save button writes to it, so the
		// events are written out once here so that the save target exists.
		if(noShift) {
			try {
				SeismicEvent.putArray(eventArray, saveFileIn);
				this.saveFile = saveFileIn;
			} catch (Exception e) {	
				e.printStackTrace();
				throw new SeisException(
						"Could not open saved event file " 
							+ saveFileIn, e.getCause());
			} 
		}
		eventIndex = 0;
		eventLength = eventArray.length;
		firstEvent = 0;
		lastEvent = eventLength-1;
		eventIncr = 1;
		eventShape = new int[4];
		// Built from the event count at construction time. Index 2 ranges over 0..eventLength-1.
		eventShape[3] = 1;
		eventShape[2] = eventLength;		
		eventShape[1] = sio.getFileShape()[1]; // nchan
		eventShape[0] = nsw;
		eventPosition = new int[4];
		eventPad = padLength;
		// [channels][samples], which is the transpose of the order used in eventShape.
		frameData = new float[eventShape[1]][eventShape[0]];
		// Setup default MovieParameters
		movieParms = new MovieParameters(this);
		movieParms.firstSample = 0;
		// Sample rate becomes the time step, so time axes and t0 share units.
		movieParms.deltaSample = (float)sio.getSampleRate();
		movieParms.firstTrace = 0;
		movieParms.deltaTrace = 1;
	}
	
	/**
	 * Builds the identity order 0..fileDimensions-1.
	 */
	public void setDefaultPermutation(){
		permutation = new int[fileDimensions];
		for(int i = 0; i < fileDimensions; i++){
			permutation[i] = i;
		}
	}
	
	public SeismicEventParms getEvent() { return eventArray[eventIndex]; }

	public void setNoShift() { this.noShift = true; }
	
	/**
	 * Tests if this iterator has more frames.
	 *
	 * @return true if the iterator has more frames.
	 */
	@Override
	public boolean hasNext(){
		// True while the index is before lastEvent, so next() can still step one event forward.
		if (eventIndex < lastEvent)return true;
		else return false;
	}

	/**
	 * Returns the next frame in the iteration.
	 *
	 * @return the next frame.
	 */
	@Override
	public float[][] next() {
		try {
			// Moves to the new event before reading, so the window start and the processing
			// position both use the new index.
			setPosition(eventIndex+eventIncr);
			sio.getFrameAt(eventSampleIndex, nsw, frameData);
			// Processing runs only when psf is set. Otherwise the raw window is returned.
			if(psf != null) {
				psf.process(
						new int[] { 0,0,eventIndex,0 },
						frameData);
			}			
			return frameData;
		} catch (SeisException e) {
			// A failed read yields null instead of an exception, and the index has already moved.
			return null;
		}
	}

	/**
	 * Reset the iterator to move back to the first frame.  
	 * If the first has already been called, it must be
	 * called again before the movie can resume.
	 */
	public void reset(){
		eventIndex = firstEvent;
	}

	/**
	 * Returns the number of dimensions in the iterator.
	 *
	 * @return the number of dimensions.
	 */
	public int getDimensions(){
		return 4;
	}

	/**
	 * Returns the index into the dataset of the current frame.
	 * The index is the current frame's location in each dimension,
	 * plus the location within the array.
	 *
	 * @return an array of dimensional offsets.
	 */
	@Override
	public int [] getPosition() {
		// Returns the live array rather than a copy. Only index 2 is ever updated.
		return eventPosition;
	}

	/**
	 * Returns the optional shape that defines the subset of the
	 * source data being iterated over. For each dimension i=0..N-1, 
	 * shape[i] specifies the number of frames in dimension i.
	 *
	 * @return an array of dimensional lengths.
	 */
	public int [] getShape(){
		return eventShape;
	}

	@Override
	public void setPosition(int [] positionIn) throws SeisException {
		// Only the event index in slot 2 is used, and the other coordinates are ignored.
		setPosition(positionIn[2]);
	}

	/**
	 * Remove from the underlying collection the last element returned by the
	 * iterator (optional operation).
	 *
	 * @throws UnsupportedOperationException if the <tt>remove</tt>
	 *         operation is not supported by this iterator
	 */
	public void remove(){
		throw new UnsupportedOperationException(
				"remove method is not supported");
	}

	/**
	 * Returns this object as an iterator of float[][] frames.
	 *
	 * @return an iterator over frames.
	 */
	public Iterator<float[][]> iterator(){
		return this;
	}

	/**
	 * Returns the first frame of the iteration sequence.
	 * Typically used by an ImageBrowser to start the sequence
	 * of frames at the beginning.
	 *
	 * @return the first frame.
	 */
	@Override
	public float[][] first() {
		// Starts at event 0, which equals firstEvent as set in the constructor.
		setPosition(0);
		try {
			sio.getFrameAt(eventSampleIndex, nsw, frameData);
			if(psf != null) {
				psf.process(
						new int[] { 0,0,eventIndex,0 },
						frameData);
			}			
		} catch (SeisException e) {
			return null;
		}
		return frameData;
	}

	/**
	 * Tests if this iterator has previous frames.
	 *
	 * @return true if the iterator has previous frames.
	 */
	public boolean hasPrevious(){
		if (eventIndex > firstEvent)return true;
		else return false;
	}

	/**
	 * Returns the last frame of the iteration sequence.
	 * Typically used by an ImageBrowser to start the sequence
	 * of frames at the end.
	 *
	 * @return the last frame.
	 */
	public float[][] last(){
		setPosition(lastEvent);
		try {
			sio.getFrameAt(eventSampleIndex, nsw, frameData);
			if(psf != null) {
				psf.process(
						new int[] { 0,0,eventIndex,0 },
						frameData);
			}			
		} catch (SeisException e) {
			return null;
		}
		return frameData;
	}

	/**
	 * Returns the previous frame in the iteration.
	 *
	 * @return the previous frame.
	 */
	public float[][] previous(){
		// Steps back one event without a bounds check. Callers should test hasPrevious() first.
		setPosition(eventIndex-eventIncr);
		try {
			sio.getFrameAt(eventSampleIndex, nsw, frameData);
			if(psf != null) {
				psf.process(
						new int[] { 0,0,eventIndex,0 },
						frameData);
			}			
		} catch (SeisException e) {
			return null;
		}
		return frameData;
	}

	/**
	 * Returns the current float[][] frame data buffer.  This
	 * array is repeatedly filled with new frame data in successive
	 * iterations.
	 *
	 * @return the current frame data buffer.
	 */
	public float[][] getFrameArray(){
		return frameData;
	}
		
	// ------------------------------------------------------------
	// JavaSeisMovie Interface does not require, but provides for
	// Image Processing at each readFrame 
	// ------------------------------------------------------------
	/**
	 * Close the underlying data source and release any resources.  Once
	 * called, this Movie instance is no longer usable and its reference
	 * should be released.
	 */
	@Override
	public void close() {
		try {
			sio.close();
		} catch (Exception e) {
			// Converts a checked close failure into an unchecked one, since close() declares no
			// exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sets the usable array shape for all directions, the first 
	 * dimension is first.
	 *
	 * @param shape an array of lengths for each used dimension.
	 */
	public void setShape(int [] shape){
		throw new UnsupportedOperationException(
				"setShape() method is not supported in this implementation");
	}

	/**
	 * Returns a text string describing the current event
	 * 
	 * @return a text description
	 */
	@Override
	public String getStatus(){
		// Reads the event at the current index, so it reflects edits made through the dialog.
		return "Index " + eventIndex + " " + SeismicEvent.eventInfo(eventArray[eventIndex]);
	}

	/**
	 * Returns the current MovieParameters
	 * 
	 * @return the MovieParameters
	 */
	@Override
	public MovieParameters getMovieParameters() { return movieParms; }

	/**
	 * Sets the movieParameters
	 * @param parms specifies the new MovieParameters object to use
	 */
	@Override
	public void setMovieParameters(MovieParameters parms) {  movieParms = parms; }

	@Override
	public void setProcessing(IModuleParameters[] parameters) throws SeisException {
		moduleParms = parameters;
		psf = new ProcessSingleFrame(getJavaSeisContext(), parameters, nsw);
	}

	@Override
	public void setPosition(int index) {
		// Only computes where the window starts. The read happens in the caller.
		eventIndex = index;		
		eventPosition[2] = eventIndex; // Set position in File
		if(noShift) {
			// Reads from the start of the frame/volume with no t0 offset and no pad.
			eventSampleIndex = sio.getContinuousSample(eventArray[index].frame, eventArray[index].volume, 0.0);
		} else {
			// Starts the window eventPad samples before t0 so the onset sits pad samples into the
			// frame, e.g. t0 at continuous sample 5100 with pad 100 starts at 5000.
			eventSampleIndex = sio.getContinuousSample(eventArray[index].frame, eventArray[index].volume, eventArray[index].t0) - eventPad;
		}
	}
	
	public void readTraces(int index) throws SeisException {
		eventIndex = index;
		eventPosition[2] = eventIndex; // Set position in File
		// Unlike setPosition, this always shifts by t0 and pad, even in noShift mode.
		eventSampleIndex = sio.getContinuousSample(eventArray[index].frame, eventArray[index].volume, eventArray[index].t0) - eventPad;
		sio.getFrameAt(eventSampleIndex, nsw, frameData);
		if(psf != null) {
			psf.process(
					new int[] { 0,0,index,0 },
					frameData);
		}		
	}
	
	public int readTraceHeaders(int[][] hdrs) throws SeisException{
		return sio.readTraceHeaders(hdrs);
	}
	
	public IJscFrameProperties readProperties() throws SeisException {
		return sio.readTraceProperties();
	}

	/**
	 * Main program for testing
	 * @param args jsPath pickFile saveFile winLength padLength
	 */
	public static void main(String[] args) {
		// Needs all five arguments. winLength and padLength of 0 select the t0 editing mode.
		if(args.length < 5) {
			System.err.println("Usage: jsPath pickFile saveFile winLength padLength");
			System.exit(200);
		}
		int winLength = Integer.parseInt(args[3]);
		int padLength = Integer.parseInt(args[4]);
		AutoTraceKillParms atkp = new AutoTraceKillParms();
		atkp.killPct = 10.0f;
		atkp.ampThreshold = 100.0f;
		atkp.softThreshold = 50.0f;
		AlphaTrimFilterParms atfp = new AlphaTrimFilterParms();
		atfp.alpha = 70.0f;
		atfp.oplen = 21;
		atfp.edgeType = Padding1D.EdgeType.REFLECT;
		atfp.subtract = true;
		FKFilterParms fkfp = new FKFilterParms();
		fkfp.fpass = new float[] { 0.0f, 10.0f, 30.0f, 40.0f };
		fkfp.dpass = new float[] { -10000.0f, -8000.f, 8000.f, 10000.0f };
		fkfp.fmin = 10.0f;
		IModuleParameters[] modules = new IModuleParameters[]{
				atkp,atfp,fkfp
		};
		// open SeismicEventBrowser
		try {
			SeismicEventBrowser seb = new SeismicEventBrowser(
					"default","default",
					args[0],
					args[1],
					args[2],
					winLength,
					padLength);
			seb.eventPad = padLength;
			MovieParameters parms = seb.getMovieParameters();
			parms.scaling = MovieParameters.Scaling.VALUE;
			parms.clipMin = -20;
			parms.clipMax = 20;
			parms.interval=1000;
			parms.colorScale = PlotColorModel.ColorScale.GRAY;
			seb.setMovieParameters(parms);
			seb.setProcessing(modules);
			// Kept in a static field so the dialog's listeners can call jsm.update() after editing
			// an event.
			jsm = new JavaSeisMovie(seb);
			jsm.addOverlay(seb);
			jsm.start();
			if(seb.noShift) {
				// Created as an inner instance so the dialog edits this browser's event array and
				// save file.
				TimeZeroEditDialog dialog = seb.new TimeZeroEditDialog(new javax.swing.JFrame(), false);
				dialog.setVisible(true);
			}
		} catch (SeisException e) {
			e.printStackTrace();
		}
	}
	
	static JavaSeisMovie jsm; // STATIC for GUI

	@Override
	public void setJavaSeisContext(IJavaSeisContext jsc) {
		throw new UnsupportedOperationException(
				"Set context not supported");
	}

	@Override
	public JavaSeisContext getJavaSeisContext() {
		try {
			return (JavaSeisContext) sio.getJavaSeisContext();
		} catch (SeisException e) {
			e.printStackTrace();
		}
		// Null means the context could not be obtained. The error is only printed.
		return null;
	}
	
	@Override
	// Exposed to controls allowing range modifications
	public void setIndexRanges(int[]start, int[]end, int[]incr) {
	}

	@Override
	public void getIndexRanges(int[]start, int[]end, int[]incr) {
	}

	@Override
	// Exposed to controls allowing range modifications
	public void setLogicalRanges(long[]start, long[]end, long[]incr) {
	}

	@Override
	public void getLogicalRanges(long[]start, long[]end, long[]incr) {
	}
	
	PointsView tv = null;
	float[] tx = new float[2];
	float[] ty = new float[2];
	
	@Override
	public void addOverlay(PlotPanel panel) {
		// Removes the previous marker so only one line is drawn per frame.
		if(tv != null) panel.remove(tv);
		if(noShift) {
			// Without shifting, the window starts at the frame origin, so the marker is drawn at
			// the event's own t0.
			tx[0] = eventArray[eventIndex].t0;
			tx[1] = tx[0];
		} else {
			// With shifting, t0 always falls eventPad samples into the window, e.g. a sample rate
			// of 0.002 and a pad of 250 put the line at 0.5.
			tx[0] =(float) (sio.getSampleRate()*eventPad);
			tx[1] = tx[0];
		}
		ty[0] = 0;
		// The line runs across all channels, from trace 0 to nchan-1.
		ty[1] = eventShape[1]-1;
		tv = panel.addPoints(tx,ty);
		tv.setLineColor(Color.red);
	}

	@Override
	public void init() throws SeisException {		
	}

	@Override
	public void process(int[] position, float[][] frame) throws SeisException {
		// Only logs the position and leaves the frame unchanged.
		System.err.println("Process at postion " + Arrays.toString(position));
	}

	@Override
	public void finish() throws SeisException {
	}
	
	/**
	 * Edits t0 of the current event in memory. Changes reach a file only through Save.
	 */
	public class TimeZeroEditDialog extends javax.swing.JDialog {

		private static final long serialVersionUID = 1L;
		/** Creates new form TimeZeroEditDialog */
	    public TimeZeroEditDialog(java.awt.Frame parent, boolean modal) {
	        super(parent, modal);
	        initComponents();
	    }
	    
	    private void initComponents() {

	    	jPanel1 = new javax.swing.JPanel();
	    	jButtonEdit = new javax.swing.JButton();
	    	jButtonSave = new javax.swing.JButton();
	    	jButtonInsert = new javax.swing.JButton();
	    	jButtonDelete = new javax.swing.JButton();
	    	jLabelTimeZero = new javax.swing.JLabel();
	    	jTextFieldTimeZero = new javax.swing.JTextField();
	    	jSliderTimeZero = new javax.swing.JSlider();

	    	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

	    	jButtonEdit.setText("Edit");
	    	jButtonEdit.addActionListener(
	    			new java.awt.event.ActionListener() {
	    				public void actionPerformed(java.awt.event.ActionEvent evt) {
	    					// The slider and text field stay disabled until Edit or Insert, which
	    					// prevents accidental changes to t0.
	    					jSliderTimeZero.setEnabled(true);
	    					jTextFieldTimeZero.setEnabled(true);
	    				}
	    			});

	    	jButtonSave.setText("Save");
	    	jButtonSave.addActionListener(
	    			new java.awt.event.ActionListener() {
	    				public void actionPerformed(java.awt.event.ActionEvent evt) {
	    					jSliderTimeZero.setEnabled(false);
	    					jTextFieldTimeZero.setEnabled(false);
	    					try {
								// Writes every event, including inserted ones, to saveFile. A
								// failure is only printed and the edits stay in memory.
								SeismicEvent.putArray(SeismicEventBrowser.this.eventArray,SeismicEventBrowser.this.saveFile);
							} catch (SeisException e) {
								e.printStackTrace();
							}
	    				}
	    			});

	    	jButtonInsert.setText("Insert");
	    	jButtonInsert.addActionListener(
	    			new java.awt.event.ActionListener() {
	    				public void actionPerformed(java.awt.event.ActionEvent evt) {
	    					System.err.println("Insert");
	    					// Add and position in a new duplicate event just after the current event;
	    					int count = eventArray.length + 1;
	    					SeismicEventParms[] tmp = new SeismicEventParms[count];
	    					// Copies events 0..eventIndex unchanged.
	    					System.arraycopy(SeismicEventBrowser.this.eventArray, 0, tmp, 0, eventIndex+1);
	    					// The duplicate gets its own copy of the original's optAttrs map.
	    					tmp[eventIndex+1] = new SeismicEventParms(tmp[eventIndex]);
	    					// Shifts the remaining events up by one, e.g. with 5 events and index
	    					// 2, old events 3..4 land at 4..5.
	    					System.arraycopy(SeismicEventBrowser.this.eventArray, eventIndex+1, tmp, eventIndex+2, count-eventIndex-2);
	    					SeismicEventBrowser.this.eventArray = tmp;
	    					eventLength = count;
	    					lastEvent = count-1;
	    					eventShape[2] = count;
	    					// Moves to the new copy so that later slider changes edit it and leave
	    					// the original alone.
	    					SeismicEventBrowser.this.setPosition(eventIndex+1);
	    					jSliderTimeZero.setEnabled(true);
	    					jTextFieldTimeZero.setEnabled(true);
	    					jsm.update();
	    				}
	    			});

	    	jButtonDelete.setText("Delete");
	    	jButtonDelete.addActionListener(
	    			new java.awt.event.ActionListener() {
	    				public void actionPerformed(java.awt.event.ActionEvent evt) {
	    					System.err.println("Delete");
	    				}
	    			});

	    	jLabelTimeZero.setText("Time Zero ");

	    	jTextFieldTimeZero.setColumns(10);
	    	jTextFieldTimeZero.setText("0");
	    	jTextFieldTimeZero.addActionListener(
	    			new java.awt.event.ActionListener() {
	    				public void actionPerformed(java.awt.event.ActionEvent evt) {
	    					Integer ival = null;
	    					try {
	    						ival = Integer.parseInt(jTextFieldTimeZero.getText());
	    					} catch(Exception e) {
	    						// Text that is not an integer falls back to 5000, i.e. t0 = 5.0.
	    						ival = 5000;
	    					}
	    					// JSlider clamps values outside 0..10000, and the change listener then
	    					// rewrites the field with the clamped value.
	    					jSliderTimeZero.setValue(ival);
	    				}
	    			});
	    	jTextFieldTimeZero.setEnabled(false);

	    	jSliderTimeZero.setMajorTickSpacing(2000);
	    	// Limits t0 set by the slider to 0..10.
	    	jSliderTimeZero.setMaximum(10000);
	    	jSliderTimeZero.setPaintLabels(true);
	    	jSliderTimeZero.addChangeListener(
	    			new javax.swing.event.ChangeListener() {
	    				public void stateChanged(javax.swing.event.ChangeEvent e) {
	    					int tmp = jSliderTimeZero.getValue();
	    					jTextFieldTimeZero.setText(Integer.toString(tmp));
	    					// Slider units are thousandths of t0, e.g. 2500 sets t0 = 2.5. The
	    					// movie is redrawn so the marker follows.
	    					eventArray[eventIndex].t0 = 0.001f * tmp;
	    					jsm.update();
	    				}
	    			});
	    	jSliderTimeZero.setEnabled(false);

	    	javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
	    	jPanel1.setLayout(jPanel1Layout);
	    	jPanel1Layout.setHorizontalGroup(
	    			jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    			.addGroup(jPanel1Layout.createSequentialGroup()
	    					.addContainerGap()
	    					.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    							.addGroup(jPanel1Layout.createSequentialGroup()
	    									.addGap(6, 6, 6)
	    									.addComponent(jLabelTimeZero)
	    									.addGap(18, 18, 18)
	    									.addComponent(jTextFieldTimeZero, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
	    									.addGroup(jPanel1Layout.createSequentialGroup()
	    											.addComponent(jButtonEdit)
	    											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
	    											.addComponent(jButtonSave)
	    											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
	    											.addComponent(jButtonInsert)
	    											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
	    											.addComponent(jButtonDelete)))
	    											.addContainerGap(38, Short.MAX_VALUE))
	    											.addGroup(jPanel1Layout.createSequentialGroup()
	    													.addComponent(jSliderTimeZero, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    													.addContainerGap())
	    					);
	    	jPanel1Layout.setVerticalGroup(
	    			jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    			.addGroup(jPanel1Layout.createSequentialGroup()
	    					.addGap(14, 14, 14)
	    					.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
	    							.addComponent(jButtonEdit)
	    							.addComponent(jButtonInsert)
	    							.addComponent(jButtonDelete)
	    							.addComponent(jButtonSave))
	    							.addGap(18, 18, 18)
	    							.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
	    									.addComponent(jLabelTimeZero)
	    									.addComponent(jTextFieldTimeZero, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
	    									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
	    									.addComponent(jSliderTimeZero, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
	    									.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	    					);

	    	javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
	    	getContentPane().setLayout(layout);
	    	layout.setHorizontalGroup(
	    			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
	    					.addContainerGap()
	    					.addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	    					.addContainerGap())
	    					);
	    	layout.setVerticalGroup(
	    			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
	    			.addGroup(layout.createSequentialGroup()
	    					.addContainerGap()
	    					.addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
	    					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	    					);

	    	pack();
	    }

		private javax.swing.JButton jButtonDelete;
	    private javax.swing.JButton jButtonEdit;
	    private javax.swing.JButton jButtonInsert;
	    private javax.swing.JButton jButtonSave;
	    private javax.swing.JLabel jLabelTimeZero;
	    private javax.swing.JPanel jPanel1;
	    private javax.swing.JSlider jSliderTimeZero;
	    private javax.swing.JTextField jTextFieldTimeZero;
	}


	
}
