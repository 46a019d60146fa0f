/*
 * Binds a search result row to a SearchItem: executeBindings copies its title and icon into the
 * two views, and a tap on the row calls its onClick. The item is stored by the base class's
 * setItem, which requests no rebind. The row therefore changes only when pending bindings run,
 * such as through runPendingBindings.
 */
package app.databinding4;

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

import app.placesearch.SearchItem;

/**
 * Binding of layout/simple_search_list_item.xml: a suggestion or recent search row (also inside the
 * swipe row of a recent search): the item's icon and title; a tap on the row is the item's click.
 */
public class SimpleSearchListItemBinding extends SearchItemViewModel {

    /**
     * Slots 1 and 2 of a three-slot bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iconView, 1);
        VIEW_IDS.put(R.id.titleText, 2);
    }
    public final ImageView iconView;
    public final TextView titleText;

    public SimpleSearchListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected SimpleSearchListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the item field lives in the base class.
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        // Reads item at tap time; with none set the tap is ignored.
        root.setOnClickListener(view -> {
            if (item != null) item.onClick();
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SimpleSearchListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SimpleSearchListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.simple_search_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 2 returns false without touching the item.
        if (variableId != 2) return false;
        setItem((SearchItem) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, so each run of pending bindings rewrites the title and icon.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        titleText.setText(item != null ? item.title : null);
        // A null item clears both the text and the image.
        iconView.setImageDrawable(item != null ? item.icon : null);
    }
}
