package solvadex

import com.esri.arcgisruntime.loadable.Loadable

/** Loads this (if not yet loaded) and returns when loading is done, loaded or failed. */
suspend fun Loadable.awaitLoaded() {
    try {
        load()
    } catch (e: Exception) {
        // The load status and error tell the caller what happened.
    }
}
