/*
 * Wraps a runtime Item as a downloadable, updatable entry. Description, snippet and thumbnail read
 * and write through the wrapped item, while the modified date is copied once at construction.
 * Companion.getOrCreate returns the MapItem cached under the id in FavoriteCache, and creates and
 * caches a new one only on a miss. Size, selection and check state set on an instance are
 * therefore seen by later lookups of the same id.
 */
package app.items;

import androidx.lifecycle.MutableLiveData;

import app.offline.FavoriteCache;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MapItem extends DownloadableItem implements UpdatableItem {
    public static final Companion Companion = new Companion();

    public final Item item;

    public boolean checkedFlag;

    public long sizeBytes;

    public boolean selectedFlag;

    public final MutableLiveData<UpdatableItem.UpdateStateValue> checkedState;

    public Calendar modifiedDate;

    public MapItem(Item item, String itemId) {
        super(itemId, item.getTitle());
        this.item = item;
        Calendar modified = item.getModified();
        Intrinsics.checkNotNullExpressionValue(modified, "item.modified");
        this.modifiedDate = modified;
        // Check state starts UNCHECKED, and isCheckable returns false for every MapItem.
        this.checkedState = new MutableLiveData<>(UpdatableItem.UpdateStateValue.UNCHECKED);
        // New items start selected.
        this.selectedFlag = true;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final MutableLiveData<UpdatableItem.UpdateStateValue> getCheckedState() {
        return this.checkedState;
    }

    @Override
    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selectedFlag = selected;
    }

    @Override
    public final boolean isSelected() {
        return this.selectedFlag;
    }

    @Override
    public final boolean isChecked() {
        // Delegates to UpdatableItem's shared default implementation instead of reading
        // checkedFlag.
        return UpdatableItem.DefaultImpls.isChecked(this);
    }

    @Override
    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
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
    public final Calendar getModified() {
        return this.modifiedDate;
    }

    @Override
    public final String getOwner() {
        Item item = this.item;
        // Only a PortalItem has an owner; any other Item, or a null owner, yields an empty string
        // rather than null.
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
    public final void setThumbnail(byte[] thumbnail) {
        this.item.setThumbnailData(thumbnail);
    }

    public static final class Companion {
        public static MapItem getOrCreate(Item item, String itemId) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Looks up by itemId. A cached entry of another OfflineItem type counts as a miss and
            // is overwritten under the same key, because the new item's itemId is the id passed
            // in.
            OfflineItem cached = FavoriteCache.getItem(itemId);
            MapItem mapItem = cached instanceof MapItem ? (MapItem) cached : null;
            if (mapItem == null) {
                mapItem = new MapItem(item, itemId);
                FavoriteCache.cache.put(mapItem.itemId, mapItem);
            }

            return mapItem;
        }
    }
}
