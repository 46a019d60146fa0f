/*
 * Binds a share choice row to a SelectableItem and keeps its check box and the item's expanded
 * LiveData in step both ways. executeBindings observes expanded in slot 0 and copies the title and
 * checked state into the box. The box's listener writes user changes back, and a tap anywhere on
 * the row toggles the box.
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
 * Binding of layout/share_portal_item_list_item.xml: a share choice (the organization, everyone, or a group) with its
 * check box; the box follows and sets the item's expanded state, which the share reads.
 */
public class SharePortalItemListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.shareItemCheck, 1);
    }
    public final android.widget.CheckBox shareItemCheck;
    @Nullable
    public markup.SelectableItem item;

    public SharePortalItemListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected SharePortalItemListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for expanded.
        super(1, root, bindingComponent);
        this.shareItemCheck = (android.widget.CheckBox) bindings[1];
        shareItemCheck.setOnCheckedChangeListener((button, checked) -> {
            // The equality test stops writes of a value expanded already holds, so the setChecked
            // call in executeBindings does not echo back. Unchecking while expanded is TRUE sets
            // it to false, onFieldChange rebinds, and setChecked(false) then changes nothing.
            if (item != null && !Boolean.valueOf(checked).equals(item.expanded.getValue())) {
                item.expanded.setValue(checked);
            }
        });
        // Toggling goes through the same listener, so a row tap updates expanded too.
        root.setOnClickListener(view -> shareItemCheck.toggle());
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SharePortalItemListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SharePortalItemListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_portal_item_list_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable markup.SelectableItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((markup.SelectableItem) variable);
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
        updateLiveDataRegistration(0, item != null ? item.expanded : null);
        shareItemCheck.setText(item != null ? item.title : null);
        // A null item or a null expanded value shows the box unchecked.
        shareItemCheck.setChecked(item != null && Boolean.TRUE.equals(item.expanded.getValue()));
    }
}
