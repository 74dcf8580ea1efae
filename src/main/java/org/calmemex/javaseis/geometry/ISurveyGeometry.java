package org.calmemex.javaseis.geometry;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Sources and receivers are addressed by number, while the selected source and receiver groups
 * decide which gathers are returned.
 */
public interface ISurveyGeometry {

	/**
	 * Return a List containing Integer objects representing the source group
	 * numbers which are defined for this configuration of nodes.
	 */
	public List<Integer> sourceGroupList();

	/**
	 * Return a List of Integers representing the receiver group numbers which
	 * are defined for this configuration of nodes.
	 */
	public List<Integer> receiverGroupList();

	/**
	 * Return a List of Integers representing the source numbers for all sources
	 * defined in this group of nodes and source group.
	 */
	public List<Integer> sourceList();

	/**
	 * Return a List of Integers representing the receivers numbers for all
	 * recievers defined in this group of nodes and receiver group.
	 */
	public List<Integer> receiverList();

	/**
	 * Return a SourceGatherGeometry object defining the gather of receivers
	 * associated with the given source number. The set of receivers returned is
	 * defined for the current source group being returned by
	 * getSourceGroup().
	 */
	public SourceGatherGeometry sourceGatherGeometry(Integer i);

	/**
	 * Return a ReceiverGatherGeometry object defining the gather of sources
	 * associated with the given receiver number. The set of sources returned is
	 * defined for the current receiver group being returned by
	 * getReceiverGroup().
	 */
	public ReceiverGatherGeometry receiverGatherGeometry(Integer i);

	/**
	 * Get an int array of the receiver numbers associated with the given source
	 * number.
	 */
	public int[] getSourceGather(Integer i);

	/**
	 * Get an int array of the source numbers associated with the given receiver
	 * number.
	 */
	public int[] getReceiverGather(Integer i);

	/**
	 * Select a subset of the sources associated with the survey.
	 */
	public void setSourceGroup(Integer sourceGroup) throws NoSuchElementException;

	/**
	 * Select a subset of the receivers associated with the survey.
	 */
	public void setReceiverGroup(Integer receiverGroup) throws NoSuchElementException;

	/**
	 * Get the currently selected source group.
	 */
	public int getSourceGroup();

	/**
	 * Get the currently selected receiver group.
	 */
	public int getReceiverGroup();

	/**
	 * Largest trace count of any source gather, which is usable for sizing client trace arrays.
	 */
	public int maxSourceGatherSize();

	public int maxReceiverGatherSize();

	/**
	 * Get the x-y-z coordinates for a source.
	 * 
	 * @param i
	 *            the number of the source to be addressed.
	 */
	public double[] getSourceLocation(Integer i);

	/**
	 * Get the x-y-z coordinates for a receiver.
	 * 
	 * @param i
	 *            the number of the receiver to be addressed.
	 */
	public double[] getReceiverLocation(Integer i);

	public void store(String path) throws IOException;

	public void writeExternal(ObjectOutput objectOutput) throws IOException;

	/**
	 * Returns a geometry instance rather than filling this one, so callers must use the returned
	 * object.
	 */
	public ISurveyGeometry load(String path) throws IOException;

	/**
	 * Must read fields in the same order that writeExternal writes them.
	 */
	public void readExternal(ObjectInput objectInput) throws IOException,
			ClassNotFoundException;

	public Integer[] getSourceNumbers();

	public Integer[] getSourceGroupNumbers();

	public double[][] getSourceLocations();

	/**
	 * Row k lists the source numbers of group k.
	 */
	public int[][] getSourcesInGroups();

	/**
	 * Indexed by group, then by source within the group, giving the receiver numbers recorded by
	 * that source.
	 */
	public int[][][] getSourceGathers();

	public Integer[] getReceiverNumbers();

	public Integer[] getReceiverGroupNumbers();

	public double[][] getReceiverLocations();

	public int[][] getReceiversInGroups();

	public int[][][] getReceiverGathers();

	/**
	 * Maps a source number to the internal index that ISeismicData methods take as sourceIndex.
	 */
	public int getSourceIndex(Integer i);

	public int getReceiverIndex(Integer j);

	/**
	 * Maps a group number to the internal group index that ISeismicData methods take as
	 * groupIndex.
	 */
	public int getSourceGroupIndex(Integer i);

	public int getReceiverGroupIndex(Integer i);

	public int getSourceGroupIndex();

	public int getReceiverGroupIndex();

	public Iterator<Integer> sourceGroupIterator();

	public Iterator<Integer> receiverGroupIterator();

	public Iterator<Integer> sourceIterator();

	public Iterator<Integer> receiverIterator();
}
