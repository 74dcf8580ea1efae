/*
 * Declares the survey-level operations: sample timing, fetching a source or receiver gather by
 * number, choosing the current source or receiver group, raw trace access by index, swapping the
 * data source, attributes and geometry, saving and loading by path, and iterating group and source
 * or receiver numbers. Gather lookups work within the group last chosen through setSourceGroup or
 * setReceiverGroup.
 */
package org.calmemex.javaseis.geometry;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public interface ISeismicSurvey {

	public float getSampleRateSeconds();
	public float getRecordLengthSeconds();
	public int getSamplesPerTrace();

	public SourceGather getSourceGather(Integer sourceNumber)
			throws NoSuchElementException;

	public ReceiverGather getReceiverGather(Integer receiverNumber)
			throws NoSuchElementException;

	/**
	 * Selects the group whose geometry later getSourceGather calls use.
	 */
	public void setSourceGroup(Integer sourceGroup);

	public void setReceiverGroup(Integer receiverGroup);

	/**
	 * Get an array of traces by coordinate index, where they are ordered in the
	 * parameter array traceIndexNumbers.
	 */
	public float[][] getTraceGather(int[] traceIndexNumbers);

	public void setDataSource(ISeismicData dataSource);

	public ISeismicData getDataSource();

	public void setSurveyAttributes(ISurveyAttributes surveyAttributes);

	public ISurveyAttributes getSurveyAttributes();

	public void setSurveyGeometry(ISurveyGeometry geometry);

	public ISurveyGeometry getSurveyGeometry();

	/**
	 * Persists the survey to the given path; what is written is up to the implementation.
	 */
	public void store(String path) throws IOException;

	public void load(String path) throws IOException;

	public Iterator<Integer> sourceGroupIterator();

	public Iterator<Integer> receiverGroupIterator();

	public Iterator<Integer> sourceIterator();

	public Iterator<Integer> receiverIterator();

}
