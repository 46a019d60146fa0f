/*
 * Recomputes a MediatorLiveData from a BrowseViewModel when an observed source changes, with
 * constructor order picking the body. Passing the view model first gives kind 0, which refreshes
 * isConnected from the current network transports and stores whether a network is present and the
 * observed Boolean is true. Passing the mediator first gives kind 1, which stores the view model's
 * combined source states.
 */
package app.browse;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionObserver implements Observer {
    // Selects which of the merged observer bodies this instance runs.
    public final int kind;
    public final MediatorLiveData mediator;
    public final BrowseViewModel viewModel;

    public LocationPermissionObserver(MediatorLiveData mediator, BrowseViewModel viewModel) {
        this.kind = 1;
        this.mediator = mediator;
        this.viewModel = viewModel;
    }

    public LocationPermissionObserver(BrowseViewModel viewModel, MediatorLiveData mediator) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        MediatorLiveData mediator = this.mediator;
        BrowseViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The Boolean is unboxed below, so a null value throws NullPointerException.
                Boolean enabled = (Boolean) value;
                Context context = viewModel.getContext();
                boolean connected = AppUtils.hasAnyNetworkTransport(context);
                MutableLiveData<Boolean> connectedState = viewModel.isConnected;
                // isConnected is written only on change, since LiveData.setValue notifies
                // observers even when the value is equal.
                if (!Intrinsics.areEqual(connectedState.getValue(), connected)) {
                    connectedState.setValue(connected);
                }
                // True only while a network is available and the observed flag is set.
                mediator.setValue(connected && enabled);
                break;
            default:
                mediator.setValue(BrowseViewModel.combineSourceStates(mediator, viewModel));
        }
    }
}
