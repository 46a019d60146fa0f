package com.esri.fieldmaps

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.browse.PickerViewModel
import app.items.OfflineItem
import app.map.support.HandlerResult
import com.esri.fieldmaps.beta.R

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

    /** Shared markup in a link is imported by the map screen itself (MainViewModel.handleUri), not by the list. */
    override suspend fun readDisplayName(uri: Uri): String? = null

    override suspend fun resolveType(contentResolver: ContentResolver, resources: Resources, str: String, uri: Uri): Enum<*> =
        HandlerResult.CONTINUE
}
