// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.CredentialPersistence.
package com.esri.arcgisruntime.security;

import java.util.Map;

public abstract class CredentialPersistence {
  /** Stores the cache's credentials, keyed by server URL. */
  public abstract void save(Map<String, Credential> credentials);

  public abstract Map<String, Credential> load();

  public abstract void clear();
}
