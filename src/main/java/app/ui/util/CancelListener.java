package app.ui.util;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The text watcher of a text input dialog: the positive button is enabled only while the text is
 * not blank, and each change of the text goes to the callback (when there is one).
 */
public final class CancelListener implements TextWatcher {
    public final AlertDialog dialog;
    public final Function1 onTextChanged;

    public CancelListener(AlertDialog dialog, Function1 onTextChanged) {
        this.dialog = dialog;
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setEnabled(s != null && !StringsKt.isBlank(s));
        }
        if (this.onTextChanged != null) {
            this.onTextChanged.invoke(String.valueOf(s));
        }
    }
}
