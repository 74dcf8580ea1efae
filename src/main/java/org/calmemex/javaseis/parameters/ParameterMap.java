/*
 * Stores parameters as string keys and string values, converting typed values to text on the way
 * in and parsing them back on the way out. Typed getters fall back to a caller-supplied default
 * when a key is missing, holds the literal text null, or does not parse. Array getters return null
 * for a missing key and leave parsing to StringArrays. A map can also be built from a flat array
 * of alternating keys and values, read from JSON text or a JSON file.
 */
package org.calmemex.javaseis.parameters;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.calmemex.javaseis.util.StringArrays;

@SuppressWarnings("javadoc")
public class ParameterMap implements Serializable {

  private static final long serialVersionUID = 1L;

  Map<String, String> parmMap;

  public static ParameterMap fromJsonString(String jsonString) {
    // The JSON must be a flat string array of alternating keys and values, for example
    // ["nx","10","dx","2.5"], which yields nx=10 and dx=2.5.
    String[] mapValues = JsonParameterService.fromJsonString(jsonString, String[].class);
    return new ParameterMap(mapValues);
  }
  
  public static ParameterMap fromJsonFile(String jsonFile) throws IOException {
    String[] mapValues = JsonParameterService.fromJsonFile(jsonFile, String[].class);
    return new ParameterMap(mapValues);
  }

  /**
   * Constructs an empty map
   */
  public ParameterMap() {
    parmMap = new HashMap<String, String>();
  }

  /**
   * Construct a ParameterMap with the given mapping
   * 
   * @param map - the key/value mapping to use
   */
  public ParameterMap(Map<String, String> map) {
    // The given map is held, not copied, so later changes through either reference are seen by
    // both.
    parmMap = map;
  }

  public ParameterMap(String[] mapValues) {
    parmMap = new HashMap<String, String>();
    // Steps two at a time, so the array length must be even: a length of 3 makes the pass at i = 2
    // read index 3 and throw ArrayIndexOutOfBoundsException. A repeated key keeps its last value.
    for (int i = 0; i < mapValues.length; i = i + 2) {
      parmMap.put(mapValues[i], mapValues[i + 1]);
    }
  }

  public void setMap(Map<String, String> map) {
    parmMap = map;
  }

  public Map<String, String> getMap() {
    return parmMap;
  }

  public String getParameter(String key) {
    return parmMap.get(key);
  }

  public void putParameter(String key, String value) {
    parmMap.put(key, value);
  }

  public boolean exists(String key) {
    return parmMap.containsKey(key);
  }

  public void putString(String key, String value) {
    putParameter(key, value);
  }

  public void putInt(String key, int value) {
    putParameter(key, Integer.toString(value));
  }

  public void putLong(String key, long value) {
    putParameter(key, Long.toString(value));
  }

  public void putFloat(String key, float value) {
    putParameter(key, Float.toString(value));
  }

  public void putDouble(String key, double value) {
    putParameter(key, Double.toString(value));
  }

  public void putIntArray(String key, int[] values) {
    putParameter(key, StringArrays.intArrayToString(values));
  }

  public void putFloatArray(String key, float[] values) {
    putParameter(key, StringArrays.floatArrayToString(values));
  }

  public void putDoubleArray(String key, double[] values) {
    putParameter(key, StringArrays.doubleArrayToString(values));
  }

  public String getString(String key, String defaultValue) {
    String buf = getParameter(key);
    // Unlike the numeric getters, an empty string also returns the default.
    if (buf == null || buf.compareTo("null") == 0 || buf.compareTo("") == 0) {
      return defaultValue;
    }
    return buf;
  }

  public int getInt(String key, int defaultValue) {
    String buf = getParameter(key);
    if (buf == null || buf.compareTo("null") == 0) {
      return defaultValue;
    }
    int value = defaultValue;
    try {
      // Unparsable text such as abc, an empty string, or an out-of-range number such as 3000000000
      // throws NumberFormatException and yields the default.
      value = Integer.parseInt(buf);
    } catch (NullPointerException | NumberFormatException e) {
      value = defaultValue;
    }
    return value;
  }

  public int[] getIntArray(String key) {
    String buf = getParameter(key);
    // Only a missing key returns null here; the text null and empty strings are passed on to
    // StringArrays unchanged.
    if (buf == null) {
      return null;
    }
    return StringArrays.stringToIntArray(buf);
  }

  public float[] getFloatArray(String key) {
    String buf = getParameter(key);
    if (buf == null) {
      return null;
    }
    return StringArrays.stringToFloatArray(buf);
  }

  public double[] getDoubleArray(String key) {
    String buf = getParameter(key);
    if (buf == null) {
      return null;
    }
    return StringArrays.stringToDoubleArray(buf);
  }

  public long getLong(String key, long defaultValue) {
    String buf = getParameter(key);
    if (buf == null || buf.compareTo("null") == 0) {
      return defaultValue;
    }
    long value = defaultValue;
    try {
      value = Long.parseLong(buf);
    } catch (NullPointerException | NumberFormatException e) {
      value = defaultValue;
    }
    return value;
  }

  public float getFloat(String key, float defaultValue) {
    String buf = getParameter(key);
    if (buf == null || buf.compareTo("null") == 0) {
      return defaultValue;
    }

    float value = defaultValue;
    try {
      // Float.parseFloat accepts NaN and Infinity, and an out-of-range value such as 1e50 becomes
      // Infinity rather than the default.
      value = Float.parseFloat(buf);
    } catch (NullPointerException | NumberFormatException e) {
      value = defaultValue;
    }
    return value;
  }

  public double getDouble(String key, double defaultValue) {
    String buf = getParameter(key);
    if (buf == null || buf.compareTo("null") == 0) {
      return defaultValue;
    }
    double value = defaultValue;
    try {
      value = Double.parseDouble(buf);
    } catch (NullPointerException | NumberFormatException e) {
      value = defaultValue;
    }
    return value;
  }

  /**
   * Iterates over the live key set of the backing map, not a snapshot.
   */
  public Iterator<String> iterator() {
    return parmMap.keySet().iterator();
  }

}
