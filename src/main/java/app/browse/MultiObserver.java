package app.browse;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.editing.FeatureTemplatePickerViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.gps.TrackMyLocationViewModel;
import app.map.LocationIconMediator;
import app.map.MapViewModel;

import com.esri.offline.MapSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Observer shared by several view models. kind picks the body, and the types of primary and
 * secondary are fixed by that kind.
 */
public final class MultiObserver implements Observer {
    // Selects which of the merged observer bodies this instance runs.
    public final int kind;
    public final MediatorLiveData mediator;
    public final Object primary;
    public final Object secondary;

    public MultiObserver(MediatorLiveData mediator, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * This constructor flips the order: the job reference becomes primary and the view model
     * secondary. It suits kind 1 and the default body.
     */
    public MultiObserver(Ref.ObjectRef jobRef, AndroidViewModel viewModel, MediatorLiveData mediator, int kind) {
        this.kind = kind;
        this.primary = jobRef;
        this.secondary = viewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MediatorLiveData mediator = this.mediator;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Each cast throws ClassCastException if kind and the captured types disagree. The
        // observed value is never read.
        switch (kind) {
            case 0:
                BrowseViewModel browseViewModel = (BrowseViewModel) primary;
                Application browseApplication = (Application) secondary;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(browseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(browseApplication, "$application");
                mediator.setValue(BrowseViewModel.computeEmptyMessage(browseViewModel, browseApplication));
                break;
            // The same job reference is passed on every change, so it carries across calls.
            case 1:
                Ref.ObjectRef findSectionsJob = (Ref.ObjectRef) primary;
                FeatureTemplatePickerViewModel templatePickerViewModel = (FeatureTemplatePickerViewModel) secondary;
                Intrinsics.checkNotNullParameter(findSectionsJob, "$findSectionsJob");
                Intrinsics.checkNotNullParameter(templatePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                FeatureTemplatePickerViewModel.launchFindSections(findSectionsJob, templatePickerViewModel, mediator);
                break;
            case 2:
                // mapSettings is cast but, unlike the other captures, not null-checked.
                TrackMyLocationViewModel trackViewModel = (TrackMyLocationViewModel) primary;
                MapSettings mapSettings = (MapSettings) secondary;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(trackViewModel, "this$0");
                mediator.setValue(TrackMyLocationViewModel.buildStatusText(trackViewModel, mapSettings));
                break;
            case 3:
                MapViewModel mapViewModel = (MapViewModel) primary;
                Application mapApplication = (Application) secondary;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mapApplication, "$application");
                mediator.setValue(LocationIconMediator.createLocationIcon(mapApplication, mapViewModel));
                break;
            // Any kind other than 0 to 3, including negative values, runs this body.
            default:
                Ref.ObjectRef filterJob = (Ref.ObjectRef) primary;
                LayerFilterValuePickerViewModel filterViewModel = (LayerFilterValuePickerViewModel) secondary;
                Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                LayerFilterValuePickerViewModel.launchFilteredItems(filterJob, filterViewModel, mediator);
        }

    }
}
