/*
 * Holds one named parameter's value and publishes changes through ParameterManager; it does not
 * register itself, so ParameterManager.addPublisher must be called first.
 */
package org.calmemex.javaseis.parameters;

import java.io.Serializable;

@SuppressWarnings({ "javadoc" })
public class ParameterPublisher implements IParameterPublisher, Serializable {

  private static final long serialVersionUID = 1L;

  public String poolName;
  public String parmName;
  private Object value;

  public ParameterPublisher(String poolName, String parmName, Object value) {
    this.poolName = poolName;
    this.parmName = parmName;
    this.value = value;
  }

  public ParameterPublisher(String parmName, Object value) {
    this.poolName = ParameterManager.DEFAULT_POOL;
    this.parmName = parmName;
    this.value = value;
  }

  public void publish(Object newValue) {
    // The event fires before the value is stored. If the pool or parameter is unregistered this
    // throws IllegalStateException and the old value is kept. Equal non-null old and new values
    // notify no one.
    ParameterManager.publish(this.poolName, this.parmName, this.value, newValue);
    this.value = newValue;
  }

  public String getParameterName() {
    return this.parmName;
  }

  public String getPoolName() {
    return this.poolName;
  }

  public Object getValue() {
    return this.value;
  }

  public String getValueString() {
    return this.value.toString();
  }

  // Replaces the value without notifying subscribers and returns the previous one.
  public Object setValue(Object newValue) {
    Object oldValue = value;
    value = newValue;
    return oldValue;
  }

}
