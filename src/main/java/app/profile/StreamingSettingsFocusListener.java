/*
 * Hides the soft keyboard when the wrapped text field loses focus, using the input method manager
 * of the fragment's activity.
 */
package app.profile;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StreamingSettingsFocusListener implements View.OnFocusChangeListener {
    public final StreamingSettingsFragment fragment;
    public final TextInputEditText $this_apply;

    public StreamingSettingsFocusListener(StreamingSettingsFragment fragment, TextInputEditText $this_apply) {
        this.fragment = fragment;
        this.$this_apply = $this_apply;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View editText = this.$this_apply;
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        // The manager is fetched on every focus change, gains included. requireActivity throws
        // IllegalStateException if the fragment is detached.
        InputMethodManager imm = AppUtils.getInputMethodManager(fragment.requireActivity());
        // isActive with no arguments is true when any view is currently served by the input
        // method.
        if (!hasFocus && imm.isActive()) {
            IBinder windowToken = editText.getWindowToken();
            // Flags of 0 hide the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(windowToken, 0);
        }

    }
}
