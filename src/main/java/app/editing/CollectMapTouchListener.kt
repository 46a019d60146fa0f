package app.editing

import android.content.Context
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener
import com.esri.arcgisruntime.mapping.view.MapView

/**
 * The map's touch handling while a template is picked for collecting: the map pans and zooms as
 * usual (the new point is placed at the map's centre, not by tapping).
 */
class CollectMapTouchListener(context: Context, mapView: MapView) : DefaultMapViewOnTouchListener(context, mapView)
