package app.map

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.search2.ActionSheetFragment
import app.search2.PendingActionSheet
import app.tracking2.BuilderAction
import app.tracking2.DurationEvent
import app.tracking2.DurationSelectionHandler

/**
 * The sheet that asks how long tracking runs: the location sharing duration sheet, whose choice is
 * recorded and reported to [onDuration] as a [DurationEvent] (a NoneEvent when it is cancelled).
 */
fun Context.createDurationSheet(
    owner: LifecycleOwner,
    actionSheetSegue: PendingActionSheet,
    showTwoMinutes: Boolean,
    onDuration: (DurationEvent) -> Unit,
): ActionSheetFragment = createLocationSharingDurationSheet(this, owner, actionSheetSegue, showTwoMinutes) { option ->
    if (option == null) BuilderAction(onDuration).invoke(null)
    else DurationSelectionHandler(option, onDuration).invoke(null)
}
