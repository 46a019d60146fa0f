// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.AuthenticationManager.
package com.esri.arcgisruntime.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;

public final class AuthenticationManager {
  private static AuthenticationChallengeHandler challengeHandler;
  private static SelfSignedCertificateListener selfSignedCertificateListener;
  private static final List<OAuthConfiguration> oAuthConfigurations = new ArrayList<>();
  private static final List<String> trustedHosts = new ArrayList<>();

  private AuthenticationManager() {
  }

  /** Credentials by server URL, saved through the persistence when one is set. */
  public static final class CredentialCache {
    private static final Map<String, Credential> credentials = new HashMap<>();
    private static CredentialPersistence persistence;

    private CredentialCache() {
    }

    public static synchronized void setPersistence(CredentialPersistence p) {
      persistence = p;
      if (p != null) {
        credentials.putAll(p.load());
      }
    }

    public static CredentialPersistence getPersistence() {
      return persistence;
    }

    public static synchronized void addCredential(String serverUrl, Credential credential) {
      credentials.put(serverUrl, credential);
      save();
    }

    public static synchronized Credential getCredential(String serverUrl) {
      return credentials.get(serverUrl);
    }

    public static synchronized void removeCredential(String serverUrl) {
      credentials.remove(serverUrl);
      save();
    }

    public static synchronized void clear() {
      credentials.clear();
      if (persistence != null) {
        persistence.clear();
      }
    }

    public static ListenableFuture<Void> removeAndRevokeAllCredentialsAsync() {
      // Only clears the cache and the persistence in this stub and revokes no token on any server,
      // whereas the SDK also revokes the OAuth credentials it holds.
      clear();
      return SimpleFuture.of(null);
    }

    private static void save() {
      if (persistence != null) {
        persistence.save(new HashMap<>(credentials));
      }
    }
  }

  public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
    challengeHandler = handler;
  }

  public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
    return challengeHandler;
  }

  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
    selfSignedCertificateListener = listener;
  }

  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return selfSignedCertificateListener;
  }

  public static synchronized void addOAuthConfiguration(OAuthConfiguration configuration) {
    oAuthConfigurations.add(configuration);
  }

  public static synchronized void clearOAuthConfigurations() {
    oAuthConfigurations.clear();
  }

  public static synchronized List<OAuthConfiguration> getOAuthConfigurations() {
    return new ArrayList<>(oAuthConfigurations);
  }

  public static synchronized OAuthConfiguration getOAuthConfiguration(String portalUrl) {
    for (OAuthConfiguration c : oAuthConfigurations) {
      if (portalUrl != null && c.getPortalUrl() != null && portalUrl.startsWith(c.getPortalUrl())) {
        return c;
      }
    }
    return null;
  }

  public static synchronized void addTrustedHost(String host) {
    trustedHosts.add(host);
  }

  public static synchronized void clearTrustedCertificates() {
    trustedHosts.clear();
  }

  /**
   * Puts a challenge to the handler (none set: cancelled) and returns the credential it answered
   * with, or null when it cancelled.
   */
  public static Credential issueChallenge(AuthenticationChallenge challenge) {
    AuthenticationChallengeHandler handler = challengeHandler;
    if (handler == null) {
      return null;
    }
    AuthenticationChallengeResponse response = handler.handleChallenge(challenge);
    if (response != null && response.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL
        && response.getParameter() instanceof Credential) {
      return (Credential) response.getParameter();
    }
    return null;
  }
}
