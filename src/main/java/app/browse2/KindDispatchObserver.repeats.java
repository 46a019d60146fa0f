/*
 * Handles LiveData changes for KindDispatchObserver kinds 0, 2, 3, 4, 5 and 7, using the same slot
 * layout as that class. In every branch obj4 holds the mediator that receives the result. obj3
 * holds the owner, or for kinds 2, 3 and 7 a job holder. obj2 holds a context, application or view
 * model. Each branch checks that its slots are non-null before anything is written. It then either
 * sets a value computed from the owner or passes the holder, view model and mediator to a static
 * launcher.
 */
package app.browse2;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.search.SetSectionsUpdate;
import velmeza.PopupValuePickerViewModel;
import app.compass.CompassNavigationViewModel;
import app.compass.LocationUpdate;
import app.map.LocationIconMediator;
import app.map.MapViewModel;
import app.util.AppUtils;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.GpsIconFactory;
import app.locationprofile.MapSpatialReferenceLauncher;
import app.locationprofile.SpatialReferencePickerViewModel;
import app.locationprofile.TransformationPickerViewModel;
import app.editing.FeatureTemplatePickerViewModel;
import app.identify3.IdentifyViewModel;
import app.map.MapUtils;
import app.profile.SettingsUpdater;
import java.util.List;
import kotlinx.coroutines.Job;

/**
 * Branches of KindDispatchObserver that no caller constructs (kinds 0, 2-5 and 7): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class KindDispatchObserverRepeats {
    /**
     * Kinds 1, 6 and 8, and any value not listed, match no case here, and with no default branch
     * the change is a no-op.
     */
    final int i = 0;
    /**
     * Named after the locals of KindDispatchObserver.onChanged: obj2 stands for third, obj3 for
     * second and obj4 for first, so each kind's casts line up with that class's constructors.
     */
    final Object obj2 = null;
    final Object obj3 = null;
    final Object obj4 = null;

    void onChanged(Object obj) {
        switch (i) {
            case 0:
                MutableLiveData this_apply = (MediatorLiveData) obj4;
                LocationProviderDataSource this$0 = (LocationProviderDataSource) obj3;
                Context context = (Context) obj2;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                // The status text is rebuilt from the data source and the context; the emitted
                // Boolean only triggers it.
                this_apply.setValue(LocationProviderDataSource.getStatusText(this$0, context));
                return;
            case 2:
                // The holder is the same object on every change, so a job the launcher stores in
                // it can be reached on the next emission.
                kotlin.jvm.internal.Ref.ObjectRef findSectionsJob = (kotlin.jvm.internal.Ref.ObjectRef) obj3;
                FeatureTemplatePickerViewModel this$03 = (FeatureTemplatePickerViewModel) obj2;
                MediatorLiveData this_apply2 = (MediatorLiveData) obj4;
                // Kinds 2, 3 and 7 hand the job holder to a helper, and the new list or text
                // itself is not passed on.
                List it = (List) obj;
                // The checks run in slot order holder, view model, mediator, and the first null
                // one stops the branch before the launcher is called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findSectionsJob, "$findSectionsJob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                FeatureTemplatePickerViewModel.launchFindSections(findSectionsJob, this$03, this_apply2);
                return;
            case 3:
                kotlin.jvm.internal.Ref.ObjectRef filterJob = (kotlin.jvm.internal.Ref.ObjectRef) obj3;
                PopupValuePickerViewModel this$04 = (PopupValuePickerViewModel) obj2;
                MediatorLiveData this_apply3 = (MediatorLiveData) obj4;
                String it2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                // launchFilterItems gets the holder, view model and mediator in the same order as
                // case 2's launcher.
                PopupValuePickerViewModel.launchFilterItems(filterJob, this$04, this_apply3);
                return;
            // These casts fit the constructor that fixes kind 4: it puts the SettingsUpdater in
            // second (obj3), the mediator in first (obj4) and the application in third (obj2).
            case 4:
                SettingsUpdater this$05 = (SettingsUpdater) obj3;
                MediatorLiveData this_apply4 = (MediatorLiveData) obj4;
                Application application = (Application) obj2;
                Boolean bool2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "$application");
                // refreshValue takes the mediator first, then the updater and the application, and
                // writes the mediator itself.
                SettingsUpdater.refreshValue(this_apply4, this$05, application);
                return;
            case 5:
                MutableLiveData this_apply5 = (MediatorLiveData) obj4;
                ExtentPickerViewModel this$06 = (ExtentPickerViewModel) obj3;
                Application application2 = (Application) obj2;
                Boolean bool3 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application2, "$application");
                // The GPS icon is rebuilt from the view model and the application on each Boolean
                // change.
                this_apply5.setValue(GpsIconFactory.createGpsIcon(this$06, application2));
                return;
            case 7:
                kotlin.jvm.internal.Ref.ObjectRef filterJob3 = (kotlin.jvm.internal.Ref.ObjectRef) obj3;
                TransformationPickerViewModel this$08 = (TransformationPickerViewModel) obj2;
                MediatorLiveData this_apply7 = (MediatorLiveData) obj4;
                String it4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterJob3, "$filterJob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply7, "$this_apply");
                // Case 7 follows the same pattern as cases 2 and 3, with the
                // TransformationPickerViewModel's launcher receiving the holder, the view model
                // and the mediator.
                TransformationPickerViewModel.launchFilterListItems(filterJob3, this$08, this_apply7);
                return;
        }
    }
}
