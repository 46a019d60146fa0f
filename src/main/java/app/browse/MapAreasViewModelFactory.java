/*
 * Builds MapAreasViewModel instances from the application, map item and picker view model given at
 * construction.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.items.MapItem2;

/**
 * Factory to support passing constructor arguments to [MapAreasViewModel].
 */
public final class MapAreasViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    public final MapItem2 repository;
    public final PickerViewModel browseSegue;

    public MapAreasViewModelFactory(Application application2, MapItem2 browseItemRepository, PickerViewModel browseSegue2) {
        // Only the picker view model is null-checked; the constructor throws here when it is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(browseSegue2, "browseSegue");
        this.application = application2;
        this.repository = browseItemRepository;
        this.browseSegue = browseSegue2;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        PickerViewModel browseSegue2 = this.browseSegue;
        Application application2 = this.application;
        MapItem2 browseItemRepository = this.repository;
        // Every call returns a new MapAreasViewModel whatever class is requested, cast unchecked
        // to T.
        return (T) new MapAreasViewModel(application2, browseItemRepository, browseSegue2);
    }
}
