package app.ui.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** The dismiss listener of a text input dialog: a dismissal without an answer counts as cancel. */
public final class ChangeType implements DialogInterface.OnDismissListener {
    public final Ref.BooleanRef answered;
    public final Function0 onCancel;

    public ChangeType(Ref.BooleanRef answered, Function0 onCancel) {
        this.answered = answered;
        this.onCancel = onCancel;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!this.answered.element) {
            this.answered.element = true;
            if (this.onCancel != null) {
                this.onCancel.invoke();
            }
        }
    }
}
