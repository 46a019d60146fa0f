/*
 * Acts as a suspend callback for Boolean values: it ignores the value and relaunches the template
 * picker's sections job using the stored job reference and refresh flag.
 */
package app.editing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class FeatureTemplatePickerObserver(
    private val jobRef: Ref.ObjectRef<Job>,
    private val viewModel: FeatureTemplatePickerViewModel,
    private val refresh: Boolean,
): suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        FeatureTemplatePickerViewModel.launchSectionsJob(jobRef, viewModel, refresh)
    } // end 'invoke'
}
