package app.dialog.host;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class CursorToEndTouchListener implements View.OnTouchListener {

    public boolean onTouch(View v, @SuppressWarnings("unused") MotionEvent event) {
        EditText editText = v instanceof EditText ? (EditText) v : null;
        if (editText != null) {
            // Puts the cursor after the last character: "abc" gives 3, and empty text gives 0.
            editText.setSelection(editText.getText().length());
        }
        return false;
    }
}
