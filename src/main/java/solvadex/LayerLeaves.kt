package solvadex

import com.esri.arcgisruntime.layers.Layer

/** The visible layers under this one that hold no layers themselves (itself when it is one). */
fun Layer.getVisibleLeafLayers(): Collection<Layer> = getVisibleLeafLayers(this)
