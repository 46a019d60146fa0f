package app.tracking2;

import android.content.Context;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import com.esri.fieldmaps.beta.R;

/**
 * The time span of the user's own tracks shown on the map, stored in the user's settings by id.
 */
public enum TracksToDisplay implements ConvertibleItem<TracksToDisplay> {
    Today("tracks_display_today", R.string.tracks_display_today),
    Yesterday("tracks_display_yesterday", R.string.tracks_display_yesterday),
    Last48Hours("tracks_display_last_48_hours", R.string.tracks_display_last_48_hours),
    Last72Hours("tracks_display_last_72_hours", R.string.tracks_display_last_72_hours);

    public static final Converter<TracksToDisplay> Companion = id -> {
        // An unknown id gives null, so the stored setting falls back to its default.
        for (TracksToDisplay value : values()) {
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    };

    private final String id;
    private final int titleId;

    TracksToDisplay(String id, int titleId) {
        this.id = id;
        this.titleId = titleId;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final Converter<TracksToDisplay> getConverter() {
        return Companion;
    }

    public final String getTitle(Context context) {
        return context.getString(titleId);
    }
}
