package app.ui.util;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The positive button of FragmentExtensions.showTextInputDialog: marks the dialog as answered
 * (so its dismissal is not taken for a cancel) and hands the text entered to the callback.
 */
public final class GestureCallback implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final Function1 onText;
    public final Ref.BooleanRef answered;

    public GestureCallback(EditText editText, Function1 onText, Ref.BooleanRef answered) {
        this.editText = editText;
        this.onText = onText;
        this.answered = answered;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.answered.element = true;
        if (this.onText != null) {
            this.onText.invoke(String.valueOf(this.editText != null ? this.editText.getText() : null));
        }
    }
}
