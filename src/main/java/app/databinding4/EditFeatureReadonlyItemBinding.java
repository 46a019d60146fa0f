/*
 * Shows one read-only field of the form. The label is copied on each rebind. The display text and
 * the error text are LiveData observed in slots 0 and 1, so a change to either reruns
 * executeBindings. The error view is hidden whenever there is no message.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/edit_feature_readonly_item.xml: a form row of a field that cannot be edited: its label, its value ("--" without one) and
 * its error.
 */
public class EditFeatureReadonlyItemBinding extends ViewDataBinding {

    /**
     * Maps view ids to the indices 1-3 that the constructor casts out of the mapBindings result.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.readonlyLabel, 1);
        VIEW_IDS.put(R.id.readonlyValue, 2);
        VIEW_IDS.put(R.id.readonlyError, 3);
    }
    public final android.widget.TextView readonlyLabel;
    public final android.widget.TextView readonlyValue;
    public final android.widget.TextView readonlyError;
    @Nullable
    public velmeza.ReadOnlyListItem item;

    public EditFeatureReadonlyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected EditFeatureReadonlyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots, one for the display text and one for the error.
        super(2, root, bindingComponent);
        this.readonlyLabel = (android.widget.TextView) bindings[1];
        this.readonlyValue = (android.widget.TextView) bindings[2];
        this.readonlyError = (android.widget.TextView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditFeatureReadonlyItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditFeatureReadonlyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_feature_readonly_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Selects on id 2 alone and casts, so a value of another type under that id throws
        // ClassCastException.
        if (2 == variableId) {
            item = (velmeza.ReadOnlyListItem) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Re-registered on every rebind; a null item drops the previous item's observers.
        updateLiveDataRegistration(0, item != null ? item.getDisplayTextSource() : null);
        updateLiveDataRegistration(1, item != null ? item.getErrorText() : null);
        readonlyLabel.setText(item != null ? item.getLabel() : null);
        // The display text is shown as it is, and a null value clears the view.
        readonlyValue.setText(item != null ? item.getDisplayTextSource().getValue() : null);
        String error = item != null ? item.getErrorText().getValue() : null;
        readonlyError.setText(error);
        // Null and "" both count as no error; for example, a message cleared to "" hides the view
        // instead of leaving an empty line.
        readonlyError.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
