package app.tracking

import com.esri.arcgisruntime.data.Feature
import solvadex.FeatureUtils

/** The feature's object id (the attribute its table names as object id field), or null. */
internal fun Feature.objectId(): Long? = FeatureUtils.getObjectId(this)
