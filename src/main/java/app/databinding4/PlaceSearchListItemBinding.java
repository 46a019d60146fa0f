/*
 * Binds a search result row to a SearchListItem whose title, subtitle, icon and coordinate text
 * are LiveData. setVariable stores the item and requests a rebind; executeBindings then registers
 * each of the four LiveData under local ids 0 to 3 and copies their current values into the views.
 * Once these are observed, a change to any of them reaches onFieldChange, which always answers
 * true, so the row is rebound. The click listener reads the item at tap time, so a recycled row
 * calls the item it currently holds.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;

import app.placesearch.SearchListItem;

/**
 * Binding of layout/place_search_list_item.xml: a place, coordinate or feature result row: the
 * item's icon, title, subtitle and distance text, which follow the item's live data; a tap on the row
 * is the item's click.
 */
public class PlaceSearchListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iconView, 1);
        VIEW_IDS.put(R.id.titleText, 2);
        VIEW_IDS.put(R.id.subtitleText, 3);
        // The view with id countText lands in slot 4, which becomes distanceText.
        VIEW_IDS.put(R.id.countText, 4);
    }
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView distanceText;
    /** The row's result (variable 2, as the results adapters set it). */
    @Nullable
    public SearchListItem item;

    public PlaceSearchListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected PlaceSearchListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four matches the local field ids 0 to 3 that executeBindings registers.
        super(4, root, bindingComponent);
        this.iconView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.distanceText = (TextView) bindings[4];
        root.setOnClickListener(view -> {
            if (item != null) item.onClick();
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PlaceSearchListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PlaceSearchListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.place_search_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) return false;
        item = (SearchListItem) variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, so every executePendingBindings call runs executeBindings again even when
        // nothing changed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        SearchListItem item = this.item;
        // With a null item each value is null. That clears the views and passes null to the
        // registration, which drops any earlier LiveData watched under that id.
        CharSequence title = value(0, item != null ? item.getTitle() : null);
        String subtitle = value(1, item != null ? item.getSubtitle() : null);
        Drawable icon = value(2, item != null ? item.getIcon() : null);
        String distance = value(3, item != null ? item.getCoordinateText() : null);
        titleText.setText(title);
        subtitleText.setText(subtitle);
        iconView.setImageDrawable(icon);
        distanceText.setText(distance);
    }

    @SuppressWarnings("unchecked")
    private <V> V value(int localFieldId, @Nullable LiveData<?> liveData) {
        // Registering before reading means a later change to this LiveData triggers a rebind. The
        // unchecked cast relies on the caller to name the right value type.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? (V) liveData.getValue() : null;
    }
}
