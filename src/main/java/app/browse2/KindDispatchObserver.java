/*
 * One observer type serves several screens, and kind decides how the three stored objects are cast
 * and what reacts to a new value. Kind 1 turns a location update into a distance title for a
 * dropped pin. Kind 6 restarts a spatial reference filter coroutine, and kind 8 feeds search
 * result sections to an adapter through a coroutine. Every other kind rebuilds a map location
 * icon. The first, second and third slots hold different objects per kind, so the constructor used
 * must match that kind's casts in onChanged, or a ClassCastException follows.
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


import app.compass.CompassNavigationViewModel;
import app.compass.LocationUpdate;
import app.map.LocationIconMediator;
import app.map.MapViewModel;
import app.util.AppUtils;
import app.locationprofile.MapSpatialReferenceLauncher;
import app.locationprofile.SpatialReferencePickerViewModel;
import app.locationprofile.MapSpatialReferencePickerViewModel;
import app.identify3.IdentifyViewModel;
import app.map.MapUtils;
import app.profile.SettingsUpdater;

import java.util.List;

import kotlinx.coroutines.Job;

public final class KindDispatchObserver implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General form: the arguments land in first, second and third in the order given.
     */
    public KindDispatchObserver(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The argument order differs from the general constructor: the MediatorLiveData comes last
     * before kind and becomes first. This matches kind 6, which reads the ObjectRef from second
     * and the view model from third.
     */
    public KindDispatchObserver(kotlin.jvm.internal.Ref.ObjectRef second, androidx.lifecycle.AndroidViewModel third, MediatorLiveData first, int i) {
        this.kind = i;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Fixes kind 1, with third holding the context and second the lazy view model holder.
     */
    public KindDispatchObserver(DroppedPinFragment first, Context third, kotlin.Lazy second) {
        this.kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 4, which onChanged handles in its default branch.
     */
    public KindDispatchObserver(SettingsUpdater second, MediatorLiveData first, Application third) {
        this.kind = 4;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 1:
                DroppedPinFragment this$02 = (DroppedPinFragment) obj4;
                Context context2 = (Context) obj2;
                kotlin.Lazy viewModel$delegate = (kotlin.Lazy) obj3;
                LocationUpdate locationUpdate = (LocationUpdate) obj;
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel$delegate, "$compassNavigationViewModel$delegate");
                // The LocationUpdate itself is not read. The title comes from the compass view
                // model's current distance, and getValue on the Lazy creates that view model on
                // first access.
                IdentifyViewModel viewModel = this$02.getViewModel();
                String distance = ((CompassNavigationViewModel) viewModel$delegate.getValue()).formatDistance(context2, ((CompassNavigationViewModel) viewModel$delegate.getValue()).distance.getValue());
                // Calling getClass throws NullPointerException here if getViewModel returned null,
                // before titleState is touched.
                viewModel.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distance, "distance");
                viewModel.titleState.setValue(distance);
                return;
            case 6:
                kotlin.jvm.internal.Ref.ObjectRef filterJob = (kotlin.jvm.internal.Ref.ObjectRef) obj3;
                MapSpatialReferencePickerViewModel pickerViewModel = (MapSpatialReferencePickerViewModel) obj2;
                MediatorLiveData this_apply6 = (MediatorLiveData) obj4;
                String it3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply6, "$this_apply");
                // Cancel the previous filter run before starting a new one
                Job job2 = (Job) filterJob.element;
                if (job2 != null) {
                    job2.cancel((java.util.concurrent.CancellationException) null);
                }
                // The new job is kept in the shared ObjectRef so the next change can cancel it.
                // The emitted string is not passed on; the launcher gets only the mediator and the
                // picker view model.
                filterJob.element = kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(pickerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapSpatialReferenceLauncher(this_apply6, pickerViewModel, null));
                return;
            case 8:
                PlaceSearchFragment.SearchResultsAdapter this_apply8 = (PlaceSearchFragment.SearchResultsAdapter) obj4;
                RecyclerView placeSearchRecyclerView = (RecyclerView) obj3;
                PlaceSearchFragment this$09 = (PlaceSearchFragment) obj2;
                List list = (List) obj;
                PlaceSearchFragment.Companion companion3 = PlaceSearchFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply8, "$placeSearchAdapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchRecyclerView, "$placeSearchRecyclerView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                // A null sections list throws here instead of reaching the coroutine.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "sections");
                // Each sections list starts a new coroutine and cancels the run still pending from
                // an earlier list, so an older list never reaches the adapter after a newer one.
                if (this$09.sectionsJob != null) this$09.sectionsJob.cancel((java.util.concurrent.CancellationException) null);
                // The job is stored in the fragment's sectionsJob field, the same one cancelled
                // above, and runs in the scope of the fragment's view lifecycle owner.
                this$09.sectionsJob = kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(this$09.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetSectionsUpdate(this_apply8, list, this$09, placeSearchRecyclerView, null));
                return;
            // Every kind except 1, 6 and 8 lands here. The Boolean is ignored and the icon is
            // rebuilt from the application and the map view model.
            default:
                MutableLiveData this_apply9 = (MediatorLiveData) obj4;
                MapViewModel this$010 = (MapViewModel) obj3;
                Application application3 = (Application) obj2;
                Boolean bool4 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply9, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application3, "$application");
                this_apply9.setValue(LocationIconMediator.createLocationIcon(application3, this$010));
                return;
        }
    }
}
