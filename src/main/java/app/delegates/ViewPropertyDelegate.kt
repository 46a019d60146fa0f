package app.delegates

import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.mapping.tools.compass.MapViewCompassButton
import kotlin.reflect.KProperty

/**
 * Holds the map view of a compass button: a new map view gets the button's rotation listener
 * (taken off the old one) and the button turns to its rotation at once.
 */
class ViewPropertyDelegate(private val button: MapViewCompassButton) {
    private var mapView: MapView? = null

    fun getValue(thisRef: Any?, property: KProperty<*>): MapView? = mapView

    fun setValue(thisRef: Any?, value: MapView?, property: KProperty<*>) {
        val old = mapView
        if (old === value) return
        old?.removeMapRotationChangedListener(button.rotationListener)
        mapView = value
        value?.addMapRotationChangedListener(button.rotationListener)
        button.updateRotation()
    }
}
