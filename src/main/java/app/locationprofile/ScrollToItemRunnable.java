/*
 * Runnable that scrolls the datum transformation RecyclerView to the row of a given item. The row
 * is looked up in the adapter's current list when the task runs, so it reflects the list at that
 * moment rather than when the task was posted.
 */
package app.locationprofile;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class ScrollToItemRunnable implements Runnable {
    public final TransformationPickerFragment.TransformationAdapter adapter;
    public final DatumTransformationItem listItem;
    public final RecyclerView recyclerView ;

    public ScrollToItemRunnable(TransformationPickerFragment.TransformationAdapter adapter, DatumTransformationItem listItem, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // These null checks on the captured values throw, with the names given, before any
        // scrolling happens.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.adapter, "$adapter");
        DatumTransformationItem item = this.listItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$listItem");
        RecyclerView view = this.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$datumTransformationListRecyclerview");
        // indexOf matches the item by equals. An absent item yields -1, which is passed on
        // unchanged.
        view.scrollToPosition(adapter.getCurrentList().indexOf(item));
    }
}
