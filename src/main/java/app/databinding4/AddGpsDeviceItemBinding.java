/*
 * Shows one location receiver choice as a name and a radio button, and turns a tap on the row or
 * the button into the item's connect call. setItem stores the item and requests a rebind.
 * executeBindings observes the item's connected-state LiveData as local field 0 and checks the
 * radio button only when that value is true. Id 2 in setVariable is the item variable.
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
 * Binding of layout/add_gps_device_item.xml: a kind of receiver the user can add (simulated, GPX,
 * TCP/IP, a paired Bluetooth receiver: a LocationProviderType), its name and whether it is the
 * one picked. A tap on the row picks it (the item's connect).
 */
public class AddGpsDeviceItemBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root and the two views follow it, so mapBindings gets a size of 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.addGpsDeviceCheck, 1);
        VIEW_IDS.put(R.id.addGpsDeviceName, 2);
    }
    public final android.widget.RadioButton addGpsDeviceCheck;
    public final android.widget.TextView addGpsDeviceName;
    @Nullable
    public app.profile.LocationProviderType item;

    public AddGpsDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected AddGpsDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the connected-state LiveData, registered in executeBindings.
        super(1, root, bindingComponent);
        this.addGpsDeviceCheck = (android.widget.RadioButton) bindings[1];
        this.addGpsDeviceName = (android.widget.TextView) bindings[2];
        // The listener reads the item when the tap happens, so a tap before an item is set does
        // nothing. A later setItem also needs no new listener.
        View.OnClickListener pick = view -> {
            if (item != null) {
                item.connect();
            }
        };
        root.setOnClickListener(pick);
        // The radio button is clickable and takes its own taps. It therefore needs the same
        // listener for a tap on it to reach connect.
        addGpsDeviceCheck.setOnClickListener(pick);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static AddGpsDeviceItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AddGpsDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_gps_device_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.profile.LocationProviderType item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((app.profile.LocationProviderType) variable);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registering before reading means a later change to the connected state triggers a
        // rebind. Passing null when there is no item drops the previous item's observer.
        updateLiveDataRegistration(0, item != null ? item.getConnectedState() : null);
        addGpsDeviceName.setText(item != null ? item.getName() : null);
        // A null or false state leaves the button unchecked. Because every pass sets the button
        // from the state, a check left by a tap is replaced by the state value at the next rebind.
        addGpsDeviceCheck.setChecked(item != null && Boolean.TRUE.equals(item.getConnectedState().getValue()));
    }
}
