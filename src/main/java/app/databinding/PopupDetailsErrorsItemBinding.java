/*
 * Wraps the row that reports failed popup expressions and forwards a click on it to the bound
 * HeaderLayoutItem's callback. executeBindings only clears the dirty flag. setVariable,
 * invalidateAll and onFieldChange set that flag, and the first two also request a pass, which
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_details_errors_item.xml: the row telling that some expressions of the popup could not be
 * evaluated (its texts are in the layout); a tap runs the row's callback, which lists the failed expressions.
 */
public class PopupDetailsErrorsItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.subtitleTextView, 2);
    }

    public final android.widget.TextView titleTextView;
    public final android.widget.TextView subtitleTextView;
    @Nullable
    public app.popup.coroutines.HeaderLayoutItem item;
    private boolean dirty = true;

    public PopupDetailsErrorsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the title and subtitle views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected PopupDetailsErrorsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so no slot is reserved.
        super(0, root, bindingComponent);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.subtitleTextView = (android.widget.TextView) bindings[2];
        // The item is read at click time; with none bound the tap does nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.callback.invoke();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsErrorsItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsErrorsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_errors_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is ignored; any HeaderLayoutItem is taken, and other values return false.
        if (variable instanceof app.popup.coroutines.HeaderLayoutItem) {
            item = (app.popup.coroutines.HeaderLayoutItem) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings stays false until the next
        // setVariable, invalidateAll or onFieldChange.
        dirty = false;

    }
}
