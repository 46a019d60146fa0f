/*
 * Binds one action-sheet row to an ActionSheetItem. setVariable stores the item and requests a
 * rebind. executeBindings copies the item's title, icon, subtitle and content description into the
 * views and watches its enabled live data. The root's click listener forwards taps to whichever
 * item is bound at that moment.
 */
package bindings;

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

import app.search2.ActionSheetItem;

/**
 * Binding of layout/action_list_item.xml: a row of an action sheet: the item's icon, title and
 * subtitle; the row is enabled as the item's enabled live data says, and a tap on it is the item's
 * click.
 */
public class ActionListItemBinding extends ViewDataBinding {

    /**
     * These numbers are indexes into the array that mapBindings fills, which is why the
     * constructor reads bindings[1] to bindings[3] and asks for 4 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iconView, 1);
        VIEW_IDS.put(R.id.titleText, 2);
        VIEW_IDS.put(R.id.subtitleText, 3);
    }
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    /** The row's action (variable 2, as ActionSheetFragment's adapter sets it). */
    @Nullable
    public ActionSheetItem item;

    public ActionListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected ActionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, which holds the item's enabled live
        // data registered in executeBindings.
        super(1, root, bindingComponent);
        this.iconView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        // The item field is read at tap time, so a row reused for another item clicks the new
        // item. With no item bound, a tap does nothing.
        root.setOnClickListener(view -> {
            if (item != null) item.onClick(view);
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static ActionListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ActionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.action_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 2, the item, is accepted. Any other id returns false to tell the caller
        // the variable was not set here.
        if (variableId != 2) return false;
        item = (ActionSheetItem) variable;
        requestRebind();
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

    /**
     * Returning true for a change of the watched enabled live data makes the binding rebind, so
     * the row's enabled state follows the live value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        ActionSheetItem item = this.item;
        // Registering null when there is no item drops the previous item's observer, so a reused
        // row stops following the old enabled state.
        updateLiveDataRegistration(0, item != null ? item.enabled : null);
        titleText.setText(item != null ? item.title : null);
        iconView.setImageDrawable(item != null ? item.icon : null);
        // The icon and subtitle become GONE when absent, so the row shrinks instead of leaving
        // blank space.
        iconView.setVisibility(item != null && item.icon != null ? View.VISIBLE : View.GONE);
        subtitleText.setText(item != null ? item.subtitle : null);
        subtitleText.setVisibility(item != null && item.subtitle != null ? View.VISIBLE : View.GONE);
        getRoot().setContentDescription(item != null ? item.contentDescription : null);
        // A row is disabled only when its enabled live data holds false. No item, no live data or
        // a null value all leave the row enabled.
        getRoot().setEnabled(item == null || item.enabled == null || !Boolean.FALSE.equals(item.enabled.getValue()));
    }
}
