/*
 * A LiveData observer that rebuilds one part of the search view model's output whenever a source
 * emits. A kind of 0 treats the value as a Boolean and publishes currentSections. Any other kind
 * treats it as a String and publishes buildCoordinatesSection. The emitted values are only cast,
 * never read, so each emission serves purely as a trigger.
 */
package app.placesearch;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SearchLocationObserver implements Observer {
    public final int kind;
    public final MediatorLiveData result;
    public final PlaceSearchViewModel viewModel;

    public SearchLocationObserver(MediatorLiveData result, PlaceSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
    }

    // kind selects which source of the mediator this observer was registered for
    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        PlaceSearchViewModel viewModel = this.viewModel;
        MutableLiveData result = this.result;
        switch (kind) {
            case 0: {
                // The cast still runs, so a non-Boolean value throws ClassCastException even
                // though the value is not used.
                Boolean value = (Boolean) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(viewModel.currentSections());
                return;
            }
            // Every kind other than 0, for example 1 or 2, ends up here.
            default: {
                String text = (String) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(viewModel.buildCoordinatesSection());
                return;
            }
        }
    }
}
