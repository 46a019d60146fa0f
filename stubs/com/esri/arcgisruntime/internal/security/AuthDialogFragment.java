// Stand-in for the mapping SDK's internal base of its authentication dialogs (credential,
// self-signed and certificate prompts), shown with the platform fragment manager. The stand-in
// keeps the challenge it was shown for and answers nothing: getResult() stays null, so the
// request the challenge belongs to is not answered and fails.
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

public class AuthDialogFragment extends android.app.DialogFragment {
  private int layout;
  private AuthenticationChallenge challenge;

  /** The dialog's layout (which prompt) and the challenge it asks about. */
  public void init(int layout, AuthenticationChallenge challenge) {
    this.layout = layout;
    this.challenge = challenge;
  }

  /** The user's answer (a credential or a trust decision); null: none. */
  public Object getResult() {
    return null;
  }
}
