/*
 * Holds the identify screen's header views and an IdentifyViewModel whose titleState and
 * showingDetailsState are observed in slots 0 and 1. A change to either state marks the binding
 * dirty and schedules executeBindings. That copies the title into distanceTextView and shows the
 * view only while showingDetailsState is TRUE. The close, menu and tab views are only exposed
 * here, and callers wire their behaviour.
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
 * Binding of layout/dropped_pin_fragment.xml: the views the screen uses (closeButton, menuButton, tabLayout), found by id, and its
 * view model. While compass navigation is on (showingDetails) distanceTextView shows its title, the distance to the pin.
 * Slots 0-1: the title and showingDetails.
 */
public class DroppedPinFragmentBinding extends ViewDataBinding {

    /**
     * Maps view ids to the indices 1-4 that the constructor casts out of the mapBindings result.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.menuButton, 2);
        VIEW_IDS.put(R.id.tabLayout, 3);
        VIEW_IDS.put(R.id.distanceTextView, 4);
    }

    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageButton menuButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView distanceTextView;
    /**
     * Starts true, so the first pending-bindings pass binds even without a view model.
     */
    private boolean dirty = true;
    @Nullable
    private app.identify3.IdentifyViewModel viewModel;

    public DroppedPinFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected DroppedPinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(2, root, bindingComponent);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.menuButton = (android.widget.ImageButton) bindings[2];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[3];
        this.distanceTextView = (android.widget.TextView) bindings[4];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DroppedPinFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DroppedPinFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropped_pin_fragment, parent, attachToParent, null);
    }

    @Nullable
    public app.identify3.IdentifyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Replacing the view model invalidates everything, so the next pass re-registers both slots
     * against the new LiveData.
     */
    public void setViewModel(@Nullable app.identify3.IdentifyViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof app.identify3.IdentifyViewModel) {
            setViewModel((app.identify3.IdentifyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before binding, so a change that arrives during the pass sets the flag again.
        dirty = false;
        app.identify3.IdentifyViewModel pin = viewModel;
        // A null view model registers null, which drops the previous model's observers.
        updateLiveDataRegistration(0, pin != null ? pin.titleState : null);
        updateLiveDataRegistration(1, pin != null ? pin.showingDetailsState : null);
        distanceTextView.setText(pin != null ? pin.titleState.getValue() : null);
        // A null or FALSE value hides the view, and GONE also removes its space from the layout.
        distanceTextView.setVisibility(pin != null && Boolean.TRUE.equals(pin.showingDetailsState.getValue()) ? View.VISIBLE : View.GONE);
    }
}
