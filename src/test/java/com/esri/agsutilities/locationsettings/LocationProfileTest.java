package com.esri.agsutilities.locationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.geo.serialization.TransformationSourceType;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The location profiles the user keeps: activation by the settings, storage as JSON. */
public class LocationProfileTest {

    private final LocationProfile utm = new LocationProfile("UTM 11N", SpatialReferences.getWgs84(),
            SpatialReference.create(32611), null, false, TransformationSourceType.UserDefined, 0);

    @Test
    public void activatingCopyKeepsEverythingElse() {
        // The settings activate a profile with mask 95: every value but the active flag is kept.
        LocationProfile active = LocationProfile.copy(utm, null, null, null, null, null, true, 95);
        assertTrue(active.isActive);
        assertEquals("UTM 11N", active.name);
        assertEquals(32611, active.outputSpatialReference.getWkid());
        // Mask 126 keeps all but the name, which a rename replaces.
        LocationProfile renamed = LocationProfile.copy(active, "Site", null, null, null, null, false, 126);
        assertEquals("Site", renamed.name);
        assertTrue(renamed.isActive);
        assertFalse(renamed.isDefault());
    }

    @Test
    public void profileRoundTripsThroughJson() {
        Json json = Json.Default;
        String text = json.encodeToString(LocationProfile.Companion.serializer(), utm);
        LocationProfile read = json.decodeFromString(LocationProfile.Companion.serializer(), text);
        assertEquals(utm, read);
        assertEquals(4326, read.inputSpatialReference.getWkid());
        assertNull(read.datumTransformation);
    }
}
