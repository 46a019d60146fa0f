/*
 * Keeps the alerts row in step with a GpsSettingsViewModel. executeBindings registers
 * alertsEnabled and alertsStatus as observed LiveData, then writes the status text and sets the
 * switch. Once they are registered, a change to either one reaches onFieldChange, which marks the
 * row dirty. The switch listener passes user toggles on to onCheckedChanged but skips any toggle
 * made while isProgrammaticChange is raised, and executeBindings raises that flag around its own
 * setChecked call.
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

import app.gps.GpsSettingsViewModel;

/**
 * Binding of layout/location_alerts_item.xml: the location alerts row of GPS details, its title,
 * the alerts' state (on/off, as the location manager reports it) and its switch, checked while the
 * item's alertsEnabled is true. A change of the switch by the user goes to the item's
 * onCheckedChanged; setting it from alertsEnabled is a programmatic change and goes nowhere.
 */
public class LocationAlertsItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.location_alerts_title, 1);
        VIEW_IDS.put(R.id.location_alerts_status, 2);
        VIEW_IDS.put(R.id.location_alerts_switch, 3);
    }
    public final android.widget.TextView locationAlertsTitle;
    public final android.widget.TextView locationAlertsStatus;
    public final android.widget.CompoundButton locationAlertsSwitch;
    @Nullable
    public GpsSettingsViewModel item;
    /**
     * Starts true so that the first run happens. setItem and any observed change set it again, and
     * executeBindings clears it.
     */
    private boolean dirty = true;

    public LocationAlertsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected LocationAlertsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 holds alertsEnabled and 1 holds alertsStatus, as registered in
        // executeBindings.
        super(2, root, bindingComponent);
        this.locationAlertsTitle = (android.widget.TextView) bindings[1];
        this.locationAlertsStatus = (android.widget.TextView) bindings[2];
        this.locationAlertsSwitch = (android.widget.CompoundButton) bindings[3];
        // The listener reads item when it fires, so it follows later setItem calls; while there is
        // no item, toggles are dropped.
        locationAlertsSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (item != null && !item.isProgrammaticChange) {
                item.onCheckedChanged(checked);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationAlertsItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationAlertsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_alerts_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable GpsSettingsViewModel item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; a value of another type under that id makes the cast
        // throw ClassCastException.
        if (2 == variableId) {
            setItem((GpsSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // It is cleared before the views are written, so a LiveData change that arrives during the
        // run leaves the row dirty again.
        dirty = false;
        GpsSettingsViewModel item = this.item;
        // When there is no item, passing null drops the previous item's registrations in slots 0
        // and 1.
        updateLiveDataRegistration(0, item != null ? item.alertsEnabled : null);
        updateLiveDataRegistration(1, item != null ? item.alertsStatus : null);
        locationAlertsStatus.setText(item != null ? (CharSequence) item.alertsStatus.getValue() : null);
        if (item != null) {
            // CompoundButton calls its listener synchronously from setChecked when the state
            // changes, so this flag keeps that callback from sending the value back to
            // onCheckedChanged.
            item.isProgrammaticChange = true;
        }
        // Boolean.TRUE.equals treats a null or false alertsEnabled value as unchecked.
        locationAlertsSwitch.setChecked(item != null && Boolean.TRUE.equals(item.alertsEnabled.getValue()));
        if (item != null) {
            item.isProgrammaticChange = false;
        }
    }
}
