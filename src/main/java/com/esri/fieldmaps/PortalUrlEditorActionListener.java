package com.esri.fieldmaps;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The keyboard's action key in the portal address prompt: it does what the prompt's OK button does,
 * while that button is enabled (the address is not blank).
 */
public final class PortalUrlEditorActionListener implements TextView.OnEditorActionListener {
    public final AlertDialog dialog;
    public final StartFragment fragment;
    public final TextInputEditText input;

    public PortalUrlEditorActionListener(AlertDialog dialog, StartFragment fragment, TextInputEditText input) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        android.widget.Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok == null || !ok.isEnabled()) {
            return false;
        }
        ok.performClick();
        return true;
    }
}
