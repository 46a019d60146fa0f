/*
 * Binds a section header row by copying the title of the HeaderItem given to setVariable into the
 * title view on each bind. A dirty flag records that a bind is owed. No live values are observed,
 * so the text changes only when a new rebind runs.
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
 * Binding of layout/popup_details_header.xml: the title of a section of the popup details (related records).
 */
public class PopupDetailsHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
    }

    public final android.widget.TextView titleTextView;
    @Nullable
    public app.popup.coroutines.HeaderItem item;
    /**
     * Starts true so that the first pass after inflation writes the title; hasPendingBindings
     * reports this flag to callers.
     */
    private boolean dirty = true;

    public PopupDetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected PopupDetailsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.titleTextView = (android.widget.TextView) bindings[1];
        // Clears the root's plain tag and stores this binding under the dataBinding tag id, where
        // the library's lookup of a view's binding reads it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted as long as the value is a HeaderItem. Null or any other type
        // returns false and leaves the current item in place.
        if (variable instanceof app.popup.coroutines.HeaderItem) {
            item = (app.popup.coroutines.HeaderItem) variable;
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
        dirty = false;
        // A null item clears the text, so a reused view does not keep the previous header's title.
        titleTextView.setText(item != null ? item.title : null);
    }
}
