/*
 * Binds a results section header by writing a TitledItem's title into the single text view.
 * setVariable and invalidateAll raise the dirty flag and request a rebind. executeBindings clears
 * the flag and writes the title, so hasPendingBindings reports work only between a change and the
 * next pass. Nothing is observed, so a later change to the title on the same item shows only after
 * another setVariable or invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/identify_result_list_header.xml: a section header of the identify results,
 * showing its title (the layer and its count).
 */
public class IdentifyResultListHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
    }

    public final TextView titleTextView;
    @Nullable
    public TitledItem item;
    /**
     * Starts true so the first executePendingBindings writes the text even before an item is set.
     */
    private boolean dirty = true;

    public IdentifyResultListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected IdentifyResultListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static IdentifyResultListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (IdentifyResultListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.identify_result_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any TitledItem is taken whatever its variableId; null and other types are refused.
        if (variable instanceof TitledItem) {
            item = (TitledItem) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With a null item the text is cleared; TextViewBindingAdapter.setText leaves the view
        // untouched when the text is unchanged.
        TextViewBindingAdapter.setText(titleTextView, item != null ? item.title : null);
    }
}
