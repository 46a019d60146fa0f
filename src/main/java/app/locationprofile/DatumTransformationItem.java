/*
 * Holds the list-row state of one datum transformation as LiveData, with status as the central
 * value. isDownloading and iconRes are mapped straight from status. statusMessage is a mediator
 * fed by status, downloadedSize and totalSize, while progressPercent is fed only by the two sizes.
 * Other code drives the item by setting status and the two sizes, and the static helpers
 * getStatusText and getProgressPercent read those current values. Items compare and hash by
 * transformation name alone.
 */
package app.locationprofile;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.fieldmaps.beta.R;

import app.databinding4.BasemapBaseBinding;

import app.basemap.LiveDataObserver;
import app.browse.ChangeObserver;
import app.browse.ChangeObserver2;
import app.browse2.BrowseObserver;
import app.browse2.ListenerAction;

import app.dialog.host.Event;

public final class DatumTransformationItem {
    public final LiveData isDownloading;
    public final String name;
    public final Resources resources;
    public final MediatorLiveData<String> statusMessage;
    public final MediatorLiveData<Integer> progressPercent;
    public final LiveData iconRes;
    public final MutableLiveData<Event<kotlin.Unit>> pendingAction;
    public final MutableLiveData action;

    public enum DatumTransformationStatus {
        Unavailable,
        Selectable,
        Selected,
        Downloadable,
        Downloading,
    }

    public final DatumTransformation datumTransformation;

    /**
     * Starts as Unavailable, which iconRes maps to 0 until a real status is set.
     */
    public final MutableLiveData<DatumTransformationStatus> status = new MutableLiveData<>(DatumTransformationStatus.Unavailable);
    /**
     * Both sizes start at 0, which getProgressPercent treats as no progress because the total is
     * not positive.
     */
    public final MutableLiveData<Integer> downloadedSize = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> totalSize = new MutableLiveData<>(0);

    public DatumTransformationItem(Resources resources, DatumTransformation datumTransformation) {
        this.resources = resources;
        this.datumTransformation = datumTransformation;
        String name = datumTransformation.getName();
        // The transformation must report a non-null name; a null name throws here, before any
        // LiveData is set up.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "datumTransformation.name");
        this.name = name;

        // True only while status is Downloading; every other status, and null, maps to false.
        this.isDownloading = Transformations.map(status, o -> (DatumTransformationStatus) o == DatumTransformationStatus.Downloading);

        MediatorLiveData<Integer> progressMediator = new MediatorLiveData<>();
        // Only the two sizes feed this mediator, so a change of status alone does not make it
        // emit.
        progressMediator.addSource(downloadedSize, new ChangeObserver(12, progressMediator, this));
        progressMediator.addSource(totalSize, new ChangeObserver2(14, progressMediator, this));
        this.progressPercent = progressMediator;

        MediatorLiveData<String> statusMediator = new MediatorLiveData<>();
        // All three values feed the message mediator, so it can react to a status change as well
        // as to each size update.
        statusMediator.addSource(status, new BrowseObserver(9, statusMediator, this));
        statusMediator.addSource(downloadedSize, new LiveDataObserver(7, statusMediator, this));
        statusMediator.addSource(totalSize, new ListenerAction(statusMediator, this, 6));
        this.statusMessage = statusMediator;

        // For example, Selected gives the check icon and Downloading the progress ring;
        // Unavailable, Selectable and null all give 0.
        this.iconRes = Transformations.map(status, o -> {
            DatumTransformationStatus s = (DatumTransformationStatus) o;
            if (s == null) return 0;
            switch (s) {
                case Selected:
                    return R.drawable.ic_check_black_24dp;
                case Downloadable:
                    return R.drawable.ic_dt_file_download;
                case Downloading:
                    return R.drawable.ic_progress_ring;
                default:
                    return 0;
            }
        });

        this.pendingAction = new MutableLiveData<>();
        // action is the same object as pendingAction, exposed without its element type, so an
        // Event posted to one is observed through the other.
        this.action = this.pendingAction;
    }

    /**
     * Only Downloading yields the progress text, filled with the downloaded and total sizes in
     * that order. Every other status, including null, falls back to the formatted transformation
     * name.
     */
    public static final String getStatusText(DatumTransformationItem item) {
        if (item.status.getValue() == DatumTransformationStatus.Downloading) {
            return item.resources.getString(R.string.location_profile_datum_transformation_downloading_format, item.downloadedSize.getValue(), item.totalSize.getValue());
        } else {
            return DatumTransformationText.formatTransformationName(item.datumTransformation);
        }
    }

    /**
     * Truncated integer percent: 512 of 2048 gives 0.25 * 100 = 25, and 2047 of 2048 gives 99.95,
     * cast to 99. It returns 0 when the status is not Downloading, when a size is null, or when
     * the total is 0 or negative, so the division never runs on a zero total.
     */
    public static final int getProgressPercent(DatumTransformationItem item) {
        if (item.status.getValue() != DatumTransformationStatus.Downloading) return 0;
        Number total = item.totalSize.getValue();
        if (total == null || total.intValue() <= 0) return 0;
        Number downloaded = item.downloadedSize.getValue();
        if (downloaded == null) return 0;
        return (int)((downloaded.intValue() / (double)total.intValue()) * 100);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the name is compared, matching hashCode. Two items for different transformations
        // with the same name therefore count as equal in sets and maps.
        DatumTransformationItem other = obj instanceof DatumTransformationItem ? (DatumTransformationItem) obj : null;
        return other != null ? kotlin.jvm.internal.Intrinsics.areEqual(other.name, this.name) : false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
