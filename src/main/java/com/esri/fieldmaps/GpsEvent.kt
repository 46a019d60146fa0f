package com.esri.fieldmaps

import analytics.AnalyticsEvent

/** Use of the map's GPS button, reported under the category "GPS" with the label as the action. */
enum class GpsEvent(override val action: String) : AnalyticsEvent {
    GPSAutoRecenter("GPS Auto Recenter"),
    GPSAutoPanCompass("GPS Auto Pan Compass");

    override val category: String get() = "GPS"
}
