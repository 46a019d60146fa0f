package app.identify3

import kotlinx.coroutines.CoroutineScope
import solvadex.reverseGeocode

/**
 * Names the dropped pin: the address the map's locator finds at the pin becomes its title. Without
 * a locator, or when none is found or the look-up fails, the title stays as it is.
 */
class LoadPinDataAction(private val viewModel: DroppedPinViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller uses (a coroutine body with its completion, always null there). */
    constructor(
        viewModel: DroppedPinViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val locator = viewModel.mapHost.locatorTask ?: return
        val address = runCatching { locator.reverseGeocode(viewModel.droppedPoint) }.getOrNull() ?: return
        viewModel.mutableTitle.postValue(address)
    }
}
