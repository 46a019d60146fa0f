package applinks

import com.esri.arcgisruntime.geometry.Geometry

/**
 * What an app link asked the map to do once it is open (go to a place, show a message, add or
 * update a feature ...). The map screen reads the pending action after loading and clears it
 * when done.
 */
object PendingActions {
    @JvmStatic
    var actions: PendingAction? = null

    @JvmStatic
    fun clear() {
        actions = null
    }

    /** Where a Navigate action goes: a point at a scale, or a bookmark of the map by name. */
    sealed class NavigationTarget {
        class Point(val point: com.esri.arcgisruntime.geometry.Point, val scale: Double) : NavigationTarget()

        class Bookmark(val name: String) : NavigationTarget()
    }

    sealed class PendingAction {
        class Navigate(val target: NavigationTarget) : PendingAction()

        class ShowPopup(val message: String) : PendingAction()

        /** Collect a new feature in the layer or table whose service URL holds featureSource. */
        class AddFeature(
            val featureSource: String,
            val geometry: Geometry? = null,
            val attributes: Map<String, Any?>? = null,
            val autoCollect: Boolean = false,
            val focusOnField: String? = null,
            val submitPrompt: String? = null,
        ) : PendingAction()

        /** Collect a feature related to the feature featureId through foreignKeyField. */
        class AddRelatedFeature(
            val featureSource: String,
            val featureId: String,
            val foreignKeyField: String?,
            val geometry: Geometry? = null,
            val attributes: Map<String, Any?>? = null,
            val focusOnField: String? = null,
            val submitPrompt: String? = null,
        ) : PendingAction()

        /** Edit the feature whose global ID is featureId. */
        class UpdateFeature(
            val featureSource: String,
            val featureId: String,
            val geometry: Geometry? = null,
            val attributes: Map<String, Any?>? = null,
            val focusOnField: String? = null,
            val submitPrompt: String? = null,
        ) : PendingAction()

        /** Show the layer named layer. */
        class ShowLayer(val layer: String) : PendingAction()

        /** Reset the map to its initial state. */
        object Reset : PendingAction()
    }
}
