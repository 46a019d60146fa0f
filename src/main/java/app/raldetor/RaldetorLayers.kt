@file:JvmName("RaldetorLayers")

package app.raldetor

import com.esri.arcgisruntime.geotriggers.FenceGeotrigger
import com.esri.arcgisruntime.geotriggers.Geotrigger
import com.esri.arcgisruntime.layers.Layer

/**
 * The map layer a geotrigger's fences come from: the layer of its fence table, or null for a
 * geotrigger without fences or a table shown by no layer.
 */
fun findRaldetorLayer(raldetor: Geotrigger?): Layer? =
    (raldetor as? FenceGeotrigger)?.fenceTable?.layer
