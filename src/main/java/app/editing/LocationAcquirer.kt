package app.editing

import com.esri.arcgisruntime.geometry.Point

/** A location sample queued while a point is being updated: who asked, the point and its metadata. */
class LocationAcquirer(val owner: Any?, val point: Point?, val metadata: Any?)
