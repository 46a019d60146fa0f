/*
 * Answers user-credential authentication challenges by asking a suspend callback for credentials,
 * blocking the calling thread while it waits. Any other challenge type, or a null challenge, is
 * ignored. A display name is derived for the resource and sent to the callback along with the last
 * accepted username. A returned credential becomes the result; otherwise the challenge is
 * cancelled.
 */
package app.challenge

import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.data.ServiceGeodatabase
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.security.AuthenticationChallenge
import kotlinx.coroutines.runBlocking
import java.net.URI
import signin.ChallengeHandler
import signin.ChallengeResult

class LoadAuthChallengeHandler(private val callbacks: ChallengeCallbacks) : ChallengeHandler {

    interface ChallengeCallbacks {

        suspend fun fetchResponse(info: ProcessChallengeInfo): ChallengePromptResponse
    }

    /**
     * Holds the username from the last answer that carried a credential, and is sent back with the
     * next prompt.
     */
    private var username: String? = null

    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResult {
        if (challenge == null) {
            return ChallengeResult.Ignored
        }

        if (challenge.type != AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE) {
            return ChallengeResult.Ignored
        }

        val remoteResource = challenge.remoteResource ?: return ChallengeResult.Cancelled
        // Falls through in order: the layer name, then the feature table's layer name, then the
        // host of the owning system URL, then the geodatabase URI host, and finally an empty
        // string.
        val remoteResourceName = (remoteResource as? Layer)?.name
            ?: (remoteResource as? ServiceFeatureTable)?.layer?.name
            ?: challenge.remoteResourceOwningSystemUrl?.let { extractHost(it) }
            ?: (remoteResource as? ServiceGeodatabase)?.uri?.let { extractHost(it) }
            ?: ""

        val info = ProcessChallengeInfo(challenge, remoteResourceName, username)

        // Blocks the calling thread until the prompt has been answered
        val response = runBlocking { callbacks.fetchResponse(info) }

        return response.userCredential?.let {
            // The username is only replaced when a credential came back, so a cancelled prompt
            // keeps the previous one.
            username = response.username
            ChallengeResult.Credential(it)
        } ?: ChallengeResult.Cancelled
    }

    private companion object {

        fun extractHost(url: String): String? {
            try {
                val host = URI(url).host ?: return null
                return if (host.startsWith("www.", ignoreCase = true)) host.substring(4) else host
            } catch (e: Exception) {
                // Failed to extract host
            }
            return null
        }
    }
}
