/*
 * Picker view model that lists spatial references under two sections, geographic and projected.
 * The constructor builds a titled NamedListItem for each section. It then wraps every item from
 * the base class's lazy asset lists in a SpatialReferenceItemViewModel, which forces both asset
 * files to be read and decoded right away. sectionItems is a MediatorLiveData driven by filterText
 * through a KindDispatchObserver.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import app.browse2.KindDispatchObserver;
import app.map.AppUtilKt;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class MapSpatialReferencePickerViewModel extends SpatialReferencePickerViewModel {

    public final NamedListItem geographicSection;
    public final ArrayList<SpatialReferenceItemViewModel> geographicItems;
    public final NamedListItem projectedSection;
    /** The section headers under the names the filter task reads. */
    public final NamedListItem geographicHeader;
    public final NamedListItem projectedHeader;
    public final ArrayList<SpatialReferenceItemViewModel> projectedItems;
    public final MediatorLiveData<List<AndroidViewModelBase>> sectionItems;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public String query = "";

    public MapSpatialReferencePickerViewModel(Application application) {
        super(application);
        geographicSection = new NamedListItem(
                AppUtils.getViewModelScope(this),
                application,
                AppUtilKt.applicationResources(this).getString(R.string.location_profile_geographic_section_title)
        );
        // getValue here runs the lazy asset load on first access. The capacity hint is the list's
        // size, or 10 when the value is not a Collection.
        geographicItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lazyGeographicItems.getValue(), 10));
        for (SpatialReferenceItem item : lazyGeographicItems.getValue()) {
            geographicItems.add(createSpatialReferenceListItem(item));
        }
        projectedSection = new NamedListItem(
                AppUtils.getViewModelScope(this),
                application,
                AppUtilKt.applicationResources(this).getString(R.string.location_profile_projected_section_title)
        );
        projectedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lazyProjectedItems.getValue(), 10));
        for (SpatialReferenceItem item : lazyProjectedItems.getValue()) {
            projectedItems.add(createSpatialReferenceListItem(item));
        }
        // These aliases point to the section objects themselves, not copies, so each pair refers
        // to one NamedListItem.
        geographicHeader = geographicSection;
        projectedHeader = projectedSection;
        sectionItems = new MediatorLiveData<>();
        // The observer receives a fresh ObjectRef, this view model and the mediator, and it runs
        // on each filterText change while sectionItems is observed.
        sectionItems.addSource(filterText, new KindDispatchObserver(new kotlin.jvm.internal.Ref.ObjectRef<>(), this, sectionItems, 6));
        application.getString(R.string.location_profile_map_spatial_reference_step_title);
        // This seeds an empty filter. The mediator forwards it once sectionItems gains an active
        // observer, so the first list covers every item.
        filterText.setValue("");
    }

    /**
     * Exposes the mediator as read-only LiveData to meet the base class contract.
     */
    @Override
    public final LiveData<List<AndroidViewModelBase>> getSectionItems() {
        return sectionItems;
    }
}
