/*
 * Confirm-button handler for a credential prompt: it reads the username and password fields,
 * builds a UserCredential from them and reports it through the callbacks. The response carries the
 * same token as the prompt info it came from.
 */
package app.challenge;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.esri.arcgisruntime.security.UserCredential;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeConfirmClickListener implements DialogInterface.OnClickListener {
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final ChallengePromptInfo.ChallengeCallbacks callbacks;
    public final ChallengePromptInfo challengePromptInfo;

    public ChallengeConfirmClickListener(TextInputEditText usernameInput, TextInputEditText passwordInput, ChallengePromptInfo.ChallengeCallbacks callbacks, ChallengePromptInfo challengePromptInfo) {
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.callbacks = callbacks;
        this.challengePromptInfo = challengePromptInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChallengePromptInfo.ChallengeCallbacks callbacks = this.callbacks;
        // Both captured objects must be non-null; these checks throw before any field is read.
        Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
        ChallengePromptInfo promptInfo = this.challengePromptInfo;
        Intrinsics.checkNotNullParameter(promptInfo, "$challengePromptInfo");
        TextInputEditText input = this.usernameInput;
        // A null field reference gives the four-letter string null, and an empty field gives an
        // empty string.
        String username = String.valueOf(input != null ? ((AppCompatEditText) input).getText() : null);
        input = this.passwordInput;
        String password = String.valueOf(input != null ? ((AppCompatEditText) input).getText() : null);
        // The credential is built even from empty text; the dialog and which arguments are not
        // used.
        UserCredential userCredential = new UserCredential(username, password);
        int token = promptInfo.token;
        ChallengePromptResponse challengePromptResponse = new ChallengePromptResponse(username, token, userCredential);
        callbacks.onChallengeResponse(challengePromptResponse);
    }
}
