/*
 * A single focus listener serving three fragments, with type choosing the branch: 0 is the
 * template picker, 1 the markup notes field, and anything else the TCP/IP GPS device host field.
 * Each branch casts the held fragment to the class it expects, so a type that does not match its
 * fragment throws ClassCastException. In the first branch, gaining focus expands the bottom sheet.
 * In the second it also shows the keyboard and may toggle the expanded flag, and losing focus
 * hides the keyboard. The third only updates the view model's hostValid flag.
 */
package app.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Focus listener shared by several fragments; {@code type} selects which fragment it serves.
 */
public final class EditorFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Fixed at construction; 0 and 1 pick their branches and every other value falls to the
     * default branch.
     */
    public final int type;
    /**
     * Stored as a plain Fragment and cast to the concrete class inside each branch.
     */
    public final Fragment fragment;

    public EditorFocusChangeListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    FeatureTemplatePickerFragment featureTemplatePickerFragment = (FeatureTemplatePickerFragment) fragment;
                    int defaultState = FeatureTemplatePickerFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(featureTemplatePickerFragment, "this$0");
                    // Only gaining focus acts; losing it leaves the sheet as it is.
                    if (hasFocus) {
                        BottomSheetHelper bottomSheetHelper = featureTemplatePickerFragment.bottomSheetHelper;
                        // Helper and controller may both be null, in which case focus changes
                        // nothing.
                        if (bottomSheetHelper != null) {
                            BottomSheetFragment.BottomSheetController controller = bottomSheetHelper.controller;
                            if (controller != null) {
                                controller.expandSheet();
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    MarkupElementEditDetailsFragment markupElementEditDetailsFragment = (MarkupElementEditDetailsFragment) fragment;
                    int defaultState = MarkupElementEditDetailsFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(markupElementEditDetailsFragment, "this$0");
                    // With no context or no InputMethodManager the branch does nothing at all,
                    // whether gaining or losing focus.
                    Context context = markupElementEditDetailsFragment.getContext();
                    if (context != null) {
                        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                        if (inputMethodManager != null) {
                            if (hasFocus) {
                                // Outside editing mode, focusing the notes field flips isExpanded;
                                // if isExpanded holds null it is left untouched.
                                if (Intrinsics.areEqual(markupElementEditDetailsFragment.getViewModel().isEditing.getValue(), Boolean.FALSE)) {
                                    MutableLiveData<Boolean> mutableLiveData = markupElementEditDetailsFragment.getViewModel().isExpanded;
                                    Boolean bool = mutableLiveData.getValue();
                                    if (bool != null) {
                                        // The flag is toggled rather than set, so false becomes
                                        // true and true becomes false.
                                        mutableLiveData.setValue(!bool);
                                    }
                                }
                                android.widget.EditText textInputEditText = markupElementEditDetailsFragment.notesTextInputEditText;
                                // The notes field is initialised late; reading it before it is
                                // assigned throws UninitializedPropertyAccessException instead of
                                // passing null on.
                                if (textInputEditText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notesTextInputEditText");
                                    throw null;
                                }
                                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The sheet is
                                // expanded after the keyboard request, following the same null
                                // checks as branch 0.
                                inputMethodManager.showSoftInput(textInputEditText, 1);
                                BottomSheetHelper bottomSheetHelper2 = markupElementEditDetailsFragment.bottomSheetHelper;
                                if (bottomSheetHelper2 != null) {
                                    BottomSheetFragment.BottomSheetController controller = bottomSheetHelper2.controller;
                                    if (controller != null) {
                                        controller.expandSheet();
                                    }
                                }
                            } else if (inputMethodManager.isActive()) {
                                // On focus loss the keyboard is hidden only while the input method
                                // is active, using the notes field's window token.
                                View textInputEditText2 = markupElementEditDetailsFragment.notesTextInputEditText;
                                if (textInputEditText2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notesTextInputEditText");
                                    throw null;
                                }
                                // Flag 0 hides the keyboard with no extra conditions.
                                inputMethodManager.hideSoftInputFromWindow(textInputEditText2.getWindowToken(), 0);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    TcpIpGpsDeviceDetailsFragment tcpIpGpsDeviceDetailsFragment = (TcpIpGpsDeviceDetailsFragment) fragment;
                    int defaultPosition = TcpIpGpsDeviceDetailsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(tcpIpGpsDeviceDetailsFragment, "this$0");
                    // hostValid is held false while the host field is focused. On leaving the
                    // field it becomes the negation of validateHost(): a host that validates
                    // leaves it false, and one that fails sets it true.
                    if (hasFocus) {
                        tcpIpGpsDeviceDetailsFragment.getViewModel().hostValid.setValue(Boolean.FALSE);
                    } else {
                        tcpIpGpsDeviceDetailsFragment.getViewModel().hostValid.setValue(!tcpIpGpsDeviceDetailsFragment.getViewModel().validateHost());
                    }
                    return;
                }
        }
    }
}
