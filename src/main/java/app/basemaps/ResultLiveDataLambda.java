/*
 * When invoked, builds a list item's result LiveData: a MediatorLiveData fed by the map view
 * model's basemap LiveData. A ChangeObserver2 with code 7, holding the result and the item,
 * handles each change.
 */
package app.basemaps;

import androidx.lifecycle.MediatorLiveData;

import app.browse.ChangeObserver2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultLiveDataLambda extends Lambda implements Function0 {
    public final BasemapListItem viewModel;

    public ResultLiveDataLambda(BasemapListItem outerType) {
        super(0);
        this.viewModel = outerType;
    }

    @Override
    public final Object invoke() {
        MediatorLiveData result = new MediatorLiveData();
        BasemapListItem viewModel = this.viewModel;
        result.addSource(viewModel.mapViewModel.getBasemapLiveData(), new ChangeObserver2(7, result, viewModel));
        return result;
    }
}
