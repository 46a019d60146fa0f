/*
 * Streaming interval kind, by elapsed time or by distance. Each constant has a string id, and the
 * shared converter maps an id back by scanning values(). The converter throws
 * NoSuchElementException for an id that matches neither constant. AveragingCallback reads this
 * choice to decide whether its progress threshold of 5 compares the time setting or the distance
 * setting.
 */
package app.settings.units;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum StreamingIntervalOption implements ConvertibleItem<StreamingIntervalOption> {
    /**
     * Selects the time interval setting, compared as a whole number.
     */
    Time("streaming_interval_option_time"),
    /**
     * Selects the distance interval setting, compared as a double.
     */
    Distance("streaming_interval_option_distance");

    private final String id;

    StreamingIntervalOption(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<StreamingIntervalOption> getConverter() {
        return Companion;
    }

    @NonNull
    @Override
    public final String getId() {
        return id;
    }

    public static final StreamingIntervalOptionConverter Companion = new StreamingIntervalOptionConverter();

    public static final class StreamingIntervalOptionConverter implements Converter<StreamingIntervalOption> {
        @Override
        public final StreamingIntervalOption convert(@NonNull String id) {
            StreamingIntervalOption[] values = values();
            for (StreamingIntervalOption value : values) {
                if (Intrinsics.areEqual(value.getId(), id)) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
