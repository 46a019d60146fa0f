package app.dialog.host;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class CursorToEndTouchListener implements View.OnTouchListener {

    public boolean onTouch(View v, @SuppressWarnings("unused") MotionEvent event) {
        EditText editText = v instanceof EditText ? (EditText) v : null;
        if (editText != null) {
            // Puts the cursor before the last character: "abc" gives 2, and empty text gives 0,
            // never -1.
            editText.setSelection(Math.max(0, editText.getText().length() - 1));
        }
        return false;
    }
}
