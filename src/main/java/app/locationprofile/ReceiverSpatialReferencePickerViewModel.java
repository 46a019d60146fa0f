/*
 * Picker view model with a single unsectioned list. Each geographic spatial reference from
 * lazyGeographicItems is wrapped into a row view model once, at construction. Its section items
 * are a MediatorLiveData attached to filterText through an ItemStateObserver, and the constructor
 * primes it by setting filterText to an empty string.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import app.browse2.ItemStateObserver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReceiverSpatialReferencePickerViewModel extends SpatialReferencePickerViewModel {
    /**
     * Built once and never rebuilt, so the same row instances, and their selected flags, are what
     * every filter run sees.
     */
    public final ArrayList items;
    public final MediatorLiveData listItems;

    public ReceiverSpatialReferencePickerViewModel(final Application application) {
        super(application);
        Iterator iterator;
        Intrinsics.checkNotNullParameter(application, "application");
        Iterable value = (Iterable) (List) lazyGeographicItems.getValue();
        // Presized from the source collection's size, falling back to 10 when the iterable is not
        // a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        iterator = value.iterator();
        while (true) {
            SpatialReferenceItem item;
            if (!iterator.hasNext()) {
                break;
            }
            item = (SpatialReferenceItem) iterator.next();
            arrayList.add(createSpatialReferenceListItem(item));
        }
        this.items = arrayList;
        final MediatorLiveData mediator = new MediatorLiveData<>();
        final Ref.ObjectRef ref = new Ref.ObjectRef();
        mediator.addSource(this.filterText, new ItemStateObserver(ref, this, mediator, 7));
        this.listItems = mediator;
        Intrinsics.checkNotNullExpressionValue(application.getString(R.string.location_profile_gnss_receiver_spatial_reference_step_title),
                "getApplication<Applicati\u2026ial_reference_step_title)");
        // Set after the mediator source is added, so the observer receives this empty value once
        // the mediator is active.
        this.filterText.setValue("");
    }

    @Override
    public final LiveData<List<AndroidViewModelBase>> getSectionItems() {
        return (LiveData) this.listItems;
    }
}
