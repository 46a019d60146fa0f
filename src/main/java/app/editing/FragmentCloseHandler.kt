package app.editing

import com.esri.arcgisruntime.data.Feature
import popupui.PopupHistory
import kotlinx.coroutines.launch

class FragmentCloseHandler(private val fragment: BaseEditFragment<EditViewModel>, private val feature: Feature?, private val listener: PopupHistory?) {
    suspend fun run() {
        // The location target is hidden and cleared whether or not a feature is posted.
        fragment.getViewModel().mainViewModel.hideLocationTarget()
        fragment.getViewModel().mainViewModel.locationTarget.value = null
        // The edit ends here as on the form's navigate back: the map's toolbar and taps are the map's again.
        fragment.getViewModel().mainViewModel.currentEdit.value = null
        if (feature != null) fragment.postFeatureUpdate(feature, listener)
        else fragment.bottomSheetHelper?.controller?.hideSheet()
    }

    /** Runs [run] in [scope] (for the Java fragment). */
    fun launchIn(scope: kotlinx.coroutines.CoroutineScope) = scope.launch { run() }
}
