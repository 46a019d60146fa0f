/*
 * Immutable description of one credential prompt: the challenge details, whether it concerns a
 * basemap, an integer token and the callbacks that receive the answer. Equality, hash and text
 * cover all four fields.
 */
package app.challenge;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengePromptInfo {
    public final ProcessChallengeInfo processChallengeInfo;
    public final boolean isBasemap;
    public final int token;
    public final ChallengePromptInfo.ChallengeCallbacks callbacks;

    public ChallengePromptInfo(ProcessChallengeInfo processChallengeInfo, boolean isBasemap, int token, ChallengePromptInfo.ChallengeCallbacks callbacks) {
        // Only processChallengeInfo and callbacks are null-checked; token may be any int.
        Intrinsics.checkNotNullParameter(processChallengeInfo, "processChallengeInfo");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.processChallengeInfo = processChallengeInfo;
        this.isBasemap = isBasemap;
        this.token = token;
        this.callbacks = callbacks;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengePromptInfo)) {
            return false;
        }
        ChallengePromptInfo other = (ChallengePromptInfo) o;
        ProcessChallengeInfo otherInfo = other.processChallengeInfo;
        if (!Intrinsics.areEqual(this.processChallengeInfo, otherInfo)) {
            return false;
        }
        if (this.isBasemap != other.isBasemap) {
            return false;
        }
        if (this.token != other.token) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callbacks, other.callbacks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((p*31 + b)*31 + token)*31 + c, where b is 1 for a basemap; p=1, basemap,
        // token 2 and c=3 give ((31 + 1)*31 + 2)*31 + 3 = 30817, and overflow wraps.
        int hash = this.processChallengeInfo.hashCode();
        hash *= 31;
        int partial = this.isBasemap ? 1 : 0;
        if (partial != 0) {
            partial = 1;
        } else {
            partial = 0;
        }

        hash = (hash + partial) * 31;
        partial = (hash + Integer.hashCode(this.token)) * 31;
        // hash is reused here to hold the callbacks' hash, which is added last.
        hash = this.callbacks.hashCode();
        return partial + hash;
    }

    @Override
    public final String toString() {
        return "ChallengePromptInfo(processChallengeInfo=" + this.processChallengeInfo
                + ", isBasemap=" + this.isBasemap
                + ", token=" + this.token
                + ", callbacks=" + this.callbacks
                + ")";
    }

    /**
     * Receives each answer; the dialog listeners also call it with a null username and credential
     * in their kind 0 case.
     */
    public interface ChallengeCallbacks {
        void onChallengeResponse(ChallengePromptResponse challengePromptResponse);
    }
}
