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
 * Binding of layout/sync_fragment.xml: the views the screen uses (header, editedFeaturesRecyclerView, the header's
 * syncButton that the screen gives the sheet's expand and collapse), found by id, and its view model. The "Sync now"
 * button shows the view model's title (Sync now, or Cancel sync while one runs) and enabled state, and a tap hands
 * it to the view model's syncNow; the last sync time shows under it.
 */
public class SyncFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.editedFeaturesRecyclerView, 2);
        VIEW_IDS.put(R.id.syncButton, 3);
        VIEW_IDS.put(R.id.syncNowButton, 4);
        VIEW_IDS.put(R.id.lastSyncText, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final androidx.recyclerview.widget.RecyclerView editedFeaturesRecyclerView;
    public final com.google.android.material.button.MaterialButton syncButton;
    public final com.google.android.material.button.MaterialButton syncNowButton;
    public final android.widget.TextView lastSyncText;
    @Nullable
    public app.sync.SyncViewModel viewModel;

    public SyncFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected SyncFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.header = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.editedFeaturesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.syncButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.syncNowButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.lastSyncText = (android.widget.TextView) bindings[5];
        syncNowButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.syncNow();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SyncFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SyncFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sync_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.sync.SyncViewModel viewModel) {
        this.viewModel = viewModel;
        // The sync now button shows the view model's title (sync now / cancel sync) and is enabled as it says.
        if (viewModel != null && getLifecycleOwner() != null) {
            viewModel.getSyncNowTitle().observe(getLifecycleOwner(), syncNowButton::setText);
            viewModel.getSyncEnabled().observe(getLifecycleOwner(), syncNowButton::setEnabled);
            viewModel.getLastSyncText().observe(getLifecycleOwner(), lastSyncText::setText);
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
