/*
 * Finds the level-of-detail screen's toolbar and level list by id and holds a
 * LevelOfDetailViewModel for the screen's code; no view reads from the model, so setting it
 * changes nothing on screen.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/level_of_detail_fragment.xml: the views the screen uses, found by id, and viewModel. The list shows the levels of detail to choose from.
 */
public class LevelOfDetailFragmentBinding extends ViewDataBinding {

    /**
     * Toolbar in slot 1 and list in slot 2, so mapBindings gets a three-entry array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.levelOfDetailsRecyclerView, 2);
    }
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView levelOfDetailsRecyclerView;
    @Nullable
    public app.viewmodel.LevelOfDetailViewModel viewModel;

    public LevelOfDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LevelOfDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.levelOfDetailsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LevelOfDetailFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LevelOfDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.level_of_detail_fragment, parent, attachToParent, null);
    }

    /**
     * Stores only; executeBindings is empty, so no rebind is needed.
     */
    public void setViewModel(@Nullable app.viewmodel.LevelOfDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the model; the value is cast, so null clears the model and a value of
        // another type throws ClassCastException.
        if (4 == variableId) {
            setViewModel((app.viewmodel.LevelOfDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is never binding work.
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
