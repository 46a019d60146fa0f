package app.items;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mobile map package copied onto the device by hand rather than downloaded from the portal.
 * Its size and date are those of the package file.
 */
public final class ServiceItem extends BaseItem {
    public final long size;
    public final Calendar modified;
    public byte[] thumbnail;

    public ServiceItem(String itemId, String title, long size, Calendar modified) {
        super(itemId, title);
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.size = size;
        this.modified = modified;
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final String getOwner() {
        return "";
    }

    @Override
    public final String getSnippet() {
        return "";
    }

    @Override
    public final Calendar getModified() {
        return this.modified;
    }

    @Override
    public final byte[] getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public final void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }
}
