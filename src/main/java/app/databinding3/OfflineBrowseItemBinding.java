/*
 * Extends the browse row binding with a second status line and a downloaded badge, read from the
 * row's BrowseItemBase after the base row is bound.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.browse2.BrowseItemBase;

/**
 * Binding of layout/offline_browse_item.xml: a row of content that can be on the device (map
 * packages, map areas): the browse row, with the item's second status line while it is selected and
 * its downloaded badge.
 */
public class OfflineBrowseItemBinding extends BrowseItemBinding {

    public OfflineBrowseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reads the offline layout with BrowseItemBinding's ten-id table, so its views fill the
        // same slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    protected OfflineBrowseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }

    public static OfflineBrowseItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (OfflineBrowseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offline_browse_item, parent, attachToParent, null);
    }

    @Override
    protected void executeBindings() {
        // The base binding runs first and uses local fields 0 to 3; this method uses 4 to 7 so the
        // registrations do not replace each other.
        super.executeBindings();
        // viewModel is null when the item is not a BrowseItemBase; then each value below is null,
        // which drops its observer and hides both views.
        BrowseItemBase<?> item = viewModel;
        String status = value(4, item != null ? item.subtitle2 : null);
        boolean selected = Boolean.TRUE.equals(value(5, item != null ? item.isSelected : null));
        statusText.setText(status);
        // The status shows only when selected and not empty: "2 areas" with selected true shows,
        // while the same text with selected false or null is hidden.
        statusText.setVisibility(selected && status != null && !status.isEmpty() ? View.VISIBLE : View.GONE);
        boolean downloaded = Boolean.TRUE.equals(value(6, item != null ? item.getDownloaded() : null));
        android.graphics.drawable.Drawable badge = value(7, item != null ? item.previewDrawable : null);
        badgeIcon.setImageDrawable(badge);
        // The badge's visibility follows downloaded alone, not whether a drawable is present.
        badgeIcon.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }
}
