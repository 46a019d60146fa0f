/*
 * Holds the action sheet layout's list view and the viewModel variable. setVariable accepts only
 * id 4 and simply stores the view model. No binding expression reads it: executeBindings,
 * invalidateAll and onFieldChange do nothing, and hasPendingBindings reports false. The contents
 * of innerList are therefore set up outside this class.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/action_sheet.xml: the views the screen uses, found by id, and viewModel. The sheet lists its actions in innerList.
 */
public class ActionSheetBinding extends ViewDataBinding {

    /** Read by ActionSheetFragment before inflating (the value the compiled companion starts with). */
    public static final int F = 0;
    /**
     * innerList sits at index 1 of the array that mapBindings fills, and 2 slots are requested.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.innerList, 1);
    }
    public final androidx.recyclerview.widget.RecyclerView innerList;
    @Nullable
    public app.search2.ActionSheetViewModel viewModel;

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing.
        super(0, root, bindingComponent);
        this.innerList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static ActionSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ActionSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_sheet, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.search2.ActionSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the viewModel variable; any other id returns false.
        if (4 == variableId) {
            setViewModel((app.search2.ActionSheetViewModel) variable);
            return true;
        }
        return false;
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
