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
 * Binding of layout/sync_fragment.xml: the views the screen uses (header, editedFeaturesRecyclerView, syncButton), found by id, and its
 * view model. The sync button follows the view model's title and enabled state.
 */
public class SyncFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.editedFeaturesRecyclerView, 2);
        VIEW_IDS.put(R.id.syncButton, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final androidx.recyclerview.widget.RecyclerView editedFeaturesRecyclerView;
    public final com.google.android.material.button.MaterialButton syncButton;
    @Nullable
    public app.sync.SyncViewModel viewModel;

    public SyncFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected SyncFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.header = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.editedFeaturesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.syncButton = (com.google.android.material.button.MaterialButton) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SyncFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SyncFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sync_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.sync.SyncViewModel viewModel) {
        this.viewModel = viewModel;
        // The sync button shows the view model's title (sync now / cancel sync) and is enabled as it says.
        if (viewModel != null && getLifecycleOwner() != null) {
            viewModel.getSyncNowTitle().observe(getLifecycleOwner(), syncButton::setText);
            viewModel.getSyncEnabled().observe(getLifecycleOwner(), syncButton::setEnabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof app.sync.SyncViewModel) {
            setViewModel((app.sync.SyncViewModel) variable);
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
