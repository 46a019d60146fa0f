/*
 * Orders basemap list items so that the item holding the view model's current basemap sorts first,
 * matched by reference, and the others follow by title, ignoring case. When no current basemap is
 * set, both checks compare against null.
 */
package app.basemaps;

import com.esri.arcgisruntime.mapping.Basemap;

import app.offline.BasemapInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class BasemapComparator implements Comparator {
    public final BasemapItemModel viewModel;

    public BasemapComparator(BasemapItemModel outerType) {
        this.viewModel = outerType;
    }

    @Override
    public final int compare(Object item0, Object item1) {
        BasemapListItem item0_ = (BasemapListItem) item0;
        BasemapListItem item1_ = (BasemapListItem) item1;
        BasemapItemModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Basemap basemap0 = item0_.basemapItem.basemap;
        BasemapInfo current = viewModel.basemapItem;
        // The current basemap is always sorted first, the rest by title
        if (basemap0 == (current != null ? current.basemap : null)) {
            return -1;
        } else if (item1_.basemapItem.basemap == (current != null ? current.basemap : null)) {
            return 1;
        } else {
            // Example: neither item is current and the titles are "streets" and "Imagery". The
            // case-insensitive compare is positive, so Imagery sorts before streets.
            return kotlin.text.StringsKt.compareTo(item0_.title, item1_.title, true);
        }
    }
}
