/*
 * Serializes parameter objects to and from JSON, as strings or as files, with one shared
 * pretty-printing Gson. The static methods do the work and the instance methods delegate to them.
 * load and save route through the source set by setSource, treating it as a file path when isFile
 * is true and as JSON text otherwise.
 */
package org.calmemex.javaseis.parameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class JsonParameterService implements ISerializationService {
  
  private static final Gson gson =
      new GsonBuilder().setPrettyPrinting().create();
  
  /**
   * Decides whether parms is a file path or JSON text; it defaults to text.
   */
  private boolean isFile = false;
  private String parms;
  public JsonParameterService() {}
  public JsonParameterService(String parms, boolean isFile) {
    setSource(parms,isFile);
  }
  
  public JsonParameterService(String parms) {
    setSource(parms, false);
  }
  
  @Override
  public void setSource(String parms, boolean isFile) {
    this.isFile = isFile;
    this.parms = parms;
  }
  
  
  public static <T> String toJsonString(T parmClass) {
    
    return gson.toJson(parmClass);
   
  }
  
  public static <T> T fromJsonString(String jsonString, Class<T> parmClass ) {
    
    return gson.fromJson(jsonString, parmClass);
    
  }

  public static <T> void toJsonFile(String jsonFilePath, T parms) throws IOException {
    
    // closing the writer flushes the buffered JSON to disk
    try (FileWriter writer = new FileWriter(jsonFilePath)) {
      gson.toJson(parms, writer);
    } catch (JsonIOException e) {
      e.printStackTrace();
      // Gson's I/O failure is rewrapped so callers only handle IOException; a failure to open the
      // file arrives as IOException directly.
      throw new IOException(e.getCause());
    }
  }
  
  public static <T> T fromJsonFile(String jsonFilePath, Class<T> parmClass ) throws IOException {
    
    try (FileReader reader = new FileReader(jsonFilePath)) {
      return gson.fromJson(reader, parmClass);
    } catch (JsonIOException e) {
      e.printStackTrace();
      // Same wrapping as toJsonFile; a missing file surfaces as FileNotFoundException from the
      // reader.
      throw new IOException(e.getCause());
    }
    
  }
  
  @Override
  public <T> String toString(T parmClass) {
    
    return toJsonString(parmClass);
    
  }

  @Override
  public <T> T fromString(String parameterString, Class<T> parmClass) {
    
    return fromJsonString(parameterString, parmClass);
  }
  
  @Override
  public <T> void toFile(String filePath, T parmClass) throws IOException {
  
    toJsonFile(filePath, parmClass);
    
  }
  
  @Override
  public <T> T fromFile(String filePath, Class<T> parmClass) throws IOException {
    
    return fromJsonFile(filePath, parmClass);
    
  }
  @Override
  public <T> T load(Class<T> parmClass) throws IOException {
    if (isFile) {
      return fromJsonFile(parms, parmClass);
    } else {
      return fromJsonString(parms, parmClass);
    }
  }
  
  @Override
  public <T> void save(T parmClass) throws IOException {
    if (isFile) {
      toJsonFile(parms, parmClass);
    } else {
      // In text mode the saved JSON replaces the source, so a following load reads back this
      // object.
      parms = toJsonString(parmClass);
    }
  }
  
}
