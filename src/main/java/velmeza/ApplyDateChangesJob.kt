/*
 * Builds a Calendar from the picked year, month, day, hour and minute in the view model, applies
 * it to the view model's item, then fires its pick event.
 */
package velmeza

import app.dialog.host.triggerEvent
import java.util.Calendar

class ApplyDateChangesJob(
    private val viewModel: DatePickerViewModel,
) {

    suspend fun apply() {
        val current = viewModel.item
        val cal = Calendar.getInstance()
        // Any part left unpicked (null) takes that part of the current time.
        val year = viewModel.yearState.value ?: cal.get(Calendar.YEAR)
        val month = viewModel.monthState.value ?: cal.get(Calendar.MONTH)
        val day = viewModel.dayState.value ?: cal.get(Calendar.DAY_OF_MONTH)
        val hours = viewModel.hourState.value ?: cal.get(Calendar.HOUR_OF_DAY)
        val minutes = viewModel.minuteState.value ?: cal.get(Calendar.MINUTE)
        // Seconds and milliseconds keep the current time's values because this call does not
        // change them.
        cal.set(
            year,
            month,
            day,
            hours,
            minutes,
        )
        current.applyValue(cal, true)
        viewModel.pickEvent.triggerEvent()
    }
}
