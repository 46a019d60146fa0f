// Stand-in for the mapping SDK class com.esri.arcgisruntime.io.JsonEmbeddedException.
package com.esri.arcgisruntime.io;

import java.util.ArrayList;
import java.util.List;

/** An error a service reported in its JSON answer ({"error":{"code":..,"message":..}}). */
public class JsonEmbeddedException extends RuntimeException {
  private final int code;
  private final List<String> details;

  public JsonEmbeddedException(int code, String message, List<String> details) {
    super(message);
    this.code = code;
    this.details = details == null ? new ArrayList<>() : details;
  }

  public int getCode() {
    return code;
  }

  public List<String> getDetails() {
    return details;
  }
}
