// Stand-in for the mapping SDK's internal base of its authentication dialogs (credential,
// self-signed and certificate prompts), shown with the platform fragment manager by
// AuthChallengeHandler.awaitCredential, which waits for the "arcgis_auth_challenge_complete"
// broadcast and then reads getResult(). Each answer (or giving up) sends that broadcast once.
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

public class AuthDialogFragment extends android.app.DialogFragment {
  protected int layout;
  protected AuthenticationChallenge challenge;
  private Object result;
  private boolean completed;

  /** The dialog's layout (which prompt) and the challenge it asks about. */
  public void init(int layout, AuthenticationChallenge challenge) {
    this.layout = layout;
    this.challenge = challenge;
  }

  /** The user's answer (a credential or a trust decision); null: none. */
  public Object getResult() {
    return result;
  }

  /** Keeps the answer (null: the user gave up) and wakes the thread waiting for it. */
  protected void complete(Object answer) {
    if (completed) {
      return;
    }
    completed = true;
    result = answer;
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("arcgis_auth_challenge_complete"));
  }

  /** Back or a tap outside the dialog: no answer. */
  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    complete(null);
  }
}
