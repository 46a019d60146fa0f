/*
 * Keeps a StartFragment dialog in step with its text input. After every edit it updates the
 * positive button's enabled state and copies the current text into the view model's status text.
 * The before-change and on-change callbacks do nothing.
 */
package com.esri.fieldmaps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final AlertDialog dialog;
    public final StartFragment fragment;
    public final TextInputEditText input;

    /**
     * The dialog must already be shown before any edit arrives. Until then, AlertDialog.getButton
     * returns null, and the setEnabled call in afterTextChanged would throw.
     */
    public SearchTextWatcher(AlertDialog alertDialog, StartFragment startFragment, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.input = textInputEditText;
        this.fragment = startFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The positive button is only enabled while the input holds non-blank text.
        View positiveButton = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        AppCompatEditText input = this.input;
        Editable text = input.getText();
        // For example, text of two spaces is blank and disables the button, while " a" enables it;
        // null text disables it too.
        positiveButton.setEnabled(!(text == null || StringsKt.isBlank(text)));
        MutableLiveData<String> statusText = this.fragment.getViewModel().getStatusText();
        Editable currentText = input.getText();
        // The raw text is stored without trimming, so blank text still reaches the status, and
        // null stays null.
        statusText.setValue(currentText != null ? currentText.toString() : null);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
