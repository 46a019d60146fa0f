/*
 * Extends ToolbarListBinding with the active receiver's row and the add button, both found with
 * findViewById rather than through mapBindings. Setting a view model requests a rebind. The first
 * executeBindings run that has a lifecycle owner starts observing deviceItems, and each value then
 * shows or hides the activeDevice row and binds that value into the nested TrackItemBinding. The
 * add button triggers the model's addDeviceEvents.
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
 * Binding of layout/location_provider_fragment.xml: its toolbar, divider and list (a ToolbarListBinding), the
 * active receiver's row over the list (the view model's deviceItems; a tap on it opens its menu) and the button
 * that adds a receiver (the view model's addDeviceEvents).
 */
public class LocationProviderFragmentBinding extends ToolbarListBinding {

    /**
     * Empty: mapBindings returns a one-slot array that the constructor never reads, since every
     * view is looked up by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public LocationProviderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    public final TrackItemBinding activeDevice;
    public final View addDeviceButton;
    /**
     * Set once observing starts and never cleared, so hasPendingBindings turns false after the
     * first run that has a lifecycle owner.
     */
    private boolean observing;

    protected LocationProviderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, root.findViewById(R.id.divider), (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView), bindingComponent);
        // The active row gets its own TrackItemBinding over that view, so its contents are bound
        // through that class.
        activeDevice = new TrackItemBinding(bindingComponent, root.findViewById(R.id.activeDevice));
        addDeviceButton = root.findViewById(R.id.addDeviceButton);
        addDeviceButton.setOnClickListener(view -> {
            if (viewModel != null) {
                app.dialog.host.EventKt.triggerEvent(viewModel.addDeviceEvents);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(app.profile.GpsDeviceListViewModel viewModel) {
        super.setViewModel(viewModel);
        requestRebind();
    }

    public static LocationProviderFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProviderFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_provider_fragment, parent, attachToParent, null);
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
        // True only while a model is set and deviceItems is not yet observed.
        return viewModel != null && !observing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The view model's active device is followed for the life of the view (no row while none is active).
        if (getLifecycleOwner() == null) {
            // Without a lifecycle owner nothing is observed and observing stays false, so the
            // binding keeps reporting pending work until a later run has an owner.
            return;
        }
        observing = true;
        viewModel.deviceItems.observe(getLifecycleOwner(), item -> {
            activeDevice.getRoot().setVisibility(item != null ? View.VISIBLE : View.GONE);
            // executePendingBindings writes the nested row at once instead of waiting for its own
            // scheduled rebind.
            activeDevice.setVariable(2, item);
            activeDevice.executePendingBindings();
        });
    }

    @Override
    public void bindContent() {
    }
}
