package solvadex

import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.Feature

/** The feature's object id, or null when it has none yet (not stored in its table). */
fun Feature.objectId(): Long? = FeatureUtils.getObjectId(this)

/** A feature not yet added to its table (it has no object id). */
val ArcGISFeature.isNewFeature: Boolean get() = objectId() == null

@JvmName("isNewFeatureOf")
fun isNewFeature(feature: ArcGISFeature): Boolean = feature.isNewFeature
