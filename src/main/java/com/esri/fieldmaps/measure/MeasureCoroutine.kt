package com.esri.fieldmaps.measure

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run when the measure tool is dismissed: hides the sheet that shows the measure screen. */
class MeasureCoroutine(
    private val fragment: MeasureFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bottomSheetHelper?.controller?.hideSheet()
    }
}
