package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;

import edu.mines.jtk.util.ArrayMath;

import java.net.URL;

import org.calmemex.javaseis.context.IJavaSeisContext;
import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.plot.AbstractMovieSource;
import org.calmemex.javaseis.plot.FloatToImage;
import org.calmemex.javaseis.plot.IMovieProcess;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscS3Continuous;
import org.calmemex.javaseis.sigproc.FastEnvelopeSoftThreshold;

/** Presents a series of movie frames, one per event in an event list,
 * read from a continuous S3 dataset.  Movie frames are defined
 * as 2D arrays:   frame(trace, sample).
 * 
 * There are two possible uses of this collection of methods:
 * 1)  Move through the event list using the methods next() previous() first() 
 * last() or (2) Move through the event list using readTraces().
 * Do not mix event frame retrievals using iterators then readTraces()
 */
public class WindowedEventSource extends AbstractMovieSource {

	URL url;
	
	/* Continuous dataset that supplies the event traces.
	 */
	public JscS3Continuous sio;
	
	int fileDimensions;
	int eventIndex;
	int eventLength;
	int firstEvent;
	int lastEvent;
	int eventIncr; 
	int nsw;
	int nchan;
	int[] eventShape;
	int[] eventPosition;
	long eventSampleIndex;
	long eventPad;
	
	float[][] frameData;
	
	private int[] permutation;
	SeismicEventParms[] eventArray;
	/**
	 * Allow changing aspects of movie display
	 */
	MovieParameters movieParms;

	
	public WindowedEventSource(String location, String region, 
		String sioName, String eventName, int winLen) throws SeisException {
	  
	  try {
	    nsw = winLen;
	    // nsw is the frame length in samples for every read.
	    sio = new JscS3Continuous(location, region, sioName, nsw);
	  } catch(Exception e) {
	    e.printStackTrace();
	    throw new SeisException("Could not open input JsAwsS3 dataset " + sioName, e.getCause());
	  }
	  
	  try {
	    eventArray = SeismicEvent.getArray(eventName);
	  } catch (Exception e) { 
	    e.printStackTrace();
	    sio.shutdown();
	    throw new SeisException("Could not open input event list " + eventName, e.getCause());
	  }
	  //Hard coded default values
	  ////////////////////////
	  eventIndex = 0;
	  
	  eventLength = eventArray.length;
	  
	  firstEvent = 0;
	  
	  lastEvent = eventLength -1;
	  
	  eventIncr = 1; //Default event interval
	  
	  // Shape is [samples=nsw, traces, events, 1]; index 2 is the event axis used for positions.
	  eventShape = new int[4];  // Event frame shape
	  eventShape[3] = 1;
      eventShape[2] = eventLength;
	  eventShape[1] = sio.getFileShape()[1];
	  eventShape[0] = nsw;
      
	  eventPosition = new int[4];  // Event position
	  
	  eventPad = 0; //Default sample offset (samples)
	  ////////////////////////////
	  
	  //Initialize frame storage array
	  frameData = new float[eventShape[1]][eventShape[0]];
	  
	  
	  super.setJavaSeisContext(JavaSeisContext.simpleContext(  // Build a context
	    4, eventShape));
	  movieParms = new MovieParameters(this);

	}
	
	public void setEventPad(int pad) {
	  eventPad = pad;
	}
	public void setDefaultPermutation() {
		permutation = new int[fileDimensions];
	  for(int i=0; i<fileDimensions; i++) {
		  permutation[i] = i;
	  }
	}

	@Override
	public boolean hasNext() {
    if (eventIndex < lastEvent)
      return true;
    else
      return false;
	}

	public float[][] next() {
		try {
    	// Advances before reading, so after reset the first next() returns event
    	// firstEvent+eventIncr; use first() for event 0.
    	setPosition(eventIndex+eventIncr);
      sio.getFrameAt(eventSampleIndex, nsw, frameData);
      return frameData;	  
		}
		catch(SeisException s) {
		  // Read failures come back as null rather than an exception, so callers must check.
		  return null;
		}
	}

	@Override
	public void reset() {
		eventIndex = firstEvent;
		
	}

	public int getDimensions() {
		return 4;
	}

	public int[] getPosition() {
		return eventPosition;
	}
	public int[] getShape() {
		return eventShape;
	}
	
	@Override
	public void setPosition(int[] positionIn) {
		// Only the event index is taken from the position array.
		setPosition(positionIn[2]);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("remove method is not supported");
	}
	public float[][] first() {
    setPosition(0);
    try {
    	sio.getFrameAt(eventSampleIndex, nsw, frameData);
		}
		catch(SeisException s) {
		  return null;
		}
    return frameData;
  }
	
	@Override
	public boolean hasPrevious() {
    if (eventIndex > firstEvent)
        return true;
    else
        return false;
	}
	public float[][] last() {
		setPosition(lastEvent);
		try {
      sio.getFrameAt(eventSampleIndex, nsw, frameData);
    }
    catch(SeisException s) {
      return null;
    }
		return frameData;
	}

	@Override
	public float[][] previous() {
    // setPosition does not clamp the index, so callers check hasPrevious first.
    setPosition(eventIndex - eventIncr);
    try {
    	sio.getFrameAt(eventSampleIndex, nsw, frameData);
    }
    catch(SeisException s) {
      return null;
    }
    return frameData;
  }
	

	public float[][] getFrameArray() {
		return frameData;
	}
	
	@Override
	public void close() {
		    try {
			sio.close();
		    } catch (Exception e) {
			throw new RuntimeException(e);
		    }
	}
	public String getStatus() {
	  
	    return "Index " + eventIndex + " " 
	            + SeismicEvent.eventInfo(eventArray[eventIndex]);
	}

	public MovieParameters getMovieParameters() {
		return(movieParms);
	}
	@Override
	public void setMovieParameters(MovieParameters parms) {
		movieParms = parms;
	}
	
	/**
	 * Side effect to efficiently set both the position array and
	 * cursor on the dataset.  Set what is visible in the movie display.
	 * @param position - relative position of current event in list.
	 */
	public void setPosition(int position) {
	  eventIndex = position;
	
	  eventPosition[2] = eventIndex;
		// The frame starts eventPad samples before the event t0; t0 at sample 10000 with pad 100
		// reads from 9900.
		eventSampleIndex = sio.getContinuousSample(eventArray[position].frame, 
				  eventArray[position].volume,eventArray[position].t0)-eventPad;
	}
	
	
	/**
	 * Set the position array and cursor on the dataset, then read the
	 * frame for the event into frameData.  The event t0 and pad are used
	 * only when t0Relative is set.
	 * @param position - relative position of current event in list
	 */
	
	boolean t0Relative = false;
	public void readTraces(int position) throws SeisException {
	  eventIndex = position;

	  eventPosition[2] = eventIndex;
	  eventSampleIndex = 0;
	  if(t0Relative) {
	    eventSampleIndex = sio.getContinuousSample(eventArray[position].frame, 
		  eventArray[position].volume,eventArray[position].t0)-eventPad;
	  } else {
	    eventSampleIndex = sio.getContinuousSample(eventArray[position].frame, 
	      eventArray[position].volume, 0.0);
	  }
	  // Fills frameData; the iterator methods read into the same array.
	  sio.getFrameAt(eventSampleIndex, nsw, frameData);
	}
	/**  Calls readTraceHeaders method for JsAwsS3 dataset.
	 */
	public int readTraceHeaders(int[][] hdrs) throws SeisException {
    return sio.readTraceHeaders(hdrs);
	}

	@Override
	public IJscFrameProperties readProperties() throws SeisException {
		return sio.readTraceProperties();
	}
	
	@Override
	public IJavaSeisContext getJavaSeisContext() {
	  try {
	    return sio.getJavaSeisContext();
	  } catch (SeisException e) {
	    return null;
	  }
	}
	
	public class SoftLimit implements IMovieProcess {

		FastEnvelopeSoftThreshold fest;
		public SoftLimit(int nsamp, float dt, float thresh) {
			fest = new FastEnvelopeSoftThreshold(nsamp,dt,thresh);
		}
		@Override
		public void init() throws SeisException {

		}

		@Override
		public void process(int[] position, float[][] frame) throws SeisException {

		}

		@Override
		public void finish() throws SeisException {

		}

	}

	public boolean getFrame(int[] pos, float[][] buf) {
		setPosition(pos);
		try {
			readTraces(eventIndex);
			ArrayMath.copy(frameData, buf);
		}
		catch(SeisException s) {
			s.printStackTrace();
			// Read errors are reported by returning false.
			return false;
		}
		return true;
	}
	public static void main(String[] args) {
	  // Arguments: location, region, dataset name, event list, window length in samples.
	  try  {
	    WindowedEventSource jass= new WindowedEventSource(
				args[0],args[1],args[2],args[3], Integer.parseInt(args[4]));
			//An example to dynamically change arguments
			MovieParameters parms = jass.getMovieParameters();
			parms.scaling = MovieParameters.Scaling.VALUE;
			parms.clipMin = -50.0f;
			parms.clipMax = 50.0f;
			parms.interval = 1000;
			parms.colorScale = PlotColorModel.ColorScale.GRAY;
			jass.setMovieParameters(parms);
      JavaSeisMovie jsm = new JavaSeisMovie(jass);
      jsm.start();
    } catch (SeisException e) {
      e.printStackTrace();
    } 
	}

	public static void main1(String[] argv) {
		try {
			WindowedEventSource jass;
			jass = new WindowedEventSource("default","default","/Users/analyst/Projects/MeagerDAS/AWS_Filter_Despike.js",
					"/Users/analyst/Projects/MeagerDAS/Events/picks/ridge/Events_Day_11_SC_200.csv",625);
			writeImages(jass, "/Users/analyst/Projects/MeagerDAS/images/V11/F");
		} catch(Exception e) {
			e.printStackTrace();
			System.exit(200);
		}
		System.exit(0);
	}

	/**
	 * Write the window of every event as a PNG image, at imagePath followed by the event index.
	 */
	static void writeImages(WindowedEventSource jass, String imagePath) throws Exception {
			FloatToImage fi = new FloatToImage(PlotColorModel.ColorScale.GRAY,625,380,-100.0f,100.0f);
			// One image per event; any failure exits main1 with status 200.
			for(int index=0; index < jass.eventLength; index++) {
				jass.readTraces(index);
				String path = imagePath + index;
				fi.writeImage(path,jass.frameData);
			}
	}

}
