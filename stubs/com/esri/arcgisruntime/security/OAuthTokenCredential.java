// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.OAuthTokenCredential.
package com.esri.arcgisruntime.security;

/** A signed-in user's token, as the stand-in portal hands out after checking the user's password. */
public final class OAuthTokenCredential extends Credential {
  private final String username;
  private final String accessToken;
  private final String refreshToken;

  public OAuthTokenCredential(String username, String accessToken, String refreshToken) {
    this.username = username;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
  }

  @Override
  public String getUsername() {
    return username;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }
}
