/*
 * Asks the input method to show the soft keyboard for editText each time the listened view gains
 * focus; losing focus does nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows the soft keyboard for the text field as soon as it gains focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final Context context;
    public final int kind;

    public FocusChangeListener(EditText editText, Context context, int kind) {
        this.editText = editText;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Posting to the field's queue makes the request run after the focus change has
            // finished, rather than inside the callback.
            this.editText.post(() -> {
                InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
            });
        }
    }
}
