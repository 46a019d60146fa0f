/*
 * Tests the map readers getAdvancedOfflineOptions and getOfflineBasemapName on an ArcGISMap whose
 * unknownJson holds applicationProperties.offline. Recognized strings map onto enum constants, and
 * any absent section, missing read-only section, unrecognized sync value or empty basemap name
 * yields null instead of a default.
 */
package com.esri.offline

import com.esri.arcgisruntime.mapping.ArcGISMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The offline options a download and a sync read from the web map's applicationProperties. */
class AdvancedOfflineOptionsTest {
    private fun mapWithOffline(offline: Map<String, Any?>) = ArcGISMap().apply {
        // Nesting the offline map under applicationProperties reproduces the path both readers
        // look up in the map's unknown JSON.
        unknownJson["applicationProperties"] = mapOf("offline" to offline)
    }

    @Test
    fun optionsAndReferenceBasemapAreReadFromTheWebMap() {
        val map = mapWithOffline(mapOf(
            "editableLayers" to mapOf("download" to "none", "sync" to "syncFeaturesUploadAttachments"),
            "readonlyLayers" to mapOf("downloadAttachments" to false),
            "offlinebasemap" to mapOf("referenceBasemapName" to "f1a2b3")
        ))

        val options = map.getAdvancedOfflineOptions()!!
        // The lowercase JSON values such as "none" and "syncFeaturesUploadAttachments" resolve to
        // the capitalized enum constants.
        assertEquals(OfflineEditableLayerOptions.DownloadOptions.None, options.editableLayerOptions.downloadOptions)
        assertEquals(OfflineEditableLayerOptions.SyncOptions.SyncFeaturesUploadAttachments, options.editableLayerOptions.syncOptions)
        assertFalse(options.readOnlyLayerOptions.downloadAttachments)
        assertEquals("f1a2b3", map.getOfflineBasemapName())
    }

    @Test
    fun missingOrIncompleteOptionsGiveNull() {
        // A fresh map carries no applicationProperties at all, so both readers return null instead
        // of failing.
        assertNull(ArcGISMap().getAdvancedOfflineOptions())
        assertNull(ArcGISMap().getOfflineBasemapName())
        // Without the read-only section the options cannot be used.
        val partial = mapWithOffline(mapOf("editableLayers" to mapOf("download" to "features", "sync" to "syncFeaturesAndAttachments")))
        assertNull(partial.getAdvancedOfflineOptions())
        // An unknown sync option is not guessed.
        val unknown = mapWithOffline(mapOf(
            "editableLayers" to mapOf("download" to "features", "sync" to "sometimes"),
            "readonlyLayers" to mapOf("downloadAttachments" to true)
        ))
        assertNull(unknown.getAdvancedOfflineOptions())
        // An empty referenceBasemapName is treated the same as a missing one.
        assertNull(mapWithOffline(mapOf("offlinebasemap" to mapOf("referenceBasemapName" to ""))).getOfflineBasemapName())
    }
}
