/*
 * Hands an authentication challenge to the UI and waits for the answer. fetchResponse stores a
 * fresh CompletableDeferred in viewModel.activeJobs under a new id. It then posts a prompt event
 * carrying that id and suspends until that deferred is completed.
 */
package app.layers

import app.challenge.AuthChallengeHandler
import app.challenge.ChallengePromptInfo
import app.challenge.ChallengePromptResponse
import app.challenge.ProcessChallengeInfo
import app.dialog.host.postEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthChallengeHandlerCallbacks(private val viewModel: LayersViewModel) :
    AuthChallengeHandler.ChallengeCallbacks {
    override suspend fun fetchResponse(challenge: ProcessChallengeInfo): ChallengePromptResponse {
        return withContext(Dispatchers.Main) {
            val id = viewModel.pendingCount.incrementAndGet()
            val deferred = CompletableDeferred<ChallengePromptResponse>()
            viewModel.activeJobs[id] = deferred
            viewModel.pickLayerRequests.postEvent(
                ChallengePromptInfo(challenge, false, authHandlerId = id, layersViewModel = viewModel)
            )
            // Suspends without blocking the main thread. If nothing ever completes the deferred
            // stored under id, this call never returns.
            deferred.await()
        }
    }
}
