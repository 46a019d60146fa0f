/*
 * Binds the audio recording screen to a RecordAudioViewModel. The constructor maps nine views,
 * passes the chronometer and seek bar to the base class, and wires the record, stop and keep
 * buttons to startRecording, stopRecording and saveRecording. setViewModel stores the model and
 * requests a rebind. executeBindings observes three of the model's LiveData fields and derives the
 * title text and each button's enabled state from their current values. Because onFieldChange
 * returns true, a change to any of them triggers another rebind.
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
 * Binding of layout/record_audio_fragment.xml (the audio recorder): its title, and the record,
 * stop and keep buttons, each handed to the view model. Record is enabled while nothing is being
 * recorded, stop while a recording runs, keep once a recording is made.
 */
public class RecordAudioFragmentBinding extends RecordAudioBinding {

    /**
     * Slots 1 to 9 of a ten-slot bindings array; slots 3 and 4 go to the base class.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.content, 1);
        VIEW_IDS.put(R.id.snackbar_text, 2);
        VIEW_IDS.put(R.id.chronometer, 3);
        VIEW_IDS.put(R.id.seekBar, 4);
        VIEW_IDS.put(R.id.titleGroup, 5);
        VIEW_IDS.put(R.id.recordTitle, 6);
        VIEW_IDS.put(R.id.recordButton, 7);
        VIEW_IDS.put(R.id.stopButton, 8);
        VIEW_IDS.put(R.id.keepButton, 9);
    }
    public final android.view.View content;
    public final android.widget.TextView snackbarText;
    public final androidx.constraintlayout.widget.Group titleGroup;
    public final android.widget.TextView recordTitle;
    public final android.widget.Button recordButton;
    public final android.widget.Button stopButton;
    public final android.widget.Button keepButton;
    @Nullable
    public app.editing.RecordAudioViewModel viewModel;

    public RecordAudioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    protected RecordAudioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, used as 0 for title, 1 for keepRecording and 2 for isEnabled.
        super(bindingComponent, root, 3, (android.widget.Chronometer) bindings[3], (android.widget.SeekBar) bindings[4]);
        this.content = (android.view.View) bindings[1];
        this.snackbarText = (android.widget.TextView) bindings[2];
        this.titleGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.recordTitle = (android.widget.TextView) bindings[6];
        this.recordButton = (android.widget.Button) bindings[7];
        this.stopButton = (android.widget.Button) bindings[8];
        this.keepButton = (android.widget.Button) bindings[9];
        // Each listener reads viewModel when clicked, so it follows later setViewModel calls and
        // does nothing while the model is null.
        recordButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.startRecording();
            }
        });
        stopButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.stopRecording();
            }
        });
        keepButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.saveRecording();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static RecordAudioFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RecordAudioFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_audio_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.editing.RecordAudioViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; the view model can only be set through setViewModel.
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
        // Local copy so every expression below sees the same model.
        app.editing.RecordAudioViewModel model = viewModel;
        updateLiveDataRegistration(0, model != null ? model.title : null);
        updateLiveDataRegistration(1, model != null ? model.keepRecording : null);
        updateLiveDataRegistration(2, model != null ? model.isEnabled : null);
        // True only when a model exists and keepRecording holds TRUE; a null or unset value counts
        // as false.
        boolean recording = model != null && Boolean.TRUE.equals(model.keepRecording.getValue());
        recordTitle.setText(model != null ? (CharSequence) model.title.getValue() : null);
        // With keepRecording TRUE, record is disabled and stop and keep are enabled; with it
        // false, record is enabled, stop is disabled and keep follows isEnabled; with no model all
        // three are disabled.
        recordButton.setEnabled(model != null && !recording);
        stopButton.setEnabled(recording);
        // && binds tighter than ||, so this reads as recording, or a model present with isEnabled
        // TRUE.
        keepButton.setEnabled(recording || model != null && Boolean.TRUE.equals(model.isEnabled.getValue()));
    }
}
