/*
 * Binds a switch row to a UserSettingsViewModel so the switch shows the Boolean held in its
 * settingsLiveData. setVariable stores the view model and onFieldChange records changes of that
 * LiveData, each by setting a bit in dirtyFlags. executeBindings then re-registers the LiveData
 * and sets the checked state from it. toggleListener, owned by this binding, is attached to the
 * switch only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.settings.UserSettingsViewModel;
import app.toggle.ToggleCheckListener;

import com.esri.arcgisruntime.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchBinding extends SwitchItemBinding implements ToggleCheckListener.ToggleOwner {
    public static final SparseIntArray VIEW_INDEXES;
    public final ToggleCheckListener toggleListener;
    // Bit 0: checked LiveData changed, bit 1: view model set, bit 2: full rebind.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        // Only the title gets an index entry, placing it in slot 2; the other slots are filled
        // from view tags. This R is the runtime library's, while the binding tag below names the
        // app's R in full.
        sparseIntArray.put(R.id.title, 2);
    }

    public SwitchBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_INDEXES));
    }

    // Receives the views found by mapBindings.
    private SwitchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0], (SwitchMaterial) bindings[1], (TextView) bindings[2]);
        // Every bit is set until invalidateAll below narrows the flags to the full-rebind bit 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) this.container).setTag(null);
        ((SwitchMaterial) this.switchView).setTag(null);
        view.setTag(com.esri.fieldmaps.beta.R.id.dataBinding, this);
        // Built with this binding as its owner and attached to the switch on full rebinds.
        this.toggleListener = new ToggleCheckListener(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean checked;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSettingsViewModel userSettingsViewModel = (UserSettingsViewModel) this.viewModel;
        // Bits 1, 2 or 4 (mask 7) each mean the checked state has to be reread.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData data = userSettingsViewModel != null ? userSettingsViewModel.settingsLiveData : null;
            // Slot 0 follows the current view model's LiveData; a null view model leaves nothing
            // registered.
            this.updateLiveDataRegistration(0, data);
            // A missing LiveData or a null value unboxes to false, so the switch shows unchecked.
            checked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
        } else {
            checked = false;
        }
        if (j2 != 0) {
            CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.switchView, checked);
        }
        if ((j & 4) != 0) {
            // Only the checked-change listener is set; the second listener argument is null.
            CompoundButtonBindingAdapter.setListeners((SwitchMaterial) this.switchView, this.toggleListener, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only local field 0, the settings LiveData, is observed; its change sets bit 1.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 is the view model; setting it flags bit 2 and schedules a rebind.
        if (2 == i) {
            this.viewModel = (UserSettingsViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
