package signin

import com.esri.arcgisruntime.security.AuthenticationChallenge

/**
 * The start screen's challenge handler while it connects to a portal: it hands each challenge to
 * the handler set on it, and ignores challenges (so the next handler gets them) while none is set.
 */
class ChallengeDelegate : ChallengeHandler {
    @Volatile
    var handler: ChallengeHandler? = null

    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResult =
        handler?.handleChallenge(challenge) ?: ChallengeResult.Ignored
}
