/*
 * Binds the share screen to a SharePortalItemViewModel with a two-way title field. Dirty flags
 * record what needs rebinding: setViewModel and LiveData changes set bit 0x1, while invalidateAll
 * and the initial value set both bits. executeBindings takes and clears the flags under the lock
 * before writing the toolbar title and the field text. Edits flow back through titleTextListener,
 * which the first pass (bit 0x2) installs as the field's text watcher.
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
 * Binding of layout/share_portal_item_fragment.xml: the views the screen uses, found by id, and viewModel. The list shows the groups a markup layer can be shared with.
 * The tool bar shows the view model's shareTitle; the title field shows its titleLiveData and writes each edit back to it.
 */
public class SharePortalItemFragmentBinding extends ViewDataBinding {

    /**
     * Slots 1 to 3 of a four-slot bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.shareItemTitle, 3);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.EditText shareItemTitle;
    /** The title field's edits go to the view model's titleLiveData. */
    public final androidx.databinding.InverseBindingListener titleTextListener;
    /** 0x1: the view model or its title was set; 0x2: everything (the field's watcher too). */
    private long mDirtyFlags = 0x3L;
    @Nullable
    public markup.SharePortalItemViewModel viewModel;

    public SharePortalItemFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected SharePortalItemFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for titleLiveData.
        super(1, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.shareItemTitle = (android.widget.EditText) bindings[3];
        // Reads viewModel at call time, so after setViewModel edits go to the new model, and with
        // no model they are dropped.
        this.titleTextListener = () -> {
            if (viewModel != null) viewModel.getTitleLiveData().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shareItemTitle));
        };
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SharePortalItemFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SharePortalItemFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_portal_item_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable markup.SharePortalItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is added, so the text watcher installed earlier stays as it is.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((markup.SharePortalItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Unlike the simpler bindings, this reports true only while some flag is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared in one locked step, so a flag set during this pass stays for the
            // next one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        markup.SharePortalItemViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // shareTitle is read, not observed: the toolbar title only changes on a later rebind.
            toolbar.setTitle(viewModel != null ? viewModel.getShareTitle() : null);
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getTitleLiveData() : null);
            // An edit round-trips without looping: typing "Trail" sets titleLiveData to "Trail"
            // and onFieldChange rebinds. The adapter's setText then sees unchanged text and leaves
            // the field and cursor alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(shareItemTitle, viewModel != null ? viewModel.getTitleLiveData().getValue() : null);
        }
        // Set only on the first pass or after invalidateAll, so the watcher is installed once per
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(shareItemTitle, titleTextListener);
        }
    }
}
