package app.items;

import com.esri.arcgisruntime.mapping.MobileMapPackage;

import app.challenge.FieldMapsUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Downloadable item that tracks sync status. It starts as NOT_SYNCED and belongs to a parent map.
 */
public abstract class SyncableItem extends DownloadableItem {
    public MapItem2 parentItem;
    public final String syncedName;

    public MobileMapPackage mobileMapPackage;

    public final MutableStateFlow syncStatusFlow;

    public SyncableItem(String itemId, String title, MapItem2 parentItem, String syncedName) {
        super(itemId, title);
        // title was already checked by BaseItem. Here it is reported under the name givenTitle.
        Intrinsics.checkNotNullParameter(title, "givenTitle");
        Intrinsics.checkNotNullParameter(parentItem, "parentItem");
        this.syncedName = syncedName;
        this.parentItem = parentItem;
        this.syncStatusFlow = FieldMapsUtils.toStateFlow(SyncState.NOT_SYNCED);
    }

    /** The loaded package kept on the item while its map is open (the same field as mobileMapPackage). */
    public final MobileMapPackage getMapPackage() {
        return this.mobileMapPackage;
    }

    public final void setMapPackage(MobileMapPackage mapPackage) {
        this.mobileMapPackage = mapPackage;
    }

    public final boolean isSyncing() {
        // True only in SYNCING. SYNC_FAILED and the other states give false.
        return this.syncStatusFlow.getValue() == SyncState.SYNCING;
    }

    /** Whether the area's edits can be synced back (an editable area); twice-named isEditable. */
    public final boolean isSyncable() {
        return isEditable();
    }

    public enum SyncState {
        NOT_SYNCED,
        SYNCING,
        SYNCED,
        SYNC_FAILED
    }
}
