/*
 * Routes a LiveData change by a switch on classId to one of four branches, each pushing a
 * recomputed value into target: the map area download button label, the edit form's save button
 * title, the location tracking status text, or a new run of the layer filter's item search. The
 * fields first and second carry the two objects the branch works with, cast differently in each
 * branch. No branch reads the incoming value; each recomputes from its captured objects.
 */
package app.browse2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.editing.EditFeatureViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.gps.TrackMyLocationViewModel;
import app.mapdownload.DownloadMapAreaViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.offline.MapSettings;
import velmeza.AttributePopupField;
import velmeza.ReadOnlyListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Branches of ItemUpdateObserver that no caller constructs (ids 1, 2, 4 and the default): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class ItemUpdateObserverRepeats {
    final int classId = 0;
    final Object first = null;
    final Object second = null;
    final Object target = null;

    void onChanged(Object value) {
        switch (this.classId) {
         case 1: {
            Application application = (Application)this.first;
            DownloadMapAreaViewModel viewModel = (DownloadMapAreaViewModel)this.second;
            Resources resources = application.getResources();
            String label;
            // The loading label shows only while mapLoading is exactly Boolean.TRUE; a null or
            // false value both give the download label.
            if (Intrinsics.areEqual(viewModel.mapLoading.getValue(), Boolean.TRUE)) {
               label = resources.getString(R.string.loading_map_label);
            } else {
               label = resources.getString(R.string.download_area_label);
            }

            this.target.setValue(label);
            return;
         }
         case 2: {
            EditFeatureViewModel viewModel = (EditFeatureViewModel)this.first;
            Application application = (Application)this.second;
            this.target.setValue(EditFeatureViewModel.getSaveButtonTitle(viewModel, application));
            return;
         }
         case 4: {
            TrackMyLocationViewModel viewModel = (TrackMyLocationViewModel)this.first;
            MapSettings settings = (MapSettings)this.second;
            this.target.setValue(TrackMyLocationViewModel.buildStatusText(viewModel, settings));
            return;
         }
         // Any classId other than 1, 2 or 4 lands here, so first must then hold a Ref.ObjectRef
         // and second the filter view model, or the casts throw ClassCastException.
         default: {
            Ref.ObjectRef filterJob = (Ref.ObjectRef)this.first;
            LayerFilterValuePickerViewModel viewModel = (LayerFilterValuePickerViewModel)this.second;
            LayerFilterValuePickerViewModel.launchFilteredItems(filterJob, viewModel, this.target);
            return;
         }
        }
    }
}
