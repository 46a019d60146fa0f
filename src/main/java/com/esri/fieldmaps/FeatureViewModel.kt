package com.esri.fieldmaps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity's selected feature item, shared by its screens. At sign-out the item is dropped
 * unless it says it outlives the user, and the selection is cleared.
 */
class FeatureViewModel : ViewModel() {
    /** A selectable item; isRetained tells whether it stays selected for the given user. */
    interface Item {
        fun isRetained(user: Any?): Boolean
    }

    var selectedItem: Item? = null

    val selection = MutableLiveData<Any?>()

    /** The last feature deleted on the map, so open lists can drop it. */
    val removedFeatures = MutableStateFlow<Feature?>(null)

    fun clearSelection(value: Any?) {
        selection.postValue(value)
    }
}
