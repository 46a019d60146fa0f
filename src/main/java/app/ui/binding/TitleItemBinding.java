/*
 * Binds the title row of a selectable list. VIEW_IDS locates the MaterialTextView among the
 * layout's views, and the item can be stored through setViewModel or setVariable. No LiveData is
 * observed, so the binding never schedules work of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/selectable_list_title_item.xml: the views the screen uses, found by id, and viewModel. The title row of a selectable list.
 */
public class TitleItemBinding extends ViewDataBinding {

    /** Read by ItemAdapter before inflating (the value the compiled companion starts with). */
    public static final int NO_ID = 0;
    /**
     * The constructor reads titleText from index 1 of the two-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
    }
    public final com.google.android.material.textview.MaterialTextView titleText;
    @Nullable
    public app.dialog.host.TitleItem viewModel;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, since nothing here registers LiveData.
        super(0, root, bindingComponent);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selectable_list_title_item, parent, attachToParent, null);
    }

    /**
     * Only stores the item, with no rebind; executeBindings is empty, so nothing in this class
     * writes titleText.
     */
    public void setViewModel(@Nullable app.dialog.host.TitleItem viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the item, as in SelectableListItemBinding, and any other id returns
        // false.
        if (4 == variableId) {
            setViewModel((app.dialog.host.TitleItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending work is reported, since there is nothing to bind.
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
