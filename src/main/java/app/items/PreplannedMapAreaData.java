package app.items;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.offline.OfflineNotificationChannel;

import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.fieldmaps.beta.R;

import java.util.Calendar;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * An area of a web map that the map's owner prepared for download. Until the portal has finished
 * packaging it, it is processing and cannot be downloaded; once downloaded, it can be checked for
 * updates like a package.
 */
public final class PreplannedMapAreaData extends SyncableItem implements UpdatableItem {
    /** The area as the offline map task lists it; null for an area read back from the device. */
    public final PreplannedMapArea mapArea;

    /** The folder and file name of the reference basemap the area uses, when it has one. */
    public String basemapDirectory;
    public String basemapFilename;

    /** True while the portal is still packaging the area. */
    public final MutableStateFlow<Boolean> processingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** True while a download of the area waits to start. */
    public final MutableStateFlow<Boolean> isPending = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableLiveData<UpdateStateValue> updateState = new MutableLiveData<>(UpdateStateValue.UNCHECKED);

    /** The size of the area's package on the portal. */
    public long fileSize;

    public long sizeBytes;
    public boolean selected;
    public byte[] thumbnail;
    public String description = "";
    public String snippet = "";
    public Calendar modified = Calendar.getInstance();

    public PreplannedMapAreaData(String itemId, String title, MapItem2 parentItem, PreplannedMapArea mapArea) {
        super(itemId, title, parentItem, null);
        this.mapArea = mapArea;
    }

    /** The area can be downloaded from the portal: it is listed there and done packaging. */
    public final boolean isAvailableOnline() {
        return this.mapArea != null && !this.processingFlow.getValue();
    }

    /** The area's portal item (its type keywords tell whether the area can be edited and synced); null when read back from the device. */
    @Override
    public final com.esri.arcgisruntime.mapping.Item getItem() {
        return this.mapArea != null ? this.mapArea.getPortalItem() : null;
    }

    /** The id of the area's portal item. */
    public final String portalItemId() {
        return this.itemId;
    }

    /** Tells the user the area is on the device. */
    public final void showDownloadedNotification(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        OfflineNotificationChannel.Download.post(context, context.getString(R.string.notification_map_area_download_complete), getTitleFlow().getValue(), intent);
    }

    @Override
    public final MutableLiveData<UpdateStateValue> getCheckedState() {
        return this.updateState;
    }

    @Override
    public final boolean isCheckable() {
        return this.stateFlow.getValue() == DownloadState.DOWNLOADED;
    }

    @Override
    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    @Override
    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean isChecked() {
        return UpdatableItem.DefaultImpls.isChecked(this);
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getOwner() {
        return this.parentItem.getOwner();
    }

    @Override
    public final String getSnippet() {
        return this.snippet;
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
