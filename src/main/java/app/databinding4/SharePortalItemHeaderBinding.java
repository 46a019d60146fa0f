/*
 * Binds a share-screen section header to a TitledItem, writing its title into one text view. The
 * item arrives only through setVariable with id 2, which stores it and requests a rebind.
 * executeBindings then copies the title; nothing is observed, so a later title change needs
 * another rebind.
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

import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/share_portal_item_header.xml: a section header of the share screen ("Share with", "Groups"),
 * showing its title.
 */
public class SharePortalItemHeaderBinding extends ViewDataBinding {

    /**
     * Slot 1 of a two-slot bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
    }
    public final TextView titleTextView;
    @Nullable
    public TitledItem item;

    public SharePortalItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected SharePortalItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots.
        super(0, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SharePortalItemHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SharePortalItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_portal_item_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // There is no setter; writing the public field directly stores the item without
            // requesting a rebind.
            this.item = (TitledItem) variable;
            requestRebind();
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
        // Returns false since no field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null item clears the text rather than keeping the last title.
        titleTextView.setText(item != null ? item.title : null);
    }
}
