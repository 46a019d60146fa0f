// Stand-in for the mapping SDK's internal certificate dialog of older devices
// (com.esri.arcgisruntime.internal.security LegacyCertDialogFragment). The app's click listeners forward
// its confirm and choice clicks here; the stand-in only closes the dialog (no trust decision is made).
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public class LegacyCertDialogFragment extends AuthDialogFragment {

  /** The confirm button was clicked: the dialog closes. */
  public static void onConfirm(LegacyCertDialogFragment fragment, DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /** An entry of the certificate sheet was clicked: the dialog closes. */
  public static void onSheetClick(LegacyCertDialogFragment fragment, DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
