/*
 * Connects a settings screen to an AppSettingsViewModel in both directions. Each change to one of
 * nine observed LiveData values sets one bit in dirtyFlags. A rebind then runs executeBindings(),
 * which takes and clears the bits, re-reads only the values whose bits are set, and pushes them
 * into text views, switches and row visibility. Input goes the other way: row taps reach
 * onClick(), switch changes reach onCheckedChanged(), and three switches also have an inverse
 * listener that writes the switch state straight into a MutableLiveData. All listeners are
 * attached on the full pass that the constructor requests through invalidateAll().
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.CheckedListener;
import callback.ClickListener;
import app.dialog.DialogRequest;
import app.dialog.host.EventKt;
import app.map.AppUtilKt;
import app.profile.AppSettingsViewModel;
import app.profile.ProxyHostLambda;
import app.profile.ProxyPortLambda;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the settings screen to an AppSettingsViewModel. Taps on a row toggle or edit a setting,
 * switches report their new state, and executeBindings() copies view model values back into the views.
 */
public final class SettingsFragmentBinding extends SettingsLayoutBinding implements ClickListener.ClickCallback,
  CheckedListener.CheckedCallback {

    // Views reached only through their ids, with their index in the bindings array.
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    static {
        // The 20 entries fill slots 19 to 38 of the 39-slot array that mapBindings() builds. Slots
        // 0 to 18 are views found by their binding tag, while these are found by their id alone.
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.appbar, 19);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.toolbar, 20);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.toolbar_separator, 21);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.device_screen_size, 22);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_enabled_text_container, 23);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_enabled_title, 24);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_host_text_container, 25);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_host_title, 26);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_port_text_container, 27);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.proxy_port_title, 28);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.simulate_gps_text_container, 29);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.simulate_gps_title, 30);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.tcp_ip_gps_text_container, 31);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.tcp_ip_gps_title, 32);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.tcp_ip_gps_edit_host_text_container, 33);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.tcp_ip_gps_edit_host_title, 34);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.show_contingent_value_scores_text_container, 35);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.show_contingent_value_scores_title, 36);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.location_sharing_row, 37);
        ID_TO_INDEX.put(com.esri.fieldmaps.beta.R.id.sign_in_row, 38);
    }

    /**
     * These five text views belong to this class and get their text in executeBindings(). The other bound views
     * are handed to the superclass.
     */
    public final MaterialTextView descriptionText;
    public final MaterialTextView proxyPortText;
    public final MaterialTextView proxyHostText;
    public final MaterialTextView simulateGpsText;
    public final MaterialTextView tcpIpHostText;

    /**
     * Each listener carries an id that onClick() or onCheckedChanged() switches on. Click ids are
     * 1, 2, 4, 5, 6, 8, 10 and 12, and checked ids are 3, 7, 9, 11 and 13, so the two sets never
     * share an id.
     */
    public final ClickListener tcpIpGpsEditHostClickListener;
    public final ClickListener simulateGpsClickListener;
    public final ClickListener infoClickListener;
    public final CheckedListener tcpIpGpsEditHostCheckedListener;
    public final CheckedListener simulateGpsCheckedListener;
    public final ClickListener proxyHostClickListener;
    public final ClickListener showContingentValueScoresClickListener;
    public final ClickListener tcpIpGpsClickListener;
    public final CheckedListener proxyEnabledCheckedListener;
    public final CheckedListener tcpIpGpsCheckedListener;
    public final ClickListener proxyPortClickListener;
    public final CheckedListener showContingentValueScoresCheckedListener;
    public final ClickListener proxyEnabledClickListener;

    // Writes the switch state back to the view model.
    public final androidx.databinding.InverseBindingListener simulateGpsInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public final void onChange() {
            // Reads the switch itself, so the value written is whatever it shows when the callback
            // runs. With no view model, or no LiveData on it, the change is dropped.
            SettingsLayoutBinding binding = SettingsFragmentBinding.this;
            boolean isChecked = binding.simulateGpsSwitch.isChecked();
            AppSettingsViewModel vm = binding.viewModel;
            if ((vm != null)) {

                // Writes the MutableLiveData directly rather than through
                // setSimulatedGpsEnabled(), which onCheckedChanged() calls for the same switch
                // through its checked listener.
                androidx.lifecycle.MutableLiveData<Boolean> state = vm.simulatedGpsEnabled;

                if ((state != null)) {
                    // MutableLiveData.setValue() must run on the main thread, which is where
                    // switch callbacks are delivered.
                    state.setValue(isChecked);

                }
            }
        }
    };

    /**
     * Same pattern as simulateGpsInverseListener: it copies tcpIpGpsEditHostSwitch into
     * tcpIpGpsHostIpEditable and does nothing without a model or LiveData.
     */
    public final androidx.databinding.InverseBindingListener tcpIpGpsEditHostInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public final void onChange() {
            SettingsLayoutBinding binding = SettingsFragmentBinding.this;
            boolean isChecked = binding.tcpIpGpsEditHostSwitch.isChecked();
            AppSettingsViewModel vm = binding.viewModel;
            if ((vm != null)) {

                androidx.lifecycle.MutableLiveData<Boolean> state = vm.tcpIpGpsHostIpEditable;

                if ((state != null)) {

                    state.setValue(isChecked);

                }
            }
        }
    };

    /**
     * Same pattern again: it copies tcpIpGpsSwitch into tcpIpGpsEnabled.
     */
    public final androidx.databinding.InverseBindingListener tcpIpGpsInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public final void onChange() {
            SettingsLayoutBinding binding = SettingsFragmentBinding.this;
            boolean isChecked = binding.tcpIpGpsSwitch.isChecked();
            AppSettingsViewModel vm = binding.viewModel;
            if ((vm != null)) {

                androidx.lifecycle.MutableLiveData<Boolean> state = vm.tcpIpGpsEnabled;

                if ((state != null)) {

                    state.setValue(isChecked);

                }
            }
        }
    };

    /**
     * One bit per source. 0x1 to 0x100 follow the nine observed values in the order onFieldChange() handles
     * them, 0x200 means a new view model and 0x400 a full pass. Starting at -1 keeps every bit set
     * until invalidateAll() runs.
     */
    public long dirtyFlags = -1L;


    /**
     * mapBindings() walks layoutBase once and returns 39 views. Slots 0 to 18 are matched by
     * binding tag and slots 19 to 38 by ID_TO_INDEX. The private constructor then unpacks the
     * array.
     */
    public SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View layoutBase) {
        this(bindingComponent, layoutBase, ViewDataBinding.mapBindings(bindingComponent, layoutBase, 39, null, ID_TO_INDEX));
    }

    private SettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View layoutBase, Object[] bindings) {
        // Slot 0 is the root, and slots 1, 2, 4, 8 and 10 are this class's text views. The other
        // tagged slots (3, 5 to 7, 9, 11 to 18) plus 20, 21, 37 and 38 go to the superclass, in
        // the order its constructor declares.
        super(bindingComponent, layoutBase, (MaterialTextView) bindings[37],
                (ConstraintLayout) bindings[5], (SwitchMaterial) bindings[6], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[17], (SwitchMaterial) bindings[18],
                (MaterialTextView) bindings[38], (ConstraintLayout) bindings[11], (SwitchMaterial) bindings[12],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[15], (SwitchMaterial) bindings[16],
                (SwitchMaterial) bindings[14], (MaterialToolbar) bindings[20], (View) bindings[21],
                (ConstraintLayout) bindings[3]);

        // Type checks of the views that are only reached through their ids.
        AppBarLayout appbar = (AppBarLayout) bindings[19];
        ConstraintLayout deviceScreenSize = (ConstraintLayout) bindings[22];
        LinearLayoutCompat proxyEnabledTextContainer = (LinearLayoutCompat) bindings[23];
        MaterialTextView proxyEnabledTitle = (MaterialTextView) bindings[24];
        LinearLayoutCompat proxyHostTextContainer = (LinearLayoutCompat) bindings[25];
        MaterialTextView proxyHostTitle = (MaterialTextView) bindings[26];
        LinearLayoutCompat proxyPortTextContainer = (LinearLayoutCompat) bindings[27];
        MaterialTextView proxyPortTitle = (MaterialTextView) bindings[28];
        LinearLayoutCompat showContingentValueScoresTextContainer = (LinearLayoutCompat) bindings[35];
        MaterialTextView showContingentValueScoresTitle = (MaterialTextView) bindings[36];
        LinearLayoutCompat simulateGpsTextContainer = (LinearLayoutCompat) bindings[29];
        MaterialTextView simulateGpsTitle = (MaterialTextView) bindings[30];
        LinearLayoutCompat tcpIpGpsEditHostTextContainer = (LinearLayoutCompat) bindings[33];
        MaterialTextView tcpIpGpsEditHostTitle = (MaterialTextView) bindings[34];
        LinearLayoutCompat tcpIpGpsTextContainer = (LinearLayoutCompat) bindings[31];
        MaterialTextView tcpIpGpsTitle = (MaterialTextView) bindings[32];

        ((ConstraintLayout) bindings[0]).setTag(null);

        descriptionText = (MaterialTextView) bindings[1];
        descriptionText.setTag(null);

        proxyPortText = (MaterialTextView) bindings[10];
        proxyPortText.setTag(null);

        tcpIpHostText = (MaterialTextView) bindings[2];
        tcpIpHostText.setTag(null);

        simulateGpsText = (MaterialTextView) bindings[4];
        simulateGpsText.setTag(null);

        proxyHostText = (MaterialTextView) bindings[8];
        proxyHostText.setTag(null);

        // Views stored by the superclass are cleared here as well, after super() has assigned its
        // fields.
        proxyEnabledLayout.setTag(null);
        proxyEnabledSwitch.setTag(null);
        proxyHostLayout.setTag(null);
        proxyPortLayout.setTag(null);
        showContingentValueScoresLayout.setTag(null);
        showContingentValueScoresSwitch.setTag(null);
        simulateGpsLayout.setTag(null);
        simulateGpsSwitch.setTag(null);
        tcpIpGpsLayout.setTag(null);
        tcpIpGpsEditHostLayout.setTag(null);
        tcpIpGpsEditHostSwitch.setTag(null);
        tcpIpGpsSwitch.setTag(null);
        infoLayout.setTag(null);

        // Registers this binding on the root view under R.id.dataBinding, where data binding looks
        // up the binding of a view that is already inflated.
        layoutBase.setTag(com.esri.fieldmaps.beta.R.id.dataBinding, this);
        // Listeners are built before invalidateAll() because the full pass it requests attaches all of them.
        tcpIpGpsEditHostClickListener = new ClickListener(this, 10);
        simulateGpsClickListener = new ClickListener(this, 6);
        infoClickListener = new ClickListener(this, 1);
        tcpIpGpsEditHostCheckedListener = new CheckedListener(this, 11);
        simulateGpsCheckedListener = new CheckedListener(this, 7);
        proxyHostClickListener = new ClickListener(this, 4);
        showContingentValueScoresClickListener = new ClickListener(this, 12);
        tcpIpGpsClickListener = new ClickListener(this, 8);
        proxyEnabledCheckedListener = new CheckedListener(this, 3);
        tcpIpGpsCheckedListener = new CheckedListener(this, 9);
        proxyPortClickListener = new ClickListener(this, 5);
        showContingentValueScoresCheckedListener = new CheckedListener(this, 13);
        proxyEnabledClickListener = new ClickListener(this, 2);

        // This first rebind registers all nine LiveData values against whatever view model has
        // been set by the time it runs.
        invalidateAll();
    }

    /**
     * True while any change is waiting for executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        // Locked because invalidateAll(), setViewModel(), onFieldChange() and executeBindings()
        // all change dirtyFlags under this same monitor.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces rather than adds to the pending bits, since every block in executeBindings() also runs on 0x400.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings() includes 0x400, so this one bit refreshes all values and
            // attaches the listeners.
            dirtyFlags = 0x400L;
        }
        // Runs outside the lock, and only schedules the pass. executeBindings() reads the flags
        // when it actually runs.
        requestRebind();
    }

    /**
     * Maps the index of an observed value to its dirty bit, in the same order the values are
     * registered in executeBindings(). Only field 0, a change of the whole value, is taken; anything else
     * returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object obj)

    {
        boolean handled;
        // localFieldId is the slot that executeBindings() gave to updateLiveDataRegistration(). A
        // true result lets the base class schedule the rebind, so no requestRebind() is needed
        // here.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData<Boolean> simulateGpsState = (androidx.lifecycle.MutableLiveData<Boolean>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bits are only ORed in, so several changes before one rebind merge into a
                        // single pass.
                        dirtyFlags |= 0x1L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                LiveData<Boolean> proxyEnabledState = (LiveData<Boolean>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                LiveData<Boolean> showContingentValueScoresState = (LiveData<Boolean>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                LiveData<String> proxyPort = (LiveData<String>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            // Example: a new proxy host value arrives as slot 4 and sets 0x10. The next
            // executeBindings() then passes the 0x610 test, re-reads proxyHost and updates
            // proxyHostText, and leaves every other view alone.
            case 4:
                LiveData<String> proxyHost = (LiveData<String>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                LiveData<String> tcpIpHost = (LiveData<String>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                androidx.lifecycle.MutableLiveData<Boolean> tcpIpGpsState = (androidx.lifecycle.MutableLiveData<Boolean>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                androidx.lifecycle.MutableLiveData<Boolean> tcpIpGpsEditHostState = (androidx.lifecycle.MutableLiveData<Boolean>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;

                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                LiveData<String> simulateGps = (LiveData<String>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;

        }
        // Slots other than 0 to 8 are never registered by executeBindings(), so anything else is
        // reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object obj) {
        // Id 4 is the only variable this layout accepts. Any other id returns false, so the caller
        // can tell the value was not applied.
        boolean ret = true;
        if (4 == fieldId) {
            setViewModel((AppSettingsViewModel) obj);
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final void setViewModel(AppSettingsViewModel viewModel) {
        // The field is set before the flag, so the pass that sees 0x200 reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every value mask, so the next pass re-reads all nine LiveData
            // values and re-registers them on the new model. A null model drops every observer,
            // unchecks the switches, nulls the texts and hides the proxy and edit-host rows.
            this.dirtyFlags |= 0x200L;
        }
        // Uses the same id 4 that setVariable() accepts for the view model.
        notifyPropertyChanged(4);

        // Listeners are not attached again, because each callback reads this.viewModel when it
        // fires.
        requestRebind();
    }

    @Override
    public final void onClick(View view, int viewId) {
        AppSettingsViewModel viewModel;
        // viewId is the id the ClickListener was built with. The checked ids 3, 7, 9, 11 and 13
        // have no case here, so they do nothing.
        switch (viewId) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // The info row only sets isBusy to true.
                    viewModel.isBusy.setValue(Boolean.TRUE);

                }
                break;
            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    LiveData<Boolean> values = viewModel.proxyEnabledState;
                    if ((values != null)) {
                        // A row tap flips the value the LiveData holds now and hands the opposite
                        // to the setter. It does not read the switch.
                        viewModel.setProxyInfoEnabled(!(values.getValue()));

                    }
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // Asks for a new proxy host in a text dialog.
                    String title = AppUtilKt.applicationResources(viewModel)
                            .getString(com.esri.fieldmaps.beta.R.string.proxy_host_title);
                    String okText = AppUtilKt.applicationResources(viewModel).getString(com.esri.fieldmaps.beta.R.string.ok);
                    String host = viewModel.proxyHost.getValue();
                    // A null host opens the dialog with an empty field instead of passing null on.
                    String currentHost = host == null ? "" : host;
                    ProxyHostLambda onHostEntered = new ProxyHostLambda(viewModel);
                    DialogRequest request = new DialogRequest(title, "", okText, currentHost, "", null, false, null,
                            null, null, null, onHostEntered, 2016);
                    // The request, carrying ProxyHostLambda built on the view model, is only
                    // posted on navigationEvent. Nothing here shows a dialog or waits for input.
                    EventKt.sendEvent(viewModel.navigationEvent, request);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // Asks for a new proxy port in a text dialog.
                    String title = AppUtilKt.applicationResources(viewModel)
                            .getString(com.esri.fieldmaps.beta.R.string.proxy_port_title);
                    String okText = AppUtilKt.applicationResources(viewModel).getString(com.esri.fieldmaps.beta.R.string.ok);
                    Integer port = viewModel.proxyPort.getValue();
                    // The port is read from the Integer proxyPort, while executeBindings() shows
                    // proxyPortText. For example, 8080 pre-fills the field with "8080", and null
                    // leaves it empty.
                    String currentPort = port == null ? "" : String.valueOf(port);
                    ProxyPortLambda onPortEntered = new ProxyPortLambda(viewModel);
                    DialogRequest request = new DialogRequest(title, "", okText, currentPort, "", null, false, null,
                            null, null, null, onPortEntered, 2016);
                    // As with the host, the ProxyPortLambda built on the view model travels inside
                    // the request posted on navigationEvent.
                    EventKt.sendEvent(viewModel.navigationEvent, request);
                }
                break;
            case 6:
                viewModel = this.viewModel;
                if ((viewModel != null)) {

                    LiveData<Boolean> liveData = viewModel.simulatedGpsEnabled;

                    if ((liveData != null)) {
                        // Same toggle as the proxy row: the opposite of the simulated GPS LiveData
                        // value goes to its setter.
                        viewModel.setSimulatedGpsEnabled(!liveData.getValue());

                    }
                }
                break;
            case 8:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    LiveData<Boolean> value = viewModel.tcpIpGpsEnabled;
                    if ((value != null)) {
                        // Toggles TCP/IP GPS from the LiveData value; the switch follows on the
                        // rebind after that LiveData changes.
                        viewModel.setTcpIpGpsEnabled(!value.getValue());
                    }
                }
                break;
            case 10:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    LiveData<Boolean> value = viewModel.tcpIpGpsHostIpEditable;
                    if ((value != null)) {
                        // Toggles whether the host IP can be edited, again by inverting the
                        // current LiveData value.
                        viewModel.setTcpIpGpsHostIpEditable(!value.getValue());
                    }
                }
                break;
            case 12:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    LiveData<Boolean> value = viewModel.showContingentValueScoresState;
                    if ((value != null)) {
                        // Toggles the contingent value score display the same way.
                        viewModel.setShowContingentValueScores(!(value.getValue()));

                    }
                }
                break;
        }
    }

    @Override
    public final void onCheckedChanged(int fieldId, boolean isChecked) {
        AppSettingsViewModel viewModel;
        // Unlike onClick(), a switch reports its new state, so isChecked goes straight to the
        // setter without reading the LiveData. fieldId is the id the CheckedListener was built
        // with.
        switch (fieldId) {
            case 3:
                viewModel = this.viewModel;
                // With no view model set, the switch change is not passed on.
                if ((viewModel != null)) {
                    viewModel.setProxyInfoEnabled(isChecked);
                }
                break;
            case 7:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.setSimulatedGpsEnabled(isChecked);
                }
                break;
            case 9:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.setTcpIpGpsEnabled(isChecked);
                }
                break;
            case 11:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.setTcpIpGpsHostIpEditable(isChecked);
                }
                break;
            case 13:
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.setShowContingentValueScores(isChecked);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and gets its own rebind instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so every block in this pass works on the same instance even if
        // setViewModel() runs meanwhile.
        AppSettingsViewModel viewModel = this.viewModel;
        boolean simulateGpsChecked;
        int proxyRowsVisibility;
        boolean showContingentValueScoresChecked;
        String proxyPortValue;
        String tcpIpHostValue;
        boolean tcpIpGpsChecked;
        int tcpIpGpsEditHostVisibility;
        String proxyHostValue;
        String simulateGpsValue;
        String description;
        int tcpIpGpsVisibility;
        boolean proxyEnabledChecked;
        boolean tcpIpGpsEditHostChecked;
        // 0x7ff covers the nine value bits plus 0x200 and 0x400. With none of them set, the locals
        // take their defaults and every mask tested below also fails.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block's mask is its own bit plus 0x600. For example, 0x601 runs when
            // simulatedGpsEnabled changed, when the model was replaced, or on a full pass.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> simulateGpsState = viewModel != null ? viewModel.simulatedGpsEnabled : null;
                // Registering on every run moves the observer to the current model's LiveData, or
                // drops it when the model or the value is null.
                updateLiveDataRegistration(0, simulateGpsState);
                // safeUnbox() turns a null Boolean into false, so an unset value shows as an
                // unchecked switch.
                simulateGpsChecked = ViewDataBinding.safeUnbox(simulateGpsState != null ? simulateGpsState.getValue() : null);
            } else {
                simulateGpsChecked = false;
            }

            long proxyEnabledDirty = dirtyFlags & 0x602L;
            if (proxyEnabledDirty != 0) {
                LiveData<Boolean> proxyEnabledState = viewModel != null ? viewModel.proxyEnabledState : null;
                updateLiveDataRegistration(1, proxyEnabledState);
                proxyEnabledChecked = ViewDataBinding.safeUnbox(proxyEnabledState != null ? proxyEnabledState.getValue() : null);

                if (proxyEnabledDirty != 0) {

                    dirtyFlags |= proxyEnabledChecked ? 0x10000L : 0x8000L;
                }

                // Example: proxyEnabledState true gives VISIBLE, so the host and port rows show.
                // False or null gives GONE.
                proxyRowsVisibility = proxyEnabledChecked ? View.VISIBLE : View.GONE;
            } else {
                proxyEnabledChecked = false;
                // 0 equals View.VISIBLE but is never applied, because the later 0x602 block that
                // sets visibility runs only when this branch did not.
                proxyRowsVisibility = 0;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> showContingentValueScoresState =
                        viewModel != null ? viewModel.showContingentValueScoresState : null;
                updateLiveDataRegistration(2, showContingentValueScoresState);
                showContingentValueScoresChecked = ViewDataBinding.safeUnbox(
                        showContingentValueScoresState != null ? showContingentValueScoresState.getValue() : null);
            } else {
                showContingentValueScoresChecked = false;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                // Shows proxyPortText, the string form, not the Integer proxyPort that the port
                // dialog reads.
                LiveData<String> proxyPort = viewModel != null ? viewModel.proxyPortText : null;
                updateLiveDataRegistration(3, proxyPort);

                if (proxyPort != null) {
                    proxyPortValue = proxyPort.getValue();
                } else {
                    proxyPortValue = null;
                }
            } else {
                proxyPortValue = null;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> proxyHost = viewModel != null ? viewModel.proxyHost : null;
                updateLiveDataRegistration(4, proxyHost);

                if (proxyHost != null) {
                    proxyHostValue = proxyHost.getValue();
                } else {
                    proxyHostValue = null;
                }
            } else {
                proxyHostValue = null;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                // Slot 5 follows tcpIpHostText, which fills tcpIpHostText in the view.
                LiveData<String> tcpIpHost = viewModel != null ? viewModel.tcpIpHostText : null;
                updateLiveDataRegistration(5, tcpIpHost);

                if (tcpIpHost != null) {
                    tcpIpHostValue = tcpIpHost.getValue();
                } else {
                    tcpIpHostValue = null;
                }
            } else {
                tcpIpHostValue = null;
            }

            long tcpIpGpsDirty = dirtyFlags & 0x640L;
            if (tcpIpGpsDirty != 0) {
                LiveData<Boolean> tcpIpGpsState = viewModel != null ? viewModel.tcpIpGpsEnabled : null;
                updateLiveDataRegistration(6, tcpIpGpsState);

                tcpIpGpsChecked = ViewDataBinding.safeUnbox(tcpIpGpsState != null ? tcpIpGpsState.getValue() : null);
                if (tcpIpGpsDirty != 0) {

                    dirtyFlags |= tcpIpGpsChecked ? 0x1000L : 0x800L;
                }

                // The edit-host row shows only while TCP/IP GPS is on: true gives VISIBLE, and
                // false or null gives GONE.
                tcpIpGpsEditHostVisibility = tcpIpGpsChecked ? View.VISIBLE : View.GONE;
            } else {
                tcpIpGpsChecked = false;
                tcpIpGpsEditHostVisibility = 0;
            }

            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> tcpIpGpsEditHostState =
                        viewModel != null ? viewModel.tcpIpGpsHostIpEditable : null;
                updateLiveDataRegistration(7, tcpIpGpsEditHostState);
                tcpIpGpsEditHostChecked = ViewDataBinding.safeUnbox(
                        tcpIpGpsEditHostState != null ? tcpIpGpsEditHostState.getValue() : null);
            } else {
                tcpIpGpsEditHostChecked = false;
            }

            if ((dirtyFlags & 0x700L) != 0) {
                // Slot 8, the last observed value, carries the simulated GPS text; its block uses
                // mask 0x700.
                LiveData<String> simulateGps = viewModel != null ? viewModel.simulateGpsText : null;
                updateLiveDataRegistration(8, simulateGps);

                if (simulateGps != null) {
                    simulateGpsValue = simulateGps.getValue();
                } else {
                    simulateGpsValue = null;
                }
            } else {
                simulateGpsValue = null;
            }

            long viewModelDirty = dirtyFlags & 0x600L;
            // tcpIpGpsHidden and descriptionText are plain fields, not LiveData. They are read
            // only when the model is replaced or on a full pass, and later changes to them are not
            // observed.
            if (viewModelDirty != 0) {
                boolean tcpIpGpsHidden;
                if ((viewModel != null)) {
                    tcpIpGpsHidden = viewModel.tcpIpGpsHidden;
                    description = viewModel.descriptionText;
                } else {
                    description = null;
                    tcpIpGpsHidden = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= tcpIpGpsHidden ? 0x4000L : 0x2000L;
                }
                // Example: tcpIpGpsHidden true gives GONE for the whole TCP/IP GPS row. False, or
                // no model, leaves it VISIBLE.
                tcpIpGpsVisibility = tcpIpGpsHidden ? View.GONE : View.VISIBLE;
            } else {
                tcpIpGpsVisibility = 0;
                description = null;
            }
        } else {
            // Reached only when no relevant bit is set. These defaults never reach a view, because
            // every mask below fails as well.
            tcpIpGpsVisibility = 0;
            proxyEnabledChecked = false;
            description = null;
            simulateGpsChecked = false;
            proxyPortValue = null;
            simulateGpsValue = null;
            tcpIpGpsEditHostChecked = false;
            proxyRowsVisibility = 0;
            showContingentValueScoresChecked = false;
            tcpIpHostValue = null;
            tcpIpGpsEditHostVisibility = 0;
            tcpIpGpsChecked = false;
            proxyHostValue = null;
        }

        if ((dirtyFlags & 0x600L) != 0) {
            // Each view is written under the same mask that computed its value, so a view whose
            // source did not change keeps its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, description);
            tcpIpGpsLayout.setVisibility(tcpIpGpsVisibility);
        }

        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(proxyPortText, proxyPortValue);
        }

        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tcpIpHostText, tcpIpHostValue);
        }

        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(simulateGpsText, simulateGpsValue);
        }

        if ((0x610L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(proxyHostText, proxyHostValue);
        }

        // Listeners are attached only on the full pass. They stay in place across model changes
        // because each callback reads this.viewModel when it fires.
        if ((0x400L & dirtyFlags) != 0) {
                proxyEnabledLayout.setOnClickListener(proxyEnabledClickListener);
                // proxyEnabledSwitch and showContingentValueScoresSwitch get no inverse listener,
                // so their state reaches the model only through the checked callback's setter.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(proxyEnabledSwitch, proxyEnabledCheckedListener, null);

                proxyHostLayout.setOnClickListener(proxyHostClickListener);
                proxyPortLayout.setOnClickListener(proxyPortClickListener);
                showContingentValueScoresLayout.setOnClickListener(showContingentValueScoresClickListener);

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(showContingentValueScoresSwitch, showContingentValueScoresCheckedListener, null);
                simulateGpsLayout.setOnClickListener(simulateGpsClickListener);
                // These three switches get both a checked callback and an inverse listener that
                // writes their MutableLiveData directly.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(simulateGpsSwitch, simulateGpsCheckedListener, simulateGpsInverseListener);

                tcpIpGpsLayout.setOnClickListener(tcpIpGpsClickListener);
                tcpIpGpsEditHostLayout.setOnClickListener(tcpIpGpsEditHostClickListener);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(tcpIpGpsEditHostSwitch, tcpIpGpsEditHostCheckedListener, tcpIpGpsEditHostInverseListener);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(tcpIpGpsSwitch, tcpIpGpsCheckedListener, tcpIpGpsInverseListener);

                infoLayout.setOnClickListener(infoClickListener);
        }

        if ((dirtyFlags & 0x602L) != 0) {
            // The adapter's setChecked() changes the switch only when its state differs. A value
            // that came from the switch and is written back therefore triggers no new check event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(proxyEnabledSwitch, proxyEnabledChecked);
                // The host and port rows share one visibility computed from proxyEnabledState.
                proxyHostLayout.setVisibility(proxyRowsVisibility);
                proxyPortLayout.setVisibility(proxyRowsVisibility);
        }

        if ((0x604L & dirtyFlags) != 0) {
                 androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(showContingentValueScoresSwitch, showContingentValueScoresChecked);

        }

        if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(simulateGpsSwitch, simulateGpsChecked);

        }

        if ((0x640L & dirtyFlags) != 0) {
            // Both values come from the 0x640 block: the switch shows tcpIpGpsEnabled, and the
            // edit-host row below it is visible only while that value is true.
            tcpIpGpsEditHostLayout.setVisibility(tcpIpGpsEditHostVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(tcpIpGpsSwitch, tcpIpGpsChecked);
        }

        if ((dirtyFlags & 0x680L) != 0) {
            // Set from tcpIpGpsHostIpEditable whenever slot 7 changes, the model is replaced, or a
            // full pass runs.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(tcpIpGpsEditHostSwitch, tcpIpGpsEditHostChecked);

        }
    }

}
