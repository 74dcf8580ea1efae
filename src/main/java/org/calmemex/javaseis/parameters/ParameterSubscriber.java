package org.calmemex.javaseis.parameters;

import java.beans.PropertyChangeEvent;

@SuppressWarnings({"javadoc"})
public class ParameterSubscriber implements IParameterSubscriber {

  public String poolName;
  public String parmName;

  /**
   * Subscribe to a parameter in a parameter pool
   * 
   * @param poolName - the name of the parameter pool
   * @param parmName - the name of the parameter to subscribe
   */
  public ParameterSubscriber(String poolName, String parmName) {
    setParameter(poolName, parmName);
  }

  /**
   * Subscribe to a parameter in the default parameter pool
   * 
   * @param parmName - the name of the parameter to subscribe
   */
  public ParameterSubscriber(String parmName) {
    this(ParameterManager.DEFAULT_POOL, parmName);
  }

  /**
   * Create a parameter subscriber leaving the pool and property name to be set later using the setParameter method
   */
  public ParameterSubscriber() {
    this.poolName = ParameterManager.DEFAULT_POOL;
  }

  // Changing names here does not move an existing subscription. Call dispose first, then subscribe
  // again.
  public void setParameter(String poolName, String parameterName) {
    this.poolName = poolName;
    this.parmName = parameterName;
  }

  public void setParameter(String parameterName) {
    setParameter(ParameterManager.DEFAULT_POOL, parameterName);
  }

  public void subscribe() {
    ParameterManager.addSubscriber(poolName, parmName, this);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
  }

  public void dispose() {
    ParameterManager.removeSubscriber(poolName, parmName, this);
  }
}
