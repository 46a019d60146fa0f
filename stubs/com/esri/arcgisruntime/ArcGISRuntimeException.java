// Stand-in for the mapping SDK class com.esri.arcgisruntime.ArcGISRuntimeException.
package com.esri.arcgisruntime;

public class ArcGISRuntimeException extends RuntimeException {
  public enum ErrorDomain {
    ARCGIS_RUNTIME, ARCGIS_SERVER, UNKNOWN
  }

  private final int errorCode;
  private final ErrorDomain errorDomain;
  private final String additionalMessage;

  public ArcGISRuntimeException(int errorCode, ErrorDomain errorDomain, String message, String additionalMessage, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
    this.errorDomain = errorDomain;
    this.additionalMessage = additionalMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public ErrorDomain getErrorDomain() {
    return errorDomain;
  }

  public String getAdditionalMessage() {
    return additionalMessage;
  }

  /** Wraps any failure the stand-in meets while working, keeping its message. */
  public static ArcGISRuntimeException of(Throwable t) {
    if (t instanceof ArcGISRuntimeException) {
      return (ArcGISRuntimeException) t;
    }
    // Other failures get code -1 in the ARCGIS_RUNTIME domain; the SDK's class has no such helper.
    return new ArcGISRuntimeException(-1, ErrorDomain.ARCGIS_RUNTIME, String.valueOf(t.getMessage()), "", t);
  }
}
