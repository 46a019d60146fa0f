/*
 * Helpers that evaluate a feature's popup expressions on a background dispatcher and publish its
 * title to LiveData. updateFeatureTitle gets a manager from the cache, then either writes the
 * title directly or shows default step placeholders while expressions load and clears them
 * afterwards, returning the manager.
 */
package popupui

import solvadex.FeatureUtils
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.dialog.host.ChartData
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talririo.TalriRioManager
import talririo.TalriRioManagerCache
import talririo.createExpressionManager

suspend fun loadExpressionManager(expressionManager: TalriRioManager) {
    withContext(Dispatchers.Default) {
        expressionManager.loadExpressions()
    }
}

/**
 * Updates the title of the feature's popup and returns its expression manager.
 */
suspend fun updateFeatureTitle(
    resources: Resources,
    titleLiveData: MutableLiveData<CharSequence?>,
    viewLiveData: MutableLiveData<ChartData>,
    talriRioManagerMap: TalriRioManagerCache,
    feature: ArcGISFeature
) = withContext(Dispatchers.Default) {
    // Throws if the feature has no popup definition.
    val popupDefinition = FeatureUtils.getPopupDefinition(feature)!!
    val expressionManager =
        withContext(Dispatchers.Default) {
            talriRioManagerMap.createExpressionManager(feature, popupDefinition)
        }
    // When the title should display it is written at once; otherwise expressions are loaded first,
    // with default steps shown in viewLiveData meanwhile.
    val showTitle: Boolean = expressionManager.shouldDisplayTitle()
    if (showTitle) {
        withContext(Dispatchers.Main) {
            titleLiveData.value = if (expressionManager.hasTitleError()) {
                TalriRioManager.getErrorDashHtml()
            } else {
                expressionManager.getTitle2(resources)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            viewLiveData.value = PopupStepIndicator.getDefaultSteps()
        }
        // Runs on Dispatchers.Default from the outer withContext, so loading does not block the
        // main thread.
        expressionManager.loadExpressions()
        withContext(Dispatchers.Main) {
            viewLiveData.value = null
            titleLiveData.value = if (expressionManager.hasTitleError()) {
                TalriRioManager.getErrorDashHtml()
            } else {
                expressionManager.getTitle2(resources)
            }
        }
    }
    expressionManager
}
