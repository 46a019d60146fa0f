/*
 * Represents a map area stored on the device and tied to a parent MapItem2. The title, id and
 * synced name are taken at construction, and the synced name falls back to the area definition's
 * webmapVersion when none is given. The area's bitmap, if present, is encoded once to JPEG bytes
 * for the thumbnail. Snippet, description and owner are always empty, and the modified date is the
 * construction time. Two local items match only when their ids match and their parents match as
 * well.
 */
package app.items;

import android.graphics.Bitmap;

import app.challenge.FieldMapsUtils;
import app.offline.OfflineMapAreaDefinition;

import com.esri.arcgisruntime.mapping.Item;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class LocalItem extends SyncableItem {
    public static final Companion Companion = new Companion();

    public final Item item;

    public final OfflineMapAreaDefinition localItemData;

    public byte[] thumbnailBytes;

    public final String snippetText;

    public final String descriptionText;

    public Calendar modifiedDate;

    public final String ownerText;

    public final MutableStateFlow titleFlow2;
    /**
     * Same object as titleFlow2. getTitleFlow returns it, so this item's title flow is the one
     * created here rather than the base class's.
     */
    public final MutableStateFlow titleFlowAlias;

    public LocalItem(String title, String itemId, MapItem2 parentItem, String syncedName, OfflineMapAreaDefinition localItemData, Item item) {
        // Example: a null syncedName with an area definition present passes the definition's
        // webmapVersion up; with both null, the super call receives null.
        super(itemId, title, parentItem, syncedName != null ? syncedName : (localItemData != null ? localItemData.webmapVersion : null));
        byte[] thumbnail = null;
        this.localItemData = localItemData;
        this.item = item;
        this.titleFlow2 = FieldMapsUtils.toStateFlow(title);
        this.titleFlowAlias = this.titleFlow2;
        if (localItemData != null) {
            Bitmap bitmap = localItemData.thumbnail;
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps as much detail as JPEG allows; only the resulting bytes are
                // kept, not the bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                thumbnail = stream.toByteArray();
            }
        }

        this.thumbnailBytes = thumbnail;
        this.snippetText = "";
        this.descriptionText = "";
        Intrinsics.checkNotNullExpressionValue(Calendar.getInstance(), "getInstance()");
        // The modified date is the moment the item is built and stays so until modifiedDate is
        // reassigned.
        Calendar now = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
        this.modifiedDate = now;
        this.ownerText = "";
    }

    @Override
    public final byte[] getThumbnail() {
        return this.thumbnailBytes;
    }

    @Override
    public final void setThumbnail(byte[] v) {
        this.thumbnailBytes = v;
    }

    @Override
    public final String getSnippet() {
        return this.snippetText;
    }

    @Override
    public final String getDescription() {
        return this.descriptionText;
    }

    @Override
    public final String getOwner() {
        return this.ownerText;
    }

    @Override
    public final List<String> getTypeKeywords() {
        Item item = this.item;
        // Keywords come from the backing item when one was given; otherwise null, which
        // capabilitiesFor treats as no keywords, giving read-only.
        return item != null ? item.getTypeKeywords() : null;
    }

    @Override
    public final Calendar getModified() {
        return this.modifiedDate;
    }

    @Override
    public final boolean isSameItem(OfflineItem other) {
        // Anything that is not a LocalItem never matches, even with the same id. Otherwise both
        // the ids (checked by super) and the parent items must match, so the same id under a
        // different parent gives false.
        LocalItem otherLocal = other instanceof LocalItem ? (LocalItem) other : null;
        if (otherLocal == null) {
            return false;
        } else {
            return super.isSameItem(other) && this.parentItem.isSameItem(otherLocal.parentItem);
        }
    }

    @Override
    public final StateFlow<String> getTitleFlow() {
        return this.titleFlowAlias;
    }

    public static final class Companion {
    }
}
