package signin

import com.esri.arcgisruntime.security.Credential

sealed class ChallengeResult {
    /** Not this handler's challenge: the next handler gets it. */
    object Ignored : ChallengeResult()

    /** The request that raised the challenge is cancelled. */
    object Cancelled : ChallengeResult()

    /** The request is retried with this credential. */
    class Credential(val credential: com.esri.arcgisruntime.security.Credential) : ChallengeResult()
}
