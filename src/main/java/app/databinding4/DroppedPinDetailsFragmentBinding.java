/*
 * Shows a dropped pin's title and coordinates, both LiveData of the view model, observed in slots
 * 0 and 1. A tap on either row becomes a copy request: it reads that LiveData's current value,
 * pairs it with a localized label and posts it as a CopyData event on the view model's
 * mutableResult. A dirty flag tracks whether a rebind is pending. setViewModel and every observed
 * change set the flag, and executeBindings clears it.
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
 * Binding of layout/dropped_pin_details_fragment.xml: the pin's title (its address) and coordinates from its view model,
 * each copied by a tap on its row (the view model's result, which the screen puts on the clipboard), and the actions'
 * list (recyclerView). Slots 0-1: the title and the coordinates.
 */
public class DroppedPinDetailsFragmentBinding extends ViewDataBinding {

    /**
     * Indices 1-5 of the mapBindings result; indices 4 and 5 are the tappable containers, which
     * get click listeners but no fields.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recyclerView, 1);
        VIEW_IDS.put(R.id.titleTextView, 2);
        VIEW_IDS.put(R.id.coordinatesTextView, 3);
        VIEW_IDS.put(R.id.addressContainer, 4);
        VIEW_IDS.put(R.id.coordinatesContainer, 5);
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView coordinatesTextView;
    /**
     * Starts true, so the first executePendingBindings runs a full bind even before a view model
     * is set.
     */
    private boolean dirty = true;
    @Nullable
    public app.identify3.DroppedPinViewModel viewModel;

    public DroppedPinDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected DroppedPinDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(2, root, bindingComponent);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.coordinatesTextView = (android.widget.TextView) bindings[3];
        ((View) bindings[4]).setOnClickListener(view -> copy(R.string.address_title_text, viewModel == null ? null : viewModel.title));
        ((View) bindings[5]).setOnClickListener(view -> copy(R.string.coordinates_title_text, viewModel == null ? null : viewModel.data));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DroppedPinDetailsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DroppedPinDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropped_pin_details_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.identify3.DroppedPinViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /** Hands the row's text, under its label, to the view model's copy result. */
    private void copy(int label, @Nullable androidx.lifecycle.LiveData<?> text) {
        // Without a view model or a LiveData there is nothing to post to, so the tap is ignored.
        if (viewModel == null || text == null) return;
        Object value = text.getValue();
        // A LiveData with no value yet still posts, with an empty string as the text; for example,
        // an unresolved address copies "" under the address label.
        app.dialog.host.EventKt.postEvent(viewModel.mutableResult, new app.identify3.DroppedPinViewModel.CopyData(
                getRoot().getResources().getString(label), value == null ? "" : value.toString()));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The match is on the value's type; variableId is not consulted.
        if (variable instanceof app.identify3.DroppedPinViewModel) {
            setViewModel((app.identify3.DroppedPinViewModel) variable);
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
        // The flag is cleared first, so a change signalled while binding marks the binding dirty
        // again instead of being lost.
        dirty = false;
        app.identify3.DroppedPinViewModel pin = viewModel;
        updateLiveDataRegistration(0, pin != null ? pin.title : null);
        updateLiveDataRegistration(1, pin != null ? pin.data : null);
        // The cast needs title to hold a CharSequence; a String value passes it, and a null value
        // clears the view.
        titleTextView.setText(pin != null ? (CharSequence) pin.title.getValue() : null);
        coordinatesTextView.setText(pin != null ? (CharSequence) pin.data.getValue() : null);
    }
}
