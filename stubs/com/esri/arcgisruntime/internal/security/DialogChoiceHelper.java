// Stand-in for a mapping SDK internal authentication prompt under the name the app's dialog
// button listener gives it (see AuthDialogFragment): a button click closes it without an answer.
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

public class DialogChoiceHelper extends AuthDialogFragment {

  /** A button of the dialog was clicked: the dialog closes. */
  public static void onDialogClick(DialogChoiceHelper fragment, DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
