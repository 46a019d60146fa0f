/*
 * Binds one selectable list row. The views are found through VIEW_IDS and passed to
 * ThumbnailBaseBinding, and setting the item requests a rebind. executeBindings then observes the
 * item's three LiveData and copies their current values into the row, so a later change to any of
 * them rebinds the row again.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.SelectableItem;

/**
 * Binding of layout/selectable_list_item.xml: a row of a selectable list: the item's icon and text,
 * which follow its live data, and the overlay with its check mark while the item is selected (the
 * list's item click listener takes the row's tap).
 */
public class SelectableListItemBinding extends ThumbnailBaseBinding {

    /**
     * Maps each view id to its index in the array that mapBindings fills. The constructor reads
     * indexes 1 to 4 in that order, and 5, one more than the highest index, is the array size.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imageView, 1);
        VIEW_IDS.put(R.id.overlayImage, 2);
        VIEW_IDS.put(R.id.overlayView, 3);
        VIEW_IDS.put(R.id.captionView, 4);
    }

    public SelectableListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected SelectableListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[4]);
        // Clearing the layout tag and storing this binding under R.id.dataBinding lets the binding
        // be found from the root view later.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SelectableListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SelectableListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.selectable_list_item, parent, attachToParent, null);
    }

    @Override
    public void setViewModel(SelectableItem viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4, the item, is accepted, and a value of another type fails the cast.
        if (variableId != 4) return false;
        setViewModel((SelectableItem) variable);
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
        // Any change of an observed LiveData counts, so each one leads to a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        SelectableItem item = viewModel;
        // Slots 0 to 2 follow the text, icon and selected LiveData, registered before their values
        // are read. A null item passes null, which drops the old observation.
        updateLiveDataRegistration(0, item != null ? item.text : null);
        updateLiveDataRegistration(1, item != null ? item.icon : null);
        updateLiveDataRegistration(2, item != null ? item.selected : null);
        captionView.setText(item != null ? item.text.getValue() : null);
        captionView.setTypeface(null, item != null && item.highlighted ? Typeface.BOLD : Typeface.NORMAL);
        imageView.setImageDrawable(item != null ? item.icon.getValue() : null);
        // A selected LiveData holding null or false counts as unselected, so the overlay and check
        // mark become GONE, not INVISIBLE.
        boolean selected = item != null && Boolean.TRUE.equals(item.selected.getValue());
        overlayView.setVisibility(selected ? View.VISIBLE : View.GONE);
        overlayImage.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
