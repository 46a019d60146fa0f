/*
 * Binds a browse list section header through the ListItemBinding base, filling only its title text
 * view and passing null for the other views. The title is set directly inside setVariable rather
 * than through a scheduled rebind, so executeBindings has nothing left to do and
 * hasPendingBindings reports none.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.TitledItem;

/**
 * Binding of layout/browse_header.xml: a section header of the browse lists, its title text (the
 * header has none of the row's other views).
 */
public class BrowseHeaderBinding extends ListItemBinding {

    /**
     * Empty: no view is found by id; the title view comes from slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /** The section's header (variable 2, as BrowseAdapter sets it). */
    @Nullable
    public TitledItem item;

    public BrowseHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, which must hold a TextView for the cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected BrowseHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView goes in the base's sixth view argument; the other views are null because
        // this layout has only the title.
        super(bindingComponent, root, null, null, null, (TextView) bindings[0], null, null, null, null, null, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static BrowseHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BrowseHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browse_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 2 is handled. A value of another type under id 2 throws
        // ClassCastException, and null clears the title.
        if (variableId != 2) return false;
        item = (TitledItem) variable;
        // Set immediately, so the text is current as soon as setVariable returns.
        titleText.setText(item != null ? item.title : null);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
