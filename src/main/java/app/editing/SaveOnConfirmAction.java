/*
 * Confirmation callback. On a true answer it launches the vertex-add job on the view model's
 * scope, with the location fix, GNSS metadata and attributes captured at construction. A false
 * answer does nothing.
 */
package app.editing;

import androidx.lifecycle.ViewModelKt;

import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import app.location.LocationFix2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveOnConfirmAction extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final LocationFix2 locationFix;
    public final GNSSMetadata gnssMetadata;
    public final Map<String, Object> attributes;

    public SaveOnConfirmAction(EditFeatureViewModel editFeatureViewModel, LocationFix2 locationFix, GNSSMetadata gnssMetadata, Map<String, ? extends Object> map) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.locationFix = locationFix;
        this.gnssMetadata = gnssMetadata;
        this.attributes = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The answer is unboxed directly, so a null argument throws NullPointerException rather
        // than counting as false.
        if ((Boolean) obj) {
            // Launching on viewModelScope ties the job to the view model, so it is cancelled if
            // the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddOrUpdateVertexJob(this.viewModel, this.locationFix, this.gnssMetadata, this.attributes, null));
        }
        return Unit.INSTANCE;
    }
}
