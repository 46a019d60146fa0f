/*
 * Focus listener that, one second after a view gains focus, posts a SwitchRunnable built with the
 * prompt fragment and that view.
 */
package app.challenge;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dispatch.SwitchRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class FocusShowPromptListener implements View.OnFocusChangeListener {
    public final Fragment promptFragment;

    public FocusShowPromptListener(Fragment promptFragment) {
        this.promptFragment = promptFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Fragment promptFragment = this.promptFragment;
        Intrinsics.checkNotNullParameter(promptFragment, "$this_promptAndProcessChallenge");
        // Losing focus does nothing, and a runnable already posted still runs after its delay.
        if (hasFocus) {
            view.postDelayed((Runnable) (new SwitchRunnable(8, promptFragment, view)), 1000L);
        }

    }
}
