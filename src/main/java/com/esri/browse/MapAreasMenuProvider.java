/*
 * Menu provider that empties the menu it is given when the menu is created and handles no
 * selections. Returning false from onMenuItemSelected leaves the item to other menu providers or
 * the host.
 */
package com.esri.browse;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MapAreasMenuProvider implements MenuProvider {
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "menuInflater");
        menu.clear();
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        return false;
    }
}
