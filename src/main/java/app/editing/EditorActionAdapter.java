/*
 * Adapts a RequirementCheck to an editor action listener. The next action is reported as handled
 * only when the check is enabled, and every other action returns false, which leaves it to the
 * TextView's default handling.
 */
package app.editing;

import android.view.KeyEvent;
import android.widget.TextView;

import app.editing.RequirementCheck;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionAdapter implements TextView.OnEditorActionListener {
    public final RequirementCheck listener;

    public EditorActionAdapter(RequirementCheck listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        RequirementCheck enabledCheck = this.listener;

        Intrinsics.checkNotNullParameter(enabledCheck, "$listener");
        // 5 is the IME "next" action.
        return i == 5 ? enabledCheck.isEnabled() : false;
    }
}
