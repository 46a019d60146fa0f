package auth

import com.esri.arcgisruntime.security.AuthenticationChallenge
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse
import com.esri.arcgisruntime.security.AuthenticationManager
import signin.AppAuthenticationChallengeHandler
import signin.ChallengeHandler
import signin.ChallengeResult

/**
 * The authentication-challenge handler of the whole app: each registered handler is asked in turn;
 * a challenge none of them answers goes to challengeHandler (the SDK's default sign-in prompt).
 */
object SignInManager : AuthenticationChallengeHandler {
    @JvmStatic
    var challengeHandler: AuthenticationChallengeHandler? = null

    @JvmField
    val handlers = mutableListOf<ChallengeHandler>()

    /** Puts the app's own handler first and makes this the SDK's challenge handler. */
    fun registerDefaults() {
        addHandler(AppAuthenticationChallengeHandler, true)
        AuthenticationManager.setAuthenticationChallengeHandler(this)
    }

    fun addHandler(handler: ChallengeHandler, first: Boolean) {
        if (first) handlers.add(0, handler) else handlers.add(handler)
    }

    override fun handleChallenge(challenge: AuthenticationChallenge?): AuthenticationChallengeResponse {
        for (handler in handlers.toList()) {
            when (val result = handler.handleChallenge(challenge)) {
                is ChallengeResult.Credential -> return AuthenticationChallengeResponse(
                    AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, result.credential
                )
                ChallengeResult.Cancelled -> return AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null)
                ChallengeResult.Ignored -> Unit
            }
        }
        return challengeHandler?.handleChallenge(challenge)
            ?: AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null)
    }
}
