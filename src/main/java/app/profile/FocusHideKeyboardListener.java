/*
 * Hides the soft keyboard when a GPS device detail text field loses focus.
 */
package app.profile;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    
    public final GpsDeviceDetailFragment fragment;
    public final TextInputEditText textField;
    
    public FocusHideKeyboardListener(GpsDeviceDetailFragment fragment, TextInputEditText textField) {
        this.fragment = fragment;
        this.textField = textField;
    }
    
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Fragment hostFragment = fragment;
        // The window token comes from the stored text field, not from the view passed to the
        // callback.
        View field = textField;
        
        InputMethodManager imm = AppUtils.getInputMethodManager(hostFragment.requireActivity());
        // Nothing is hidden on focus gain, or when the input method manager reports no active
        // input.
        if (!hasFocus && imm.isActive()) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }
}
