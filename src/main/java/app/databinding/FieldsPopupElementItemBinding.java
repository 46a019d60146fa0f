/*
 * Binds one fields popup element. setVariable stores the element and the rows' adapter and
 * requests a rebind. executeBindings observes only the element's rows, in slot 0, so a new rows
 * list marks the binding dirty and rebinds it, handing the list to the adapter. The title is read
 * once per rebind and is not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.FieldsExpressionItem;
import app.detail.PopupElementAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/fields_popup_element_item.xml: a fields popup element, its title and its
 * field rows (variable 1: the rows' adapter, 2: the element). Slot 0: the element's rows.
 */
public class FieldsPopupElementItemBinding extends ViewDataBinding {

    /**
     * Gives indexes 1 and 2 of the three-entry array mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    public final TextView titleTextView;
    public final RecyclerView recyclerView;
    @Nullable
    public FieldsExpressionItem item;
    @Nullable
    public PopupElementAdapter adapter;
    private boolean dirty = true;

    public FieldsPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected FieldsPopupElementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single slot executeBindings registers.
        super(1, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static FieldsPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FieldsPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fields_popup_element_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1 && variable instanceof PopupElementAdapter) {
            adapter = (PopupElementAdapter) variable;
        } else if (variable instanceof FieldsExpressionItem) {
            item = (FieldsExpressionItem) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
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
        // Returns true so the library schedules a rebind for the changed rows.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        FieldsExpressionItem element = item;
        // Passing null when no element is bound stops observing the rows of the element bound
        // before.
        updateLiveDataRegistration(0, element != null ? element.getItems() : null);
        // A later change to the title alone does not rebind, because the title has no slot.
        TextViewBindingAdapter.setText(titleTextView, element != null ? (CharSequence) element.title.getValue() : null);
        // Setting the adapter only when it differs keeps the RecyclerView from being reset on
        // every pass.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.submitList(element != null ? element.getItems().getValue() : null);
    }
}
