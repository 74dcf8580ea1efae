/*
 * Serves a seismic volume read through JscAwsS3 as a movie with one frame per event in an event
 * list. The constructor opens the volume, loads the event list and resizes the context's frame
 * axis to the event count, so the movie layer sees an axis of events. Navigation and read calls go
 * through setPosition(int), which maps an event index to that event's volume and frame in
 * filePosition and records it in eventIndex and eventPosition. Reads then fill the shared
 * frameData buffer, except getFrame, which fills the caller's buffer. Header and property reads
 * use whatever position was set last, so a move or read must come first.
 */
package org.calmemex.eventlocation;

import org.calmemex.javaseis.plot.PlotColorModel;

import java.net.URL;
import java.util.List;

import org.calmemex.javaseis.context.JavaSeisContext;
import org.calmemex.javaseis.grid.GridDefinitionModifier;
import org.calmemex.javaseis.plot.AbstractMovieSource;
import org.calmemex.javaseis.plot.IMovieProcess;
import org.calmemex.javaseis.plot.JavaSeisMovie;
import org.calmemex.javaseis.plot.MovieParameters;
import org.calmemex.javaseis.properties.IJscFrameProperties;
import org.javaseis.grid.GridDefinition;
import org.javaseis.util.SeisException;
import org.calmemex.aws.s3.JscAwsS3;
import org.calmemex.javaseis.sigproc.FastEnvelopeSoftThreshold;

public class SeismicEventSource extends AbstractMovieSource{  
    URL url;
    public JscAwsS3 sio;
    /**
     * eventIndex is the current position in eventArray; firstEvent, lastEvent and eventIncr bound
     * and step the navigation methods.
     */
    int fileDimensions,eventIndex,eventLength,firstEvent,lastEvent,eventIncr,nsamp,ntrc;        
    /**
     * eventShape and eventPosition describe the movie's four axes, with events on axis 2; in
     * filePosition only entries 2 (frame) and 3 (volume) are ever set, so entries 0 and 1 stay 0.
     */
    int [] fileShape,filePosition, eventShape,eventPosition;
    long eventSampleIndex,eventPad;
    /**
     * One buffer of ntrc traces by nsamp samples, overwritten by every read except getFrame, so a
     * frame returned earlier changes on the next move.
     */
    float [][] frameData;
    private int [] permutation;    
    List<SeismicEventParms> eventArray;
    SeismicEventParms event;
    MovieParameters movieParms;
    
    /******************************
     * Use a single JsAwsS3 volume for input
     * @throws SeisException 
     * ******************************/
    public SeismicEventSource(String localPath,String eventFile) throws SeisException {
        // Uses the profile and region named default.
        this("default","default",localPath,eventFile);
    }
    public SeismicEventSource(String awsProfile,String awsRegion,String localPath,String eventFile) throws SeisException {
        try {
            sio = new JscAwsS3(awsProfile,awsRegion);
            sio.open(localPath);
        } catch (Exception e) {
            e.printStackTrace();
            if (sio != null) sio.shutdown();
            throw new SeisException("Could not open input JsAwsS3 dataset " + localPath,e.getCause());
        }
        // fileShape[0] sets the length of each row of frameData and fileShape[1] the number of
        // rows.
        fileShape = sio.getJavaSeisContext().getShape();;
        nsamp = fileShape[0]; ntrc = fileShape[1];        
        filePosition = new int[4];
        try {
            eventArray = SeismicEvent.getList(eventFile);
        } catch (Exception e) {
            e.printStackTrace();
            sio.shutdown();
            throw new SeisException("Could not open input event list " + eventFile,e.getCause());
        }
        eventIndex = 0; 
        // Navigation covers indices 0 to size-1 in steps of 1; with an empty list lastEvent is -1,
        // so hasNext and hasPrevious are both false.
        eventLength = eventArray.size(); firstEvent = 0; lastEvent = eventLength -1; eventIncr = 1;
        // Example: a volume of 1000 by 380 with 25 events gives eventShape {1000, 380, 25, 1}.
        eventShape = new int[4]; eventShape[3] = 1; eventShape[2] = eventLength; eventShape[1] = fileShape[1];eventShape[0] = fileShape[0];
        eventPosition = new int[4];
        
        frameData = new float[ntrc][nsamp];
        
        // Context with the frame axis resized to the number of events
        JavaSeisContext jsc = sio.getJavaSeisContext();
        // Axis 2 of the grid is set to the event count, so a player stepping frames steps through
        // events rather than through frames of the volume.
        GridDefinition grid = GridDefinitionModifier.setAxisLength(jsc.getGridDefinition(),eventShape[2],2);
        jsc.gridDefinition = grid;
        super.setJavaSeisContext(jsc);
        movieParms = new MovieParameters(this);
    }
    
    
    /*****************************************************************
     *  Default permutation array
     * ***************************************************************/
    public void setDefaultPermutation(){ 
        permutation = new int[fileDimensions];
        for(int i=0;i<fileDimensions;i++)
            permutation[i]=i;
    }

    @Override
    public boolean hasNext() {
        // True while the current index is below lastEvent, so it is false once the last event is
        // current.
        if (eventIndex < lastEvent) return true;
        else return false;
    }
    
    /******************************************
     * get and return  next event data
     * *****************************************/
    public float [][] next_2() {
        try {
            // Moves by eventIncr before reading, so from index 3 it reads event 4; if the read
            // fails, null is returned but the index has already moved.
            setPosition(eventIndex+eventIncr);
            sio.getFrameTraces(frameData,filePosition);
        } catch (SeisException e) {
            return null;
        }
        return frameData;
    }
    
    public void reset() {  eventIndex = firstEvent; }
    
    public int getDimensions() { return 4;}

    public int[] getPosition() {return eventPosition;}

    public int[] getShape() {return eventShape;}

    public void setPosition(int[] positionIn) { setPosition(positionIn[2]);}

    @Override
    public void remove() {
        // Drops the current event and shrinks the event count; eventIndex stays the same, so it
        // now names the event that followed.
        eventArray.remove(eventIndex);
        eventLength = eventArray.size(); lastEvent = eventLength -1; eventShape[2] = eventLength;
    }

    public float[][] first() {
        // Reads event 0 rather than firstEvent; with the values set in the constructor these are
        // the same.
        setPosition(0);
        try {
            sio.getFrameTraces(frameData,filePosition);
        } catch (SeisException e) {
            return null;
        }
        return frameData;
    }

    public boolean hasPrevious() {
        if(eventIndex > firstEvent) return true;
        else return false;
    }

    public float[][] last() {
        setPosition(lastEvent);
        try {
            sio.getFrameTraces(frameData,filePosition);
        } catch (SeisException e) {
            return null;
        }
        return frameData;
    }

    public float[][] previous() {
        // Steps back by eventIncr; from index 0 the lookup of index -1 throws from eventArray,
        // which is not caught here, so check hasPrevious first.
        setPosition(eventIndex-eventIncr);
        try {
            sio.getFrameTraces(frameData,filePosition);
        } catch (SeisException e) {
            return null;
        }
        return frameData;
    }

    public float[][] getFrameArray() {
        return frameData;
    }

    public void close() {
        try {
            sio.shutdown();
        } catch (Exception e) {
            // Wraps any shutdown failure in an unchecked exception, so close needs no throws
            // clause.
            throw new RuntimeException(e);
        }
        
    }

    public String getStatus() {
        // Reports the current index followed by SeismicEvent's description of that event.
        return "Index " + eventIndex + " " +  SeismicEvent.eventInfo(eventArray.get(eventIndex));
    }
    public MovieParameters getMovieParameters() {
        return movieParms;
    }
    public void setMovieParameters(MovieParameters parms) {
        movieParms = parms;
    }
    /*****************************************
     * Set eventIndex, eventPosition, filePosition
     * @param index into eventArray, which starts with 0
     * *****************************************/
    public void setPosition(int index) {
        // No bounds check: an index outside 0..size-1 throws from eventArray.get after eventIndex
        // is set but before the other fields change.
        eventIndex = index;
        event = eventArray.get(eventIndex);   
        eventPosition[2] = eventIndex;
        // Each event carries the volume and frame that hold its data, and these locate it in the
        // file.
        filePosition[3] = event.volume;filePosition[2] = event.frame;    
    }
    
    public SeismicEventParms getEvent() { return event;}
    
    /**************************************************
     * Read trace data at frame number index
     * 
     * @param index is the seismic event index from the CSV file
     * @throws SeisException 
     * *****************************************************/
    
    public int readTraces( int index) throws SeisException{
        // Returns whatever getFrameTraces returns for the frame of event index.
        setPosition(index);        
        return sio.getFrameTraces(frameData, filePosition);
    }

    /**************************************************
     * Read trace header data at filePositions
     * *****************************************************/


    public int readTraceHeaders(int [][] hdrs) throws SeisException {
        // Uses the position left by the last setPosition, so it reads the headers of the current
        // event.
        return sio.getFrameHeaders(hdrs, filePosition);
    }
    
    /***************************************************
     * Read frame properties at filePositions
     * ********************************************* ********/
    public IJscFrameProperties readProperties() throws SeisException {
        return sio.getFrameProperties(filePosition);
    }
    
    public static void main(String[] args) {
        
        SeismicEventSource jass;
        try {
            // Arguments are AWS profile, region, local dataset path and event file.
            jass = new SeismicEventSource(args[0],args[1],args[2],args[3]);
            
            

            MovieParameters parms = jass.getMovieParameters();
            // Fixed clip from -50 to 50 in gray scale, with an interval of 1000 passed to the
            // movie.
            parms.scaling = MovieParameters.Scaling.VALUE;
            parms.clipMin = -50f;
            parms.clipMax = 50f;
            parms.interval = 1000;
            parms.colorScale = PlotColorModel.ColorScale.GRAY;
            jass.setMovieParameters(parms);
            JavaSeisMovie jsm = new JavaSeisMovie(jass);

            jsm.start();
        } catch (SeisException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Holds a FastEnvelopeSoftThreshold built from the nsamp, dt and thresh given to the
     * constructor.
     */
    public class SoftLimit implements IMovieProcess {
        FastEnvelopeSoftThreshold fest;

        public SoftLimit(int nsamp, float dt, float thresh) {
             fest = new FastEnvelopeSoftThreshold(nsamp,dt,thresh);
        }
    
        public void init() throws SeisException {
        }

        public void process(int[] position, float[][] frame) throws SeisException {
        }

        public void finish() throws SeisException {
        }
        
    }


    public boolean getFrame(int[] pos, float[][] buf) {
        // Takes the event index from entry 2 of pos and reads into buf instead of frameData; a
        // read failure is printed and returned as false.
        this.setPosition(pos);
        try {
            sio.getFrameTraces(buf, filePosition);
            return true;
        } catch (SeisException e) {
            e.printStackTrace();
            return false;
        }
    }

}
