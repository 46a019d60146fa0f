// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.OAuthConfiguration.
package com.esri.arcgisruntime.security;

public final class OAuthConfiguration {
  private final String portalUrl;
  private final String clientId;
  private final String redirectUri;
  private int refreshTokenExpirationInterval = -1;

  /**
   * Accepts any portal URL, unlike the SDK's constructor, which throws MalformedURLException for a
   * malformed one.
   */
  public OAuthConfiguration(String portalUrl, String clientId, String redirectUri) {
    this.portalUrl = portalUrl;
    this.clientId = clientId;
    this.redirectUri = redirectUri;
  }

  public OAuthConfiguration(String portalUrl, String clientId, String redirectUri, int refreshTokenExpirationInterval) {
    this(portalUrl, clientId, redirectUri);
    this.refreshTokenExpirationInterval = refreshTokenExpirationInterval;
  }

  public String getPortalUrl() {
    return portalUrl;
  }

  public String getClientId() {
    return clientId;
  }

  public String getRedirectUri() {
    return redirectUri;
  }

  public int getRefreshTokenExpirationInterval() {
    return refreshTokenExpirationInterval;
  }
}
