/*
 * Fills one two-text row from a sync error item. The constructor maps the layout's views into
 * titleText and contentText. setItem stores the item and requests a rebind, and executeBindings
 * then copies the item's title and content into the two views. setVariable is the generic entry
 * point and routes variable id 2 to setItem.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/sync_error_item.xml: one titled row of the sync error report (map, area, user, errors ...).
 */
public class SyncErrorItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the two views take slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
        VIEW_IDS.put(R.id.contentText, 2);
    }
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;
    @Nullable
    public app.syncerror.SyncErrorItem item;

    public SyncErrorItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected SyncErrorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing on the item is observed. A change inside the
        // item shows only when setItem or another rebind runs executeBindings again.
        super(0, root, bindingComponent);
        this.titleText = (android.widget.TextView) bindings[1];
        this.contentText = (android.widget.TextView) bindings[2];
        root.setTag(null);
        // Tagging the root with this binding lets the data binding library return this same
        // instance when it looks the view up later.
        root.setTag(R.id.dataBinding, this);
    }

    public static SyncErrorItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SyncErrorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sync_error_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.syncerror.SyncErrorItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller learns that the variable is not part of this
        // layout.
        if (2 == variableId) {
            setItem((app.syncerror.SyncErrorItem) variable);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item sets both texts to null, so a row with no item shows no text left over from
        // before.
        titleText.setText(item != null ? item.title : null);
        contentText.setText(item != null ? item.content : null);
    }
}
