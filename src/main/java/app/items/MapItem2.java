package app.items;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A web map of the portal, backed by its portal item. Offline copies of its areas name it as their
 * parent item.
 */
public final class MapItem2 extends BaseItem {
    public final PortalItem portalItem;

    /** Whether the map is shown from an offline copy. */
    public final MutableStateFlow<Boolean> offlineStatusFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Whether one of the map's areas is on the device. */
    public final MutableStateFlow<Boolean> hasOfflineArea = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Whether the map can only be used online: its item is not enabled for offline use. */
    public final MutableStateFlow<Boolean> getIsOnlineOnly() {
        return StateFlowKt.MutableStateFlow(!portalItem.getTypeKeywords().contains("Offline"));
    }

    /** Updates hasOfflineArea from the areas of the map stored on the device. */
    public final void refreshMapState() {
        hasOfflineArea.setValue(app.offline.FavoriteCache.hasOfflineAreas(this));
    }

    public MapItem2(PortalItem portalItem) {
        super(portalItem.getItemId(), portalItem.getTitle());
        this.portalItem = portalItem;
    }

    @Override
    public final Item getItem() {
        return this.portalItem;
    }

    @Override
    public final String getDescription() {
        String description = this.portalItem.getDescription();
        return description == null ? "" : description;
    }

    @Override
    public final String getOwner() {
        String owner = this.portalItem.getOwner();
        return owner == null ? "" : owner;
    }

    @Override
    public final String getSnippet() {
        String snippet = this.portalItem.getSnippet();
        return snippet == null ? "" : snippet;
    }

    @Override
    public final Calendar getModified() {
        Calendar modified = this.portalItem.getModified();
        Intrinsics.checkNotNullExpressionValue(modified, "portalItem.modified");
        return modified;
    }

    @Override
    public final byte[] getThumbnail() {
        return this.portalItem.getThumbnailData();
    }

    @Override
    public final void setThumbnail(byte[] thumbnail) {
        this.portalItem.setThumbnailData(thumbnail);
    }
}
