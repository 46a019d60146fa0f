/*
 * Observer that writes the save button title, from getSaveButtonTitle with the view model and
 * application, into a target MediatorLiveData. Kind 0 expects a Geometry change and any other kind
 * a LocationDisplay.AutoPanMode change. Both branches ignore the new value and compute the same
 * title. The cast happens in onChanged, so a value of the wrong type for the kind throws
 * ClassCastException, while null passes.
 */
package app.editing;

import android.app.Application;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ZoomObserver implements Observer {
    public final Application application;
    public final MediatorLiveData target;
    public final EditFeatureViewModel viewModel;
    public final int kind;

    public ZoomObserver(MediatorLiveData liveData, EditFeatureViewModel editFeatureViewModel, Application application, int kind) {
        super();
        this.target=liveData;
        this.kind=kind;
        this.viewModel=editFeatureViewModel;
        this.application=application;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind=this.kind;
        Application application=this.application;
        EditFeatureViewModel viewModel=this.viewModel;
        MutableLiveData target=this.target;
        // The kind only decides which cast is applied; the written title is the same either way.
        switch (kind) {
            case 0:
                onChanged0((Geometry) obj,target,viewModel,application);
                break;
            default:
                onChanged1((LocationDisplay.AutoPanMode) obj,target,viewModel,application);
                break;
        }
    }

    private void onChanged0(Geometry geometry, MutableLiveData target, EditFeatureViewModel viewModel, Application application) {
        target.setValue(EditFeatureViewModel.getSaveButtonTitle(viewModel, application));
    }

    private void onChanged1(LocationDisplay.AutoPanMode autoPanMode, MutableLiveData target, EditFeatureViewModel viewModel, Application application) {
        target.setValue(EditFeatureViewModel.getSaveButtonTitle(viewModel, application));
    }
}
