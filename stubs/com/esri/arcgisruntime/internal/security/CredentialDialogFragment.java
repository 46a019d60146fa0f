// Stand-in for the mapping SDK's internal user name / password prompt (see AuthDialogFragment):
// arcgisruntime_cred_dialog asks for the user name and password of the resource that raised the
// challenge; after a failed try (failure count above 0) its message says the last ones were wrong.
// Sign in answers with a UserCredential, Cancel with none.
package com.esri.arcgisruntime.internal.security;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.UserCredential;

public class CredentialDialogFragment extends AuthDialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.arcgisruntime_cred_dialog, null);
    EditText username = view.findViewById(R.id.arcgisruntime_cred_username);
    EditText password = view.findViewById(R.id.arcgisruntime_cred_password);
    String url = challenge.getRemoteResourceOwningSystemUrl();
    ((TextView) view.findViewById(R.id.arcgisruntime_cred_message)).setText(getString(challenge.getFailureCount() == 0
        ? R.string.password_alert_dialog_message_format : R.string.password_alert_dialog_entered_wrong_message_format, url));
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.password_alert_dialog_title)
        .setView(view)
        .setPositiveButton(R.string.password_alert_dialog_positive_button_text,
            (dialog, which) -> complete(new UserCredential(username.getText().toString(), password.getText().toString())))
        .setNegativeButton(R.string.password_alert_dialog_negative_button_text, (dialog, which) -> complete(null))
        .create();
  }
}
