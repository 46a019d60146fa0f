/*
 * Keeps the streaming settings text input and the view model's distanceText LiveData in step in
 * both directions. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then registers distanceText in slot 0, copies its value into the input and, on
 * an invalidateAll pass, attaches the text watcher. LiveData changes come back through
 * onFieldChange as bit 0x4, and typed text flows back through textInputInverseListener. The cancel
 * and save buttons are only exposed for the screen to wire.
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
 * Binding of streaming_settings_fragment.xml: the views the screen uses, found by id, and its view
 * model. The text input shows the view model's distanceText and writes typed text back to it.
 */
public final class StreamingSettingsFragmentBinding extends ViewDataBinding {

    /**
     * Each number is the button's or input's position in the mapBindings array; slot 0 is the
     * root.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textInput, 1);
        VIEW_IDS.put(R.id.cancelButton, 2);
        VIEW_IDS.put(R.id.saveButton, 3);
    }
    public final com.google.android.material.textfield.TextInputEditText textInput;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    @Nullable
    public app.profile.StreamingSettingsViewModel viewModel;
    /** Writes typed text back into viewModel.distanceText; skipped without a view model. */
    public final androidx.databinding.InverseBindingListener textInputInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The field is read when the listener fires, so a view model set later is written to
            // without attaching a new watcher.
            app.profile.StreamingSettingsViewModel viewModel = StreamingSettingsFragmentBinding.this.viewModel;
            if (viewModel != null && viewModel.distanceText != null) {
                // getTextString returns the input's current text, and setValue needs the main
                // thread, where text watchers run.
                viewModel.distanceText.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput));
            }
        }
    };
    /**
     * Starting at -1 marks everything dirty before the constructor's invalidateAll narrows it to
     * 0x2.
     */
    public long dirtyFlags = -1;

    public StreamingSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private StreamingSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 observes viewModel.distanceText.
        super(1, root, bindingComponent);
        this.textInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.cancelButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.saveButton = (com.google.android.material.button.MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting 0x2 here makes the first executeBindings both fill the text and attach the
        // watcher.
        invalidateAll();
    }

    public static StreamingSettingsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (StreamingSettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.streaming_settings_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.StreamingSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id setVariable routes to setViewModel.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.StreamingSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, leaving only 0x2, which triggers every branch of
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is viewModel.distanceText.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 makes the next pass re-read distanceText. Returning true tells
                // ViewDataBinding to schedule that rebind.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // 0x1 a new viewModel, 0x2 invalidateAll, 0x4 a distanceText change.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.profile.StreamingSettingsViewModel viewModel = this.viewModel;
        // The 0x7 mask covers all three causes. Example: after a distanceText change alone the
        // flags are 0x4, and 0x4 & 0x7 is 0x4, so the text is refreshed. 0x4 & 0x2 is 0, though,
        // so no watcher is attached again.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> distanceText = viewModel != null ? viewModel.distanceText : null;
            // This moves slot 0 onto the current view model's distanceText and drops the previous
            // one. A null view model leaves nothing observed.
            updateLiveDataRegistration(0, distanceText);
            // TextViewBindingAdapter.setText skips text equal to what is shown, so a value just
            // typed and written back does not reset the input or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textInput, distanceText != null ? distanceText.getValue() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached only on a 0x2 pass, which the constructor and any later
            // invalidateAll produce. A new view model needs no new watcher because the listener
            // reads the field when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(textInput, textInputInverseListener);
        }
    }
}
