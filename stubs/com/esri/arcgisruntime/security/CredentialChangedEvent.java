// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.CredentialChangedEvent.
package com.esri.arcgisruntime.security;

import java.util.EventObject;

public class CredentialChangedEvent extends EventObject {
  public CredentialChangedEvent(Credential source) {
    super(source);
  }

  public Credential getCredential() {
    return (Credential) getSource();
  }
}
