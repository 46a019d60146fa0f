/*
 * Click listener that acts by kind: kind 0 answers the prompt with no credential, and any other
 * kind runs a cancel callback and then marks a shared flag as dismissed.
 */
package app.challenge;

import android.content.DialogInterface;

import com.esri.arcgisruntime.security.UserCredential;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PromptDialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Which button was clicked is not consulted; only kind picks the branch.
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ChallengePromptInfo.ChallengeCallbacks callbacks = (ChallengePromptInfo.ChallengeCallbacks) first;
                ChallengePromptInfo promptInfo = (ChallengePromptInfo) second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(promptInfo, "$challengePromptInfo");
                // The token is copied from the prompt info, so the response matches that prompt.
                callbacks.onChallengeResponse(new ChallengePromptResponse((String) null, promptInfo.token, (UserCredential) null));
                return;
            default:
                Function0 cancelCallback = (Function0) first;
                Ref.BooleanRef wasDismissed = (Ref.BooleanRef) second;
                Intrinsics.checkNotNullParameter(cancelCallback, "$cancelCallback");
                Intrinsics.checkNotNullParameter(wasDismissed, "$wasDismissed");
                cancelCallback.invoke();
                // The flag is set after the callback returns; if the callback throws, the flag
                // stays unset.
                wasDismissed.element = true;
                return;
        }
    }
}
