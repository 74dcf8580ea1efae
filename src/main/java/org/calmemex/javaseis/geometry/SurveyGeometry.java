package org.calmemex.javaseis.geometry;

import java.io.Externalizable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.calmemex.javaseis.array.ArrayUtil;

/**
 * survey geometry class.
 * <pre>
 *
 * The survey consists of receivers and sources.
 * The numbering of the receivers is as follows:
 * receiver groups are defined (e.g. as streamers) with a specific number,
 * usually 1,2,3,...,n. Within these receiver groups all receivers have a
 * number usually starting 1,2,3,...,n.
 *
 * Sources can also be sorted in source groups and also can have numbers
 * starting with 1 up to n
 *
 * gather contains a list of traces
 * gather location contains a list of source or receiver locations
 *
 * </pre>
 */
public class SurveyGeometry implements ISurveyGeometry,
                                       Externalizable {
  protected double[][] sourceLocations;
  protected Integer[] sourceNumbers;
  protected List<Integer> sourceNumberList;
  protected Integer[] sourceGroupNumbers;
  protected List<Integer> sourceGroupList;
  protected int[][] sourcesInGroup;

  protected int[][][] shotGathers;

  protected double[][] receiverLocations;
  protected Integer[] receiverNumbers;
  protected List<Integer> receiverNumberList;
  protected Integer[] receiverGroupNumbers;
  protected List<Integer> receiverGroupList;
  protected int[][] receiversInGroup;
  protected int[][][] rcvrGathers;
  protected Integer sourceGroup;
  protected Integer receiverGroup;

  int maxsg;
  int maxrg;

  /**
   * default constructor
   */
  public SurveyGeometry(){
  }


  /**
   * The arrays are kept by reference, not copied. Gathers are indexed as [group position][source
   * or receiver position], following the order of the group and number arrays.
   */
  public void initialize(Integer[] sourceGroupNumbers,
                         Integer[] sourceNumbers,
                         int[][] sourcesInGroup,
                         int[][][] shotGathers,
                         double[][] sourceLocations,
                         Integer[] receiverGroupNumbers,
                         Integer[] receiverNumbers,
                         int[][] receiversInGroup,
                         int[][][] rcvrGathers,
                         double[][] receiverLocations) {

    this.sourceLocations = sourceLocations;
    this.sourceNumbers = sourceNumbers;
    this.sourceGroupNumbers = sourceGroupNumbers;
    this.sourcesInGroup = sourcesInGroup;
    this.shotGathers = shotGathers;
    // Arrays.asList wraps the array without copying, so lists and arrays stay in step. indexOf
    // compares with equals, so any Integer of the same value matches.
    sourceGroupList = Arrays.asList(sourceGroupNumbers);
    sourceNumberList = Arrays.asList(sourceNumbers);

    this.receiverLocations = receiverLocations;
    this.receiverNumbers = receiverNumbers;
    this.receiverGroupNumbers = receiverGroupNumbers;
    this.receiversInGroup = receiversInGroup;
    this.rcvrGathers = rcvrGathers;
    receiverGroupList = Arrays.asList(receiverGroupNumbers);
    receiverNumberList = Arrays.asList(receiverNumbers);
    // The first group of each kind becomes current. An empty group array throws
    // ArrayIndexOutOfBoundsException here.
    sourceGroup = new Integer(sourceGroupNumbers[0]);
    receiverGroup = new Integer(receiverGroupNumbers[0]);

    // find max gather length
    maxsg = 0;
    // This finds the longest gather over all groups and sources. Gathers of 3, 5 and 4 traces give
    // 5, and the value stays 0 when there are none.
    for (int k = 0; k < shotGathers.length; k++) {
      for (int j = 0; j < shotGathers[k].length; j++) {
        maxsg = Math.max(maxsg, shotGathers[k][j].length);
      }
    }
    maxrg = 0;
    // The receiver gathers get the same scan.
    for (int k = 0; k < rcvrGathers.length; k++) {
      for (int j = 0; j < rcvrGathers[k].length; j++) {
        maxrg = Math.max(maxrg, rcvrGathers[k][j].length);
      }
    }
  }

    public void initialize(ISurveyGeometry geom){
        this.initialize(geom.getSourceGroupNumbers(),
                geom.getSourceNumbers(),
                geom.getSourcesInGroups(),
                geom.getSourceGathers(),
                geom.getSourceLocations(),
                geom.getReceiverGroupNumbers(),
                geom.getReceiverNumbers(),
                geom.getReceiversInGroups(),
                geom.getReceiverGathers(),
                geom.getReceiverLocations());
    }

  //------------ GETTERS -------------//
  /**
   * return the receiver trace numbers for the current source group
   * and source
   *
   * @param snum   source number
   *
   * @return    gather array with receiver physical trace numbers
   */
  @Override
  public int[] getSourceGather(Integer snum) {
      // Find the group number
      int group = sourceGroupList.indexOf(this.sourceGroup);
      // map and return the index of the source
      int i= sourceNumberList.indexOf(snum);

      // shotGathers is indexed by the current group's position and by the source's position in the
      // full sourceNumbers array, not its position within the group. An unknown number gives index
      // -1 and an ArrayIndexOutOfBoundsException.
      return shotGathers[group][i];
  }

  /**
   * return the source trace numbers for the current receiver group
   * and for a certain gather
   *
   * @param rnum   receiver number
   *
   * @return    gather array with source physical trace numbers
   */
  @Override
  public int[] getReceiverGather(Integer rnum) {
      int group = receiverGroupList.indexOf(this.receiverGroup);
      int i = receiverNumberList.indexOf(rnum);
      return rcvrGathers[group][i];
  }

  /**
   * return the source locations for a certain source
   *
   * @param snum   source number
   *
   * @return double array containing the source coordinates.
   */

  @Override
  public double[] getSourceLocation(Integer snum) {
      int i = sourceNumberList.indexOf(snum);
      return sourceLocations[i];
  }

    /**
     * return the receiver locations for a certain receiver
     *
     * @param rnum   receiver global number
     *
     * @return double array containing the receiver coordinates.
     */
    @Override
    public double[] getReceiverLocation(Integer rnum) {
        int i = receiverNumberList.indexOf(rnum);
        return receiverLocations[i];

    }

  @Override
  public List<Integer> sourceGroupList() {
    return sourceGroupList;
  }

  @Override
  public List<Integer> receiverGroupList() {
    return receiverGroupList;
  }

  @Override
  public List<Integer> sourceList() {
    int group = sourceGroupList.indexOf(sourceGroup);
    // A new boxed list is built on each call from the current group's member numbers.
    return Arrays.asList(ArrayUtil.intToInteger(sourcesInGroup[group]));
  }

  @Override
  public List<Integer> receiverList() {
    int group = receiverGroupList.indexOf(receiverGroup);
    return Arrays.asList(ArrayUtil.intToInteger(receiversInGroup[group]));
  }


    @Override
    public SourceGatherGeometry sourceGatherGeometry(Integer sourceNumber) {
       // The current group is passed, so the constructor's setSourceGroup call leaves it
       // unchanged.
       return new SourceGatherGeometry(sourceGroup,sourceNumber,this);
    }

    @Override
    public ReceiverGatherGeometry receiverGatherGeometry(Integer receiverNumber) {
        // The current receiver group is passed along with the receiver number.
        return new ReceiverGatherGeometry(receiverGroup, receiverNumber, this);
    }


  /**
   * Setter functions.
   *
   * <p>
   * select the current source or receiver group, so that the getters
   * return info on a single geometry
   */

  @Override
  public void setReceiverGroup(Integer rgrp) throws NoSuchElementException {
    // An unknown group gives index -1, so the array access throws ArrayIndexOutOfBoundsException
    // rather than NoSuchElementException. A known group stores the matching element of
    // receiverGroupNumbers.
    receiverGroup = receiverGroupNumbers[receiverGroupList
                                                 .indexOf(rgrp)];
  }

  @Override
  public void setSourceGroup(Integer sgrp) throws NoSuchElementException {
    // Behaves as setReceiverGroup does, for source groups.
    sourceGroup = sourceGroupNumbers[sourceGroupList
        .indexOf(sgrp)];
  }


  @Override
  public int maxSourceGatherSize(){
      return maxsg;
  }

    @Override
    public int maxReceiverGatherSize(){
      return maxrg;
    }

  /**
   * Get the current source group.
   *
   * @return the current source group number.
   */
  @Override
  public int getSourceGroup() {
    return sourceGroup;
  }

  /**
   * Get the current receiver group.
   *
   * @return the current receiver group number.
   */
  @Override
  public int getReceiverGroup() {
    return receiverGroup;
  }

  /**
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput oos)
          throws IOException {
    // The order of these writes is the stream format. readExternal reads the same ten objects in
    // the same order.
    oos.writeObject(sourceGroupNumbers);
    oos.writeObject(sourceNumbers);
    oos.writeObject(sourcesInGroup);

    oos.writeObject(shotGathers);

    oos.writeObject(sourceLocations);

    oos.writeObject(receiverGroupNumbers);
    oos.writeObject(receiverNumbers);
    oos.writeObject(receiversInGroup);
    oos.writeObject(rcvrGathers);
    oos.writeObject(receiverLocations);
  }

  /**
   * @throws ClassNotFoundException
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(ObjectInput ois)
          throws IOException, ClassNotFoundException {
    Integer[] sourceGroupNumbers = (Integer[])ois.readObject();
    Integer[] sourceNumbers = (Integer[])ois.readObject();
    int[][] sourcesInGroup = (int[][])ois.readObject();

    int[][][] shotGathers = (int[][][])ois.readObject();
    double[][] sourceLocations = (double[][])ois.readObject();

    Integer[] receiverGroupNumbers = (Integer[])ois.readObject();
    Integer[] receiverNumbers = (Integer[])ois.readObject();
    int[][] receiversInGroup = (int[][])ois.readObject();
    int[][][] rcvrGathers = (int[][][])ois.readObject();
    double[][] receiverLocations = (double[][])ois.readObject();
    // Objects must be read in exactly the order writeExternal writes them. The current groups are
    // not in the stream, so initialize resets each to its first group.
    initialize(sourceGroupNumbers, sourceNumbers, sourcesInGroup,
        shotGathers, sourceLocations, receiverGroupNumbers, receiverNumbers,
        receiversInGroup, rcvrGathers, receiverLocations);
  }

  @Override
  public void store(String path) throws IOException {
    FileOutputStream fos = null;
    ObjectOutputStream oos = null;
    try {
      fos = new FileOutputStream(path);
      oos = new ObjectOutputStream(fos);
      // Only the fields are written, with no object record for this class. The file is read back
      // through load, and a plain readObject would return the first array.
      writeExternal(oos);
    }
    finally {
      // Closing oos first flushes its buffer into fos. The later close of fos then has nothing
      // left to do.
      if (oos != null) {
        oos.close();
      }
      if (fos != null) {
        fos.close();
      }
    }
  }

  @Override
  public ISurveyGeometry load(String path) throws IOException {
    FileInputStream fis = null;
    ObjectInputStream ois = null;
    try {
      fis = new FileInputStream(path);
      ois = new ObjectInputStream(fis);
      // Only Integer and Number pass the filter, and '!*' rejects any other class named in the
      // stream. Number is listed because deserializing an Integer also resolves its superclass.
      ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
          "java.lang.Integer;java.lang.Number;!*"));
      // A new instance is filled and returned. This object is left unchanged.
      SurveyGeometry sg = new SurveyGeometry();
      sg.readExternal(ois);
      return sg;
    }
    catch (ClassNotFoundException e) {
      throw new IOException(
        "Could not instantiate SurveyGeometry from file " + path, e);
    }
    finally {
      if (ois != null) {
        ois.close();
      }
      if (fis != null) {
        fis.close();
      }
    }
  }
  /**
   *
   * @return an array of doubles contining all of the source
   * locations
   */
  @Override
  public double[][] getSourceLocations(){
      // The internal array is returned, so changes made by a caller show through every lookup.
      return sourceLocations;
  }
  
  /**
   * 
   * @return an array of integers listing sources within each group
   */
  
  @Override
  public int[][] getSourcesInGroups(){
      return sourcesInGroup;
  }

 /**
   *
   * @return an array of integers containing physical trace numbers of shot
   * gathers
   */
  @Override
  public int[][][] getSourceGathers(){
      return shotGathers;
  }
  
  
  /**
   * 
   * @return an array of receiver locations
   */
  @Override
  public double[][] getReceiverLocations(){
      return receiverLocations;
  }


/**
   * 
   * @return an array of integers listing receivers within each group
   */
  
  @Override
  public int[][] getReceiversInGroups(){
      return receiversInGroup;
  }
 /**
   *
   * @return an array of integers containing physical trace numbers of receiver
   * gathers
   */
  @Override
  public int[][][] getReceiverGathers(){
      return rcvrGathers;
  }


  @Override
  public Integer[] getSourceNumbers(){
      return sourceNumbers;
  }

  @Override
  public Integer[] getSourceGroupNumbers(){
    return sourceGroupNumbers;
  }


  @Override
  public Integer[] getReceiverNumbers(){
      return receiverNumbers;
  }

  @Override
  public Integer[] getReceiverGroupNumbers(){
    return receiverGroupNumbers;
  }

    @Override
    public int getSourceIndex(Integer sourceNumber) {
       // This is the position within the current group's source list. It can differ from the
       // position in the full list that getSourceGather and getSourceLocation use.
       return sourceList().indexOf(sourceNumber);
    }

    @Override
    public int getReceiverIndex(Integer rNum) {
        return receiverList().indexOf(rNum);
    }

    @Override
    public int getSourceGroupIndex(Integer sgrp) {
        return sourceGroupList.indexOf(sgrp);
    }
  @Override
  public int getReceiverGroupIndex(Integer rgrp) {
        return receiverGroupList.indexOf(rgrp);
    }
    @Override
    public int getSourceGroupIndex(){
            return sourceGroupList.indexOf(sourceGroup);
        }

        @Override
        public int getReceiverGroupIndex(){
            return receiverGroupList.indexOf(receiverGroup);
        }

  @Override
  public Iterator<Integer> sourceGroupIterator() {
      return sourceGroupList.iterator();
  }

  @Override
  public Iterator<Integer> receiverGroupIterator() {
      return receiverGroupList.iterator();
  }

  @Override
  public Iterator<Integer> sourceIterator() {
      // This covers the sources of every group, not only the current one.
      return Arrays.asList(this.getSourceNumbers()).iterator();
  }

  @Override
  public Iterator<Integer> receiverIterator() {
      // This covers the receivers of every group, not only the current one.
      return Arrays.asList(this.getReceiverNumbers()).iterator();
  }

}
