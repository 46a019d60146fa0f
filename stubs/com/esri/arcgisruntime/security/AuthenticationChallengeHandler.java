// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.AuthenticationChallengeHandler.
package com.esri.arcgisruntime.security;

public interface AuthenticationChallengeHandler {
  AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge);
}
