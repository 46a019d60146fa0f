/*
 * Holds an authentication challenge with an optional layer name and an optional initial username,
 * as a value object whose equality, hash and text cover all three fields.
 */
package app.challenge;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessChallengeInfo {
    public final AuthenticationChallenge challenge;
    public final String layerName;
    public final String initialUsername;

    public ProcessChallengeInfo(AuthenticationChallenge challenge, String layerName, String initialUsername) {
        // Only challenge is required; layerName and initialUsername may be null.
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        this.challenge = challenge;
        this.layerName = layerName;
        this.initialUsername = initialUsername;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessChallengeInfo)) {
            return false;
        }
        ProcessChallengeInfo other = (ProcessChallengeInfo) o;
        AuthenticationChallenge otherChallenge = other.challenge;
        // Two challenges are equal only when their own equals says so; null names compare equal to
        // each other.
        if (!Intrinsics.areEqual(this.challenge, otherChallenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerName, other.layerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialUsername, other.initialUsername)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // challenge is never null, so its hash is used directly. A null layerName
        // or a null initialUsername adds 0.
        int hash = this.challenge.hashCode();
        // Example: a challenge hash of 1 with both names null gives (1*31 + 0)*31 + 0 = 961; with
        // layerName "a" (hash 97) it gives (31 + 97)*31 = 3968.
        hash *= 31;
        hash = (hash + (this.layerName == null ? 0 : this.layerName.hashCode())) * 31;
        String username = this.initialUsername;
        int usernameHash;
        if (username == null) {
            usernameHash = 0;
        } else {
            usernameHash = username.hashCode();
        }

        hash += usernameHash;
        return hash;
    }

    @Override
    public final String toString() {
        // Null names print as null.
        StringBuilder builder = new StringBuilder("ProcessChallengeInfo(challenge=");
        builder.append(this.challenge);
        builder.append(", layerName=");
        builder.append(this.layerName);
        builder.append(", initialUsername=");
        builder.append(this.initialUsername);
        builder.append(")");
        return builder.toString();
    }
}
