// Stand-in for the mapping SDK's internal base of credential change notifiers: holds the listener a change goes to.
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

public abstract class CredentialListenerBase {
  protected final CredentialChangedListener listener;

  protected CredentialListenerBase(CredentialChangedListener listener) {
    this.listener = listener;
  }

  public abstract void notifyChanged(CredentialChangedEvent event);
}
