/*
 * Binds the favorites header in the search results to a FavoritesHeader. Unlike the item bindings,
 * it writes the views directly in setVariable instead of scheduling a rebind, so executeBindings
 * is empty and nothing is observed. The views change only when the header is set again. The
 * show-all button reads the header at tap time and invokes its onClick.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.placesearch.FavoritesHeader;

/**
 * Binding of layout/favorites_list_header.xml: the header of the favorites among the search
 * results: its title, and while more favorites exist than are shown (showCount) a button that hands
 * its tap to the header's onClick (all favorites).
 */
public class FavoritesListHeaderBinding extends ViewDataBinding {

    /**
     * Two named views sit in slots 1 and 2, so the constructor asks for an array of 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
        VIEW_IDS.put(R.id.showAllButton, 2);
    }
    public final TextView titleText;
    public final Button showAllButton;
    /** The header (variable 2, as the results adapter sets it). */
    @Nullable
    public FavoritesHeader item;

    public FavoritesListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected FavoritesListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots, because the title and showCount are plain fields read once per
        // setVariable.
        super(0, root, bindingComponent);
        this.titleText = (TextView) bindings[1];
        this.showAllButton = (Button) bindings[2];
        showAllButton.setOnClickListener(view -> {
            // Does nothing if tapped before a header is set or after it is cleared.
            if (item != null) item.onClick.invoke();
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static FavoritesListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FavoritesListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorites_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) return false;
        // The cast throws ClassCastException for a value of another type; null is allowed, clears
        // the title and hides the button.
        item = (FavoritesHeader) variable;
        titleText.setText(item != null ? item.title : null);
        // GONE rather than INVISIBLE, so the hidden button takes no space. A null header or
        // showCount false hides it, and showCount true shows it.
        showAllButton.setVisibility(item != null && item.showCount ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False because setVariable has already written the views, leaving nothing pending.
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
