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
 * Binding of layout/record_audio_fragment.xml: the views it names, found by id. The layout binds no expressions.
 */
public class RecordAudioFragmentBinding extends RecordAudioBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.content, 1);
        VIEW_IDS.put(R.id.snackbar_text, 2);
        VIEW_IDS.put(R.id.chronometer, 3);
        VIEW_IDS.put(R.id.seekBar, 4);
        VIEW_IDS.put(R.id.titleGroup, 5);
    }
    public final android.view.View content;
    public final android.widget.TextView snackbarText;
    public final androidx.constraintlayout.widget.Group titleGroup;
    @Nullable
    public app.editing.RecordAudioViewModel viewModel;

    public RecordAudioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected RecordAudioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Chronometer) bindings[3], (android.widget.SeekBar) bindings[4]);
        this.content = (android.view.View) bindings[1];
        this.snackbarText = (android.widget.TextView) bindings[2];
        this.titleGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static RecordAudioFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RecordAudioFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_audio_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.editing.RecordAudioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
