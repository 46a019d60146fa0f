/*
 * Binds a text field holding a GPX file name to a GpxSimulatedGpsDeviceViewModel in both
 * directions: deviceFileName fills the field, and typed text is written back through
 * gpxTextWatcher. Tapping the field or its end icon posts the view model to navigationEvent. In
 * dirtyFlags, bit 1 marks a deviceFileName change, bit 2 a new view model, and bit 4 a full rebind
 * that also attaches the listeners. The layout's hint and enabled state come from the view model
 * and are refreshed only on bits 2 and 4.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import app.dialog.host.EventKt;
import app.profile.GpxSimulatedGpsDeviceViewModel;
import callback.ClickAction;
import callback.ClickListener;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.challenge.FieldMapsUtils;

public final class GpxFileInputBinding extends GpxFileInputBindingBase implements ClickAction.EndIconClickCallback, ClickListener.ClickCallback {
    public final ClickAction afterTextListener;
    public final ClickListener clickListener;
    public final androidx.databinding.InverseBindingListener gpxTextWatcher;
    public long dirtyFlags = -1;

    public GpxFileInputBinding(DataBindingComponent bindingComponent, View root) {
        // Both views are found by tag, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private GpxFileInputBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 1, (TextInputEditText) objArr[1], (TextInputLayout) objArr[0]);
        // This is the inverse half of the two-way text binding. Writing the typed text to
        // deviceFileName sets bit 1 through onFieldChange(). On the rebind that follows, the text
        // already matches, and TextViewBindingAdapter.setText() leaves the view alone, so the
        // cycle stops there.
        this.gpxTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                GpxFileInputBindingBase baseBinding = GpxFileInputBinding.this;
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(baseBinding.firstView);
                GpxSimulatedGpsDeviceViewModel viewModel = (GpxSimulatedGpsDeviceViewModel) baseBinding.viewModel;

                // The text is dropped when no view model or no deviceFileName is set.
                boolean viewModelLiveDataNull = viewModel != null;
                if ((viewModelLiveDataNull == true)) {
                    MutableLiveData<String> data = viewModel.deviceFileName;
                    boolean viewModelDateFileNull = (data == null ? false : true);
                    if ((viewModelDateFileNull)) {
                        data.setValue(textString);
                    }
                }
            }
        };
        ((TextInputEditText) firstView).setTag(null);
        ((TextInputLayout) secondView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // afterTextListener serves the end icon, and clickListener, with source id 2, serves taps
        // on the field. Both end in the same navigation event.
        afterTextListener = new ClickAction(this);
        clickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        boolean fieldChange = false;
        // Only local field 0, deviceFileName, is observed, and only fieldId 0 marks bit 1.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData data = (MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                fieldChange = true;
            }
        }
        return fieldChange;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model. Bit 2 makes the next pass refresh the hint, the enabled
        // state and the text. Other ids are refused with false.
        if (2 == variableId) {
            viewModel = (GpxSimulatedGpsDeviceViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String gpxHint = null;
        boolean isEnabled = false;
        String text = null;
        GpxSimulatedGpsDeviceViewModel viewModel = (GpxSimulatedGpsDeviceViewModel) this.viewModel;

        // Mask 7 covers every bit, so the file name is re-read on any pass. Mask 6 skips the hint
        // and enabled work when only the name changed. For example, flags == 1 sets the text and
        // leaves the hint and enabled state untouched.
        if ((flags & 7) != 0) {
            if ((flags & 6) != 0) {
                if (viewModel != null) {
                    gpxHint = viewModel.context.getString(R.string.select_gpx_file);
                    isEnabled = viewModel.repeat;
                }
            }
            MutableLiveData<String> liveDataFileName = null;
            // With no view model the LiveData registration is cleared and the text stays null.
            if (viewModel != null) {
                liveDataFileName = viewModel.deviceFileName;
            }
            updateLiveDataRegistration(0, liveDataFileName);
            LiveData<String> deviceFileName = liveDataFileName;
            if ((deviceFileName != null)) {
                text = deviceFileName.getValue();
            }
        }
        if ((flags & 7) != 0) {
            TextInputEditText textView = (TextInputEditText) this.firstView;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, text);
        }
        // Bit 4 is set only by invalidateAll(), so the click listener, text watcher and end-icon
        // action are attached once per full rebind.
        if ((flags & 4) != 0) {
            ((TextInputEditText) this.firstView).setOnClickListener(this.clickListener);
            TextInputEditText textView2 = (TextInputEditText) this.firstView;
            androidx.databinding.InverseBindingListener textWatcher = this.gpxTextWatcher;
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(textView2, textWatcher);
            TextInputLayout textLayout = (TextInputLayout) this.secondView;
            ClickAction clickListener = this.afterTextListener;
            // The end-icon helper takes a Kotlin function, so the lambda returns Unit after
            // running afterTextListener.
            FieldMapsUtils.setEndIconClickAction(textLayout, () -> { clickListener.run(); return kotlin.Unit.INSTANCE; });
        }
        // Runs after a view model change even when the model is null. In that case the hint
        // becomes null and the layout is disabled.
        if ((flags & 6) != 0) {
            TextInputLayout textLayout2 = (TextInputLayout) this.secondView;
            textLayout2.setHint(gpxHint);
            ((TextInputLayout) this.secondView).setEnabled(isEnabled);
        }
    }

    @Override
    public final void onEndIconClick() {
        // Performs the same action as onClick(): it posts the view model to navigationEvent, or
        // does nothing when there is no view model.
        GpxSimulatedGpsDeviceViewModel viewModel = (GpxSimulatedGpsDeviceViewModel) this.viewModel;
        boolean viewModelLiveDataNull = viewModel != null;
        if ((viewModelLiveDataNull)) {
            EventKt.postEvent(viewModel.navigationEvent, viewModel);
        }
    }

    @Override
    public final void onClick(View view, int flags) {
        // The int argument is the source id. Only one ClickListener, id 2, leads here, so the id
        // is not checked.
        GpxSimulatedGpsDeviceViewModel viewModel = (GpxSimulatedGpsDeviceViewModel) this.viewModel;

        boolean isViewModelNotNull = viewModel != null;
        if ((isViewModelNotNull)) {
            EventKt.postEvent(viewModel.navigationEvent, viewModel);
        }
    }
}
