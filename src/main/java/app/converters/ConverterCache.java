/*
 * Holds a map from converter keys to converters and a slot for a single key. It also holds one
 * shared default converter, built once when the class loads.
 */
package app.converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import q4.ConverterKey;

import w3.Converter;
import w3.ConverterSpec;

import app.geo.GeoUtils;

public final class ConverterCache {
    /**
     * Assigned in the static block below, so it exists before any instance is created.
     */
    public static final Converter<?, ?, ?> defaultConverter;

    /**
     * ArrayMap does no locking of its own, so callers that share an instance across threads must
     * guard it.
     */
    public final ArrayMap<ConverterKey, Converter<?, ?, ?>> cache = new ArrayMap<>();

    /**
     * Atomic, so a key can be set and read across threads without a lock.
     */
    public final AtomicReference<ConverterKey> keyRef = new AtomicReference<>();

    // Placeholder converter working on Object with a single empty spec.
    static {
        List f10 = Collections.emptyList();
        GeoUtils geoUtils = new GeoUtils();
        ConverterSpec spec = new ConverterSpec<>(Object.class, Object.class, Object.class, f10, geoUtils, null);
        List specs = Collections.singletonList(spec);
        defaultConverter = new Converter<>(Object.class, Object.class, Object.class, specs, null);
    }
}
