package org.calmemex.javaseis.parameters;

import java.util.Hashtable;

/**
 * This is the singleton for managing parameters
 */
@SuppressWarnings({ "javadoc" })
public class SingletonMap {

  protected static SingletonMap _instance = null;
  private Hashtable<Object, Object> _parameterMap;

  /**
   * Hide default constructor
   */
  private SingletonMap() {
    _parameterMap = new Hashtable<Object, Object>();
  }

  /**
   * Retrieves the running singleton instance. If no instance has been previously initialized, then a new instance is created and returned.
   * 
   * @return - returns the only instance of this class
   */
  public synchronized static SingletonMap getInstance() {

    if (_instance == null) {
      // create the instance and return it
      _instance = new SingletonMap();
    }

    return _instance;
  }

  /**
   * Gets the parameter value
   * @param key - the key of the parameter
   * @return the value stored for the key, or null if there is none
   */
  public Object getParameter(Object key) {
    return _parameterMap.get(key);
  }

  // Hashtable rejects null keys and values with a NullPointerException.
  public void setParameter(Object key, Object value) {
    _parameterMap.put(key, value);
  }
}
