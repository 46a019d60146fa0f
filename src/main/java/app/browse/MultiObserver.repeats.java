/*
 * Runs one of four observer bodies selected by kind. Each works on a captured MediatorLiveData in
 * mediator plus two other captures in primary and secondary. Kinds 0 and 2 build a text from the
 * captured view model and set it on the mediator at once. Kind 1 and the default pass a job holder
 * kept across calls, the view model and the mediator to a static helper that takes over updating
 * the mediator. No branch reads the changed value.
 */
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
 * Branches of MultiObserver that no caller constructs (kinds 0-2 and the default): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class MultiObserverRepeats {
    /**
     * Values other than 0, 1 and 2 run the layer filter branch.
     */
    final int kind = 0;
    final Object primary = null;
    final Object secondary = null;
    /**
     * The mediator being updated. Every branch null-checks it before use.
     */
    final Object mediator = null;

    void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                BrowseViewModel browseViewModel = (BrowseViewModel) primary;
                Application browseApplication = (Application) secondary;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(browseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(browseApplication, "$application");
                // computeEmptyMessage is given the captured application together with the view
                // model to build the message.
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
                // The status text is rebuilt from the tracking view model and the captured map
                // settings on every change.
                mediator.setValue(TrackMyLocationViewModel.buildStatusText(trackViewModel, mapSettings));
                break;
            default:
                // filterJob is likewise one holder kept across calls. It is handed with the view
                // model and mediator to launchFilteredItems.
                Ref.ObjectRef filterJob = (Ref.ObjectRef) primary;
                LayerFilterValuePickerViewModel filterViewModel = (LayerFilterValuePickerViewModel) secondary;
                Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                LayerFilterValuePickerViewModel.launchFilteredItems(filterJob, filterViewModel, mediator);
        }
    }
}
