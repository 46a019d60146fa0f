/*
 * Binds a settings screen with two switches to a CellularSettingsViewModel: notificationSwitch
 * shows syncOnCellular and darkModeSwitch shows downloadOnCellular, each read from LiveData that
 * the binding observes. Setting the view model, or a change in either LiveData, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings() then takes and clears the bits and updates
 * only the switches whose masks match. Four ClickListeners carry source ids 1 to 4 back to
 * onClick(), where ids 1 and 2 flip the stored sync-on-cellular setting and ids 3 and 4 flip
 * download-on-cellular. Until a view model is set, clicks do nothing and both switches bind as
 * unchecked.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.CellularSettingsViewModel;
import app.settings2.AppSettings2;
import callback.ClickListener;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class CellularSyncSettingsBinding extends SettingsBinding implements ClickListener.ClickCallback {
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    /**
     * Bits: 1 = syncOnCellular value changed, 2 = downloadOnCellular value changed, 4 = view model
     * replaced, 8 = full rebind that also attaches the click listeners. The constructor's
     * invalidateAll() replaces the initial value with 8.
     */
    public long dirtyFlags = -1;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 9 of the mapped-view
     * array. Slots 0 to 4 hold the tagged views, which mapBindings() finds by their tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 5);
        viewIdMap.put(R.id.cellular_data_settings_toolbar, 6);
        viewIdMap.put(R.id.toolbar_separator, 7);
        viewIdMap.put(R.id.sync_and_update_title, 8);
        viewIdMap.put(R.id.downloads_title, 9);
    }

    public CellularSyncSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array size 10 covers the five tagged views plus the five ids in viewIdMap. The
        // private constructor then picks views out of the array by slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData obj2 = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData obj2 = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 alone is enough because both the 0xd and 0xe
            // masks in executeBindings() include it, so every value is recomputed.
            this.dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags uses.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private CellularSyncSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Only the tagged slots 0 to 4 and slots 6 and 7 (toolbar and separator) reach the base
        // class. Slots 5, 8 and 9 are located but not kept.
        super(dataBindingComponent, view, (MaterialToolbar) objArr[6], (ConstraintLayout) objArr[3], (Switch) objArr[4], (ConstraintLayout) objArr[1], (Switch) objArr[2], (View) objArr[7], (ConstraintLayout) objArr[0]);
        // Clears the tags that mapBindings() used to find these views.
        this.settingsLayout.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.locationLayout.setTag(null);
        this.notificationSwitch.setTag(null);
        this.footerLayout.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be looked up again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // The second argument is the source id handed back to onClick(). settingsLayout and
        // darkModeSwitch get 3 and 4, which act on the download setting. locationLayout and
        // notificationSwitch get 1 and 2, which act on the sync setting. The listeners must exist
        // before the rebind requested by invalidateAll() attaches them.
        clickListener1 = new ClickListener(this, 3);
        clickListener2 = new ClickListener(this, 4);
        clickListener3 = new ClickListener(this, 1);
        clickListener4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. Returning false for any other id tells the caller that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CellularSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CellularSettingsViewModel viewModel) {
        // Bit 4 falls inside both the 0xd and 0xe masks. The next executeBindings() therefore
        // re-reads both LiveData fields from the new model and moves the observers onto them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives while
        // binding runs sets fresh bits and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = false;
        boolean checked1 = false;
        LiveData syncOnCellular;
        LiveData downloadOnCellular;
        Boolean aBoolean;
        // 0xd = 8|4|1 and 0xe = 8|4|2. For example, flags == 2 recomputes and rebinds only
        // darkModeSwitch.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                CellularSettingsViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    syncOnCellular = viewModel.syncOnCellular;
                } else {
                    syncOnCellular = null;
                }
                // Registers an observer on this LiveData in local slot 0, replacing any earlier
                // one, so its changes return through onFieldChange() as bit 1. A null source drops
                // the registration.
                updateLiveDataRegistration(0, syncOnCellular);
                if (syncOnCellular!=null){
                    aBoolean = (Boolean) syncOnCellular.getValue();
                } else {
                    aBoolean = null;
                }
                // safeUnbox() turns a null value, or a missing LiveData, into false, so the switch
                // shows unchecked.
                checked1 = ViewDataBinding.safeUnbox(aBoolean);
            }
            if ((dirtyFlags & 0xe) != 0) {
                CellularSettingsViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    downloadOnCellular = viewModel.downloadOnCellular;
                } else {
                    downloadOnCellular = null;
                }
                // Same registration as above, in local slot 1, which onFieldChange() turns into
                // bit 2.
                updateLiveDataRegistration(1, downloadOnCellular);
                if (downloadOnCellular != null){
                    aBoolean = (Boolean) downloadOnCellular.getValue();
                } else {
                    aBoolean = null;
                }
                checked = ViewDataBinding.safeUnbox(aBoolean);
            }

        }
        // Listeners are attached only on a full rebind. A later pass with flags 4 or 1 leaves them
        // in place.
        if ((dirtyFlags & 0x8) != 0) {
            settingsLayout.setOnClickListener(this.clickListener1);
            darkModeSwitch.setOnClickListener(this.clickListener2);
            locationLayout.setOnClickListener(this.clickListener3);
            notificationSwitch.setOnClickListener(this.clickListener4);
        }
        if ((dirtyFlags & 0xe) != 0) {
            Switch cSwitchCompat = this.darkModeSwitch;
            boolean checked2 = checked;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(cSwitchCompat, checked2);
        }
        if ((dirtyFlags & 0xd) != 0) {
            Switch switchCompat = this.notificationSwitch;
            boolean checked3 = checked1;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchCompat, checked3);
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {
        CellularSettingsViewModel viewModel;

        // Source ids 1 and 2 toggle syncOnCellular, ids 3 and 4 toggle downloadOnCellular, and any
        // other id does nothing. Each branch reads the current value from the setting's flow,
        // negates it and writes it through the setting's property delegate, so a click while the
        // value is true stores false.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        viewModel = this.viewModel;

                        // Without a view model the click is ignored.
                        boolean viewModelBoolean = viewModel != null;
                        if ((viewModelBoolean)) {
                            AppSettings2 settings = viewModel.settings;

                            boolean newValue = !((Boolean) settings.downloadOnCellularFlow.getValue()).booleanValue();

                            settings.downloadOnCellular.getValue(settings, AppSettings2.propertyRefs[40]).setValue(newValue);
                        }
                    }
                } else {
                    viewModel = this.viewModel;

                    boolean viewModelBoolean = viewModel != null;
                    if ((viewModelBoolean)) {
                        AppSettings2 settings = viewModel.settings;

                        boolean newValue = !((Boolean) settings.downloadOnCellularFlow.getValue()).booleanValue();

                        settings.downloadOnCellular.getValue(settings, AppSettings2.propertyRefs[40]).setValue(newValue);
                    }
                }
            } else {
                viewModel = this.viewModel;

                boolean viewModelBoolean = viewModel != null;
                if ((viewModelBoolean)) {
                    AppSettings2 settings = viewModel.settings;

                    boolean newValue = !((Boolean) settings.syncOnCellularFlow.getValue()).booleanValue();

                    settings.syncOnCellular.getValue(settings, AppSettings2.propertyRefs[39]).setValue(newValue);
                }
            }
        } else {
            viewModel = this.viewModel;

            boolean viewModelBoolean = viewModel != null;
            if ((viewModelBoolean)) {
                AppSettings2 settings = viewModel.settings;

                boolean newValue = !((Boolean) settings.syncOnCellularFlow.getValue()).booleanValue();

                settings.syncOnCellular.getValue(settings, AppSettings2.propertyRefs[39]).setValue(newValue);
            }
        }
    }
}
