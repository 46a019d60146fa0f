/*
 * Caches one expression manager per geo element. Whenever managers leave the cache, it cancels
 * their running evaluation and announces them on removals. Lookups run on the default dispatcher
 * and synchronize on the map while reading and writing it.
 */
package talririo

import solvadex.awaitLoad
import android.content.Context
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TalriRioManagerCache(
    val context: Context,
    val scope: CoroutineScope
) {
    /**
     * Keys are geo elements, so lookups rely on their equality; createExpressionManager also reads
     * and writes this map under the same lock.
     */
    internal val expressionManagers = mutableMapOf<GeoElement, TalriRioManager>()
    /**
     * Created with no replay or buffer: emit suspends until every current subscriber has the list,
     * and a list emitted with no subscriber is not kept.
     */
    val removals = MutableSharedFlow<List<TalriRioManager>>()

    fun clear() {
        val removed = expressionManagers.values.toList()
        expressionManagers.clear()
        onItemsRemoved(removed)
    }

    fun remove(elements: List<GeoElement>) {
        // Elements without a manager are skipped; if none match, nothing is emitted.
        val removed = elements.mapNotNull { expressionManagers.remove(it) }
        onItemsRemoved(removed)
    }

    suspend fun getTalriRioManager(popup: Popup) = withContext(Dispatchers.Default) {
        // A new manager uses the caller's popup as is; a cached manager is returned even if it was
        // built from another popup for the same element.
        synchronized(expressionManagers) { expressionManagers[popup.geoElement] } ?: run {
            val element = popup.geoElement
            if (element is Loadable) {
                element.awaitLoad()
            }
            synchronized(expressionManagers) {
                expressionManagers[element] ?: PopupManager(context, popup).let {
                    TalriRioManager(popup.geoElement, it, scope)
                }.apply {
                    expressionManagers[element] = this
                }
            }
        }
    }

    private fun onItemsRemoved(removed: List<TalriRioManager>) {
        if (removed.isEmpty()) return
        for (peManager in removed) {
            // Clearing the job after cancelling lets a later loadExpressions on this manager start
            // afresh, since evaluated is still false.
            peManager.loadJob?.cancel()
            peManager.loadJob = null
        }
        // The emit runs in a new coroutine so that clear and remove need not suspend.
        scope.launch { removals.emit(removed) }
    }
}
