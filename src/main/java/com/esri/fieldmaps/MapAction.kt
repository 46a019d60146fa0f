package com.esri.fieldmaps

import popupui.PopupHistory
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup

/** What the map screen shows after a tap was identified. */
sealed class MapAction

/** Opens the popup; fromIdentify is true when it came straight from a tap on the map. */
class ShowPopup(val popup: Popup, val history: PopupHistory?, val fromIdentify: Boolean) : MapAction()

/** Shows a geo element that has no popup (a place search result). */
class ShowGeoElement(val geoElement: GeoElement) : MapAction()

/** Identify did not finish (timed out or cancelled): offers a dropped pin at the map point. */
class IdentifyCollector(val mapPoint: Point?) : MapAction()

/** Identify found nothing at the tapped point. */
object NoIdentifyResults : MapAction()
