/*
 * Builds a MutableLiveData of Basemap that starts as null, then hands it, the view model's scope
 * and a new BasemapUpdateContinuation to MapUtils.launchLiveDataCollection.
 */
package app.map;

import androidx.lifecycle.MutableLiveData;


import com.esri.arcgisruntime.mapping.Basemap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasemapLiveDataFactory extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public BasemapLiveDataFactory(MapViewModel $receiver) {
        super(0);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invoke() {

        var out = new MutableLiveData<Basemap>((Basemap) null);


        MapUtils.launchLiveDataCollection(out, androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), new BasemapUpdateContinuation(this.viewModel, null));

        return out;
    }
}
