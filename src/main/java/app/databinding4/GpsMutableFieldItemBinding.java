/*
 * Binds one GPS detail row whose title, value and error state are LiveData on a
 * GpsMutableFieldItem. setItem stores the item and requests a rebind. executeBindings then
 * registers the three LiveData in local slots 0 to 2 and copies title and value into the text
 * views. It also picks the value colour: the error colour while inError holds true, otherwise the
 * colour the value view had when inflated. A change in any observed LiveData comes back through
 * onFieldChange and schedules another pass.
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
 * Binding of layout/gps_mutable_field_item.xml: a GPS detail whose title and value change (GpsMutableFieldItem); the
 * value shows in the error colour while the item is in error.
 */
public class GpsMutableFieldItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.gpsFieldTitle, 1);
        VIEW_IDS.put(R.id.gpsFieldValue, 2);
    }
    public final android.widget.TextView gpsFieldTitle;
    public final android.widget.TextView gpsFieldValue;
    /**
     * Captured in the constructor before any binding runs, so clearing the error restores the
     * layout's own colour.
     */
    private final int valueColor;
    @Nullable
    public app.gps.GpsMutableFieldItem item;

    public GpsMutableFieldItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected GpsMutableFieldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per LiveData registered in executeBindings; observing a fourth
        // value would need a larger count.
        super(3, root, bindingComponent);
        this.gpsFieldTitle = (android.widget.TextView) bindings[1];
        this.gpsFieldValue = (android.widget.TextView) bindings[2];
        this.valueColor = gpsFieldValue.getCurrentTextColor();
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static GpsMutableFieldItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (GpsMutableFieldItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gps_mutable_field_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.gps.GpsMutableFieldItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((app.gps.GpsMutableFieldItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // executePendingBindings skips executeBindings when this is false, so returning true lets
        // every pass rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning true makes the library request a rebind after any registered LiveData changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        updateLiveDataRegistration(0, item != null ? item.title : null);
        updateLiveDataRegistration(1, item != null ? item.value : null);
        updateLiveDataRegistration(2, item != null ? item.inError : null);
        gpsFieldTitle.setText(item != null ? item.title.getValue() : null);
        gpsFieldValue.setText(item != null && item.value != null ? item.value.getValue() : null);
        // Null or false both leave the normal colour; only a value equal to Boolean.TRUE selects
        // the error colour.
        boolean inError = item != null && item.inError != null && Boolean.TRUE.equals(item.inError.getValue());
        gpsFieldValue.setTextColor(inError ? androidx.core.content.ContextCompat.getColor(mRoot.getContext(), R.color.color_error) : valueColor);
    }
}
