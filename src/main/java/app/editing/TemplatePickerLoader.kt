/*
 * A suspend function over a list that ignores its argument and starts the picker's sections job
 * with the shared job reference.
 */
package app.editing

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class TemplatePickerLoader(
    private val jobs: Ref.ObjectRef<Job>,
    private val picker: FeatureTemplatePickerViewModel,
    private val forceReload: Boolean
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(item: List<*>) {
        FeatureTemplatePickerViewModel.launchSectionsJob(jobs, picker, forceReload)
    }
}
