package auth

import com.esri.fieldmaps.SetupParameters
import kotlinx.coroutines.CoroutineScope
import signin.OAuthSetupCollector
import kotlin.coroutines.Continuation

/**
 * Started by FieldMapsApplication: keeps the OAuth configuration matched to the signed-in user for
 * the life of the app (FieldMapsApplication launches it as a coroutine block).
 */
class AuthStartupTask(
    private val setupParameters: SetupParameters,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OAuthSetupCollector(setupParameters).invokeSuspend()
    }
}
