package app.locationprofile;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

/**
 * Scrolls the recycler view to the position listItem holds in the adapter's list.
 */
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
        zd.j_2.e(this.adapter, "$adapter");
        DatumTransformationItem item = this.listItem;
        zd.j_2.e(item, "$listItem");
        RecyclerView view = this.recyclerView;
        zd.j_2.e(view, "$datumTransformationListRecyclerview");
        // An item missing from the list gives indexOf -1, and that value is passed on unchanged.
        view.a0(adapter.d.f.indexOf(item));
    }
}
