// Stand-in for the mapping SDK's internal helper of its certificate dialogs' buttons
// (com.esri.arcgisruntime.internal.security DialogChoiceHelper): the app's dialog button listener
// forwards clicks here. The stand-in only closes the dialog (no choice is sent anywhere).
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

public class DialogChoiceHelper {

  /** A button of the dialog was clicked: the dialog closes. */
  public static void onDialogClick(DialogChoiceHelper helper, DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
