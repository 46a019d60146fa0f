package com.esri.fieldmaps.profile.locationprofile;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.beta.R;

/**
 * Toolbar menu of the extent picker: next goes on to the transformation picker; done (shown when
 * no transformation applies) closes the picker, leaving the profile as the holder keeps it.
 * kind is the index the decompiled caller passes for this listener (9); it selects nothing here.
 */
public final class MenuItemDispatcher implements Toolbar.OnMenuItemClickListener {
    public final ExtentPickerFragment fragment;
    public final int kind;

    public MenuItemDispatcher(ExtentPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.next) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_extentPickerFragment_to_TransformationPickerFragment);
            return true;
        }
        if (item.getItemId() == R.id.done) {
            NavHostFragment.findNavController(fragment).popBackStack();
            return true;
        }
        return false;
    }
}
