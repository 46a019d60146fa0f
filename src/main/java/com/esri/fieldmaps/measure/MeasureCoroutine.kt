package com.esri.fieldmaps.measure

import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when the measure tool is dismissed (its close or back): ends the tool, so the map's toolbar
 * and taps are the map's own again, and hides the sheet that shows the measure screen.
 */
class MeasureCoroutine(
    private val fragment: MeasureFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getViewModel().mapViewModel as? MainViewModel)?.currentEdit?.value = null
        fragment.bottomSheetHelper?.controller?.hideSheet()
    }
}
