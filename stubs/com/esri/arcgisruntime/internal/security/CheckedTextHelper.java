// Stand-in for the mapping SDK's internal self-signed certificate prompt, under the name the app's
// click listeners give it (see AuthDialogFragment): its "trust" check box toggles when tapped, and
// a button click closes the dialog without a trust decision.
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckedTextView;

public class CheckedTextHelper extends AuthDialogFragment {

  /** A button of the dialog was clicked: the dialog closes. */
  public static void onChoiceClick(CheckedTextHelper fragment, CheckedTextView checkBox, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /** The check box was tapped: it toggles. */
  public static void onCheckedTextClick(CheckedTextView checkBox, View view) {
    checkBox.toggle();
  }
}
