// Stand-in for the mapping SDK's internal helper of its certificate choice lists
// (com.esri.arcgisruntime.internal.security CheckedTextHelper): the app's click listeners forward the
// clicks of the list's checked rows here. A click checks the row that was clicked.
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckedTextView;

public class CheckedTextHelper extends AuthDialogFragment {

  /** A row of the dialog's choice list was clicked: that row becomes the checked one. */
  public static void onChoiceClick(CheckedTextHelper helper, CheckedTextView row, DialogInterface dialog, int which) {
    row.setChecked(true);
  }

  /** A checked row outside a dialog was clicked: its check mark toggles. */
  public static void onCheckedTextClick(CheckedTextView row, View clicked) {
    row.toggle();
  }
}
