// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.AuthenticationChallenge.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.io.RemoteResource;

public final class AuthenticationChallenge {
  public enum Type {
    USER_CREDENTIAL_CHALLENGE, OAUTH_CREDENTIAL_CHALLENGE, CERTIFICATE_CHALLENGE, SELF_SIGNED_CHALLENGE, UNKNOWN
  }

  private final Type type;
  private final RemoteResource remoteResource;
  private final String owningSystemUrl;
  private final ArcGISRuntimeException exception;
  private final int failureCount;

  public AuthenticationChallenge(Type type, RemoteResource remoteResource, String owningSystemUrl, ArcGISRuntimeException exception,
      int failureCount) {
    this.type = type;
    this.remoteResource = remoteResource;
    this.owningSystemUrl = owningSystemUrl;
    this.exception = exception;
    this.failureCount = failureCount;
  }

  public Type getType() {
    return type;
  }

  public RemoteResource getRemoteResource() {
    return remoteResource;
  }

  public String getRemoteResourceOwningSystemUrl() {
    return owningSystemUrl;
  }

  public ArcGISRuntimeException getException() {
    return exception;
  }

  public int getFailureCount() {
    return failureCount;
  }
}
