/*
 * Exposes the legend screen's header button, legend list and footer button, and holds its
 * LegendViewModel. The constructor maps the inflated tree into a four-slot array by id, keeps the
 * three views and tags the root with this binding. The layout binds no expressions, so setting the
 * view model only stores it and the binding hooks leave every pass empty.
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
 * Binding of layout/legend_fragment.xml: the views the screen uses, found by id, and viewModel. The list shows the map's legend.
 */
public class LegendFragmentBinding extends ViewDataBinding {

    /**
     * Ids map to slots 1 to 3 because slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.headerButton, 1);
        VIEW_IDS.put(R.id.legendRecyclerView, 2);
        VIEW_IDS.put(R.id.footerButton, 3);
    }
    public final com.google.android.material.button.MaterialButton headerButton;
    public final androidx.recyclerview.widget.RecyclerView legendRecyclerView;
    public final com.google.android.material.button.MaterialButton footerButton;
    @Nullable
    public app.legend.LegendViewModel viewModel;

    public LegendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed for indexes 0 to 3; this count must grow with VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected LegendFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.headerButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.legendRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.footerButton = (com.google.android.material.button.MaterialButton) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LegendFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LegendFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.legend_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.legend.LegendViewModel viewModel) {
        // Only stored; no rebind is requested since no expression reads the model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted; the cast then throws ClassCastException for a non-null
        // value of another type, while null is stored as is.
        if (4 == variableId) {
            setViewModel((app.legend.LegendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, as no bound expressions exist.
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
