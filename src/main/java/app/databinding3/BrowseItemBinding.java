package app.databinding3;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.browse2.BrowseItem;
import app.browse2.BrowseItemBase;
import app.dialog.host.Event;

/**
 * Binding of layout/browse_item.xml: a map or group row of the browse lists (its views are the ones
 * ListItemBinding names). The row shows its item's title, subtitle, thumbnail and menu icon; a tap on
 * the row is the item's click, a tap on its action button the item's menu click. A map enabled for offline use shows
 * its offline areas accessory (the arrow icon), whose tap shows the map's areas.
 */
public class BrowseItemBinding extends ListItemBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionButton, 1);
        VIEW_IDS.put(R.id.thumbnail, 2);
        VIEW_IDS.put(R.id.iconView, 3);
        VIEW_IDS.put(R.id.titleText, 4);
        VIEW_IDS.put(R.id.badgeIcon, 5);
        VIEW_IDS.put(R.id.subtitleText, 6);
        VIEW_IDS.put(R.id.countText, 7);
        VIEW_IDS.put(R.id.statusText, 8);
        VIEW_IDS.put(R.id.arrowIcon, 9);
        VIEW_IDS.put(R.id.footerText, 10);
    }

    /** The row's item (variable 2, as BrowseAdapter sets it); viewModel holds it too when it is a BrowseItemBase. */
    @Nullable
    public BrowseItem<?> item;

    public BrowseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    protected BrowseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (ShapeableImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10]);
        root.setOnClickListener(view -> {
            if (item != null) item.clickEvents.setValue(new Event<>(view));
        });
        actionButton.setOnClickListener(view -> {
            if (item != null) item.menuClickEvents.setValue(new Event<>(view));
        });
        // A web map's offline areas accessory: a tap shows the map's areas.
        arrowIcon.setImageResource(R.drawable.ic_file_download);
        arrowIcon.setContentDescription(root.getContext().getString(R.string.offline_areas));
        arrowIcon.setOnClickListener(view -> {
            if (item instanceof app.browse2.WebmapBrowseItem) ((app.browse2.WebmapBrowseItem) item).accessoryClickEvents.setValue(new Event<>(view));
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static BrowseItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BrowseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browse_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) return false;
        item = (BrowseItem<?>) variable;
        viewModel = variable instanceof BrowseItemBase ? (BrowseItemBase) variable : null;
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
        BrowseItem<?> item = this.item;
        String subtitle = value(0, item != null ? item.getSubtitle() : null);
        String title = value(1, item != null ? item.getTitle() : null);
        titleText.setText(title);
        subtitleText.setText(subtitle);
        subtitleText.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        Drawable drawable = value(2, item != null ? item.drawableLive : null);
        thumbnail.setImageDrawable(drawable);
        Drawable menuIcon = value(3, item != null ? item.getMenuIcon() : null);
        actionButton.setIcon(menuIcon);
        actionButton.setVisibility(menuIcon == null ? View.INVISIBLE : View.VISIBLE);
        // Shown on a map enabled for offline use.
        arrowIcon.setVisibility(item instanceof app.browse2.WebmapBrowseItem
                && !((app.browse2.WebmapBrowseItem) item).dataItem.getIsOnlineOnly().getValue() ? View.VISIBLE : View.GONE);
    }

    /** The live data's value, watched as the local field id so a change rebinds the row. */
    @SuppressWarnings("unchecked")
    protected final <V> V value(int localFieldId, @Nullable LiveData<?> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? (V) liveData.getValue() : null;
    }
}
