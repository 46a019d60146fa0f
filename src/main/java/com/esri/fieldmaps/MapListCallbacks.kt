package com.esri.fieldmaps

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.browse.PickerViewModel
import app.items.OfflineItem
import app.map.support.HandlerResult
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import markup.showMarkup

/**
 * The map list's link to the map screen (the activity's PickerViewModel callbacks, set by
 * MainActivity): the map picked in the list (or by an app link) becomes the current one and the
 * map screen opens with it; MainFragment loads it.
 */
class MapListCallbacks(private val activity: MainActivity) : PickerViewModel.Callbacks {
    private val current = MutableLiveData<OfflineItem?>()

    override fun getStatusLiveData(): MutableLiveData<*> = current

    override fun setSelected(offlineItem: OfflineItem, z: Boolean) {
        current.value = offlineItem
        activity.navController.navigate(R.id.action_browse_navigation_to_mainFragment, bundleOf("reloadMap" to z))
    }

    /** Closes the current map and goes back to the map list. */
    override fun close() {
        current.value = null
        activity.navigateToMapList {}
    }

    override fun clearAll() {
        current.value = null
    }

    override fun reset() {
        current.value = null
    }

    override fun refresh() {
        current.value = current.value
    }

    override fun removeItem(offlineItem: OfflineItem) {
        if (current.value == offlineItem) current.value = null
    }

    /**
     * The name of the shared markup layer opened with the app while the map list is this activity's shown screen;
     * null for other content, and while a map is open (the map screen imports it itself, MainViewModel.handleUri).
     */
    override suspend fun readDisplayName(uri: Uri): String? {
        if (applink.AppLinkHandler.view !== activity || !activity.isCurrentDestination(R.id.mapListFragment)) return null
        return SharedMarkupLayerJson.read(activity.contentResolver, uri)?.toMarkupLayer(activity.resources)?.let { it.name ?: "" }
    }

    /**
     * Keeps the shared markup layer under the name typed in the Import markup prompt: added to the map screen's markup
     * (loaded once from the device) and kept on the device, so the next map opened draws and lists it.
     */
    override suspend fun resolveType(contentResolver: ContentResolver, resources: Resources, layerName: String, uri: Uri): Enum<*> {
        val markupLayer = SharedMarkupLayerJson.read(contentResolver, uri)?.toMarkupLayer(resources) ?: return HandlerResult.CONTINUE
        markupLayer.name = layerName
        val compass = ViewModelProvider(activity)[app.compass.CompassNavigationViewModel::class.java]
        val map = ViewModelProvider(activity, ViewModelFactoryMultiplexer(activity.application, compass))[MainViewModel::class.java]
        val markup = map.showMarkup()
        markup.addLayer(markupLayer)
        aa.DeviceMarkupManager(activity.application).saveMarkup(markup)
        return HandlerResult.CONTINUE
    }
}
