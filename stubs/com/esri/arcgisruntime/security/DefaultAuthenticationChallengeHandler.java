// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler.
package com.esri.arcgisruntime.security;

import android.app.Activity;

/**
 * The SDK's built-in sign-in prompt. The stand-in has no prompt of its own: it answers a user
 * challenge with the credential given to {@link #setPresetCredential} (none: cancel), trusts no
 * self-signed certificate and cancels OAuth and certificate challenges.
 */
public final class DefaultAuthenticationChallengeHandler implements AuthenticationChallengeHandler {
  private final Activity activity;
  private static Credential presetCredential;

  public DefaultAuthenticationChallengeHandler(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public static void setPresetCredential(Credential credential) {
    presetCredential = credential;
  }

  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {
    if (challenge != null && challenge.getType() == AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE && presetCredential != null
        && challenge.getFailureCount() == 0) {
      return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, presetCredential);
    }
    return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
  }
}
