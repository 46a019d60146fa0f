/*
 * One observer class serves two LiveData callbacks, chosen by the kind code given at construction,
 * and reinterprets its three Object fields differently in each branch. Kind 4 turns an observed
 * geometry into a distance string and sets it as the identify view model's title. Every other kind
 * rebuilds the location icon when the auto-pan mode changes and pushes it into a mediator. The
 * casts in each branch assume the constructor got matching types; a mismatch fails with
 * ClassCastException on the first change.
 */
package app.browse;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import app.compass.CompassNavigationViewModel;
import app.identify3.IdentifyViewModel;
import app.map.LocationIconMediator;
import app.map.MapViewModel;



import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseObserver implements Observer {
    /**
     * Selects the branch in onChanged: 4 for the dropped-pin distance, any other value for the
     * location icon.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;


    /**
     * owner, target and extra are the fragment, context and lazy compass view model for kind 4, or
     * the mediator, map view model and application otherwise.
     */
    public BrowseObserver(int value, Object owner, Object target, Object extra) {
        this.kind = value;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 4:
                DroppedPinFragment this$05 = (DroppedPinFragment) this.owner;
                Context context2 = (Context) this.target;
                // The compass view model sits behind a Kotlin Lazy, so it is created on the first
                // getValue call, here on the first geometry change.
                Lazy compassNavigationViewModel$delegate = (Lazy) this.extra;
                Geometry geometry = (Geometry) obj;
                DroppedPinFragment.Companion companion2 = DroppedPinFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(compassNavigationViewModel$delegate, "$compassNavigationViewModel$delegate");
                IdentifyViewModel identifyViewModel = this$05.getViewModel();
                // The compass view model formats the observed geometry into a display string using
                // the fragment's context.
                String distance = ((CompassNavigationViewModel) compassNavigationViewModel$delegate.getValue()).format(context2, geometry);
                identifyViewModel.getClass();
                Intrinsics.checkNotNullParameter(distance, "distance");
                // The string becomes the identify view model's title state, so the title follows
                // each new geometry.
                identifyViewModel.titleState.setValue(distance);
                return;
            default:
                MediatorLiveData this_apply10 = (MediatorLiveData) this.owner;
                MapViewModel this$012 = (MapViewModel) this.target;
                Application application6 = (Application) this.extra;
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(this_apply10, "$this_apply");
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Intrinsics.checkNotNullParameter(application6, "$application");
                // Each auto-pan mode change rebuilds the icon from the application and map view
                // model and sets it on the mediator.
                this_apply10.setValue(LocationIconMediator.createLocationIcon(application6, this$012));
                return;
        }
    }
}
