// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler.
package com.esri.arcgisruntime.security;

import android.app.Activity;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.internal.security.AuthChallengeHandler;

/**
 * The SDK's built-in sign-in prompt: a user challenge shows the user name / password dialog
 * (AuthChallengeHandler with arcgisruntime_cred_dialog) and waits for the answer; no answer
 * cancels. The SDK raises challenges off the main thread; the stand-in's loads run on the caller's
 * thread, so a challenge raised on the main thread (which the wait would block) is cancelled.
 * Self-signed certificates are not trusted; OAuth and certificate challenges are cancelled.
 */
public final class DefaultAuthenticationChallengeHandler implements AuthenticationChallengeHandler {
  private final Activity activity;
  private final AuthChallengeHandler prompt;

  public DefaultAuthenticationChallengeHandler(Activity activity) {
    this.activity = activity;
    this.prompt = new AuthChallengeHandler(activity);
  }

  public Activity getActivity() {
    return activity;
  }

  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge challenge) {
    if (challenge != null && challenge.getType() == AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE && !ThreadChecker.isMainThread()) {
      Object credential = prompt.awaitCredential(challenge, R.layout.arcgisruntime_cred_dialog);
      if (credential instanceof Credential) {
        return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
      }
    }
    return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
  }
}
