package app.editing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.velmeza.VelmeZaDataSource

class TemplatePickerLoad(
    private val viewModel: FeatureTemplatePickerViewModel,
    private val pickerState: VelmeZaDataSource?,
    private val jobRef: Ref.ObjectRef<Job>,
    private val refresh: Boolean,
): suspend () -> Unit {
    /**
     * Order matters: sections load, then the data source settles, and only then is the loading
     * indicator cleared.
     */
    override suspend fun invoke() {
        //load the remaining sections in background
        withContext(viewModel.dispatcher) { LoadRemainingSections(viewModel.sectionLoader).run() }
        // A null data source skips the wait; otherwise this suspends until its loading flow emits
        // false.
        pickerState?.loading?.let { loading ->
            //wait until the data source is no longer loading
            loading.first { !it }
        } // end let load_state
        //launch the sections job
        FeatureTemplatePickerViewModel.launchSectionsJob(jobRef, viewModel, refresh)
        //no more loading to display...
        viewModel.loading.value = false
    } // end 'on_invoke_suspend'
} // end 'suspend_lambda' of 'TemplatePickerLoad'
