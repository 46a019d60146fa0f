/*
 * Checks that an array of location profiles decodes through the list serializer wrapped around the
 * profile class's generated serializer. Keys may come in any order and the datum transformation
 * name may be left out, while a profile lacking its GNSS coordinate system fails the whole decode.
 */
package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The location profiles an administrator (MDM) sends as JSON. */
public class MdmLocationProfileTest {

    private static List<MdmLocationProfile> read(String json) {
        // Json.Default has no custom settings; Companion.serializer() is the route Java code takes
        // to the Kotlin-generated serializer.
        return Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(MdmLocationProfile.Companion.serializer()), json);
    }

    @Test
    public void profilesAreReadWithTheirOptionalTransformation() {
        List<MdmLocationProfile> profiles = read("[{\"name\":\"Site\",\"mapCoordinateSystem\":32611,\"gnssCoordinateSystem\":4326,"
                + "\"horizontalDatumTransformationName\":\"WGS_1984_(ITRF08)_To_NAD_1983_2011\"},"
                + "{\"gnssCoordinateSystem\":4326,\"name\":\"Plain\",\"mapCoordinateSystem\":3857}]");
        assertEquals(2, profiles.size());
        assertEquals(32611, profiles.get(0).mapCoordinateSystem);
        assertEquals("WGS_1984_(ITRF08)_To_NAD_1983_2011", profiles.get(0).horizontalDatumTransformationName);
        assertEquals("Plain", profiles.get(1).name);
        // Omitting the transformation leaves it null rather than an empty string.
        assertNull(profiles.get(1).horizontalDatumTransformationName);
    }

    @Test
    public void aProfileWithoutItsGnssSystemIsRefused() {
        assertThrows(MissingFieldException.class, () -> read("[{\"name\":\"Site\",\"mapCoordinateSystem\":32611}]"));
    }
}
