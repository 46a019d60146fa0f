package app.editing

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.symbology.Renderer

/** The renderer of the layer that draws this feature's table, if it is a feature layer. */
fun Feature.renderer(): Renderer? = (featureTable?.layer as? FeatureLayer)?.renderer
