/*
 * A LiveData observer that refreshes a MediatorLiveData; the kind chosen at construction decides
 * how the untyped primary and secondary references are read. For kind 3, primary is a MapViewModel
 * and secondary an Application, and each change rebuilds the location icon from them. The changed
 * value itself is not read.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.map.LocationIconMediator;
import app.map.MapViewModel;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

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
     * This constructor stores its arguments in a different order from the first: primary takes the
     * Ref.ObjectRef and secondary the view model.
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
        switch (kind) {
            case 3:
                // The casts throw ClassCastException unless the instance was built with a
                // MapViewModel as primary and an Application as secondary.
                MapViewModel mapViewModel = (MapViewModel) primary;
                Application mapApplication = (Application) secondary;
                Intrinsics.checkNotNullParameter(mediator, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mapApplication, "$application");
                mediator.setValue(LocationIconMediator.createLocationIcon(mapApplication, mapViewModel));
                break;
        }

    }
}
