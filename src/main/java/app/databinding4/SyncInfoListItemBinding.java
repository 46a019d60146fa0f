/*
 * Binds the sync page's auto sync row to an AutoSyncState item. Taps go out through listeners set
 * in the constructor: the switch writes autoSyncEnabled, and the errors button triggers syncEvent.
 * Values come in through executeBindings, which observes autoSyncEnabled, statusMessage and
 * syncErrorSummary in slots 0 to 2. It copies them to the switch, the status text and the button's
 * visibility. onFieldChange returns true for every slot, so a change in any observed value
 * requests a rebind that re-reads all three.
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
 * Binding of layout/sync_info_list_item.xml: the sync page's auto sync row: its switch (the auto sync setting, which a
 * tap changes), the time to the next sync, and, after a failed sync, the button that opens the sync errors (the row's
 * sync event).
 */
public class SyncInfoListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.autoSyncSwitch, 1);
        VIEW_IDS.put(R.id.statusText, 2);
        VIEW_IDS.put(R.id.syncErrorsButton, 3);
    }
    public final androidx.appcompat.widget.SwitchCompat autoSyncSwitch;
    public final android.widget.TextView statusText;
    public final com.google.android.material.button.MaterialButton syncErrorsButton;
    @Nullable
    public app.sync.AutoSyncState item;

    public SyncInfoListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected SyncInfoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the three updateLiveDataRegistration calls in
        // executeBindings.
        super(3, root, bindingComponent);
        this.autoSyncSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.statusText = (android.widget.TextView) bindings[2];
        this.syncErrorsButton = (com.google.android.material.button.MaterialButton) bindings[3];
        autoSyncSwitch.setOnCheckedChangeListener((view, checked) -> {
            // Comparing with the stored value keeps executeBindings' own setChecked from writing
            // back. Example: the item holds true and the switch shows false, so setChecked(true)
            // fires this listener with true. That equals the stored value, so no setValue happens.
            if (item != null && !Boolean.valueOf(checked).equals(item.autoSyncEnabled.getValue())) {
                item.autoSyncEnabled.setValue(checked);
            }
        });
        syncErrorsButton.setOnClickListener(view -> {
            if (item != null) {
                // Without an item the tap does nothing.
                app.dialog.host.EventKt.triggerEvent(item.syncEvent);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SyncInfoListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SyncInfoListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sync_info_list_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.sync.AutoSyncState item) {
        this.item = item;
        // No dirty bits are kept, so each setItem schedules a full executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 sets the item; other ids return false.
        if (2 == variableId) {
            setItem((app.sync.AutoSyncState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning true for any slot and field asks ViewDataBinding to rebind on every change of
        // the observed values.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The registrations run before the null check, so clearing the item also stops observing
        // the previous item's LiveData.
        updateLiveDataRegistration(0, item != null ? item.autoSyncEnabled : null);
        updateLiveDataRegistration(1, item != null ? item.statusMessage : null);
        updateLiveDataRegistration(2, item != null ? item.syncErrorSummary : null);
        if (item == null) return;
        autoSyncSwitch.setChecked(Boolean.TRUE.equals(item.autoSyncEnabled.getValue()));
        // autoSyncAllowed is read, not observed, so a change to it only shows on the next rebind.
        autoSyncSwitch.setEnabled(item.autoSyncAllowed);
        statusText.setText(item.statusMessage.getValue());
        // The button shows only while syncErrorSummary holds a value. A null value hides it with
        // GONE, which also frees its space.
        syncErrorsButton.setVisibility(item.syncErrorSummary.getValue() != null ? View.VISIBLE : View.GONE);
    }
}
