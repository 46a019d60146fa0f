// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.Portal.
package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.internal.loadable.LoadableBase;
import com.esri.arcgisruntime.internal.portal.PortalData;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

/**
 * The stand-in portal: whatever its URL, it answers from the stand-in data folder. Loading with
 * login required signs in: the credential set on the portal, else the one cached for its URL, else
 * the one a challenge to the authentication handler returns, checked against users.json.
 */
public final class Portal extends LoadableBase implements RemoteResource {
  /**
   * A callback of the SDK's own that the app's merged dispatcher runs when a portal request was
   * made; the stand-in answers requests from its files, so there is nothing to do.
   */
  public static void j(Portal portal, com.esri.arcgisruntime.internal.jni.CoreRequest request) {
  }

  private final String uri;
  private final boolean loginRequired;
  private Credential credential;
  private RequestConfiguration requestConfiguration = RequestConfiguration.getGlobalRequestConfiguration();
  private PortalUser user;
  private PortalInfo portalInfo;

  public Portal(String uri) {
    this(uri, false);
  }

  public Portal(String uri, boolean loginRequired) {
    this.uri = uri;
    this.loginRequired = loginRequired;
  }

  @Override
  protected void onLoad() {
    JSONObject userJson = null;
    if (loginRequired) {
      Credential c = credential != null ? credential : AuthenticationManager.CredentialCache.getCredential(uri);
      int failures = 0;
      while (true) {
        userJson = c == null ? null : check(c);
        if (userJson != null) {
          break;
        }
        if (requestConfiguration != null && !requestConfiguration.getIssueAuthenticationChallenge() || failures >= 3) {
          throw new ArcGISRuntimeException(401, ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER, "Unable to generate token.",
              "Invalid username or password.", null);
        }
        AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, this, uri,
            null, failures++);
        c = AuthenticationManager.issueChallenge(challenge);
        if (c == null) {
          // The SDK's error for a challenge the handler cancelled (a prompt the user closed).
          throw new ArcGISRuntimeException(22, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Authentication error.", "",
              new Exception("The user cancelled authentication challenge."));
        }
      }
      credential = c;
      AuthenticationManager.CredentialCache.addCredential(uri, c);
      user = new PortalUser(this, userJson);
    }
    portalInfo = new PortalInfo(PortalData.portal(), user);
  }

  private static JSONObject check(Credential c) {
    if (c instanceof UserCredential) {
      return PortalData.checkPassword(c.getUsername(), ((UserCredential) c).getPassword()) ? PortalData.user(c.getUsername()) : null;
    }
    if (c instanceof OAuthTokenCredential) {
      return ("standin-token-" + c.getUsername()).equals(((OAuthTokenCredential) c).getAccessToken()) ? PortalData.user(c.getUsername()) : null;
    }
    return null;
  }

  @Override
  public String getUri() {
    return uri;
  }

  public String getSharingUrl() {
    return uri.replaceAll("/+$", "") + "/sharing/rest";
  }

  public boolean isLoginRequired() {
    return loginRequired;
  }

  @Override
  public Credential getCredential() {
    return credential;
  }

  @Override
  public void setCredential(Credential credential) {
    this.credential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.requestConfiguration = requestConfiguration;
  }

  public PortalUser getUser() {
    return user;
  }

  public PortalInfo getPortalInfo() {
    return portalInfo;
  }

  /** Items the signed-in user may see: their own, their groups' and public ones; public only when anonymous. */
  boolean canSee(JSONObject item) {
    if ("public".equals(item.optString("access"))) {
      return true;
    }
    if (user == null) {
      return false;
    }
    if (item.optString("owner").equalsIgnoreCase(user.getUsername())) {
      return true;
    }
    for (String g : PortalData.strings(item.optJSONArray("groups"))) {
      if (user.groupIds().contains(g)) {
        return true;
      }
    }
    return false;
  }

  public ListenableFuture<PortalQueryResultSet<PortalItem>> findItemsAsync(PortalQueryParameters query) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      List<JSONObject> visible = new ArrayList<>();
      for (JSONObject o : PortalData.items()) {
        if (canSee(o)) {
          visible.add(o);
        }
      }
      List<JSONObject> found = query.select(visible);
      int from = Math.max(0, query.getStartIndex() - 1), to = Math.min(found.size(), from + query.getLimit());
      List<PortalItem> page = new ArrayList<>();
      for (JSONObject o : found.subList(Math.min(from, to), to)) {
        page.add(new PortalItem(this, o));
      }
      return new PortalQueryResultSet<>(page, found.size(), query, to < found.size() ? query.next(to + 1) : null);
    });
  }

  public ListenableFuture<PortalQueryResultSet<PortalGroup>> findGroupsAsync(PortalQueryParameters query) {
    return SimpleFuture.run(() -> {
      loadOrThrow();
      List<JSONObject> found = query.select(PortalData.groups());
      int from = Math.max(0, query.getStartIndex() - 1), to = Math.min(found.size(), from + query.getLimit());
      List<PortalGroup> page = new ArrayList<>();
      for (JSONObject o : found.subList(Math.min(from, to), to)) {
        page.add(new PortalGroup(this, o));
      }
      return new PortalQueryResultSet<>(page, found.size(), query, to < found.size() ? query.next(to + 1) : null);
    });
  }

  /** A GET request answered by the stand-in portal (see PortalRequests). */
  public ListenableFuture<String> sendRequestAsync(String url) {
    return SimpleFuture.run(() -> PortalRequests.answer(this, url, false));
  }

  /** A POST request answered by the stand-in portal (see PortalRequests). */
  public ListenableFuture<String> postRequestAsync(String url) {
    return SimpleFuture.run(() -> PortalRequests.answer(this, url, true));
  }
}
