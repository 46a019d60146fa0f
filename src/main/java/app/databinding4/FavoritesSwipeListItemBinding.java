package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/favorites_swipe_list_item.xml: the favorite's name, its address (when the locator gives one), its coordinates and
 * its distance (its summary, shown when there is one), which follow the item's live data. A tap on the row passes its item to the item's listener.
 */
public class FavoritesSwipeListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.addressTextView, 2);
        VIEW_IDS.put(R.id.coordinatesTextView, 3);
        VIEW_IDS.put(R.id.distanceTextView, 4);
    }
    public final TextView titleTextView;
    public final TextView addressTextView;
    public final TextView coordinatesTextView;
    public final TextView distanceTextView;

    public FavoritesSwipeListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected FavoritesSwipeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(4, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.addressTextView = (TextView) bindings[2];
        this.coordinatesTextView = (TextView) bindings[3];
        this.distanceTextView = (TextView) bindings[4];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A tap on the row hands its favorite to the screen listing it (its listener).
        root.setOnClickListener(view -> { if (item != null && item.listener != null) item.listener.onAddressChanged(item); });
    }

    /** The favorite the row shows (variable 2, as the lists' adapters set it). */
    @Nullable
    public app.model.FavoriteItem item;

    public static FavoritesSwipeListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FavoritesSwipeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorites_swipe_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) return false;
        item = (app.model.FavoriteItem) variable;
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

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        titleTextView.setText(this.<String>value(0, item != null ? item.getName() : null));
        show(addressTextView, value(1, item != null ? item.getAddress() : null));
        show(coordinatesTextView, value(2, item != null ? item.getAddressResult() : null));
        show(distanceTextView, value(3, item != null ? item.summary : null));
    }

    /** The text, on a line shown only when there is one. */
    private static void show(TextView view, @Nullable String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private <V> V value(int localFieldId, @Nullable LiveData<?> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? (V) liveData.getValue() : null;
    }
}
