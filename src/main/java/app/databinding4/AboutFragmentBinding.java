/*
 * Holds the about screen's toolbar and six text rows, and writes the view model's version and
 * build number into the version row. dirtyFlags tracks pending work: it starts at -1,
 * invalidateAll sets it to 0x2, setViewModel ORs in 0x1, and executeBindings clears it to zero.
 * hasPendingBindings reports this value as nonzero. The constructor calls invalidateAll, so a
 * binding pass is scheduled right after construction.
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
 * Binding of about_fragment.xml: the views the screen uses, found by id, and its view model, whose
 * version and build the version row shows.
 */
public final class AboutFragmentBinding extends ViewDataBinding {

    /**
     * The seven views fill slots 1 to 7 of the array that mapBindings fills. Slot 0 is the root,
     * hence the size 8.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.versionRow, 2);
        VIEW_IDS.put(R.id.learnMoreRow, 3);
        VIEW_IDS.put(R.id.licensingRow, 4);
        VIEW_IDS.put(R.id.acknowledgementsRow, 5);
        VIEW_IDS.put(R.id.contributorsRow, 6);
        VIEW_IDS.put(R.id.poweredByRow, 7);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.google.android.material.textview.MaterialTextView versionRow;
    public final com.google.android.material.textview.MaterialTextView learnMoreRow;
    public final com.google.android.material.textview.MaterialTextView licensingRow;
    public final com.google.android.material.textview.MaterialTextView acknowledgementsRow;
    public final com.google.android.material.textview.MaterialTextView contributorsRow;
    public final com.google.android.material.textview.MaterialTextView poweredByRow;
    @Nullable
    public app.profile.AppVersionViewModel viewModel;
    /**
     * After this initial -1, every read and write in these methods happens inside
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public AboutFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private AboutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.versionRow = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.learnMoreRow = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.licensingRow = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.acknowledgementsRow = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.contributorsRow = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.poweredByRow = (com.google.android.material.textview.MaterialTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 0x2 and schedules a rebind, so the version row is filled on the first
        // pass that finds a view model.
        invalidateAll();
    }

    public static AboutFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AboutFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.AppVersionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The OR keeps any bit already pending, such
            // as 0x2.
            dirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable accepts for the view model, so listeners on this
        // binding learn that this variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.AppVersionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so a full invalidate replaces any pending
            // bits with 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // -1, 0x1, 0x2 and their combinations all count as pending. Only the zero written by
            // executeBindings means the views are up to date.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered here, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the view model is read. A setViewModel call arriving
            // during the pass therefore sets a bit that stays pending.
            dirtyFlags = 0;
        }
        // The version row shows the version and build the feedback mail reports.
        if (viewModel != null) {
            // With a null view model the row keeps whatever text it had. Otherwise the string
            // resource receives appVersion and buildNumber as its two format arguments, in that
            // order.
            versionRow.setText(getRoot().getResources().getString(R.string.about_version, viewModel.appVersion, viewModel.buildNumber));
        }
    }
}
