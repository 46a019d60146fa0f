/*
 * Tests MapSettings decoding with a Json that ignores unknown keys, and its saveToFile round trip.
 * Left-out sections take defaults: layer filters read as Disabled and an empty collection object
 * as enabled. saveToFile writes field-maps-settings.json into the given folder and omits default
 * layer filters, and the file decodes back to an equal value; only the collection section must be
 * present.
 */
package com.esri.offline

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The map settings a download saves beside the map area (field-maps-settings.json). */
class MapSettingsTest {
    /**
     * TemporaryFolder gives each test its own directory and removes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Without ignoreUnknownKeys the top-level "other":1 in the first test would fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun optionalSectionsFallBackAndSurviveTheSavedFile() {
        val settings = json.decodeFromString<MapSettings>("""{"version":"1.0","collection":{"enabled":false},
               "offline":{"allowableDownloadMapScaleRange":{"min":0,"max":5000}},"other":1}""")

        assertFalse(settings.collection.enabled)
        assertNull(settings.tracking)
        assertEquals(5000.0, settings.offline.allowableDownloadMapScaleRange.max!!, 0.0)
        assertEquals(LayerFiltersSettingsMode.Disabled, settings.layerFilters.mode)

        settings.saveToFile(folder.root)
        val saved = folder.root.resolve("field-maps-settings.json").readText()
        // Default layer filters are left out of the file and read back the same.
        assertFalse(saved.contains("layerFilters"))
        assertEquals(settings, json.decodeFromString<MapSettings>(saved))
    }

    @Test
    fun trackingRequirementIsRead() {
        val settings = json.decodeFromString<MapSettings>("""{"version":"1.0","collection":{},"tracking":{"enabled":true,"requiredType":"WhenMapOpen"}}""")
        assertTrue(settings.collection.enabled)
        assertTrue(settings.tracking.enabled)
        assertEquals(TrackingRequiredType.WhenMapOpen, settings.tracking.requiredType)
    }

    @Test(expected = MissingFieldException::class)
    fun collectionSectionIsRequired() {
        // Version alone is not enough; a missing collection object throws MissingFieldException.
        json.decodeFromString<MapSettings>("""{"version":"1.0"}""")
    }
}
