package loading

import solvadex.BasemapLayerLoader

/** Loads the base layers of [loader]'s basemap and waits until each has loaded or failed. */
suspend fun loadLayer(loader: BasemapLayerLoader) = loader.load().forEach { it.join() }
