/*
 * Returns the cached expression manager for a geo element. If there is none, it builds one from a
 * new popup made of the element and the given definition, loading the element first when it is
 * loadable, and stores it in the cache's map.
 */
package talririo

import solvadex.awaitLoad
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TalriRioManagerCache.createExpressionManager(
    element: GeoElement,
    popupDefinition: PopupDefinition
) = withContext(Dispatchers.Default) {
    synchronized(expressionManagers) { expressionManagers[element] } ?: run {
        if (element is Loadable) {
            element.awaitLoad()
        }
        synchronized(expressionManagers) {
            // The map is checked again under the lock because another caller may have stored a
            // manager during the load; the first manager stored is the one kept.
            expressionManagers[element] ?: PopupManager(context, Popup(element, popupDefinition)).let {
                TalriRioManager(element,  it, scope)
            }.apply {
                expressionManagers[element] = this
            }
        }
    }
}
