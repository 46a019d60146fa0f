/*
 * Maps a string id back to its CoordinatePrecision by scanning values() in order. An id that
 * matches no constant, including one in the wrong case, throws NoSuchElementException rather than
 * returning null.
 */
package app.settings.units;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public final class CoordinatePrecisionConverter implements Converter<CoordinatePrecision> {
    @Override
    public final CoordinatePrecision convert(@NonNull String id) {
        CoordinatePrecision[] values = CoordinatePrecision.values();
        for (CoordinatePrecision value : values) {
            if (Intrinsics.areEqual(value.getId(), id)) {
                return value;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
