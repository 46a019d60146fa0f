/*
 * Presents a portal item as a downloadable entry. The text, date and thumbnail accessors read and
 * write through the wrapped item on every call. downloadedSize is seeded from the portal item's
 * reported size. getFileExtension derives a dotted extension from the item's name. The title
 * passed to the superclass is empty, so getTitleFlow starts with an empty string.
 */
package app.items;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;

import kotlin.text.StringsKt;

import java.util.Calendar;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PortalItemAdapter extends DownloadableItem {
    public final Item item;

    public PortalItemAdapter(PortalItem item, String itemId) {
        super(itemId, "");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.item = item;
        PortalItem portalItem = item;
        if (!(portalItem instanceof PortalItem)) {
            portalItem = null;
        }

        // Seeds the byte count with the portal item's reported size, or 0 when no portal item is
        // available.
        this.downloadedSize = portalItem != null ? portalItem.getSize() : 0L;
        Intrinsics.checkNotNullExpressionValue(Calendar.getInstance(), "getInstance()");
    }

    @Override
    public final Item getItem() {
        return this.item;
    }

    @Override
    public final String getDescription() {
        String description = this.item.getDescription();
        Intrinsics.checkNotNullExpressionValue(description, "item.description");
        return description;
    }

    @Override
    public final String getOwner() {
        Item item = this.item;
        PortalItem portalItem = item instanceof PortalItem ? (PortalItem) item : null;
        String owner = portalItem != null ? portalItem.getOwner() : null;
        return owner == null ? "" : owner;
    }

    @Override
    public final String getSnippet() {
        String snippet = this.item.getSnippet();
        Intrinsics.checkNotNullExpressionValue(snippet, "item.snippet");
        return snippet;
    }

    @Override
    public final byte[] getThumbnail() {
        return this.item.getThumbnailData();
    }

    @Override
    public final void setThumbnail(byte[] v) {
        this.item.setThumbnailData(v);
    }

    @Override
    public final Calendar getModified() {
        Calendar modified = this.item.getModified();
        Intrinsics.checkNotNullExpressionValue(modified, "item.modified");
        return modified;
    }

    public final String getFileExtension() {
        String name = this.item.getName();
        Intrinsics.checkNotNullExpressionValue(name, "item.name");
        // Takes the text after the last dot and puts a dot in front of it. Example:
        // "survey.v2.mmpk" splits into [survey, v2, mmpk] and yields ".mmpk". A name with no dot
        // yields "". "data." yields "." because its last part is empty.
        boolean hasDot = StringsKt.contains(name, ".", false);
        String extension = "";
        if (hasDot) {
            String fullName = this.item.getName();
            Intrinsics.checkNotNullExpressionValue(fullName, "item.name");
            String lastPart = (String) CollectionsKt.lastOrNull(StringsKt.split(fullName, new String[]{"."}, false, 0));
            if (lastPart != null) {
                extension = lastPart;
            }

            extension = "." + extension;
        }
        return extension;
    }
}
