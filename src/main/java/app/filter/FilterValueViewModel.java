/*
 * Represents one selectable value in the value picker: it wraps a filter criterion together with
 * its feature type and layer name, and exposes the label, a checked state and a result-event
 * LiveData. Equality and hashing use only the criterion and the feature type, so the same
 * criterion under two feature types yields two distinct items.
 */
package app.filter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.layers.FilterCriteria;

import com.esri.arcgisruntime.data.FeatureType;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class FilterValueViewModel extends BaseItemViewModel {
    public final FeatureType featureType;
    public final String layerName;
    public final FilterCriteria filterValue;
    public final MutableLiveData<Event<FilterValueViewModel>> resultEvent;

    public final String label;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<Event<FilterValueViewModel>> resultView;
    public final boolean hasNullValue;

    public FilterValueViewModel(CoroutineScope scope, Context application, FilterCriteria filterValue, FeatureType featureType, String layerName, boolean checked) {
        super(application, scope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterValue, "filterValue");

        this.filterValue = filterValue;
        this.featureType = featureType;
        this.layerName = layerName;
        this.label = filterValue.label;
        // Seeded with the checked flag passed in.
        this.enabledState = new MutableLiveData<>(checked);
        var eventLiveData = new MutableLiveData<Event<FilterValueViewModel>>();
        this.resultEvent = eventLiveData;
        // resultView and resultEvent are one LiveData.
        this.resultView = eventLiveData;
        // Fixed at construction from whether the criterion's value is null.
        this.hasNullValue = filterValue.value == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FilterValueViewModel && kotlin.jvm.internal.Intrinsics.areEqual(this.filterValue, ((FilterValueViewModel) obj).filterValue)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.featureType, ((FilterValueViewModel) obj).featureType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts a null featureType, matching the null handling of areEqual in
        // equals.
        return Objects.hash(this.filterValue, this.featureType);
    }
}
