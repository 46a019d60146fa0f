/*
 * Enumerates the four time ranges for which tracks can be shown. Each carries a string id that the
 * shared Converter uses for lookup, and getTitle gives its localized label from string resources.
 */
package app.tracking2;

import android.content.Context;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.ConvertibleItem;

public enum TracksDisplayRange implements ConvertibleItem<TracksDisplayRange> {
    /**
     * These ids are the keys Converter.convert matches exactly, so changing one means the old
     * string no longer resolves.
     */
    Today("tracks_to_display_today"),
    Yesterday("tracks_to_display_yesterday"),
    Last48Hours("tracks_to_display_last_48_hrs"),
    Last72Hours("tracks_to_display_last_72_hrs");

    /**
     * A single instance is shared, and every constant's getConverter returns it.
     */
    public static final Converter Companion = new Converter();
    private final String id;

    TracksDisplayRange(String str) {
        this.id = str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getTitle(Context context) {
        String obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Titles are chosen by ordinal 0 to 3, so reordering the constants swaps their labels. For
        // example, moving Yesterday first would give it the Today text.
        int ordinal = ordinal();
        if (ordinal == 0) {
            obj = context.getResources().getString(R.string.tracks_display_today);
        } else if (ordinal == 1) {
            obj = context.getResources().getString(R.string.tracks_display_yesterday);
        } else if (ordinal == 2) {
            obj = context.getResources().getString(R.string.tracks_display_last_48_hours);
        } else {
            // Unreachable with four constants; a fifth constant added without its own branch would
            // throw NoWhenBranchMatchedException here.
            if (ordinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            obj = context.getResources().getString(R.string.tracks_display_last_72_hours);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "when (this) {\n        To\u2026play_last_72_hours)\n    }");
        return obj;
    }

    @Override
    public app.dialog.host.Converter<TracksDisplayRange> getConverter() {
        return Companion;
    }

    // Looks up a range by its id; null if none matches.
    public static final class Converter implements app.dialog.host.Converter {
        @Override
        public final Object convert(String id) {
            TracksDisplayRange tracksDisplayRange;
            // Linear scan in declaration order that returns the first equal id, or null when none
            // matches. A null or differently cased id also gives null;
            // "tracks_to_display_yesterday" gives Yesterday.
            TracksDisplayRange[] values = TracksDisplayRange.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    tracksDisplayRange = null;
                    break;
                }
                tracksDisplayRange = values[i];
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, tracksDisplayRange.getId())) {
                    break;
                }
                i++;
            }
            return tracksDisplayRange;
        }
    }
}
