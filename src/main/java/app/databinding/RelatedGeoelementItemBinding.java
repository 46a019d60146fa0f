/*
 * Binds one related feature row. setVariable stores a GeoFeatureElementItem, and executeBindings
 * observes its title and thumbnail live values in slots 0 and 1, copying their current values and
 * the item's label into the three views. A change to either observed value marks the binding dirty
 * and requests a rebind. The label is read again on each bind but is not observed. A tap on the
 * root invokes the current item's listener.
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
 * Binding of layout/related_geoelement_item.xml: a related feature, its symbol, its title once loaded and its
 * location; a tap opens its popup (the item's listener). Slots 0-1: the title and the symbol.
 */
public class RelatedGeoelementItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.thumbnailImageView, 1);
        VIEW_IDS.put(R.id.titleTextView, 2);
        VIEW_IDS.put(R.id.subtitleTextView, 3);
    }

    public final android.widget.ImageView thumbnailImageView;
    public final android.widget.TextView titleTextView;
    public final android.widget.TextView subtitleTextView;
    @Nullable
    public app.popup.related.GeoFeatureElementItem item;
    private boolean dirty = true;

    public RelatedGeoelementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0, and the thumbnail, title and subtitle views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected RelatedGeoelementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, one for the title and one for the thumbnail.
        super(2, root, bindingComponent);
        this.thumbnailImageView = (android.widget.ImageView) bindings[1];
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.subtitleTextView = (android.widget.TextView) bindings[3];
        root.setOnClickListener(view -> {
            if (item != null) {
                // The listener is fetched at tap time, so the item bound when the tap happens
                // decides what runs.
                item.getListener().invoke();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static RelatedGeoelementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RelatedGeoelementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_geoelement_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepted under any id when the value is a GeoFeatureElementItem; otherwise false, and
        // the current item is kept.
        if (variable instanceof app.popup.related.GeoFeatureElementItem) {
            item = (app.popup.related.GeoFeatureElementItem) variable;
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
        app.popup.related.GeoFeatureElementItem feature = item;
        updateLiveDataRegistration(0, feature != null ? feature.getTitle() : null);
        updateLiveDataRegistration(1, feature != null ? feature.getThumbnail() : null);
        titleTextView.setText(feature != null ? feature.getTitle().getValue() : null);
        // The label is a plain value, so a changed label appears only after a rebind triggered by
        // something else.
        subtitleTextView.setText(feature != null ? feature.getLabel() : null);
        // A null item or an unset thumbnail value clears the image instead of leaving a recycled
        // row's symbol.
        thumbnailImageView.setImageDrawable(feature != null ? feature.getThumbnail().getValue() : null);
    }
}
