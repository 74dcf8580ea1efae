package org.calmemex.javaseis.parameters;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static registry of named pools. Each pool maps parameter names to publishers and fans out change
 * events to listeners.
 */
public class ParameterManager {

  private class PropertyPool {
    String poolName;
    PropertyChangeSupport changeSupport;
    Map<String, IParameterPublisher> publisherMap;

    /**
     * Events fired from this pool carry the given source, which is always the manager.
     */
    public PropertyPool(String name, Object source) {
      this.poolName = name;
      publisherMap = Collections.synchronizedMap(new HashMap<String, IParameterPublisher>());
      changeSupport = new PropertyChangeSupport(source);
    }
  }

  /**
   * Assigned only by the private constructor, which runs once when manager is initialised.
   */
  private static Map<String, PropertyPool> poolMap;
  private static ParameterManager manager = new ParameterManager();
  public static String DEFAULT_POOL = "default";

  private ParameterManager() {
    poolMap = Collections.synchronizedMap(new HashMap<String, PropertyPool>());
  }

  /**
   * Adds a parameter publisher to a property pool. If the pool does not exist, it will be created.
   * 
   * @param poolName - The name of the pool in which to add the PropertyPublisher
   * @param publisher - the PropertyPublisher to add
   */
  public static synchronized void addPublisher(String poolName, IParameterPublisher publisher) {
    if (poolMap.containsKey(poolName)) {
      PropertyPool pool = poolMap.get(poolName);
      pool.publisherMap.put(publisher.getParameterName(), publisher);
    } else {
      PropertyPool pool = manager.new PropertyPool(poolName, manager);
      poolMap.put(poolName, pool);
      pool.publisherMap.put(publisher.getParameterName(), publisher);
    }
  }

  /**
   * Adds a parameter publisher to the default property pool. If the pool does not exist, it will be created.
   * 
   * @param publisher - the property publisher to add
   */
  public static void addPublisher(IParameterPublisher publisher) {
    addPublisher(DEFAULT_POOL, publisher);
  }

  /**
   * Returns the specified publisher from a specified pool
   * 
   * @param poolName - The name of the pool to search
   * @param parmName - The name of the publisher to return
   * @return null if either the pool or publisher cannot be found.
   */
  public static IParameterPublisher getPublisher(String poolName, String parmName) {
    PropertyPool pool = poolMap.get(poolName);
    if (pool == null) {
      return null;
    } else {
      return pool.publisherMap.get(parmName);
    }
  }

  /**
   * Print the publishers a given pool
   * 
   * @param pool - the pool to be printed
   */
  public static void printPublishers(PropertyPool pool) {
    System.out.println("Publishers in Pool: " + pool.poolName);
    for (String key : pool.publisherMap.keySet()) {
      System.out.print(key + ":" + pool.publisherMap.get(key) + " ");
    }
    System.out.print("\n");
  }

  /**
   * Print subscribers of a given pool
   * 
   * @param pool - the pool whose subscribers are printed
   */
  public static void printSubscribers(PropertyPool pool) {
    System.out.println("Subscribers in Pool: " + pool.poolName);
    for (PropertyChangeListener l : pool.changeSupport.getPropertyChangeListeners()) {
      System.out.print("  " + l);
    }
    System.out.print("\n");
  }

  /**
   * Add a subscriber to the specified pool for the particular property. The pool and property must exist prior to
   * calling this method, otherwise nothing will happen.
   * 
   * @param poolName - the name of pool to add the listener
   * @param propertyName - the name of the property to subscribe for
   * @param subscriber - the PropertyChangeListener requesting the subscription
   * @return True if the listener was added, otherwise false
   */
  public static boolean addSubscriber(String poolName, String propertyName,
      IParameterSubscriber subscriber) {
    if (poolMap.containsKey(poolName)) {
      PropertyPool pool = poolMap.get(poolName);
      if (pool.publisherMap.containsKey(propertyName)) {
        pool.changeSupport.addPropertyChangeListener(propertyName, subscriber);
        return true;
      }
    }
    return false;
  }

  /**
   * Remove a property change listener from a pool and property
   * 
   * @param poolName - The pool to remove the subscriber
   * @param propertyName - The name of the property to remove the subscriber
   * @param subscriber - the PropertyChangeListener to remove from the pool and property
   * @return Returns false if the pool does not exist or the property has no listeners,
   *         otherwise true.
   */
  public static boolean removeSubscriber(String poolName, String propertyName,
      IParameterSubscriber subscriber) {
    if (poolMap.containsKey(poolName)) {
      PropertyPool pool = poolMap.get(poolName);
      if (pool.changeSupport.hasListeners(propertyName)) {
        pool.changeSupport.removePropertyChangeListener(propertyName, subscriber);
        return true;
      }
    }
    return false;
    
  }

  /**
   * Adds a PropertyChangeListener to the default pool. The method is called by using the
   * PropertyChangeSupport.addPropertyChangeListener(String, PropertyChangeListener) method. Unlike the Bean events
   * approach, listeners only respond events matching the property name.
   * 
   * @param propertyName - the name of the property to subscribe for
   * @param subscriber - the PropertyChangeListener requesting the subscription
   * @return True if the subscriber successfully subscribed, otherwise false
   */
  public static boolean addSubscriber(String propertyName, IParameterSubscriber subscriber) {
    
    return addSubscriber(DEFAULT_POOL, propertyName, subscriber);
    
  }

  /**
   * Adds a PropertyChangeListener to the given pool without specifying a property name. The method is called by using
   * the PropertyChangeSupport.addPropertyChangeListener(PropertyChangeListener) method. Unlike the Bean events
   * approach, these listeners respond to all events in the pool.
   * 
   * @param poolName - the name of the pool to subscribe to
   * @param subscriber - The PropertyChangeListener to be added to the pool
   * @return True if the subscriber successfully subscribed, otherwise false
   */
  public static boolean addListener(String poolName, PropertyChangeListener subscriber) {
    if (poolMap.containsKey(poolName)) {
      PropertyPool pool = poolMap.get(poolName);
      pool.changeSupport.addPropertyChangeListener(subscriber);
      return true;
    }
    return false;
  }

  /**
   * Adds a PropertyChangeListener to the default pool without specifying a property name. The method is called by
   * using the PropertyChangeSupport.addPropertyChangeListener(PropertyChangeListener) method. Unlike the Bean events
   * approach, these listeners respond to all events in the pool.
   * 
   * @param subscriber - The PropertyChangeListener to be added to the pool
   * @return True if the subscriber successfully subscribed, otherwise false
   */
  public static boolean addListener(PropertyChangeListener subscriber) {
    
    return addListener(DEFAULT_POOL, subscriber);
    
  }

  /**
   * Removes property change listener from a pool without specifying a property name. The method is called by using the
   * PropertyChangeSupport.removePropertyChangeListener(PropertyChangeListener) method. Unlike the Bean events
   * approach, these listeners respond to all events in the pool.
   * 
   * @param poolName - the name of pool where the listener is subscribed
   * @param subscriber - The PropertyChangeListener to remove from the pool
   * @return True if the subscriber successfully removed, otherwise false
   */
  public static boolean removeListener(String poolName, IParameterSubscriber subscriber) {
    if (poolMap.containsKey(poolName)) {
      PropertyPool pool = poolMap.get(poolName);
      pool.changeSupport.removePropertyChangeListener(subscriber);
      return true;
    }
    return false;
  }

  /**
   * Publish an event to notify subscribers in the given pool. The property name MUST match the property name provided
   * by the subscriber in order for it to receive the event.
   * 
   * @param poolName - the name of the pool to receive the event
   * @param propertyName - the name of the parameter being published; the name must match the property name from the registered publisher
   * @param oldValue - the previous value of the property (used by the change listener)
   * @param newValue - the new value of the property (used by the change listener)
   */
  public static void publish(String poolName, String propertyName, Object oldValue, Object newValue) {
    if (!poolMap.containsKey(poolName)) {
      throw new IllegalStateException("Property Pool " + poolName + " does not exist");
    } else {
      PropertyPool pool = poolMap.get(poolName);
      if (!pool.publisherMap.containsKey(propertyName)) {
        throw new IllegalStateException("Property Pool " + poolName
            + " does not contain property " + propertyName);
      }
      pool.changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  /**
   * Publish an event to notify subscribers in the default pool. Use this method if there is only a single pool. The
   * property name MUST match the property name provided by the subscriber in order for it to receive the event.
   * 
   * @param propertyName - the name of the parameter being published; the name must match the property name from the registered publisher
   * @param oldValue - the previous value of the property (used by the change listener)
   * @param newValue - the new value of the property (used by the change listener)
   */
  public static void publish(String propertyName, Object oldValue, Object newValue) {
    
    publish(DEFAULT_POOL, propertyName, oldValue, newValue);
    
  }

  /**
   * Get the current value of a published parameter
   * @param poolName - the name of the pool to search
   * @param propertyName - name of the parameter to get the value
   * @return null if the pool or property does not exist,
   *         otherwise returns the current value of the parameter
   */
  public static Object getValue(String poolName, String propertyName) {
    
    if (!poolMap.containsKey(poolName)) {
      return null;
    } else {
      PropertyPool pool = poolMap.get(poolName);
      if (!pool.publisherMap.containsKey(propertyName)) {
        return null;
      } else {
        return pool.publisherMap.get(propertyName).getValue();
      }
    }
    
  }
  
  public static boolean removeAll() {
    return removeAll(DEFAULT_POOL);
  }

  /**
   * Clears named and pool-wide listeners plus all publishers. The pool itself stays in poolMap, so
   * addPublisher reuses it.
   */
  public static boolean removeAll(String poolName) {
    if (poolMap.containsKey(poolName)) {
      PropertyChangeSupport pcs = poolMap.get(poolName).changeSupport;
      for (PropertyChangeListener pcl : pcs.getPropertyChangeListeners()) {
        pcs.removePropertyChangeListener(pcl);
      }
      poolMap.get(poolName).publisherMap.clear();
      return true;
    }
    return false;
  }

}
