package com.esri.fieldmaps;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The back (navigation) button of many screens: kind names the screen that made it. Kind 12 is the
 * storage action of the transformation picker's snackbar and opens the device's storage settings;
 * every other kind leaves its screen for the one below it.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public NavigationClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 12:
                this.fragment.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
