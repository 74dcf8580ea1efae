/*
 * Caches the latest value of one pool parameter for polling: it registers with ParameterManager,
 * seeds the value from the publisher, and each change event replaces that value and raises a flag
 * that isChanged reads and clears.
 */
package org.calmemex.javaseis.parameters;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;

@SuppressWarnings("javadoc")
public abstract class AParameterSubscriber implements IParameterSubscriber, Serializable {

  private static final long serialVersionUID = 1L;

  public String poolName;
  public String parmName;
  private Object value;
  private boolean changed;

  public AParameterSubscriber(String poolName, String parmName) {
    this.poolName = poolName;
    this.parmName = parmName;
    // Without a registered publisher this subscription fails and the value read below is null.
    ParameterManager.addSubscriber(poolName, parmName, this);
    Object current = ParameterManager.getValue(poolName, parmName);
    // An event may arrive between registration and this read; the changed check keeps that newer
    // value over the one just read.
    synchronized (this) {
      if (!changed) {
        value = current;
      }
    }
  }

  public AParameterSubscriber(String parmName) {
    this(ParameterManager.DEFAULT_POOL, parmName);
  }

  public synchronized void propertyChange(PropertyChangeEvent evt) {
    this.value = evt.getNewValue();
    changed = true;
  }

  public synchronized boolean isChanged() {
    boolean returnValue = changed;
    changed = false;
    return returnValue;
  }

  public synchronized Object getValue() {
    return value;

  }

}
