// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.Credential.
package com.esri.arcgisruntime.security;

import java.util.ArrayList;
import java.util.List;

public abstract class Credential {
  /** The change event under the name the callers nest in Credential. */
  public static final class CredentialChangedEvent extends com.esri.arcgisruntime.security.CredentialChangedEvent {
    public CredentialChangedEvent(Credential source) {
      super(source);
    }
  }

  /** The listener under the name the callers nest in Credential; it also takes the plain event. */
  public interface CredentialChangedListener extends com.esri.arcgisruntime.security.CredentialChangedListener {
    void credentialChanged(Credential.CredentialChangedEvent event);

    @Override
    default void credentialChanged(com.esri.arcgisruntime.security.CredentialChangedEvent event) {
      credentialChanged(event instanceof Credential.CredentialChangedEvent ? (Credential.CredentialChangedEvent) event
          : new Credential.CredentialChangedEvent(event.getCredential()));
    }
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
      l.credentialChanged((com.esri.arcgisruntime.security.CredentialChangedEvent) new Credential.CredentialChangedEvent(this));
    }
  }
}
