package org.calmemex.javaseis.geometry;

/** Provide access to arrays of traces, typically from disk.
 *  This interface is intended to support any method that allows
 *  access to arrays of trace data; subclass implementations should relate
 *  this trace data to the geometry as defined by a specific ISurveyGeometry
 *  object.
 *  
 *  Note that there is complexity regarding lifetime and ownership of
 *  trace arrays passed to and returned from this data source.  It is
 *  relatively convenient to emphasize simplicity to methods returning 
 *  allocated arrays of traces, but efficient design requires that e.g. 
 *  objects requesting data from this interface should be able to 
 *  create and store arrays for the data in the responsibility of such 
 *  objects.  For this reason there are both methods that return
 *  references to allocated traces, and methods that write data
 *  into arrays allocated by the client.
 */
public interface ISeismicData {
	/** Get an array of traces by coordinate index, where they are ordered
	 *  in the parameter array traceIndexNumbers.
	 */
	public float[][] getTraces(int [] traceIndexNumbers);
	/** Retrieve all traces for a source gather, represented internally in
	 *  whatever format is used by this ISeismicData object. 
	 *  @param groupIndex the internal index value (as returned be ISurveyGeometry
	 *  getSourceGroupIndex()) for the desired source gather group.
	 *  @param sourceIndex the internal index value (as returned by ISurveyGeometry
	 *  getSourceIndex()) for the desired source gather.
	 *  @return an two-dimensional array of the traces, in the order defined by
	 *          the internal data structure of this ISeismicData object.
	 */
	public float[][] getSourceGatherTraces(int groupIndex, int sourceIndex);
	/** Retrieve all traces for a receiver gather, represented internally in
	 *  whatever format is used by this ISeismicData object. 
	 *  @param groupIndex the internal index value (as returned be ISurveyGeometry
	 *  getReceiverGroupIndex()) for the desired receiver gather group.
	 *  @param receiverIndex the internal index value (as returned by ISurveyGeometry
	 *  getReceiverIndex()) for the desired receiver gather.
	 *  @return an two-dimensional array of the traces, in the order defined by
	 *          the internal data structure of this ISeismicData object.
	 */
	public float[][] getReceiverGatherTraces(int groupIndex, int receiverIndex);
	
	/** Get an array of traces by coordinate index, where they are ordered
	 *  in the parameter array traceIndexNumbers, into the given array.
	 */
	public void getTraces(int [] traceIndexNumbers, float[][] traces);
	/** Retrieve all traces for a source gather, represented internally in
	 *  whatever format is used by this ISeismicData object, into the
	 *  given array.
	 *  @param groupIndex the internal index value (as returned be ISurveyGeometry
	 *  getSourceGroupIndex()) for the desired source gather group.
	 *  @param sourceIndex the internal index value (as returned by ISurveyGeometry
	 *  getSourceIndex()) for the desired source gather.
	 *  @param traces the array receiving the traces.
	 */
	public void getSourceGatherTraces(int groupIndex, int sourceIndex, float[][] traces);
	/** Retrieve all traces for a receiver gather, represented internally in
	 *  whatever format is used by this ISeismicData object, into the
	 *  given array.
	 *  @param groupIndex the internal index value (as returned be ISurveyGeometry
	 *  getReceiverGroupIndex()) for the desired receiver gather group.
	 *  @param receiverIndex the internal index value (as returned by ISurveyGeometry
	 *  getReceiverIndex()) for the desired receiver gather.
	 *  @param traces the array receiving the traces.
	 */
	public void getReceiverGatherTraces(int groupIndex, int receiverIndex, float[][] traces);
	
}
