/*
 * Binds one related-table row. setVariable stores a RelatedRecord, and executeBindings registers
 * the record's count and propertiesLoaded live values in slots 0 and 1, writes the section header
 * text, and enables the root only once loading is confirmed. When either live value changes,
 * onFieldChange marks the binding dirty and requests a rebind, so the text and the enabled state
 * follow the record. The click listener reads the item at tap time, so it always acts on the
 * record currently bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_details_related_record.xml: the popup's row of one related table, its title and, once
 * counted, the number of related records; the row is enabled once counted, and a tap opens the records
 * (RelatedRecord.onClick). Slots 0-1: the count and the loaded flag.
 */
public class PopupDetailsRelatedRecordBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
    }

    public final android.widget.TextView titleTextView;
    @Nullable
    public app.popup.related.RelatedRecord item;
    private boolean dirty = true;

    public PopupDetailsRelatedRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected PopupDetailsRelatedRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching the two updateLiveDataRegistration calls in
        // executeBindings.
        super(2, root, bindingComponent);
        this.titleTextView = (android.widget.TextView) bindings[1];
        root.setOnClickListener(view -> {
            if (item != null) {
                item.onClick();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsRelatedRecordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsRelatedRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_related_record, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Acceptance depends on the value's type alone. A null or foreign value returns false and
        // keeps the current record.
        if (variable instanceof app.popup.related.RelatedRecord) {
            item = (app.popup.related.RelatedRecord) variable;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        app.popup.related.RelatedRecord record = item;
        // Registering null for a slot drops the observer on the previous record's value, so a
        // recycled row stops reacting to that record.
        updateLiveDataRegistration(0, record != null ? record.count : null);
        updateLiveDataRegistration(1, record != null ? record.propertiesLoaded : null);
        titleTextView.setText(record != null ? app.popup.related.RelatedRecord.getSectionHeaderText(record) : null);
        // The row is enabled only when the loaded flag holds Boolean.TRUE. A null or false value,
        // or no record at all, leaves it disabled, and a disabled view does not deliver taps as
        // clicks.
        getRoot().setEnabled(record != null && Boolean.TRUE.equals(record.propertiesLoaded.getValue()));
    }
}
