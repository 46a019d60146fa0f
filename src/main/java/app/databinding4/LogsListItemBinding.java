/*
 * Holds the two text views of a log row and fills them from the bound item. setItem, or
 * setVariable with id 1, stores the item and asks for a rebind. The later executeBindings pass
 * then copies the item's title and summary into the views. No live data is registered, so changing
 * the item's fields afterwards shows nothing until the item is set again.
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
 * Binding of layout/logs_list_item.xml: the views the screen uses, found by id, and item. Each row shows the item's title and summary.
 */
public class LogsListItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array that mapBindings fills. The indices are 1 and 2
     * and the array is sized 3, so index 0 is never filled from this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
        VIEW_IDS.put(R.id.summaryText, 2);
    }
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView summaryText;
    @Nullable
    public app.profile.LogItem item;

    public LogsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the views under root by id into a three-slot array, then hands that array to the
        // protected constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LogsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the number of observed slots; this row registers none, which
        // matches onFieldChange never reporting a change.
        super(0, root, bindingComponent);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.summaryText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        // The root's tag is cleared first, then set under the dataBinding key, so the binding can
        // later be looked up from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LogsListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the log row layout and returns the binding created for it; the cast relies on
        // that layout producing this class.
        return (LogsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.logs_list_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.profile.LogItem item) {
        this.item = item;
        // Schedules executeBindings instead of running it now, so several sets before the next
        // frame cost a single pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is the item; any other id returns false, telling the caller the
        // variable was not taken.
        if (1 == variableId) {
            setItem((app.profile.LogItem) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null item clears both texts instead of leaving the previous item's values, which
        // matters when a row view is reused for another item.
        titleText.setText(item != null ? item.title : null);
        summaryText.setText(item != null ? item.summary : null);
    }
}
