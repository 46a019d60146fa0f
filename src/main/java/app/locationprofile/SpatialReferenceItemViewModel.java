/*
 * Row view model for one spatial reference. It exposes the name, the wkid as a decimal string, a
 * selected flag that starts false, and an events stream. Equality and hashing use the wkid alone.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SpatialReferenceItemViewModel extends AndroidViewModelBase {
    public final String name;
    public final MutableLiveData<Event<Unit>> eventsSource;

    public final MutableLiveData<Boolean> selected;
    /**
     * Decimal text of the numeric wkid, so 4326 becomes "4326". Callers parse it back with
     * Integer.parseInt to compare against numeric wkids.
     */
    public final String wkid;

    public final MutableLiveData events;
    public SpatialReferenceItemViewModel(CoroutineScope coroutineScope, Application application, SpatialReferenceItem spatialReferenceItem) {
        super(coroutineScope, application);

        Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");
        this.name = spatialReferenceItem.spatialReferenceName;
        this.wkid = String.valueOf(spatialReferenceItem.wkid);
        this.selected = new MutableLiveData<>(Boolean.valueOf(false));
        this.eventsSource = new MutableLiveData<>();
        this.events = eventsSource;
    }

    /**
     * Two rows with the same wkid are equal whatever their names, which is what list lookups such
     * as indexOf rely on.
     */
    @Override
    public boolean equals(Object other) {
        SpatialReferenceItemViewModel otherViewModel = other instanceof SpatialReferenceItemViewModel ? (SpatialReferenceItemViewModel)other : null;
        if (otherViewModel != null) {
            return Intrinsics.areEqual(otherViewModel.wkid, this.wkid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wkid.hashCode();
    }
}
