package org.calmemex.javaseis.geometry;

public class ConstructSurveyGeometry {
  public int nsgroup;   //total number of source groups
  public int nrgroup;   //total number of receiver groups
  ISurveyGeometry geom;
  public ConstructSurveyGeometry(int nsgroup, int nrgroup) {
    this.nsgroup = nsgroup;
    this.nrgroup = nrgroup;
    // Starts from an empty SurveyGeometry; the two group counts are stored but not checked.
    this.geom = new SurveyGeometry();
  }
  /**
   * Body is empty, so calling this changes no state.
   */
  public void addSourceGroup(int sourceGroupIndex, int sourceGroupNumber, int nsource) {

  }
}
