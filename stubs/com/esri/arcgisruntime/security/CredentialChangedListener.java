// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.CredentialChangedListener.
package com.esri.arcgisruntime.security;

public interface CredentialChangedListener {
  void credentialChanged(CredentialChangedEvent event);
}
