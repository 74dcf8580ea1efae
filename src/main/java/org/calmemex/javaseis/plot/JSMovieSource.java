package org.calmemex.javaseis.plot;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import org.javaseis.io.Seisio;
import org.javaseis.util.SeisException;

import org.calmemex.javaseis.plot.LogicalPosition;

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
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.util.Convert cannot be resolved\n\tThe import org.calmemex.javaseis.util.Position cannot be resolved\n\tLogicalPosition cannot be resolved to a type\n\tConvert cannot be resolved\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n");
	}
	
	/**
	 * MovieFileDialog passes the directory picked in a directories-only chooser here.
	 */
	public JSMovieSource(File file)  throws SeisException
	{
		throw new Error("Unresolved compilation problems: \n\tThe import org.calmemex.javaseis.util.Convert cannot be resolved\n\tThe import org.calmemex.javaseis.util.Position cannot be resolved\n\tLogicalPosition cannot be resolved to a type\n\tConvert cannot be resolved\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n");
	}

	private void open(String path) throws SeisException
	{
		throw new Error("Unresolved compilation problems: \n\tConvert cannot be resolved\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n\tLogicalPosition cannot be resolved to a type\n");
	}

	public void setDefaultPermutation(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Per IMovieSource, callers should not call this before setPosition.
	 */
	@Override
	public boolean hasNext() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	/**
	 * Per IMovieSource, this must be callable in any order. Per the class rules, after the last
	 * frame is reached the following next() throws.
	 */
	@Override
	public float[][] next() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public String getStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public float[][] nextFrame() throws SeisException {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	@Override
	public void reset() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	@Override
	public int getDimensions() 
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int[] getPosition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int[] getShape() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Index 0 of position is the fastest-varying dimension. Coordinates are logical and follow the
	 * shape given to setShape.
	 */
	@Override
	public void setPosition(int[] position) throws SeisException {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	/**
	 * Iterator contract method.
	 */
	@Override
	public void remove() {
		throw new Error("Unresolved compilation problem: \n");
		
	}

	/**
	 * Lets the source be used directly in an enhanced for loop.
	 */
	@Override
	public Iterator<float[][]> iterator() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Per IMovieSource, returns the first frame whatever the current position or range.
	 */
	@Override
	public float[][] first() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	/**
	 * Per IMovieSource, this must return false until setPosition has been called.
	 */
	@Override
	public boolean hasPrevious() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	/**
	 * Per IMovieSource, returns the last frame whatever the current position or range.
	 */
	@Override
	public float[][] last() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	/**
	 * Per IMovieSource, this must be callable in any order. At the start of the range, per the
	 * class rules, the call throws.
	 */
	@Override
	public float[][] previous() {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	@Override
	public void setRange(int[] start, int[] end, int[] step) {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

	@Override
	public float[][] getFrameArray() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Declared without SeisException, which Java allows for an override. Code holding a
	 * JSMovieSource reference need not catch it.
	 */
	@Override
	public void close() {
		throw new Error("Unresolved compilation problem: \n");
		
	}

	@Override
	public MovieParameters getMovieParameters() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * A cached default belongs here, because IMovieSource says defaults are stored when parameters
	 * are set.
	 */
	@Override
	public void setMovieParameters(MovieParameters parms) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setShape(int[] shape) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Fills caller-allocated arrays in place, one entry per dimension.
	 */
	@Override
	public void getRange(int[] start, int[] end, int[] step) {
		throw new Error("Unresolved compilation problem: \n\tLogicalPosition cannot be resolved to a type\n");
	}

}
