package signin

import com.esri.arcgisruntime.security.AuthenticationChallenge

/**
 * Hands challenges to the screen that is signing in (the start screen sets itself as delegate
 * before it connects to a portal). Without a delegate every challenge is ignored.
 */
object AppAuthenticationChallengeHandler : ChallengeHandler {
    @Volatile
    private var delegate: ChallengeHandler? = null

    @JvmStatic
    fun setDelegate(handler: ChallengeHandler?) {
        delegate = handler
    }

    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResult =
        delegate?.handleChallenge(challenge) ?: ChallengeResult.Ignored
}
