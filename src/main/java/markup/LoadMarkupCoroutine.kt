/*
 * Loads the markup collection for a basemap directory after MarkupStorage.prepare has run on it,
 * reading markup.json when that file exists. If the file is missing or fails to parse, it falls
 * back to a new OfflineMap with one layer named from a string resource. The current user's saved
 * layer visibility is then applied to whichever collection results.
 */
package markup

import android.content.Context
import app.markup2.MarkupLayer
import app.markup2.OfflineMap
import app.session2.SessionManager
import app.settings2.AppSettings2
import com.esri.fieldmaps.beta.R
import java.io.File
import logging.Logger
import storage.MarkupStorage

suspend fun loadMarkupCoroutine(context: Context, basemapDirectory: File): OfflineMap {
    MarkupStorage.prepare(context, basemapDirectory)

    val markupFile = basemapDirectory.resolve("markup.json")

    // Parse failures are caught and logged, so a corrupt file gives null instead of throwing.
    var markups: OfflineMap? = if (markupFile.exists()) {
        runCatching {
            OfflineMap.parse(markupFile.readText())
        }.onFailure { error ->
            Logger.logError("Error reading markup collection.", Logger.LogCategory.Markup, error)
        }.getOrNull()
    } else {
        null
    }

    if (markups == null) {
        markups = OfflineMap().apply {
            // Start with a single default layer when no markup could be loaded
            val layers = this.layers.value
            this.mutableLayers.value = layers + MarkupLayer().apply {
                this.name = context.getString(R.string.markup_layer_default_name)
            }
        }
    }

    SessionManager.currentUser?.userSettings?.let { it.markupLayerVisibility.getValue(it, AppSettings2.propertyRefs[11]) as Map<String, Boolean>? }?.let { markupLayerVisibility ->
        // Apply the current user's saved layer visibility to the loaded layers
        markups.layers.value.forEach {
            // A layer with no saved entry stays visible, for example a newly added layer whose id
            // is absent from the map.
            val isVisible = markupLayerVisibility[it.id] ?: true
            it.isVisible = isVisible
            it.graphicsOverlay.isVisible = isVisible
        }
    }

    return markups
}
