/*
 * Two-way binding between an edit text inside a TextInputLayout and a view model's deviceName
 * LiveData. executeBindings pushes the name, a hint and helper text onto the views, while
 * nameTextListener writes user edits back into deviceName. One mDirtyFlags word, changed only
 * while synchronized on the binding, records what changed: 0x1 the observed deviceName, 0x2 a new
 * view model, 0x4 a full invalidation. onFieldChange, setVariable and invalidateAll set bits and
 * request a rebind, and executeBindings clears the word and redraws only the parts whose bits were
 * set.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.GpxSimulatedDeviceViewModel;

public final class LocationNameBinding extends LocationNameBindingBase {

    public final InverseBindingListener nameTextListener;

    public long mDirtyFlags;

    public LocationNameBinding(
            DataBindingComponent databindingComponent,
            @androidx.annotation.NonNull
            View root
    ) {
        // mapBindings collects two view slots from root, with no includes and no id map; the
        // private constructor casts slot 0 to the input layout and slot 1 to the edit text.
        this(
                databindingComponent,
                root,
                mapBindings(
                        databindingComponent,
                        root,
                        2,
                        null,
                        null
                )
        );
    }

    // The views are mapped once and shared by the super call and the tags below
    private LocationNameBinding(
            DataBindingComponent databindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                databindingComponent,
                root,
                1,
                (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[0]
        );
        nameTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Writes the edited text back into viewModel.deviceName
                java.lang.String nameText = TextViewBindingAdapter.getTextString(editText);
                // viewModel
                app.profile.GpxSimulatedDeviceViewModel viewModel = (GpxSimulatedDeviceViewModel) mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.deviceName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName1 = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null view model or a null deviceName the edit is dropped, and nothing is
                // kept to apply later.
                if (viewModelJavaLangObjectNull) {

                    // if viewModel.deviceName  != null
                    boolean viewModelDeviceNameJavaLangObjectNull = false;
                    // viewModel.deviceName
                    viewModelDeviceName1 = viewModel.deviceName;

                    viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName1) != (null);
                    if (viewModelDeviceNameJavaLangObjectNull) {


                        // This fires the deviceName observer, which sets 0x1 and rebinds; the
                        // library setText then finds the same text already shown and leaves the
                        // field alone, which ends the round trip.
                        viewModelDeviceName1.setValue(nameText);
                    }
                }

            }
        };
        // invalidateAll below narrows this to 0x4 before the first pass.
        this.mDirtyFlags = 0xffffffffffffffffL;

        ((TextInputEditText) editText).setTag(null);
        ((TextInputLayout) inputLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeviceName0 = null;
        java.lang.String viewModelDeviceNameGetValue = null;
        java.lang.String nameLabel = null;
        java.lang.String nameHelperText = null;
        // Copying and clearing the flags under the lock means bits set during this pass start
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety

        // viewModel
        GpxSimulatedDeviceViewModel viewModel = (GpxSimulatedDeviceViewModel) mViewModel;
        // 0x7 is any of the three bits, so the name is re-read on every change; the labels need
        // only 0x6, because a deviceName change (0x1) cannot alter them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    nameLabel = viewModel.context.getString(R.string.location_provider_detail_simulated_name_label);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameLabel, "context.getString(R.stri\u2026ail_simulated_name_label)");
                }

                if (viewModel != null) {
                    nameHelperText = viewModel.context.getString(R.string.location_provider_detail_simulated_name_helper_text);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameHelperText, "context.getString(R.stri\u2026mulated_name_helper_text)");
                }
            }
            // viewModel.deviceName
            if (viewModel != null) {
                viewModelDeviceName0 = viewModel.deviceName;
            }
            // Observes the current deviceName as local field 0, so its changes arrive in
            // onFieldChange. With a null view model the null here stops observing the earlier
            // LiveData.
            updateLiveDataRegistration(0, viewModelDeviceName0);

            if (viewModelDeviceName0 != null) {
                viewModelDeviceNameGetValue = (java.lang.String) viewModelDeviceName0.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(editText, viewModelDeviceNameGetValue);
        }
        // The watcher is attached only on a full invalidation (0x4); a view-model swap keeps the
        // same listener, which reads mViewModel on each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, nameTextListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ((TextInputLayout) inputLayout).setHint(nameLabel);
            ((TextInputLayout) inputLayout).setHelperText(nameHelperText);
        }
    }

//    Listeners
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // fieldId 0 is the LiveData's whole-value change; returning true lets the library schedule
        // the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning replaces earlier bits, but 0x4 is inside every mask in executeBindings
            // (0x7, 0x6, 0x4), so no part is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

//    Set the variable to the holder
    @Override
    public final boolean setVariable(
            int variableId,
            @androidx.annotation.Nullable
            Object variable
    ) {
        boolean variableSet = true;
        // Id 2 is the view model and matches notifyPropertyChanged(2). A value of another type
        // throws ClassCastException, and any other id returns false so the caller knows it was not
        // taken.
        if (2 == variableId) {
            mViewModel = (app.profile.GpxSimulatedDeviceViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

}
