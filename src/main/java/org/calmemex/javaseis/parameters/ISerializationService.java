/*
 * Converts parameter objects to and from text or files; load and save use the source given to
 * setSource, which is either a file path or the text itself.
 */
package org.calmemex.javaseis.parameters;

import java.io.IOException;

public interface ISerializationService {

  public void setSource(String parmsFile, boolean isFile);

  public <T> String toString(T parmClass);

  public <T> T fromString(String parameterString, Class<T> parmClass);

  public <T> void toFile(String filePath, T parms) throws IOException;

  public <T> T fromFile(String filePath, Class<T> parmClass) throws IOException;

  public <T> T load(Class<T> parmClass) throws IOException;

  public <T> void save(T parmClass) throws IOException;

}
