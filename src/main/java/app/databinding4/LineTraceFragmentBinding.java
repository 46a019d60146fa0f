/*
 * Inflates the line trace fragment layout and wraps its root view. The binding takes no variables
 * and has nothing to write, so each binding hook is empty or reports no work.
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
 * Binding of layout/line_trace_fragment.xml: its root view (the layout names no other view). The layout binds no expressions.
 */
public class LineTraceFragmentBinding extends ViewDataBinding {

    /**
     * Empty, so mapBindings has no ids to look up in the one-slot array it returns, and the
     * constructor reads nothing from that array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public LineTraceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected LineTraceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root
     * itself.
     */
    public static LineTraceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LineTraceFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LineTraceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.line_trace_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id and value, so callers learn that nothing here can be set.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False because executeBindings has nothing to write.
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
