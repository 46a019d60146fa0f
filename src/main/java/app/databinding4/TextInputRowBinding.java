package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A value row of a receiver's detail list (simulated, simulated indoor and GPX devices): its text
 * input (first view, "binding_1") in its input layout (third view, the root), bound both ways to
 * the row item's text (mSecondView holds the item). The row classes say which text and label.
 */
public abstract class TextInputRowBinding extends BaseItemBinding {
    /** Writes typed text into the item's text. */
    public final InverseBindingListener inputCallback = () -> {
        MutableLiveData<String> text = text();
        if (text != null) {
            text.setValue(TextViewBindingAdapter.getTextString((TextView) mFirstView));
        }
    };

    protected TextInputRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextInputRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[0]);
        mFirstView.setTag(null);
        mThirdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        TextViewBindingAdapter.setTextWatcher((TextView) mFirstView, inputCallback);
    }

    /** The item's text the input shows and takes; null without an item. */
    protected abstract MutableLiveData<String> text();

    /** The row's label. */
    protected abstract CharSequence label();

    /** The label of a device's value: entry index of the string array labels (in its fields' order). */
    protected final CharSequence fieldLabel(int labels, int index) {
        return getRoot().getResources().getStringArray(labels)[index];
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        mSecondView = variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
        MutableLiveData<String> text = text();
        updateLiveDataRegistration(0, text);
        TextViewBindingAdapter.setText((TextView) mFirstView, text != null ? text.getValue() : null);
        ((TextInputLayout) mThirdView).setHint(mSecondView != null ? label() : null);
    }
}
