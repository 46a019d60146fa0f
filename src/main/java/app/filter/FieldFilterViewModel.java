/*
 * Represents one field row in the filter list, keeping the layer field, the label of its current
 * filter value, a display name and a LiveData of load-state events. Equality and hashing use only
 * the field name and the filter value, so rows rebuilt for the same field and selection compare
 * equal.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;

import com.esri.arcgisruntime.data.Field;

import kotlinx.coroutines.CoroutineScope;

public final class FieldFilterViewModel extends BaseItemViewModel {
    public final MutableLiveData<Event<kotlin.Unit>> loadStateSource;

    public final String displayName;
    public final MutableLiveData<Event<kotlin.Unit>> loadState;
    public final Field layerField;
    public final String filterValue;

    public FieldFilterViewModel(Field layerField, String selectedValue, CoroutineScope scope, Application application) {
        super(application, scope);
        this.layerField = layerField;
        this.filterValue = selectedValue;
        String alias = layerField.getAlias();
        // An empty or null alias falls back to the field name, and a null name to an empty string;
        // for example, alias "" and name "STATUS" give "STATUS".
        String nullIfEmpty = alias == null || alias.isEmpty() ? null : alias;
        if (nullIfEmpty == null) {
            nullIfEmpty = layerField.getName();
        }
        this.displayName = nullIfEmpty == null ? "" : nullIfEmpty;
        var enabledState = new MutableLiveData<Event<kotlin.Unit>>();
        this.loadStateSource = enabledState;
        // loadState and loadStateSource are one LiveData.
        this.loadState = enabledState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FieldFilterViewModel && kotlin.jvm.internal.Intrinsics.areEqual(this.layerField.getName(), ((FieldFilterViewModel) obj).layerField.getName())) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.filterValue, ((FieldFilterViewModel) obj).filterValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal rows hash alike; a null filterValue
        // contributes the text "null" to the concatenation.
        return (this.layerField.getName() + this.filterValue).hashCode();
    }
}
