package app.identify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Gathers the results of one identify, source by source, as they arrive. Changed on the main
 * thread only.
 */
class IdentifyCollector {
    @JvmField val mutableResults = MutableLiveData<List<IdentifyResultItem>>(emptyList())
    @JvmField val results: LiveData<List<IdentifyResultItem>> = mutableResults

    /** Set once every source has answered. */
    @JvmField val complete = MutableLiveData(false)

    /** The number of popups found so far, over all sources. */
    fun count(): Int = results.value?.sumOf { it.result.count() } ?: 0

    /** Results without popups are not kept, so the first item always has something to show. */
    fun add(identifyResult: IdentifyResult, identifiable: Identifiable) {
        if (identifyResult.isEmpty()) return
        mutableResults.value = (results.value ?: emptyList()) +
            IdentifyResultItem(identifiable.name, identifyResult, identifiable.contentType)
    }
}
