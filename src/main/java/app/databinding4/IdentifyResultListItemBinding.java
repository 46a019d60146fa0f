/*
 * Binds one identify result row to a PopupResultViewModel. setVariable stores the model and
 * requests a rebind. executeBindings registers the model's details and summary LiveData in local
 * slots 0 and 1 and copies their current values into the title and subtitle views. A change to
 * either LiveData reaches onFieldChange, which marks the row dirty and schedules another pass. A
 * tap on the row calls the model's listener with that model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.identify.results.PopupResultViewModel;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/identify_result_list_item.xml: a popup result row. Its first line shows the
 * feature's popup title (details), its second the summary; a tap selects the popup. Slots: 0
 * details, 1 summary.
 */
public class IdentifyResultListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.subtitleTextView, 2);
    }

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    @Nullable
    public PopupResultViewModel viewModel;
    /**
     * True from creation and after any change, false once executeBindings runs; hasPendingBindings
     * returns it.
     */
    private boolean dirty = true;

    public IdentifyResultListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected IdentifyResultListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two LiveData registrations, ids 0 and 1.
        super(2, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.subtitleTextView = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(view -> {
            // Read when the tap happens, so a recycled row rebound to another model reports that
            // model without a new listener; with no model or no listener the tap does nothing.
            PopupResultViewModel item = viewModel;
            if (item != null && item.listener != null) item.listener.onPopupSelected(item);
        });
    }

    public static IdentifyResultListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (IdentifyResultListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.identify_result_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof PopupResultViewModel) {
            viewModel = (PopupResultViewModel) variable;
            dirty = true;
            requestRebind();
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
        // True asks the library to rebind, so the new details or summary text appears.
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PopupResultViewModel item = viewModel;
        // Registering again on each pass moves the observer off the previous model's LiveData when
        // the row is rebound; a null item drops it.
        updateLiveDataRegistration(0, item != null ? item.details : null);
        updateLiveDataRegistration(1, item != null ? item.summary : null);
        TextViewBindingAdapter.setText(titleTextView, item != null ? (CharSequence) item.details.getValue() : null);
        TextViewBindingAdapter.setText(subtitleTextView, item != null ? (CharSequence) item.summary.getValue() : null);
    }
}
