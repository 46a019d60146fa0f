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
 * Binding of layout/favorites_list_item.xml: its root view (the layout names no other view). A tap on the row passes its item to the item's listener.
 */
public class FavoritesListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public FavoritesListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected FavoritesListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A tap on the row hands its favorite to the screen listing it (its listener).
        root.setOnClickListener(view -> { if (item != null && item.listener != null) item.listener.onAddressChanged(item); });
    }

    /** The favorite the row shows (variable 2, as the lists' adapters set it). */
    @Nullable
    public app.model.FavoriteItem item;

    public static FavoritesListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FavoritesListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorites_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) return false;
        item = (app.model.FavoriteItem) variable;
        // The row shows the favorite's name.
        if (getRoot() instanceof android.widget.TextView) ((android.widget.TextView) getRoot()).setText(item != null ? item.getName().getValue() : null);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
