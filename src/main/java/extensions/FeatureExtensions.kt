package extensions

import app.location.LocationSample
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.geometry.Point

/** The features of this query result as a list. */
fun FeatureQueryResult.toFeatureList(): List<Feature> = toList()

/** Where this location reading is, as a map point. */
fun LocationSample.toLocationPoint(): Point? = position
