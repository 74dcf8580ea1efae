/*
 * Ties a survey geometry, acquisition attributes and a trace data source together and turns gather
 * requests into SourceGather or ReceiverGather objects. A gather request reads the currently
 * selected group from the geometry and maps the group and the source or receiver number to
 * internal indices. It then builds the gather geometry and fetches the traces for those indices
 * from the data source. Group selection is state held in the geometry, so setSourceGroup or
 * setReceiverGroup must be called before requesting gathers from the group wanted. store and load
 * persist only the geometry, through Java object streams.
 */
package org.calmemex.javaseis.geometry;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.javaseis.parallel2d.IParallelContext1D;

/** Container holding trace data array, along with information about
 *  the geometry and acquisition attributes of a seismic survey.
 */
public class SeismicSurvey implements ISeismicSurvey {
	/**
	 * All four references stay null after the no-argument constructor, so the setters must be
	 * called before any timing, gather or trace method.
	 */
	protected ISurveyGeometry geom;
	protected ISurveyAttributes surveyAttributes;
	protected ISeismicData dataSource;
	/**
	 * Stored by the constructor but not read by any method here.
	 */
	IParallelContext1D pc1d;
	
	/**
	 * Create an empty SeismicSurvey instance.
	 */
	public SeismicSurvey() { }
	
	/** Create an object encapsulating survey attributes, geometry,
	 *  trace data source and parallel context.
	 */
	public SeismicSurvey(ISurveyAttributes surveyAttributes, ISurveyGeometry geometry, 
			ISeismicData dataSource, IParallelContext1D pc1d) {
		this.geom = geometry;
		this.surveyAttributes = surveyAttributes;
		this.dataSource = dataSource;
		this.pc1d = pc1d;
	}
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getDataSource()
	 */
	@Override
	public ISeismicData getDataSource() { return dataSource; }
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#setDataSource(org.calmemex.javaseis.geometry.ISeismicData)
	 */
	@Override
	public void setDataSource(ISeismicData dataSource) { this.dataSource = dataSource; }
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getSurveyGeometry()
	 */
	@Override
	public ISurveyGeometry getSurveyGeometry() { return geom; }
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getSurveyAttributes()
	 */
	@Override
	public ISurveyAttributes getSurveyAttributes() { return surveyAttributes; }

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#setSurveyGeometry(org.calmemex.javaseis.geometry.ISurveyGeometry)
	 */
	@Override
	public void setSurveyGeometry(ISurveyGeometry geom) { this.geom = geom; }

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#setSurveyAttributes(org.calmemex.javaseis.geometry.ISurveyAttributes)
	 */
	@Override
	public void setSurveyAttributes(ISurveyAttributes surveyAttributes) { this.surveyAttributes = surveyAttributes; }
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getSampleRateSeconds()
	 */
	@Override
	public float getSampleRateSeconds() {
		return surveyAttributes.getSampleRate();
	}

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getSamplesPerTrace()
	 */
	@Override
	public int getSamplesPerTrace() {
		return surveyAttributes.getSamplesPerTrace();
	}
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getRecordLengthSeconds()
	 */
	@Override
	public float getRecordLengthSeconds()
    {
	    // Record length counts the intervals between samples: 0.004 s and 1001 samples give
	    // 0.004*1000 = 4.0 s, and zero samples give a negative result.
	    return surveyAttributes.getSampleRate()*(surveyAttributes.getSamplesPerTrace()-1);
    }
	
	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getSourceGather(java.lang.Integer)
	 */
	@Override
	public SourceGather getSourceGather(Integer sourceNumber)
	throws NoSuchElementException {
		// The group comes from the geometry's current selection, not from the source number.
		int sourceGroup = geom.getSourceGroup();
		int sourceIndex = geom.getSourceIndex(sourceNumber);
		int groupIndex = geom.getSourceGroupIndex(sourceGroup);
		SourceGatherGeometry sgg = 
			new SourceGatherGeometry(sourceGroup,sourceNumber,geom);
		// SourceGather rejects a trace array shorter than the gather geometry's size, so the data
		// source must return at least one trace per receiver.
		return new SourceGather(sgg,
				dataSource.getSourceGatherTraces(groupIndex,sourceIndex));
	}

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#getReceiverGather(java.lang.Integer)
	 */
	@Override
	public ReceiverGather getReceiverGather(Integer receiverNumber) 
		throws NoSuchElementException {
		int receiverGroup = geom.getReceiverGroup();
		int groupIndex = geom.getReceiverGroupIndex(receiverGroup);
		// With SeismicDataArray2D this index selects the same receiver in every shot, giving one
		// trace per shot in shot order.
		int receiverIndex = geom.getReceiverIndex(receiverNumber);
		// This constructor calls setReceiverGroup on the shared geometry with the group just read,
		// then takes the source list for that group.
		ReceiverGatherGeometry rgg = 
			new ReceiverGatherGeometry(receiverGroup,receiverNumber,geom);
		return new ReceiverGather(rgg, 
				dataSource.getReceiverGatherTraces(groupIndex,receiverIndex));
	}

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#setSourceGroup(java.lang.Integer)
	 */
	@Override
	public void setSourceGroup(Integer sourceGroup) {
		geom.setSourceGroup(sourceGroup);
		
	}

	/* (non-Javadoc)
	 * @see org.calmemex.javaseis.geometry.ISeismicSurvey#setReceiverGroup(java.lang.Integer)
	 */
	@Override
	public void setReceiverGroup(Integer receiverGroup) {
		geom.setReceiverGroup(receiverGroup);		
	}

	/**
	 * Only the geometry is written; attributes and traces are not, which is why load clears them.
	 * Closing oos also closes fos, and the second check covers the case where oos failed to
	 * construct.
	 */
	@Override
	public void store(String path) throws IOException {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = new FileOutputStream(path);
			oos = new ObjectOutputStream(fos);
			geom.writeExternal(oos);
		}
		finally {
			if ( oos != null ) oos.close();
			if ( fos != null ) fos.close();
		}	
	}

	@Override
	public void load(String path) throws IOException {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(path);
			ois = new ObjectInputStream(fis);
			// geom is replaced by a plain SurveyGeometry whatever geometry type was in use before.
			SurveyGeometry sg = new SurveyGeometry();
			sg.readExternal(ois);
			geom = sg;
			// The file holds no attributes or traces, so both must be set again before timing,
			// gather or trace calls.
			surveyAttributes = null;
			dataSource = null;
		} catch (ClassNotFoundException e) {
			// readExternal's ClassNotFoundException is rethrown as an IOException, keeping the
			// cause.
			throw new IOException("Could not instantiate SurveyGeometry from file "+path,e);
		} finally {
			if ( ois != null ) ois.close();
			if ( fis != null ) fis.close();
		}
	}
	
	@Override
	public float[][] getTraceGather(int [] traceIndexNumbers) {
		// The indices pass straight to the data source. With SeismicDataArray2D and 5 shots, index
		// 12 maps to source 12 % 5 = 2 and receiver 12 / 5 = 2.
		return dataSource.getTraces(traceIndexNumbers);
	}
	
	@Override
	public Iterator<Integer> sourceGroupIterator() {
		return geom.sourceGroupList().iterator();
	}
	@Override
	public Iterator<Integer> receiverGroupIterator() {
		return geom.receiverGroupList().iterator();
	}
	/**
	 * Iterates the array from getSourceNumbers through a fixed-size list view, so calling remove
	 * on the iterator throws UnsupportedOperationException.
	 */
	@Override
	public Iterator<Integer> sourceIterator() {
		return Arrays.asList(geom.getSourceNumbers()).iterator();
	}
	@Override
	public Iterator<Integer> receiverIterator() {
		return Arrays.asList(geom.getReceiverNumbers()).iterator();
	}
}
