/*
 * List adapter for the browse screen that picks each row's layout from the runtime type of the
 * item at that position.
 */
package app.browse;

import androidx.lifecycle.LifecycleOwner;

import app.browse2.BrowseItemBase;
import app.browse2.TracksBrowseItem;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseAdapter extends BaseListAdapter<Object> {
    public BrowseAdapter(LifecycleOwner fragmentManager, BrowseViewModel viewModel) {
        // The view model argument is only null-checked here, not stored.
        super(fragmentManager, 2);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public final int getItemViewType(int i) {
        Object item = getItem(i);
        // Order matters: TracksBrowseItem is tested before BrowseItemBase, so a tracks item gets
        // its own layout even if it also extends that base; anything unmatched gets the plain
        // browse_item layout.
        return item instanceof TitledItem ? R.layout.browse_header : item instanceof TracksBrowseItem ? R.layout.tracks_browse_item : item instanceof BrowseItemBase ? R.layout.offline_browse_item : R.layout.browse_item;
    }
}
