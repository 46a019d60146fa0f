/*
 * Observer that, on each Boolean change, recomputes a value from the view model and writes it into
 * the target MediatorLiveData. The changed Boolean itself is never read. The kind chosen at
 * construction selects between the save button color and the submit-in-progress state.
 */
package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
   public final int kind;
   public final MediatorLiveData target;
   public final EditFeatureViewModel viewModel;

    public LiveDataObserver(MediatorLiveData liveData,EditFeatureViewModel editFeatureViewModel,int kind) {
        super();
        this.kind = kind;
        this.target = liveData;
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind=this.kind;
        EditFeatureViewModel viewModel=this.viewModel;
        // MediatorLiveData is a MutableLiveData, so setValue is used; LiveData delivers onChanged
        // on the main thread, which setValue requires.
        MutableLiveData target=this.target;
        // Kind 0 selects the save button color; every other value, including negatives, selects
        // isSubmitInProgress.
        switch (kind) {
            case 0:
                onChanged0((Boolean) obj,target,viewModel);
                break;
            default:
                onChanged1((Boolean) obj,target,viewModel);
                break;
        }
    }

    private static void onChanged0(Boolean bool,MutableLiveData target,EditFeatureViewModel viewModel) {
        target.setValue(EditFeatureViewModel.getSaveButtonColor(viewModel));
    }

    private static void onChanged1(Boolean bool,MutableLiveData target, EditFeatureViewModel viewModel) {
        target.setValue(EditFeatureViewModel.isSubmitInProgress(viewModel));
    }
}
