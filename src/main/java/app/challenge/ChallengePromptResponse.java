/*
 * Answer to a credential prompt: an optional credential and username plus the prompt's token, with
 * equality, hash and text over all three. A null username and credential come from the kind 0 path
 * of the cancel and click listeners.
 */
package app.challenge;

import com.esri.arcgisruntime.security.UserCredential;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengePromptResponse {
    public final UserCredential userCredential;
    public final String username;
    public final int token;

    /**
     * The constructor order is username, token, credential, which differs from the field order
     * used by equals, hashCode and toString.
     */
    public ChallengePromptResponse(String username, int token, UserCredential userCredential) {
        this.userCredential = userCredential;
        this.username = username;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengePromptResponse)) {
            return false;
        }
        ChallengePromptResponse other = (ChallengePromptResponse) o;
        UserCredential otherCredential = other.userCredential;
        // Either side may be null; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.userCredential, otherCredential)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (this.token != other.token) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int usernameHash = 0;
        int hash;
        // Null fields hash as 0, so a response with no credential or username and token 5 hashes
        // to (0*31 + 0)*31 + 5 = 5.
        if (this.userCredential == null) {
            hash = 0;
        } else {
            hash = this.userCredential.hashCode();
        }

        hash *= 31;
        String username = this.username;
        if (username != null) {
            usernameHash = username.hashCode();
        }

        int sum = hash + usernameHash;
        usernameHash = sum * 31;
        return usernameHash + Integer.hashCode(this.token);
    }

    @Override
    public final String toString() {
        // The credential object is included through its own toString.
        StringBuilder builder = new StringBuilder("ChallengePromptResponse(userCredential=");
        builder.append(this.userCredential);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(")");
        return builder.toString();
    }
}
