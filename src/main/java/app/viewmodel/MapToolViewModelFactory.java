/*
 * Creates one of two view models from state held in a BaseDetailsViewModel. Id 0 builds a
 * MapToolViewModel around the stored DownloadMapAreaViewModel, and any other id builds a
 * MeasureViewModel from the stored state. Each create clears the holder's state right after
 * reading it, so every creation consumes what was stored.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import details.state.BaseDetailsViewModel;
import app.mapdownload.DownloadMapAreaViewModel;
import app.measure.MeasureViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapToolViewModelFactory implements ViewModelProvider.Factory {
    public final int classId;
    public final Application application;
    public final BaseDetailsViewModel mapToolSegue;

    public MapToolViewModelFactory(Application application, BaseDetailsViewModel baseDetailsViewModel, int i) {
        this.classId = i;
        // Both branches assign the same fields; classId only matters in create.
        if (i != 1) {
            Intrinsics.checkNotNullParameter(baseDetailsViewModel, "mapToolSegue");
            this.application = application;
            this.mapToolSegue = baseDetailsViewModel;
            return;
        }
        Intrinsics.checkNotNullParameter(baseDetailsViewModel, "mapToolSegue");
        this.application = application;
        this.mapToolSegue = baseDetailsViewModel;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the held state is not a
                // DownloadMapAreaViewModel; a null state passes through as null.
                MapToolViewModel mapToolViewModel = new MapToolViewModel(this.application, (DownloadMapAreaViewModel) this.mapToolSegue.getState());
                this.mapToolSegue.clearState();
                return mapToolViewModel;
            default:
                MeasureViewModel measureViewModel = new MeasureViewModel(this.application, this.mapToolSegue.getState());
                this.mapToolSegue.clearState();
                return measureViewModel;
        }
    }
}
