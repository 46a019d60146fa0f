/*
 * A menu provider that strips every item from any menu it is given and turns down every item
 * selection.
 */
package com.esri.fieldmaps.profile;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import kotlin.jvm.internal.Intrinsics;

// Empties the host's menu while the owner is resumed.
class ClearMenuProvider implements MenuProvider {

  @Override
  public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
    menu.clear();
  }

  @Override
  public final boolean onMenuItemSelected(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "menuItem");
    return false;
  }
}
