package org.calmemex.javaseis.plot;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;

import org.calmemex.javaseis.plot.LogicalPosition;
import org.calmemex.javaseis.util.Convert;

/**
 * Implements a simple movie file source. 
 * Frame description information is initially taken from a JavaSeis header. 
 *  
 * The following documentation is For extending this class:
 * <p>
 * DIMENSION NOTATION DESCRIPTION AND RULES<br><hr>
 * This class makes a distinction between different types of iteration
 * dimensions and 2-D frame data dimensions.  For this design frames 
 * (for time and 3D slices) are always 2D arrays, or possibly 1D arrays
 * (for trace frames). Under this model, frame indexes are always set using  
 * a position array that describe the n-D movie and each index  is described
 * by the frame Position and frame Shape arrays<br>
 * <i>Index position array</i><br>
 * In this class, positions are represented by an "ordinal" array.  The 
 * vector indexes are called ordinal indexes.  The value of the vector 
 * at each index is called the ordinal value.  The position of the index 
 * within the vector from 0 to N-1 is called the ordinal position.<br>
 * <i>The frame shape</i><br>
 * The first two values of the frame array define the shape of the frame. 
 * The first ordinal position (index 0) is the x axis (or number of axis 
 * points along a line). The second is 1 is the number of lines in an 
 * entire 2D frame.<br>
 * <i>The movie shape</i><br>
 * The shape of the entire movie is defined as the sum of the frame shape
 * and the array defining the shape of each index.  The shape can be described
 * by a compact array equal in size to the number of index values of total 
 * indexes, not just chunk indexes, except when being set by headers, where
 * chunk indexes are used.  (chunk ordinal indexes are at the front, 
 * followed by cell ordinal indexes).
 * <p> 
 * MUST ITERATE INDEXES WITH SMALLEST DIMENSION TO THE OUTSIDE OF LARGEST. IE,
 * ITERATING A 5D MOVIE SHOULD CYCLE MINOR CHUNK INDEX FASTEST, MAJOR CHUNK INDEX 
 * SECOND, MINOR CELL INDEX THIRD, MAJOR CELL INDEX FOURTH, and TIME
 * LAST.<br>
 * <p>
 * FRAME ITERATION RULES SPECIFICALLY  DESCRIBED USING THE FOLLOWING VARIABLES<br>
 *  	n = total dimensions<br>
 *		mn = minor dimensions<br>
 *		jn = major dimensions<br>
 *		mf = minor frame size<br>
 *		mt = minor total size<br>
 *  	jf = major frame size<br>
 *  	px = minor position<br>
 *  	py = major position<br>
 *  	ix = index frame minor<br>
 *  	iy = index frame major<br>
 *  	t = time position<br>
 *  	Tm = time position in ms.<p>
 *  
 *  <i>rules</i><br><hr>
 *  DEFINE VALID POSITION RANGE<BR>
 *  px ranges from 0 to mt - 1 <br>
 *  py ranges from 0 to np - 1 <br>
 *  0{@literal <=} t {@literal <} T<br>
 *  ix ranges from 0 to mf - 1<br>
 *  iy ranges from 0 to jn - 1<br>
 *	<br><hr>
 *  FRAME ITERATION RULES TO MOVE TO NEXT FRAME:<br>
 *  px, py defines index to first frame value <br>
 *  if py&lt;jt-1 then py++<br> 
 *  else if px&lt;mt-1 then {py=0; px++}<br>
 *  else if jn&gt;0 then for majorDim i&lt;jn-1 {pj[i++]++; break}<br>
 *  else if T&lt;0 || t&lt;T-1 then {for majorDim i&gt;=0 {pj[i]=0}; t++}<br>
 *  else after hasNext is called, the next next() call will throw an error.<br>
 *  <hr>
 *  FRAME ITERATION RULES TO MOVE TO PREVIOUS FRAME:<br>
 *  px, py defines index to first frame value <br>
 *  if py&gt;0 then py--<br>
 *  else if px&gt;0 then {py=jt-1; px--}<br>
 *  else if jn&gt;0 then for majorDim i&lt;jn-1 {pj[i++]++;break}<br>
 *  else if t&gt;0 then {for majorDim i&gt;=0 {pj[i]=0}; t--}<br>
 *  else next() method will throw an error.<br> 
 *
 */
public class JSMovieSource implements IMovieSource {

	/**
	 * The class uses url and dir to say where the dataset is. Both the String and the File
	 * constructors lead to this state.
	 */
	URL url;
	File dir;
	/**
	 * JavaSeis reader that frame data and header-derived shape information come from.
	 */
	Seisio sio;
	int fileDimensions; 
	/**
	 * Position and shape in the file's own coordinates. They are kept apart from the logical
	 * position and the shape seen through IMovieSource.
	 */
	int [] filePosition;
	int [] fileShape;
	/**
	 * Holds the current frame. Per the class rules, frames are 2D arrays, or 1D for trace frames.
	 */
	float[][] frameData;
	/**
	 * Per IMovieSource, a subclass that caches a default stores it when these parameters are set.
	 */
	MovieParameters parms;
	private LogicalPosition position;
	private int[] permutation;

	public JSMovieSource(String path) throws SeisException
	{
		open(path);
		setDefaultPermutation();
	}
	
	/**
	 * MovieFileDialog passes the directory picked in a directories-only chooser here.
	 */
	public JSMovieSource(File file)  throws SeisException
	{
		if (!file.isDirectory())
			throw new IllegalArgumentException("File is not a directory: " + file);
		open(file.getAbsolutePath());
		setDefaultPermutation();
	}

	private void open(String path) throws SeisException
	{
		dir = new File(path);
		try {
			url = dir.toURI().toURL();
		} catch (MalformedURLException ex) {
			throw new SeisException("Invalid dataset path " + path, ex);
		}
		sio = new Seisio(path);
		sio.open("r");
		fileShape = Convert.longToInt(sio.getGridDefinition().getAxisLengths());
		fileDimensions = sio.getGridDefinition().getNumDimensions();
		// frames are the two fastest axes; the logical shape starts as the file shape
		position = new LogicalPosition(fileShape, 2);
		filePosition = position.getFilePosition();
		frameData = sio.getTraceDataArray();
		parms = new MovieParameters(this);
	}

	public void setDefaultPermutation(){
		permutation = new int[fileDimensions];
		for (int i = 0; i < fileDimensions; i++) {
			permutation[i] = i;
		}
	}
	
	/**
	 * Per IMovieSource, callers should not call this before setPosition.
	 */
	@Override
	public boolean hasNext() {
		return position.hasNext();
	}

	/**
	 * Per IMovieSource, this must be callable in any order. Per the class rules, after the last
	 * frame is reached the following next() throws.
	 */
	@Override
	public float[][] next() {
		try {
			return nextFrame();
		} catch (SeisException ex) {
			throw new RuntimeException(ex);
		}
	}

	@Override
	public String getStatus() {
		return "JavaSeis " + dir.getName() + " frame " + Arrays.toString(position.getPosition());
	}

	public float[][] nextFrame() throws SeisException {
		position.next();
		return readFrame();
	}

	@Override
	public void reset() {
		position.reset();
	}

	@Override
	public int getDimensions() 
	{
		return position.getShape().length;
	}

	@Override
	public int[] getPosition() {
		return position.getPosition();
	}

	@Override
	public int[] getShape() {
		return position.getShape();
	}

	/**
	 * Index 0 of position is the fastest-varying dimension. Coordinates are logical and follow the
	 * shape given to setShape.
	 */
	@Override
	public void setPosition(int[] position) throws SeisException {
		this.position.setPosition(position);
		readFrame();
	}

	/**
	 * Iterator contract method.
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException("remove method is not supported");
		
	}

	/**
	 * Lets the source be used directly in an enhanced for loop.
	 */
	@Override
	public Iterator<float[][]> iterator() {
		return this;
	}

	/**
	 * Per IMovieSource, returns the first frame whatever the current position or range.
	 */
	@Override
	public float[][] first() {
		position.first();
		return readFrameUnchecked();
	}

	/**
	 * Per IMovieSource, this must return false until setPosition has been called.
	 */
	@Override
	public boolean hasPrevious() {
		return position.hasPrevious();
	}

	/**
	 * Per IMovieSource, returns the last frame whatever the current position or range.
	 */
	@Override
	public float[][] last() {
		position.last();
		return readFrameUnchecked();
	}

	/**
	 * Per IMovieSource, this must be callable in any order. At the start of the range, per the
	 * class rules, the call throws.
	 */
	@Override
	public float[][] previous() {
		position.previous();
		return readFrameUnchecked();
	}

	@Override
	public void setRange(int[] start, int[] end, int[] step) {
		position.setRange(start, end, step);
	}

	@Override
	public float[][] getFrameArray() {
		return frameData;
	}

	/**
	 * Declared without SeisException, which Java allows for an override. Code holding a
	 * JSMovieSource reference need not catch it.
	 */
	@Override
	public void close() {
		try {
			sio.close();
		} catch (SeisException ex) {
			throw new RuntimeException(ex);
		}
		
	}

	@Override
	public MovieParameters getMovieParameters() {
		return parms;
	}

	/**
	 * A cached default belongs here, because IMovieSource says defaults are stored when parameters
	 * are set.
	 */
	@Override
	public void setMovieParameters(MovieParameters parms) {
		this.parms = parms;
	}

	@Override
	public void setShape(int[] shape) {
		position.setShape(shape);
		// the range went back to the full logical shape, and so do the defaults
		parms = new MovieParameters(this);
	}

	/**
	 * Reads the frame at the file position of the current logical position into frameData.
	 */
	private float[][] readFrame() throws SeisException {
		filePosition = position.getFilePosition();
		sio.setPosition(filePosition);
		sio.readFrame();
		return frameData;
	}

	private float[][] readFrameUnchecked() {
		try {
			return readFrame();
		} catch (SeisException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static void main(String[] args) {
		try {
			JavaSeisMovie.displayAndWait(new JSMovieSource(args[0]));
		} catch (SeisException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills caller-allocated arrays in place, one entry per dimension.
	 */
	@Override
	public void getRange(int[] start, int[] end, int[] step) {
		position.getRange(start, end, step);
	}

}
