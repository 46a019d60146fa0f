/*
 * Gives the GPS details screen typed access to its toolbar and recycler view and holds its view
 * model for the screen's own code. Construction maps the inflated tree into an array by id, copies
 * the two views out of it and tags the root with the binding. Nothing in the layout is bound, so
 * setting the view model triggers no rebind and the binding hooks do nothing.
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
 * Binding of layout/gps_details_fragment.xml: the views the screen uses (toolbar, gpsDetailsRecyclerView), found by id, and its
 * view model. The layout binds no expressions.
 */
public class GpsDetailsFragmentBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.gps_details_recycler_view, 2);
    }

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView gpsDetailsRecyclerView;
    @Nullable
    public app.gps.GpsDetailsViewModel viewModel;

    public GpsDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indexes 0 to 2; a new id needs its own index below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected GpsDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.gpsDetailsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static GpsDetailsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (GpsDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gps_details_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.gps.GpsDetailsViewModel viewModel) {
        // Only stores the model, with no requestRebind, since no expression reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matching is by type rather than by variable id, so any GpsDetailsViewModel is accepted
        // whatever id it comes with; null and other objects are refused.
        if (variable instanceof app.gps.GpsDetailsViewModel) {
            setViewModel((app.gps.GpsDetailsViewModel) variable);
            return true;
        }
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
