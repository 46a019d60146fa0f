/*
 * Binds a media popup element's title, subtitle and entry list to two text views and a
 * RecyclerView. setVariable stores the adapter or the element, sets the dirty flag and requests a
 * rebind. executeBindings observes the element's three LiveData values and copies their current
 * values into the views. A later change to any of them arrives in onFieldChange, which sets the
 * same flag so the next pass repeats the whole copy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.MediaPopupElementItem;
import app.detail.PopupElementListAdapter;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/media_popup_element_item.xml: a media popup element with one entry, its title,
 * description and the entry's row (variable 1: the entries' adapter, 2: the element). Slots 0-2:
 * title, description, loaded entries.
 */
public class MediaPopupElementItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.subtitleTextView, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final RecyclerView recyclerView;
    @Nullable
    public MediaPopupElementItem item;
    @Nullable
    public PopupElementListAdapter adapter;
    private boolean dirty = true;

    public MediaPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three views of VIEW_IDS at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected MediaPopupElementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(3, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.subtitleTextView = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static MediaPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MediaPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_popup_element_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 takes the adapter. A MediaPopupElementItem is taken under any id, and any
        // other value returns false without a rebind.
        if (variableId == 1 && variable instanceof PopupElementListAdapter) {
            adapter = (PopupElementListAdapter) variable;
        } else if (variable instanceof MediaPopupElementItem) {
            item = (MediaPopupElementItem) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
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
        // The flag is cleared before the values are read, so a change reported while the views are
        // filled marks the binding dirty again.
        dirty = false;
        MediaPopupElementItem element = item;
        // With no element each slot is given null, which drops any observation held in that slot
        // from an earlier element.
        updateLiveDataRegistration(0, element != null ? element.title : null);
        updateLiveDataRegistration(1, element != null ? element.subtitle : null);
        updateLiveDataRegistration(2, element != null ? element.getData() : null);
        // If the element is present but a value is still unset, show gets null and hides the view.
        show(titleTextView, element != null ? (CharSequence) element.title.getValue() : null);
        show(subtitleTextView, element != null ? (CharSequence) element.subtitle.getValue() : null);
        // Comparing first means setAdapter is not called again with the adapter already attached
        // on each rebind.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        // Entries are submitted on each pass; with no element the adapter gets null.
        if (adapter != null) adapter.submitList(element != null ? element.getData().getValue() : null);
    }

    /**
     * Example: null or "" sets that text and GONE; "Photo" sets it and VISIBLE.
     */
    static void show(TextView view, @Nullable CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
