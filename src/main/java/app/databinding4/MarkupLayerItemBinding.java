/*
 * Binds one markup layer row to a MarkupItem. The item's title and checked values are live data
 * registered in slots 0 and 1, so their changes rebind the row; enabled is read only when bindings
 * run. Clicks travel the other way: the row or its radio button posts the item itself as an Event
 * to selectableItems, and the options button posts the clicked view to viewData. Each click does
 * something only while an item is set.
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
 * Binding of layout/markup_layer_item.xml: a markup layer row (or the "none" row): its check mark, title and, for a layer, its options button. Tapping the row selects the item; the options button hands its own view over as the anchor of the layer's menu.
 */
public class MarkupLayerItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.markupLayerCheck, 1);
        VIEW_IDS.put(R.id.markupLayerTitle, 2);
        VIEW_IDS.put(R.id.markupLayerOptions, 3);
    }
    public final android.widget.RadioButton markupLayerCheck;
    public final android.widget.TextView markupLayerTitle;
    public final android.widget.ImageButton markupLayerOptions;
    @Nullable
    public markup.MarkupItem item;

    public MarkupLayerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected MarkupLayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, filled in executeBindings by title (slot 0) and checked (slot 1).
        super(2, root, bindingComponent);
        this.markupLayerCheck = (android.widget.RadioButton) bindings[1];
        this.markupLayerTitle = (android.widget.TextView) bindings[2];
        this.markupLayerOptions = (android.widget.ImageButton) bindings[3];
        // One listener serves both the row and the radio button, so either tap posts the same
        // selection event; a tap before setItem does nothing.
        View.OnClickListener select = view -> {
            if (item != null) {
                item.selectableItems.setValue(new app.dialog.host.Event<>(item));
            }
        };
        root.setOnClickListener(select);
        markupLayerCheck.setOnClickListener(select);
        // Posts the button's own view, wrapped in an Event, so whoever observes viewData gets the
        // view to anchor to.
        markupLayerOptions.setOnClickListener(view -> {
            if (item != null) {
                item.viewData.setValue(new app.dialog.host.Event<>(view));
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static MarkupLayerItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MarkupLayerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.markup_layer_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable markup.MarkupItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item's variable id here is 2; other ids return false.
        if (2 == variableId) {
            setItem((markup.MarkupItem) variable);
            return true;
        }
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
        // Returning true for any change makes every update of title or checked mark the binding
        // dirty and schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registering again on each pass moves the observer to the current item's live data;
        // passing null once the item is gone drops the old observer.
        updateLiveDataRegistration(0, item != null ? item.title : null);
        updateLiveDataRegistration(1, item != null ? item.checked : null);
        markupLayerTitle.setText(item != null ? item.title.getValue() : null);
        // Only an explicit TRUE checks the button; a null or false value leaves it unchecked.
        markupLayerCheck.setChecked(item != null && Boolean.TRUE.equals(item.checked.getValue()));
        // With no item, or an item whose enabled is false, the options button is GONE and takes no
        // space in the row.
        markupLayerOptions.setVisibility(item != null && item.enabled ? View.VISIBLE : View.GONE);
    }
}
