package com.esri.fieldmaps.favorites

import android.content.Context
import app.session2.SessionManager
import app.settings2.DirectionsLauncher
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement

/**
 * Where the favorite details send the user next; [getOnclick] takes the user there for the
 * selected element.
 */
sealed class BottomNavigationDestination {
    abstract fun getOnclick(context: Context, element: GeoElement)

    /** Directions to the element's point in the user's directions app. */
    class BrowseDestination : BottomNavigationDestination() {
        override fun getOnclick(context: Context, element: GeoElement) {
            // Only a point can be navigated to; other geometries are left alone.
            val point = element.geometry as? Point ?: return
            val settings = SessionManager.currentUser()?.userSettings ?: return
            DirectionsLauncher.launch(context, settings.getDirectionsProviderOption(), point, null, null)
        }
    }
}
