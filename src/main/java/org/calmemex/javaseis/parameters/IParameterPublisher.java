/*
 * Contract for a named parameter in a named pool that holds a value and publishes its changes.
 */
package org.calmemex.javaseis.parameters;

public interface IParameterPublisher {

  public void publish(Object newValue);

  public String getParameterName();

  public String getPoolName();

  public Object getValue();

  public Object setValue(Object value);

  public String getValueString();

}
