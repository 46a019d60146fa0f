// Stand-in for the mapping SDK's internal certificate dialog (com.esri.arcgisruntime.internal.security
// CertDialogFragment): the prompt the SDK shows about a server or client certificate. The app's click
// listeners forward its button and view clicks here; the stand-in only closes the dialog (it makes no
// trust decision: the request it was shown for stays unanswered and so fails).
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class CertDialogFragment extends AuthDialogFragment {

  /** A view of the dialog was clicked: the dialog closes. */
  public static void onViewClick(CertDialogFragment fragment, View view) {
    fragment.dismissAllowingStateLoss();
  }

  /** The positive button was clicked: the dialog closes. */
  public static void onPositiveClick(CertDialogFragment fragment, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /** Any other button was clicked: the dialog closes. */
  public static void onSimpleClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
