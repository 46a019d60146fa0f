/*
 * Represents a tracks entry whose id is the fixed string MyTracksItem, so any two TracksItem
 * instances match under isSameItem. Description, snippet and owner are empty. The thumbnail is
 * held locally and starts null. getModified returns the current time on every call.
 */
package app.items;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TracksItem extends OfflineItem {
    public static final Companion Companion = new Companion();

    public final String ownerName;

    public byte[] thumbnailBytes;

    public TracksItem(String title) {
        super("MyTracksItem", title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.thumbnailBytes = null;
        this.ownerName = "";
    }

    @Override
    public final byte[] getThumbnail() {
        return this.thumbnailBytes;
    }

    @Override
    public final void setThumbnail(byte[] thumbnail) {
        this.thumbnailBytes = thumbnail;
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final String getOwner() {
        return this.ownerName;
    }

    @Override
    public final String getSnippet() {
        return "";
    }

    @Override
    public final Calendar getModified() {
        Calendar now = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
        return now;
    }

    public static final class Companion {
    }
}
