/*
 * Fills an EditFormBinding for the TCP/IP receiver layout. The constructor finds the toolbar and
 * the name, host, port and antenna height inputs by id and passes null for the base's other
 * positions. setViewModel copies each bound LiveData value into its input and adds a watcher that
 * writes typed text back. The data-binding hooks do nothing, so values reach the inputs only when
 * setViewModel runs, and later LiveData changes are not shown.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;

import app.profile.TcpIpGpsDeviceDetailViewModel;

/**
 * Binding of layout/tcpip_gps_device_details_fragment.xml: its toolbar and inputs (an EditFormBinding). The view model's
 * name, host, port and antenna height reach the inputs and typed text goes back to them.
 */
public class TcpipGpsDeviceDetailsFragmentBinding extends EditFormBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public TcpipGpsDeviceDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected TcpipGpsDeviceDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments leave the base's other view fields null in this binding.
        super(bindingComponent, root, null, null, (TextInputEditText) root.findViewById(R.id.antennaHeightInputEditText), null, null, null,
                (TextInputEditText) root.findViewById(R.id.hostTextInputEditText), (TextInputEditText) root.findViewById(R.id.nameTextInputEditText), null,
                (TextInputEditText) root.findViewById(R.id.portTextInputEditText), null, (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar));
        // Clearing the root's tag and then tagging it with this binding lets data binding find
        // this object again from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static TcpipGpsDeviceDetailsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TcpipGpsDeviceDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tcpip_gps_device_details_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; the view model reaches this binding only through
        // setViewModel.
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

    @Override
    public void setViewModel(@Nullable TcpIpGpsDeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model is only stored; the inputs keep their text and any watchers already
        // added.
        if (viewModel == null) return;
        bind(nameTextInputEditText, viewModel.getNameInput());
        bind(hostTextInputEditText, viewModel.getHostInput());
        bind(portTextInputEditText, viewModel.getPortInput());
        bind(antennaHeightInputEditText, viewModel.getIntervalInput());
    }

    /** Shows the value in the input and keeps it set to what is typed there. */
    private static void bind(TextInputEditText input, final MutableLiveData<String> value) {
        // The text is set before the watcher is added, so this first fill does not write the same
        // value back.
        input.setText(value.getValue());
        // Each call adds one more watcher to the input, and none is removed here.
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // This runs after every edit, once the Editable holds the new text, and it runs on
                // the main thread, as LiveData's setValue needs.
                value.setValue(s.toString());
            }
        });
    }
}
