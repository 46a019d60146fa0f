/*
 * Holds the list row state for one related feature. onBind starts a single title load through
 * updateFeatureTitle, which writes into the private subtitle and state LiveData exposed read-only
 * below. onUnbind cancels that load, so the next bind starts a new one.
 */
package app.popup.related

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import solvadex.FeatureUtils
import app.dialog.host.BaseItemViewModel
import app.dialog.host.ChartData
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import talririo.TalriRioManager
import talririo.TalriRioManagerCache
import popupui.updateFeatureTitle

class RelatedFeatureElementItem(
    scope: CoroutineScope,
    context: Application,
    private val repository: TalriRioManagerCache,
    private val feature: ArcGISFeature,
    popupLauncher: RelatedRecordsViewModel.LaunchPopup
) : BaseItemViewModel(context, scope), LayoutIdProvider {
    override fun getLayoutId(): Int = R.layout.related_feature_element_item
    /**
     * Holds the manager returned by updateFeatureTitle. While it is non-null, onBind starts no new
     * load.
     */
    private var loadJob: TalriRioManager? = null
    private val onUpdated: () -> Unit = popupLauncher

    /** A tap on the record's row opens its popup. */
    fun onClick() = onUpdated()
    private val mutableSubtitle = MutableLiveData<CharSequence?>()
    val subtitle: LiveData<CharSequence?> = mutableSubtitle
    private val mutableState = MutableLiveData<ChartData>()
    val state: LiveData<ChartData> = mutableState
    /**
     * Two items are equal only when both wrap the same feature according to isSameFeature. A null
     * or a different type gives false.
     */
    override fun equals(other: Any?): Boolean {
        val other2 = other as? RelatedFeatureElementItem
        return other2?.feature?.let { FeatureUtils.isSameFeature(it, feature) } ?: false
    }

    override fun onBind() {
        if (loadJob != null) {
            return
        }
        scope.launch {
            val resources = context.resources
            loadJob = updateFeatureTitle(
                resources,
                mutableSubtitle,
                mutableState,
                repository,
                feature
            )
        }
    }

    override fun onUnbind() {
        // The manager's own job is cancelled and cleared first, then this item drops the manager,
        // so a later onBind can load again.
        loadJob?.let {
            it.loadJob?.cancel()
            it.loadJob = null
        }
        loadJob = null
    }
}
