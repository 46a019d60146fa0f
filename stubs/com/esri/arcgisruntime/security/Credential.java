// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.Credential.
package com.esri.arcgisruntime.security;

import java.util.ArrayList;
import java.util.List;

public abstract class Credential {
  /** The same listener type under the name the callers nest in Credential. */
  public interface CredentialChangedListener extends com.esri.arcgisruntime.security.CredentialChangedListener {
  }

  private final List<com.esri.arcgisruntime.security.CredentialChangedListener> listeners = new ArrayList<>();

  public abstract String getUsername();

  public void addCredentialChangedListener(com.esri.arcgisruntime.security.CredentialChangedListener listener) {
    listeners.add(listener);
  }

  public boolean removeCredentialChangedListener(com.esri.arcgisruntime.security.CredentialChangedListener listener) {
    return listeners.remove(listener);
  }

  protected void fireCredentialChanged() {
    for (com.esri.arcgisruntime.security.CredentialChangedListener l : new ArrayList<>(listeners)) {
      l.credentialChanged(new CredentialChangedEvent(this));
    }
  }
}
