/*
 * Cancel listener that acts by kind: kind 0 reports a response with no credential that carries the
 * prompt's token, and any other kind runs a cancel callback and then sets a shared dismissed flag.
 */
package app.challenge;

import android.content.DialogInterface;

import com.esri.arcgisruntime.security.UserCredential;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * kind decides how first and second are cast; a mismatched pair throws ClassCastException on
     * cancel.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PromptDialogCancelListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 0:
                ChallengePromptInfo.ChallengeCallbacks callbacks = (ChallengePromptInfo.ChallengeCallbacks)first;
                ChallengePromptInfo promptInfo = (ChallengePromptInfo)second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(promptInfo, "$challengePromptInfo");
                // A null username and credential together with the prompt's token mark an answer
                // in which no credential was given.
                callbacks.onChallengeResponse(new ChallengePromptResponse((String)null, promptInfo.token, (UserCredential)null));
                break;
            default:
                Function0 cancelCallback = (Function0)first;
                Ref.BooleanRef wasDismissed = (Ref.BooleanRef)second;
                Intrinsics.checkNotNullParameter(cancelCallback, "$cancelCallback");
                Intrinsics.checkNotNullParameter(wasDismissed, "$wasDismissed");
                // The callback runs before the flag is set, so it still sees the flag's earlier
                // value.
                cancelCallback.invoke();
                wasDismissed.element = true;
        }
    }
}
