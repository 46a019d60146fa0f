package signin

import com.esri.arcgisruntime.security.AuthenticationChallenge

/**
 * One step of the app's authentication-challenge chain (auth.SignInManager): it answers a challenge
 * or ignores it so the next handler gets it.
 */
fun interface ChallengeHandler {
    fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResult
}
