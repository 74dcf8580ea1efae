/*
 * Registers an InterfaceAdapter for a given class with Gson, either by building a new Gson or by
 * adding it to a caller's builder.
 */
package org.calmemex.javaseis.parameters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonInterfaceAdapter {
  
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static <T> Gson getAdapter(Class<?> clazz, T type){
    
    return new GsonBuilder()
        .registerTypeAdapter(clazz, new InterfaceAdapter<T>())
        .create();
    
  }
  
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static <T> GsonBuilder addAdapter(GsonBuilder builder, Class<?> clazz, T type){
    
    // The same builder is changed and returned, so calls can be chained.
    builder.registerTypeAdapter(clazz, new InterfaceAdapter<T>());
    return builder;
    
  }
  
}
